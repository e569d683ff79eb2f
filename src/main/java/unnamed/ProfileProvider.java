/*
 * On each get, takes a ProfileSource from the supplier and wraps it in a new Profile, passing 1 as
 * the first argument.
 */
package unnamed;

public final class ProfileProvider implements Provider2 {
    public final Supplier sourceSupplier;

    public ProfileProvider(Provider2 supplier) {
        this.sourceSupplier = supplier;
    }

    @Override
    public final Object get() {
        ProfileSource source = (ProfileSource) this.sourceSupplier.get();
        return new Profile(1, source);
    }
}
