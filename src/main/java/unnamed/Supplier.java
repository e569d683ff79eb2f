/*
 * Source of one untyped value, returned by get.
 */
package unnamed;

public interface Supplier {
    Object get();
}
