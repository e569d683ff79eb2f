/*
 * Runnable that forwards a signals request to an AdapterService. It wraps the fetcher's context,
 * then passes the fetcher's label, the extras, the first bundle of the results list, the time
 * provider's payload and the callback. A RemoteException from the call goes to the error reporter
 * instead of propagating.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class ResponseDispatchTask implements Runnable {
    public final TimedFetcher fetcher;
    public final AdapterService service;
    public final Bundle extras;
    public final List results;
    public final SignalCallback callback;
    public final ErrorReporter errorReporter;

    public ResponseDispatchTask(TimedFetcher fetcher, AdapterService service, Bundle extras, List results, SignalCallback callback, ErrorReporter errorReporter) {
        this.fetcher = fetcher;
        this.service = service;
        this.extras = extras;
        this.results = results;
        this.callback = callback;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void run() {
        AdapterService adapterService = this.service;
        Bundle extraBundle = this.extras;
        List resultList = this.results;
        SignalCallback signalCallback = this.callback;
        TimedFetcher timedFetcher = this.fetcher;

        try {
            // Keeps the RemoteException handler reachable for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            // results must hold at least one element and that element must be a Bundle. An empty
            // list throws IndexOutOfBoundsException, which this method does not catch.
            adapterService.loadSignals(new ContextHolder2<>(timedFetcher.context), timedFetcher.label, extraBundle, (Bundle) resultList.get(0), timedFetcher.timeProvider.payload, signalCallback);
        } catch (RemoteException e) {
            // Only RemoteException is caught here; any other exception propagates out of run().
            this.errorReporter.report(e);
        }

    }
}
