/*
 * Provider2 whose get builds one of two objects chosen by type. Type 0 wraps the first provider's
 * ServiceConfig and the second provider's Executor in an ExecutorBoundTask. Any other type wraps a
 * fixed executor in a SignalTask and, when the timeoutEnabled flag is on, returns zzfrn.zzn of a
 * TimeoutSupplier built from that task, the timeoutValue flag and the second provider's
 * ScheduledExecutorService; otherwise it returns zzfrn.zzm().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfrn;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider2 implements Provider2 {
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * @param firstProvider - first instance
     * @param secondProvider - second instance
     * @param type - provider type
     */
    public ExecutorProvider2(Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * @return - provided data
     */
    @Override
    public Object get() {
        switch (type) {
            case 0:
                return new ExecutorBoundTask((ServiceConfig) firstProvider.get(), (Executor) secondProvider.get());
            default:
                AdsExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                SignalTask util = new SignalTask(executor);
                ScheduledExecutorService service = (ScheduledExecutorService) secondProvider.get();
                final zzfrn ret;
                if ((Boolean) AdsConfig.instance.flags.get(AdsFlags.timeoutEnabled)) {
                    // The flag holds an Integer, widened here to long for the TimeoutSupplier;
                    // firstProvider is not read in this branch.
                    final long timeout = ((Integer) AdsConfig.instance.flags.get(AdsFlags.timeoutValue)).intValue();
                    ret = zzfrn.zzn(new TimeoutSupplier(util, timeout, service));
                } else {
                    ret = zzfrn.zzm();
                }
                GeneralHelper.requireNonNullProvides(ret);
                return ret;
        }
    }
}
