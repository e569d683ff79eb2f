/*
 * Binds a Diagnostics sink to a fixed level and two fixed flags, so that callers pass only a
 * message and up to three values. Each method forwards to write with those stored settings,
 * filling unused value slots with null.
 */
package unnamed;

public final class PrefixedLogger {

    public final Diagnostics logger;
    public final int level;
    public final boolean includeStack;
    public final boolean includeThrowable;

    public PrefixedLogger(Diagnostics diagnostics, int level, boolean includeStack, boolean includeThrowable) {
        this.logger = diagnostics;
        this.level = level;
        this.includeStack = includeStack;
        this.includeThrowable = includeThrowable;
    }

    public final void log(String message) {

        logger.write(this.level, this.includeStack, this.includeThrowable, message, null, null, null);
    }

    public final void logWithValue(String message, Object value) {

        logger.write(this.level, this.includeStack, this.includeThrowable, message, value, null, null);
    }

    public final void logWithTwoValues(String message, Object value, Object value2) {

        logger.write(this.level, this.includeStack, this.includeThrowable, message, value, value2, null);
    }

    /**
     * Fills all three value slots. The shorter variants pass null for each slot they omit, so
     * write always receives seven arguments.
     */
    public final void logWithThreeValues(String message, Object value, Object value2,Object value3) {

        logger.write(this.level, this.includeStack, this.includeThrowable, message, value, value2, value3);
    }
}
