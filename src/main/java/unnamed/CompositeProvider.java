/*
 * Builds a CompositeService from eight injected providers. Each call to get reads the session
 * provider's request config, checks it for null, and then pulls one value from each of the other
 * providers. It also wraps the set provider's current set in a new ComponentSet, so every call
 * returns a newly built service.
 */
package unnamed;

public final class CompositeProvider implements Provider2 {
    public final Provider clockProvider;
    public final Provider configProvider;
    public final Provider handlerProvider;
    public final Provider networkProvider;
    public final Provider prefsProvider;
    public final Provider sessionProvider;
    public final Provider trackerProvider;
    public final Provider userProvider;

    public CompositeProvider(Provider appProvider, Provider configProvider, Provider trackerProvider, Provider userProvider,
                             ConnectionModuleProvider connectionProvider, Provider prefsProvider, Provider clockProvider, Provider networkProvider) {
        this.sessionProvider = appProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
        this.userProvider = userProvider;
        // Fields are filled by argument position, not by matching names. The clockProvider field
        // gets the connection argument, networkProvider gets the prefs argument, handlerProvider
        // gets the clock argument and prefsProvider gets the network argument, and get's casts
        // depend on these pairings.
        this.clockProvider = connectionProvider;
        this.networkProvider = prefsProvider;
        this.handlerProvider = clockProvider;
        this.prefsProvider = networkProvider;
    }

    @Override
    public final CompositeService get() {
        Provider sessionProvider = this.sessionProvider;
        // The request config is read directly from the session provider's source field rather than
        // through a get call. The provider must be an AdRequestProvider or this cast throws
        // ClassCastException.
        AdRequestConfig adRequestConfig = (AdRequestConfig) ((AdRequestProvider) sessionProvider).source.requestConfig;
        GeneralHelper.requireNonNullProvides(adRequestConfig);
        // The casts here also run on every call, so a provider of the wrong concrete type is only
        // detected when a service is first built, not when the constructor runs.
        return new CompositeService(adRequestConfig,
                ((ProviderOfConfig) this.configProvider).getConfig(),
                (TrackerComponent) this.trackerProvider.get(),
                (SetBackedCollection) this.userProvider.get(),
                ((ConnectionModuleProvider) this.clockProvider).module.connection,
                ((NetworkProvider) this.networkProvider).get(),
                (ServiceConfig) this.handlerProvider.get(),
                new ComponentSet(((SetProvider) ((SetHolderProvider) this.prefsProvider).setProvider).get()));
    }
}
