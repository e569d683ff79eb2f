/*
 * Provider that builds a new ServiceImpl on every get call from a context, two supplied services,
 * config data, a shared executor and a new DefaultClock. Each call pulls fresh values from its
 * suppliers. The context supplier must be a ContextSupplier, and the config supplier a
 * HolderSupplier whose holder is a ConfigValueSupplier, or the casts fail.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements Provider2 {
    public final Supplier contextProvider;
    public final Supplier dmProvider;
    public final Supplier pyProvider;
    public final Supplier configProvider;

    public ServiceProvider(ContextSupplier contextProvider, DmServiceSupplier dmProvider, PayloadSupplier pyProvider, Supplier configProvider) {
        this.contextProvider = contextProvider;
        this.dmProvider = dmProvider;
        this.pyProvider = pyProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextSupplier) this.contextProvider).getContext();
        Object dmObj = dmProvider.get();
        Object pyObj = pyProvider.get();
        ConfigValue configValue = ((ConfigValueSupplier) ((HolderSupplier) configProvider).holder).get();
        ConfigData config = new ConfigData(6, configValue);

        AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
        // A null shared executor is rejected here, before any service is built.
        GeneralHelper.requireNonNullProvides(executor);
        DefaultClock clock = new DefaultClock();
        return new ServiceImpl(
            context,
            (DmService) dmObj,
            (Payload2) pyObj,
            config,
            executor,
            clock);
    }
}
