/*
 * Provides the SettingsModel stored in the source's settings field and checks it for null on each
 * call. get and getConfig return the same value, typed as Object and as SettingsModel.
 */
package unnamed;

public final class ProviderOfConfig implements Provider2 {
    public final HolderSource factory;

    public ProviderOfConfig(HolderSource factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        SettingsModel config = (SettingsModel) this.factory.settings;
        GeneralHelper.requireNonNullProvides(config);
        return config;
    }

    public final SettingsModel getConfig() {
        SettingsModel config = (SettingsModel) this.factory.settings;
        GeneralHelper.requireNonNullProvides(config);
        return config;
    }
}
