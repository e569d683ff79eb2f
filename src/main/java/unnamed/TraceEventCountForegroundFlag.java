/*
 * Supplies a fixed flag key and a fixed Firebase Performance type name, and passes 0 to the
 * superclass constructor; the static instance field is not set here.
 */
package unnamed;

public final class TraceEventCountForegroundFlag extends OneDimensionalWriter {
    public static TraceEventCountForegroundFlag instance;

    @Override
    public final String getDescription() {
        return "fpr_rl_trace_event_count_fg";
    }

    public TraceEventCountForegroundFlag() {
        super(0);
    }

    @Override
    public final String getContentType() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
