/*
 * Acts as a SignalCollector: each get() call creates a TaskCallback bound to this runner, submits
 * it to the executor passed in at construction and returns that AdFuture; priority is fixed at 13.
 */
package unnamed;

import android.content.Context;

public final class AsyncTaskRunner implements SignalCollector {
    public final ExecutorService2 client;
    public final Context context;

    public AsyncTaskRunner(Context context, AsyncExecutor asyncExecutor) {
        this.client = asyncExecutor;
        this.context = context;
    }

    @Override // unnamed.SignalCollector
    public final AdFuture get() {
        TaskCallback taskCallback = new TaskCallback(this);
        return this.client.submit(taskCallback);
    }

    @Override // unnamed.SignalCollector
    public final int getPriority() {
        return 13;
    }
}
