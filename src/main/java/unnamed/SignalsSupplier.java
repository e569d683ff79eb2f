/*
 * Calls signalsSource.provide() on every get and returns its result, with no caching between
 * calls.
 */
package unnamed;

public final class SignalsSupplier implements Provider2 {
    public final HolderSource signalsSource;

    public SignalsSupplier(HolderSource holderSource) {
        this.signalsSource = holderSource;
    }

    @Override
    public final Object get() {
        return this.signalsSource.provide();
    }
}
