/*
 * Marker interface that adds no members to ValueSupplier.
 */
package unnamed;

public interface Provider2 extends ValueSupplier {
}
