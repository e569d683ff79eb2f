/*
 * Builds a new AdRepository on each get from six suppliers: context, task runner, signals, request
 * config, config and event logger. Several suppliers are cast to concrete provider types, so the
 * types passed to the constructor matter even though the fields are declared as plain Supplier.
 */
package unnamed;

import android.content.Context;

public final class RepositoryProvider implements Provider2 {
    public final Supplier contextSupplier;
    public final Supplier taskRunnerSupplier;
    public final Supplier signalsSupplier;
    public final Supplier requestConfigSupplier;
    public final Supplier configSupplier;
    public final Supplier loggerSupplier;

    public RepositoryProvider(ContextProvider contextProvider, Supplier supplier, Supplier supplier2, AdRequestProvider adRequestProvider, Supplier supplier3, Supplier supplier4) {
        this.contextSupplier = contextProvider;
        this.taskRunnerSupplier = supplier;
        this.signalsSupplier = supplier2;
        this.requestConfigSupplier = adRequestProvider;
        this.configSupplier = supplier3;
        this.loggerSupplier = supplier4;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextSupplier).getContext();
        AdTaskRunner taskRunner = (AdTaskRunner) this.taskRunnerSupplier.get();
        AdSignals signals = (AdSignals) this.signalsSupplier.get();
        // Reads the request config directly from the AdRequestProvider's source field instead of
        // calling get; the next check rejects a null value.
        AdRequestConfig requestConfig = (AdRequestConfig) ((AdRequestProvider) this.requestConfigSupplier).source.requestConfig;
        GeneralHelper.requireNonNullProvides(requestConfig);
        AdConfig config = ((ProviderOfConfig) this.configSupplier).getConfig();
        AdEventLogger logger = (AdEventLogger) this.loggerSupplier.get();
        return new AdRepository(context, taskRunner, signals, requestConfig, config, logger);
    }
}
