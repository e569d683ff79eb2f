/*
 * Logging helpers that write errors and warnings to the Android log while holding a shared lock.
 * The WithCause variants first append a formatted trace of the throwable using
 * formatWithStackTrace, then delegate to the plain loggers.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class LogUtil {
  public static final Object LOCK = new Object();

  @Pure
  public static void logError(String tag, String message) {
    synchronized (LOCK) {

      Log.e(tag, message);
    }
  }

  @Pure
  public static void logErrorWithCause(String tag, String message, Throwable error) {
    message = formatWithStackTrace(message, error);

    logError(tag, message);
  }

  @Pure
  public static void logWarning(String tag, String message) {
    synchronized (LOCK) {

      Log.w(tag, message);
    }
  }

  @Pure
  public static void logWarningWithCause(String tag, String message, Exception error) {
    message = formatWithStackTrace(message, error);

    logWarning(tag, message);
  }

  @Pure
  public static String formatWithStackTrace(final String message, final Throwable e) {
    String stackTrace = null;
    synchronized (LOCK) {
      if (e != null) {
        findCause:
        {
          // Walks the whole cause chain; if any link is an UnknownHostException, the full trace is
          // replaced by a short note.
          for (Throwable t = e; t != null; t = t.getCause()) {

            if (t instanceof UnknownHostException) {
              stackTrace = "UnknownHostException (no network)";
              break findCause;
            }
          }

          stackTrace = Log.getStackTraceString(e).trim().replace("\t", "    ");
        }
      }
    }

    // Each trace line is indented two spaces. For example, "Failed" with trace "A\nB" gives
    // "Failed\n  A\n  B\n". With a null throwable, the message is returned unchanged.
    return !TextUtils.isEmpty(stackTrace)
        ? TextConcat.concat(message, "\n  ", stackTrace.replace("\n", "\n  "), "\n")
        : message;
  }
}
