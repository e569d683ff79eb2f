/*
 * Holds the services a fetch needs and starts fetches on its executor. fetch() hands a
 * DispatchTask tagged 5 to n1.n. fetchWithTimeout() hands a TimedTask carrying its arguments to
 * n1.n. Unless a config flag says to skip it, that future then passes through n1.q with a
 * millisecond count and the scheduler. It finally passes through n1.j with an ErrorHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedFetcher implements FetchCallback {
    public final ExecutorService2 executor;
    public final ScheduledExecutorService scheduler;
    public final String label;
    public final ConnectionFactory connectionFactory;
    public final Context context;
    public final ResponseData timeProvider;
    public final Storage storage;
    public final SessionManager sessionManager;
    public final EventSink eventSink;

    public TimedFetcher(
                       final AsyncExecutor executor,
                       final ScheduledExecutorService scheduler,
                       final String label,
                       final ConnectionFactory connectionFactory,
                       final Context context,
                       final ResponseData timeProvider,
                       final Storage storage,
                       final SessionManager sessionManager,
                       final EventSink eventSink) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.label = label;
        this.connectionFactory = connectionFactory;
        this.context = context;
        this.timeProvider = timeProvider;
        this.storage = storage;
        this.sessionManager = sessionManager;
        this.eventSink = eventSink;
    }

    @Override // unnamed.FetchCallback
    public final AdFuture fetch() {
        // The task receives this instance along with the tag 5.
        return com.google.android.gms.internal.ads.n1.n(new DispatchTask(5, this), executor);
    }

    public final ImmediateFuture fetchWithTimeout(final String str,
                                                  final List list,
                                                  final Bundle bundle,
                                                  final boolean booleanValue,
                                                  final boolean booleanValue2) {
        final TimedTask task = new TimedTask(this, str, list, bundle, booleanValue, booleanValue2);
        final ExecutorService2 executor = this.executor;
        ImmediateFuture future = ImmediateFuture.wrap(com.google.android.gms.internal.ads.n1.n(task, executor));
        // Both flags are read from AdsConfig.instance on each call, so a changed value affects the
        // next fetch. The skipTimeout flag must hold a non-null Boolean for the unboxing to
        // succeed.
        if (!(Boolean) AdsConfig.instance.flags.get(AdsFlags.skipTimeout)) {
            // The timeoutMillis flag value is read as TimeUnit.MILLISECONDS, with the scheduler
            // passed alongside.
            future = (ImmediateFuture) com.google.android.gms.internal.ads.n1.q(future, (Long) AdsConfig.instance.flags.get(AdsFlags.timeoutMillis), TimeUnit.MILLISECONDS, this.scheduler);
        }
        // Throwable.class matches every exception and error type, and the ErrorHandler receives
        // the same str passed in.
        return com.google.android.gms.internal.ads.n1.j(future, Throwable.class, new ErrorHandler(0, str), executor);
    }

    @Override // unnamed.FetchCallback
    public final int getSourceId() {
        // Fixed identifier 32 for this source.
        return 32;
    }
}
