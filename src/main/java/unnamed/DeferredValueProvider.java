/*
 * Serves a collector with fixed priority 17 whose value is produced asynchronously: each get()
 * submits a new CollectorTask, built with this object, to the held executor.
 */
package unnamed;

public final class DeferredValueProvider implements SignalCollector {
    public final ExecutorService2 executor;
    public final RequestParameters requestParameters;
    public final ResponseData responseData;
    public final String value;

    public DeferredValueProvider(Executor2 executor2, RequestParameters requestParameters, ResponseData responseData, String str) {
        this.executor = executor2;
        this.requestParameters = requestParameters;
        this.responseData = responseData;
        this.value = str;
    }

    @Override
    public final int getPriority() {
        // Constant priority, the same for every instance.
        return 17;
    }

    @Override
    public final AdFuture get() {
        // Returns the executor's future at once, without waiting for the task.
        return this.executor.submit(new CollectorTask(1, this));
    }
}
