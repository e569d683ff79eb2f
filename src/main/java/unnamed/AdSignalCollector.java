/*
 * Collects ad signals off the calling thread: get submits a SignalCollectorTask, tagged 3 and
 * handed this collector with its container, context and listener set, to the background executor
 * and returns that submission's future.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class AdSignalCollector implements SignalCollector {
    public final ViewGroup container;
    public final Context context;
    public final Set listeners;
    public final ExecutorService2 taskRunner;

    public AdSignalCollector(BackgroundExecutor executor, ViewGroup viewGroup2, Context context2, Set set) {
        this.taskRunner = executor;
        this.listeners = set;
        this.container = viewGroup2;
        this.context = context2;
    }

    @Override
    public final AdFuture get() {
        return this.taskRunner.submit(new SignalCollectorTask(3, this));
    }

    @Override
    public final int getPriority() {
        return 22;
    }
}
