/*
 * A StatusSource whose every method throws NullPointerException, since throwing null raises one,
 * so no call returns a value.
 */
package unnamed;

public final class StubStatusSource implements StatusSource {
   @Override
   public final boolean isAvailable() {
      throw null;
   }

   @Override
   public final int getCount() {
      throw null;
   }

   @Override
   public final StatusRecord getRecord() {
      throw null;
   }
}
