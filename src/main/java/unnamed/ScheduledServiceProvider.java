/*
 * Builds a TimedFetcher from the static AsyncExecutor and eight injected sources. Each get() call
 * reads every source again, so whether results share dependencies depends on those sources. The
 * fifth source is cast to TvConfigProvider and read through getConfig rather than get.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledServiceProvider implements Provider2 {
    public final InstanceSource executorProvider;

    public ScheduledServiceProvider(InstanceSource supplier, InstanceSource supplier2, InstanceSource supplier3, InstanceSource supplier4, InstanceSource supplier5, InstanceSource supplier6, InstanceSource supplier7, InstanceSource supplier8) {
        this.executorProvider = supplier;
        this.stringProvider = supplier2;
        this.fpProvider = supplier3;
        this.contextProvider = supplier4;
        this.tvProvider = supplier5;
        this.epProvider = supplier6;
        this.oProvider = supplier7;
        this.icProvider = supplier8;
    }

    @Override
    public final Object get() {
        AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
        GeneralHelper.requireNonNullProvides(executor);
        // The sources are passed in constructor order after the AsyncExecutor; each cast must
        // match what that source supplies, or this throws ClassCastException.
        return new TimedFetcher(executor, (ScheduledExecutorService) this.executorProvider.get(), (String) this.stringProvider.get(), (ColorCache) this.fpProvider.get(), (Context) this.contextProvider.get(), ((TvConfigProvider) this.tvProvider).getConfig(), (EpCache) this.epProvider.get(), (ObjectStore) this.oProvider.get(), (IcCache) this.icProvider.get());
    }
    public final InstanceSource stringProvider;
    public final InstanceSource fpProvider;
    public final InstanceSource epProvider;
    public final InstanceSource icProvider;
    public final InstanceSource contextProvider;
    public final InstanceSource oProvider;
    public final InstanceSource tvProvider;
}
