/*
 * Supplies two fixed string values to its base class through the C and x overrides, and offers a
 * static instance field.
 */
package unnamed;

public final class TraceEventCountBackground extends ep {
    public static TraceEventCountBackground instance;

    public TraceEventCountBackground() {
        super(0);
    }

    @Override
    public final String C() {
        return "fpr_rl_trace_event_count_bg";
    }

    @Override
    public final String x() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
