/*
 * Signal collector whose get submits a ScheduledCall of kind 2 to the executor and returns the
 * resulting AdFuture. The call is built around this object, so it can reach the stored config and
 * context. getPriority reports a fixed 34.
 */
package unnamed;

import android.content.Context;

public final class DeferredTaskFactory implements SignalCollector {
    public final SettingsSource config;
    public final ExecutorService2 executor;
    public final Context context;

    public DeferredTaskFactory(SettingsSource settingsSource, BackgroundExecutor backgroundExecutor,
            Context context2) {
        this.config = settingsSource;
        this.executor = backgroundExecutor;
        this.context = context2;
    }

    @Override
    public AdFuture get() {
        // Each call submits a new ScheduledCall; no future is kept between calls.
        return this.executor.submit(new ScheduledCall(2, this));
    }

    @Override
    public int getPriority() {
        return 34;
    }
}
