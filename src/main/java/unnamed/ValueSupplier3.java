/*
 * Generic one-method interface whose getValue returns the supplied value as Object.
 */
package unnamed;

public interface ValueSupplier3<T> {
    Object getValue();
}
