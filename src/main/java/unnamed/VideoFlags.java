/*
 * Defines one ad flag, created with the key "gads:video:metric_reporting_enabled" and false.
 */
package unnamed;

public final class VideoFlags {
    public static final AdFlag METRIC_REPORTING_ENABLED;

    static {
        METRIC_REPORTING_ENABLED = AdFlag.create("gads:video:metric_reporting_enabled", false);
    }
}
