/*
 * Reads the platform SDK extension version for extension number 30.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionHelper {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }
}
