/*
 * Provider that pairs a signal source with an executor in a new ExecutorBinding on each get. The
 * mode picks the source type: 0 uses both injected providers, while 1 and any other value ignore
 * the executor provider and use the static AsyncExecutor passed through
 * GeneralHelper.requireNonNullProvides.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProducerFactory implements Provider2 {
    public final int mode;
    public final ValueProvider sourceProvider;
    public final ValueProvider executorProvider;

    public ProducerFactory(ValueProvider provider, ValueProvider provider2, int i) {
        this.mode = i;
        this.sourceProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        ValueProvider provider = this.sourceProvider;
        switch (i) {
            case 0:
                // The casts require the source provider to yield the type matching the mode; a
                // mismatch throws ClassCastException here.
                PrimarySignalSource primarySource = (PrimarySignalSource) provider.get();
                Executor executor = (Executor) this.executorProvider.get();
                return new ExecutorBinding(primarySource, executor);
            case 1:
                DeviceSignalSource deviceSource = (DeviceSignalSource) provider.get();
                AsyncExecutor asyncExecutor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(asyncExecutor);
                return new ExecutorBinding(deviceSource, asyncExecutor);
            default:
                AppSignalSource appSource = (AppSignalSource) provider.get();
                AsyncExecutor asyncExecutor2 = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(asyncExecutor2);
                return new ExecutorBinding(appSource, asyncExecutor2);
        }
    }
}
