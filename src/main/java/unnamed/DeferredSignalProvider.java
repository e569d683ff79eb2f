/*
 * Produces this signal asynchronously: produce() wraps the provider in a ProbeCallable of kind 1,
 * submits it to the task runner and returns the pending AdFuture; getSourceId() always reports 35.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzu;

public final class DeferredSignalProvider implements SignalSource {

    public final ExecutorService2 taskRunner;
    public final Context context;
    public final zzbzu adConfig;

    public DeferredSignalProvider(AsyncExecutor taskRunner, Context context, zzbzu adInfo) {

        this.taskRunner = taskRunner;
        this.context = context;
        this.adConfig = adInfo;
    }

    @Override
    public final AdFuture produce() {

        // Passing this gives the callable access to the context and adConfig fields.
        final ProbeCallable probeCallable = new ProbeCallable(1, this);
        return this.taskRunner.submit(probeCallable);
    }

    @Override
    public final int getSourceId() {
        return 35;
    }
}
