package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates named threads for a worker pool. The name is a prefix chosen at construction plus a
 * per-factory counter.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean useWorkManagerPrefix;
    public final AtomicInteger threadCount;

    public WorkerThreadFactory(boolean useWorkManagerPrefix) {
        this.useWorkManagerPrefix = useWorkManagerPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String prefix = useWorkManagerPrefix ? "WM.task-" : "androidx.work-";
        // The counter starts at 0 and incrementAndGet runs before use, so the first thread is
        // named "WM.task-1" or "androidx.work-1". The atomic counter keeps numbers unique across
        // concurrent calls.
        String threadName = ProSaleCallbacks.newStringBuilder(prefix).append(threadCount.incrementAndGet()).toString();
        return new Thread(runnable, threadName);
    }
}
