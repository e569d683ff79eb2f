package unnamed;

import android.content.pm.PackageInfo;

/**
 * Signal collector that wraps this provider in a new PackageSignalTask on each get, submits it to
 * the async executor and returns the resulting future. Its priority is fixed at 26.
 */
public final class PackageTaskProvider implements SignalCollector {
    public final ExecutorService2 clientFactory;
    public final ResponseData taskConfig;
    public final PackageInfo packageInfo;
    public final Settings2 signalProvider;

    public PackageTaskProvider(AsyncExecutor clientFactory, ResponseData taskConfig, PackageInfo packageInfo, SettingsSource signalProvider) {
        this.clientFactory = clientFactory;
        this.taskConfig = taskConfig;
        this.packageInfo = packageInfo;
        this.signalProvider = signalProvider;
    }

    @Override
    public final AdFuture get() {
        PackageSignalTask callable = new PackageSignalTask(1, this);
        return this.clientFactory.submit(callable);
    }

    @Override
    public final int getPriority() {
        return 26;
    }
}
