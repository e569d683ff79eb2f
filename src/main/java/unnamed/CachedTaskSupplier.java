/*
 * Supplies a signal-collection future by submitting a CollectorTask (variant 2, wrapping this
 * supplier) to the executor given at construction; getPriority reports a fixed 23.
 */
package unnamed;

public final class CachedTaskSupplier implements SignalCollector {
    public final TaskExecutor client;
    public final SignalSettings settings;

    public CachedTaskSupplier(AsyncExecutor executor, SignalSettings settings) {
        this.client = executor;
        this.settings = settings;
    }

    @Override
    public final AdFuture get() {
        CollectorTask collectorTask = new CollectorTask(2, this);
        return this.client.submit(collectorTask);
    }

    @Override
    public final int getPriority() {
        return 23;
    }
}
