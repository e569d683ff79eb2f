/*
 * Callback that logs the exception it receives with an empty message and returns SignalResult(1,
 * null), so a failure becomes a result value instead of propagating.
 */
package unnamed;

public final class ErrorFallbackHandler implements Callback {
    public static final ErrorFallbackHandler instance = new ErrorFallbackHandler();

    @Override
    public final Object apply(Object obj) {
        // The input must be an Exception; any other object fails the cast before logging.
        ErrorLogger2.error("", (Exception) obj);
        return new SignalResult(1, null);
    }
}
