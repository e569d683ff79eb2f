/*
 * Chains each submitted callable onto the current tail task, on the given executor. submit holds
 * the lock so that reading tail, chaining and replacing it happen as one step. The returned task
 * is chained from the old tail, and tail becomes that task chained with a PaletteRepository.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SerialTaskExecutor2 {
	public final Object lock = new Object();
	public final ThreadLocal<Boolean> executingFlag = new ThreadLocal<>();
	public final Executor executor;
	public ud2<Void> tail = TaskUtils.completedTask(null);

	public SerialTaskExecutor2(Executor executor) {
		this.executor = executor;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				executingFlag.set(true);
			}
		});
	}

	public final <T> ud2<T> submit(Callable<T> callable) {
		synchronized (lock) {
			ud2 task = tail.f(executor, new CallableTask(callable));
			PaletteRepository repository = new PaletteRepository();
			tail = task.f(executor, repository);
			return task;
		}
	}
}
