/*
 * Defers submission of a task: each call wraps task and callback in a UiTaskRunnable tagged 3 and
 * submits it to the TaskExecutor's executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class SubmittingCallable implements Callable {
    public final TaskExecutor executor;
    public final Callable task;
    public final TaskRunner.BaseCallback callback;

    public SubmittingCallable(TaskExecutor executor, Callable task, TaskRunner.Callback callback) {
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        TaskExecutor executor = this.executor;

        Future future = executor.executor
                .submit(new UiTaskRunnable(this.task, 3, this.callback));
        // Callers receive the Future, not the task's result.
        return future;
    }
}
