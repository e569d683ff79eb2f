/*
 * Holds five AdFlag constants, built once when the class initializes, each tied to a "gads:" key.
 * The session sample rate is built directly with the value 3.0E-4 (0.0003); the four monitoring
 * switches come from AdFlag.ofBoolean with true.
 */
package unnamed;

public final class CuiMonitoringConfig {
    public static final AdFlag cuiMonitoringEnabled;
    public static final AdFlag cuiMonitoringV2Enabled;
    public static final AdFlag cuiMonitoringV3Enabled;
    public static final AdFlag cuiMonitoringV4Enabled;
    public static final AdFlag cuiSessionSampleRate;

    static {
        Double valueOf = Double.valueOf(3.0E-4d);
        cuiSessionSampleRate = new AdFlag(3, valueOf, "gads:cui_monitoring_session_sample_rate");
        cuiMonitoringEnabled = AdFlag.ofBoolean("gads:cui_monitoring_enabled", true);
        cuiMonitoringV2Enabled = AdFlag.ofBoolean("gads:cui_monitoring_v2_enabled", true);
        cuiMonitoringV3Enabled = AdFlag.ofBoolean("gads:cui_monitoring_v3_enabled", true);
        cuiMonitoringV4Enabled = AdFlag.ofBoolean("gads:cui_monitoring_v4_enabled", true);
    }
}
