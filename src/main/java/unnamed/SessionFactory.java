/*
 * Builds a new Session on every get from six providers. Three are read with get(), while the
 * account, settings and source providers are cast to their concrete types and read through a
 * method or field, so they must be an AccountModule, a SettingsModule and a SourceSupplier, or get
 * throws ClassCastException.
 */
package unnamed;

public final class SessionFactory implements Provider2 {
    public final Provider sessionProvider;
    public final Provider accountProvider;
    public final Provider settingsProvider;
    public final Provider sourceProvider;
    public final Provider dataProvider;
    public final Provider cacheProvider;

    public SessionFactory(InstanceProvider sessionProvider, AccountModule accountProvider, SettingsModule settingsProvider, Provider sourceProvider, Provider dataProvider, Provider cacheProvider) {
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
        this.sourceProvider = sourceProvider;
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        return new Session((SessionContext) this.sessionProvider.get(), ((AccountModule) this.accountProvider).provideAccount(), ((SettingsModule) this.settingsProvider).settings, ((SourceSupplier) this.sourceProvider).component.sourceData, (SessionData) this.dataProvider.get(), (SessionCache) this.cacheProvider.get());
    }
}
