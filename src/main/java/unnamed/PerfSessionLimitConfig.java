/*
 * Returns three fixed string keys for a maximum session duration setting in minutes, one each from
 * name, getDescription and getContentType, and passes 0 to the superclass constructor.
 */
package unnamed;

public final class PerfSessionLimitConfig extends OneDimensionalWriter {
    public static PerfSessionLimitConfig instance;

    public PerfSessionLimitConfig() {
        super(0);
    }

    @Override
    public final String name() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getDescription() {
        return "fpr_session_max_duration_min";
    }

    @Override
    public final String getContentType() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }
}
