package unnamed;

/**
 * Implementation of {@link BaseLogger} that logs to the java.util.logging Framework
 */
public final class JuliLoggerAdapter extends BaseLogger {
    public final java.util.logging.Logger logger;

    public JuliLoggerAdapter(String name) {
        super(11);
        this.logger = java.util.logging.Logger.getLogger(name);
    }

    @Override
    public final void logDebug(String message) {
        // logp passes a fixed source class and method, so java.util.logging does not infer the
        // caller. Messages appear only when FINE is enabled.
        logger.logp(java.util.logging.Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", message);
    }
}
