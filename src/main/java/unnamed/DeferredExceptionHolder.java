package unnamed;

import android.os.SystemClock;

import java.lang.reflect.Method;

/**
 * Accumulates exceptions and deferrs throwing each exception until some timeout.
 */
public final class DeferredExceptionHolder {
    public Exception firstException;
    public long deadline;

    public final void record(Exception e) {
        long t = SystemClock.elapsedRealtime();
        if (firstException == null) {
            firstException = e;
            // Only the first exception after a reset sets the 100 ms deadline. Later exceptions
            // that arrive before it are dropped.
            deadline = t + 100;
        }

        // If we've exceeded the deadline, throw it.
        if (t < deadline) {
            return;
        }
        // Past the deadline, the latest exception is attached as suppressed to the first one, and
        // the first one is thrown.
        Exception lastException = firstException;
        if(lastException != e) {
            try {
                Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
                addSuppressed.invoke(lastException, e);
            } catch (Exception ex) {
            }
        }
        // Cleared before throwing, so the next recorded exception starts a fresh window.
        firstException = null;
        throw rethrow(lastException);
    }

    // Throws any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
