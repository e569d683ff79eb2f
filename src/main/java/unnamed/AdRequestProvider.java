/*
 * Supplies the AdRequestConfig currently held in a HolderSource, reading the field anew on every
 * get() and passing it through ProviderChecks.requireNonNull before returning it.
 */
package unnamed;

public final class AdRequestProvider implements Provider2 {
    public final HolderSource holderSource;

    public AdRequestProvider(HolderSource holderSource) {
        this.holderSource = holderSource;
    }

    @Override
    public final Object get() {
        AdRequestConfig adRequestConfig = (AdRequestConfig) this.holderSource.value;
        ProviderChecks.requireNonNull(adRequestConfig);
        return adRequestConfig;
    }
}
