/*
 * get wraps this object in a new RequesterTypeCallable, submits it to the delegate executor and
 * returns the resulting future, so each call submits a fresh task. The priority is fixed at 21.
 */
package unnamed;

public final class TimeoutCallable implements SignalCollector {

    public final ExecutorService2 delegate;
    public final ResponseData timeoutMillis;

    public TimeoutCallable(AsyncExecutor delegate, ResponseData timeoutMillis) {
        this.delegate = delegate;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final AdFuture get() {
        final RequesterTypeCallable requesterTypeCallable = new RequesterTypeCallable(this);
        return delegate.submit(requesterTypeCallable);
    }

    @Override
    public final int getPriority() {
        return 21;
    }
}
