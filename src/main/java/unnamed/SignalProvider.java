/*
 * Each get() submits the single shared SignalTask.INSTANCE to the executor and returns the
 * resulting future; the priority is fixed at 20.
 */
package unnamed;

public final class SignalProvider implements SignalCollector {
    public final ExecutorService2 executor;

    public SignalProvider(AsyncExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final AdFuture get() {
        return this.executor.submit(SignalTask.INSTANCE);
    }

    @Override
    public final int getPriority() {
        return 20;
    }

}
