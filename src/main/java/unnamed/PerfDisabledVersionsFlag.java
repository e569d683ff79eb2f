/*
 * Writer subclass that reports the key "fpr_disabled_android_versions" as its description and an
 * SdkDisabledVersions type name as its content type.
 */
package unnamed;

public final class PerfDisabledVersionsFlag extends OneDimensionalWriter {

    public static PerfDisabledVersionsFlag instance;

    public PerfDisabledVersionsFlag() {
        super(0);
    }

    @Override
    public final String getDescription() {
        return "fpr_disabled_android_versions";
    }

    @Override
    public final String getContentType() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
