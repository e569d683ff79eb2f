/*
 * Defines three boolean flags, each keyed by its string name and defaulting to false, created once
 * when the class is initialized.
 */
package unnamed;

public final class AdFlags {
    public static final AdFlag forceDynamiteLoading;
    public static final AdFlag forceLocalLoading;
    public static final AdFlag sdkCsiWriteToFile;

    static {
        forceDynamiteLoading = AdFlag.booleanFlag("gad:force_dynamite_loading_enabled", false);
        forceLocalLoading = AdFlag.booleanFlag("gad:force_local_loading_enabled", false);
        sdkCsiWriteToFile = AdFlag.booleanFlag("gads:sdk_csi_write_to_file", false);
    }
}
