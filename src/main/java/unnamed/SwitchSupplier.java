/*
 * On each get, builds one of four task objects chosen by caseId. Cases 0 and 1 bind the value from
 * first to the AsyncExecutor in c1.a inside an ExecutorBoundTask. Case 2 pairs the holder from
 * first with the config from second, and any other id builds a SignalTask from both suppliers.
 * second is read only by case 2 and the default.
 */
package unnamed;

public final class SwitchSupplier implements Provider2 {

    public final Supplier first;
    public final Supplier second;
    public final int caseId;

    public SwitchSupplier(Supplier first, Supplier second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (caseId) {

            case 0:

                PrimarySignalSource primarySource = (PrimarySignalSource) first.get();
                AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new ExecutorBoundTask(primarySource, executor);
            case 1:

                Config config = (Config) first.get();
                AsyncExecutor executor1 = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor1);
                return new ExecutorBoundTask(config, executor1);
            case 2:

                ListenerSetHolder listenerSetHolder = (ListenerSetHolder) first.get();
                // Case 2 needs second to be a ProviderOfConfig and calls getConfig on it instead
                // of get. Any other Supplier type throws ClassCastException here.
                ProviderOfConfig providerOfConfig = (ProviderOfConfig) second;
                AdResponseData config2 = providerOfConfig.getConfig();
                return new ListenerConfigTask(listenerSetHolder,config2);
            default:

                SignalSource signalSource = (SignalSource) first.get();
                SignalOptions signalOptions = (SignalOptions) second.get();
                return new SignalTask(signalSource,signalOptions);
        }
    }
}
