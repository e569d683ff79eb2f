/*
 * Each get call wraps the source's payload, read at that moment, in a new Payload2.
 */
package unnamed;

public final class PayloadSupplier implements Supplier
{
  public final PayloadSource source;

  public PayloadSupplier(PayloadSource source)
  {
    this.source = source;
  }

  @Override
  public final Object get() {
    return new Payload2(source.payload);
  }
}
