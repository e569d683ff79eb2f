/*
 * Groups an executor, a scheduler and a future for one runner. It also holds a volatile enabled
 * flag that starts true, so a write from one thread is seen by the others at once.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunner {

    public volatile boolean enabled = true;

    public final Executor executor;

    public final ScheduledExecutorService scheduler;

    public final AdFuture future;

    public TaskRunner(AsyncExecutor asyncExecutor, ScheduledExecutorService scheduledExecutorService, BaseAdFuture baseAdFuture) {
        this.executor = asyncExecutor;
        this.scheduler = scheduledExecutorService;
        this.future = baseAdFuture;
    }
}
