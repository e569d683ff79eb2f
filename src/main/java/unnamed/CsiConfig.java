/*
 * Declares two ad flags: the CSI server address as a string, and a boolean switch for CSI that is
 * off by default.
 */
package unnamed;

public final class CsiConfig {
    public static final AdFlag csiServerUrl = AdFlag.ofString("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
    public static final AdFlag csiEnabled = AdFlag.ofBoolean("gads:enabled_sdk_csi", false);
}
