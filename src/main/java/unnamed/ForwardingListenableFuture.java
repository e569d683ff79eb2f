package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements {@link AdFuture} by delegating to another future.
 */
public abstract class ForwardingListenableFuture extends Box implements AdFuture, Future {

    /**
     * Every method casts this to DelegatingFuture, so any other subclass fails at the first call.
     */
    public ForwardingListenableFuture() {
        super(6);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        ((DelegatingFuture) this).delegate.addListener(runnable, executor);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Blocks until the delegate completes. The delegate's exceptions pass through unchanged.
        return awaitResult();
    }

    @Override
    public final boolean isCancelled() {
        return isDelegateCancelled();
    }

    @Override
    public final boolean isDone() {
        return isDelegateDone();
    }

    /** Returns the delegate's result, waiting for it if needed. */
    public final Object awaitResult() throws InterruptedException, ExecutionException {
        return ((DelegatingFuture) this).delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
        return awaitResultTimeout(timeout, unit);
    }

    public final Object awaitResultTimeout(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout, including any TimeoutException, is handled entirely by the delegate.
        return ((DelegatingFuture) this).delegate.get(timeout, unit);
    }

    /** Returns {@code true} if {@code delegate.isCancelled()} at the time the result is returned. */
    public final boolean isDelegateCancelled() {
        return ((DelegatingFuture) this).delegate.isCancelled();
    }

    /** Returns {@code true} if {@code delegate.isDone()} at the time the result is returned. */
    public final boolean isDelegateDone() {
        return ((DelegatingFuture) this).delegate.isDone();
    }
}
