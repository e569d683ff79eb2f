/*
 * Wraps an HTTP callback so that each outcome is recorded as a network metric before the wrapped
 * callback runs. On success, the end time is read and the response, tracker and start time are
 * handed to the performance library. On failure, the URL and method are copied from the call's
 * request before the record is finished.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class PerfTrackingCallback implements PopularFragmentBinding {
    public final PopularFragmentBinding delegate;
    public final NetworkMetricsTracker networkMetrics;
    public final long startTime;
    public final Timer timer;

    public PerfTrackingCallback(
            final PopularFragmentBinding delegate, final MetricsRecorder metricsRecorder, final Timer timer, final long startTime) {
        this.delegate = delegate;
        this.networkMetrics = new NetworkMetricsTracker(metricsRecorder);
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override
    public void onResponse(final yu1 call, final my1 response) {
        // The end time is read before the delegate runs, so the delegate's own work is not
        // included in the measured duration.
        final long endTime = this.timer.a();
        FirebasePerfOkHttpClient.a(response, this.networkMetrics, this.startTime, endTime);
        this.delegate.onResponse(call, response);
    }

    @Override
    public void onFailure(final yu1 call, final IOException e) {
        final nw1 request = call.x;
        // If the request or its URL is missing, those metric fields are left unset, and the start
        // time is still recorded.
        if (request != null) {
            final ws0 url = request.a;
            if (url != null) {
                // Parsing with java.net.URL rejects malformed text. That error is rethrown
                // unchecked, so in that case the delegate's onFailure is not reached.
                try {
                    networkMetrics.setUrl(new URL(url.i).toString());
                } catch (MalformedURLException malformedURLException) {
                    throw new RuntimeException(malformedURLException);
                }
            }
            final String method = request.b;
            if (method != null) {
                networkMetrics.setHttpMethod(method);
            }
        }
        networkMetrics.setStartTime(startTime);
        PathUtils.recordAndFinish(timer, networkMetrics, networkMetrics);
        delegate.onFailure(call, e);
    }
}
