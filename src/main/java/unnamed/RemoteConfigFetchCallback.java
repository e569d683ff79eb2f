/*
 * Task continuation that records the outcome of a Firebase Remote Config fetch in the fetch
 * handler's metadata and returns the same task unchanged. Success writes status -1 along with the
 * fetch time in milliseconds. A throttling failure writes status 2, and any other failure with an
 * exception writes 1.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;

public final class RemoteConfigFetchCallback implements TaskContinuation {
    public final com.google.firebase.remoteconfig.internal.a fetchHandler;
    public final Date fetchTime;

    public RemoteConfigFetchCallback(com.google.firebase.remoteconfig.internal.a fetchHandler, Date fetchTime) {
        this.fetchHandler = fetchHandler;
        this.fetchTime = fetchTime;
    }

    // Stores the outcome of the last fetch in the metadata preferences.
    @Override
    public final Object then(TaskHandle task) {
        com.google.firebase.remoteconfig.internal.a handler = this.fetchHandler;
        Date time = this.fetchTime;
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b metadata = handler.g;
            // Each write runs inside a synchronized block on the metadata object, so concurrent
            // status updates are not interleaved.
            synchronized (metadata.b) {
                // Only success updates last_fetch_time_in_millis, so after a failure the previous
                // fetch time remains.
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", time.getTime()).apply();
            }
            // The task is returned as is, so its result or failure passes unchanged to the next
            // continuation.
            return task;
        } else {
            Exception exception = task.getException();
            // A failed task without an exception writes no status at all.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }

            return task;
        }
    }
}
