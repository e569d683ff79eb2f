/*
 * Setting descriptor that supplies three fixed strings (a qualified name, a description key and a
 * title key) and passes 0 to its superclass. A static field can hold a shared instance.
 */
package unnamed;

public final class SessionCpuCaptureFlag extends OneDimensionalWriter {
    public static SessionCpuCaptureFlag instance;

    public SessionCpuCaptureFlag() {
        super(0);
    }

    @Override
    public final String getQualifiedName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getDescription() {
        return "fpr_session_gauge_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String getTitle() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }
}
