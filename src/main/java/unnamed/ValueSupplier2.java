/*
 * Single-method interface that returns an untyped value from get, without arguments.
 */
package unnamed;

public interface ValueSupplier2 {
    Object get();
}
