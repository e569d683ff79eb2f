/*
 * A shared, stateless instance whose apply only casts its argument to FutureHolder.
 */
package unnamed;

public final class KeyCaster implements RequestHandler2 {
    public static final KeyCaster instance = new KeyCaster();

    @Override
    public final FutureHolder apply(Object obj) {
        return (FutureHolder)obj;
    }
}
