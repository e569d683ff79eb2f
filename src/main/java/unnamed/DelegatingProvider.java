/*
 * Provider whose get forwards to a delegate Supplier that is assigned later through the public
 * field.
 */
package unnamed;

public final class DelegatingProvider implements Provider2 {
    public Supplier delegate;

    @Override
    public final Object get() {
        Supplier supplier = this.delegate;
        if (supplier != null) {
            return supplier.get();
        }
        // Calling get before delegate is assigned throws instead of returning null.
        throw new IllegalStateException();
    }
}
