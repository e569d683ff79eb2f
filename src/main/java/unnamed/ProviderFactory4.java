/*
 * Supplies a new object on each get(), chosen by kind. Kind 0 wraps the Context and AdConfig from
 * the two suppliers in a ContextSignalSource. Kind 1 builds a set from the first supplier's
 * adapter and a static executor. Any other kind prepares the ExecutorModule held in arg and wraps
 * the second supplier's scheduled executor in a ScheduledSignalSource. The suppliers are queried
 * on every call rather than cached here.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory4 implements Provider2 {
    public final int kind;
    public final Object arg;
    public final InstanceSupplier first;
    public final InstanceSupplier second;

    public ProviderFactory4(Object arg, InstanceSupplier first, InstanceSupplier second, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 2, so get() always takes the scheduled-executor branch, with
     * UtilsFactory.FIRST_FACTORY as first.
     */
    public ProviderFactory4(InstanceSupplier scheduledExecutorService, ExecutorModule executor) {
        FactoryProvider factory = UtilsFactory.FIRST_FACTORY;
        this.kind = 2;
        this.first = factory;
        this.second = scheduledExecutorService;
        this.arg = executor;
    }

    @Override
    public final Object get() {
        int kind = this.kind;

        InstanceSupplier second = this.second;
        InstanceSupplier first = this.first;
        Object arg = this.arg;

        switch (kind) {
            case 0:
                Context context = (Context) first.get();
                return new ContextSignalSource(context, (AdConfig) second.get());
            case 1:
                SignalCallableAdapter callableAdapter = (SignalCallableAdapter) first.get();
                AsyncExecutor asyncExecutor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(asyncExecutor);
                Set set = SignalSets.of(callableAdapter, asyncExecutor);
                GeneralHelper.requireNonNullProvides(set);
                return set;
            default:
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) second.get();
                ((ExecutorModule) arg).prepare();
                return new ScheduledSignalSource(scheduledExecutorService);

        }
    }


}
