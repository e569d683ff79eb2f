/*
 * Builds one of two loaders, chosen by switchingId: id 0 builds an AdSignalsLoader, and any other
 * id builds a SessionLoader. Each get call asks the suppliers again and constructs a new loader.
 * The same fields serve different roles in each branch, and some are cast to concrete provider
 * types, so the suppliers passed in must match the chosen id.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SwitchingProvider implements Provider2 {
    public final int switchingId;
    public final Supplier contextProvider;
    public final Supplier storageProvider;
    public final Supplier sessionProvider;
    public final Supplier executorProvider;
    public final Supplier configProvider;
    public final Supplier schedulerProvider;
    public final Supplier diProvider;

    /**
     * Parameter order differs from field order, and each value goes to the field of the same name.
     */
    public SwitchingProvider(
            final Provider2 contextProvider, final Supplier executorProvider,
            final Provider2 storageProvider, final Provider2 sessionProvider,
            final Supplier schedulerProvider, final Supplier diProvider,
            final Supplier configProvider, final int switchingId) {
        this.switchingId = switchingId;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
        this.diProvider = diProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        switch (switchingId) {
            case 0: {
                // Branch 0 casts three suppliers to concrete provider types and calls their typed
                // methods. A supplier of another type would fail with a ClassCastException.
                final Context context = ((ContextProvider) contextProvider).provide();
                final TaskRunner executor = ((TaskRunnerProvider) executorProvider).provide();
                final RequestSource stream = ((RequestSourceProvider) storageProvider).get();
                // The shared executor comes from a static field rather than a supplier, and it is
                // null-checked before use.
                final ListeningExecutor sharedExecutor = com.google.android.gms.internal.ads.AdExecutors.shared;
                GeneralHelper.checkNotNull(sharedExecutor);
                final ScheduledExecutorService executorService = (ScheduledExecutorService) schedulerProvider.get();
                final DeviceInfoSource di = (DeviceInfoSource) diProvider.get();
                final ConfigSource source = (ConfigSource) configProvider.get();
                return new AdSignalsLoader(context, executor, stream, sharedExecutor, executorService, di, source);
            }
            default: {
                // Here the same fields yield other types: storageProvider gives an OsInfo and
                // schedulerProvider a WindowInfo. OsDefaults is created fresh on each call.
                final Context context = (Context) contextProvider.get();
                final Executor executor = (Executor) executorProvider.get();
                final OsInfo osInfo = (OsInfo) storageProvider.get();
                final SessionState state = ((SessionStateProvider) sessionProvider).get();
                final WindowInfo window = (WindowInfo) schedulerProvider.get();
                final OsDefaults osDefaults = new OsDefaults();
                final OsConfig osConfig = (OsConfig) configProvider.get();
                return new SessionLoader(context, executor, osInfo, state, window, osDefaults, osConfig);
            }
        }
    }
}
