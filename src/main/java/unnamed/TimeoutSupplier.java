/*
 * Wraps another collector's future. get asks the delegate for it, passes it with the timeout and
 * executor to n1.q when timeoutMillis is positive, then passes the result to n1.l with
 * Throwable.class and NullFailureMapper.INSTANCE. The priority is the delegate's own.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutSupplier implements SignalCollector {

    public final SignalCollector delegate;
    public final long timeoutMillis;
    public final ScheduledExecutorService executor;

    public TimeoutSupplier(SignalCollector delegate, long timeoutMillis, ScheduledExecutorService executor) {
        this.delegate = delegate;
        this.timeoutMillis = timeoutMillis;
        this.executor = executor;
    }

    @Override
    public final AdFuture get() {
        AdFuture adFuture = delegate.get();
        long l = timeoutMillis;
        // A timeout of zero or less skips the first step, so the delegate's future goes straight
        // to n1.l.
        if (l > 0) {
            adFuture = com.google.android.gms.internal.ads.n1.q(adFuture, l, TimeUnit.MILLISECONDS, executor);
        }
        return com.google.android.gms.internal.ads.n1.l(adFuture, Throwable.class, NullFailureMapper.INSTANCE,
                com.google.android.gms.internal.ads.c1.f);
    }

    @Override
    public final int getPriority() {
        return delegate.getPriority();
    }
}
