/*
 * Task listener that reports a numeric code through the callback for each task found in its map:
 * the ResultCode's success code on prepare, its error code on failure and its complete code on
 * completion. Tasks absent from the map produce no report, and cancellation reports nothing since
 * it is given no task.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfdp;

import java.util.Map;

public final class ErrorCodeReporter implements TaskListener {
    public final Map resultCodes;
    public final ErrorCallback callback;

    public ErrorCodeReporter(ErrorCallback callback, Map resultCodes) {
        this.resultCodes = resultCodes;
        this.callback = callback;
    }

    @Override
    public final void onPrepared(zzfdp task, String str) {
        if (this.resultCodes.containsKey(task)) {
            this.callback.report(((ResultCode) this.resultCodes.get(task)).successCode);
        }
    }

    @Override
    public final void onError(zzfdp task, String str, Throwable th) {
        if (this.resultCodes.containsKey(task)) {
            this.callback.report(((ResultCode) this.resultCodes.get(task)).errorCode);
        }
    }

    @Override
    public final void onCompleted(zzfdp task, String str) {
        if (this.resultCodes.containsKey(task)) {
            this.callback.report(((ResultCode) this.resultCodes.get(task)).completeCode);
        }
    }

    @Override
    public final void onCancelled(String str) {
    }
}
