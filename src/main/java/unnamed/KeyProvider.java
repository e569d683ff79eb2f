/*
 * Each get call submits SignalTask.DEFAULT to the executor given at construction and returns the
 * resulting FutureHolder; the priority is fixed at 24.
 */
package unnamed;

public final class KeyProvider implements SignalCollector {
    public final FutureExecutor provider;

    public KeyProvider(SignalExecutor executor) {
        this.provider = executor;
    }

    @Override
    public final FutureHolder get() {
        return this.provider.submit(SignalTask.DEFAULT);
    }

    @Override
    public final int getPriority() {
        return 24;
    }
}
