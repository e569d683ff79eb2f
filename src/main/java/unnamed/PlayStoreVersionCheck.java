/*
 * Decides whether the installed Play Store is new enough for the install referrer by reading its
 * package version code. Any failure to get the package manager or package info is logged through
 * the client's diagnostics and treated as incompatible.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class PlayStoreVersionCheck {
    /**
     * Inclusive lower bound for the Play Store's versionCode.
     */
    public static final int MIN_PLAY_STORE_VERSION = 80837300;

    public final ReferrerClient client;

    public PlayStoreVersionCheck(ClientConfig config) {
        this.client = config.referrerClient;
    }

    public final boolean isPlayStoreVersionCompatible() {
        ReferrerClient c = this.client;
        try {
            PackageManagerWrapper pm = PackageManagerHelper.packageManager(c.context);
            // Without a package manager the version cannot be read, so the check logs and returns
            // false.
            if (pm == null) {
                Diagnostics d = c.diagnostics;
                ReferrerClient.checkInitialized(d);
                d.log.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }

            // 128 is PackageManager.GET_META_DATA
            PackageInfo pi = pm.getPackageInfo(128, "com.android.vending");

            // Equal counts as compatible, so a versionCode of exactly 80837300 passes.
            return pi.versionCode >= MIN_PLAY_STORE_VERSION;
        } catch (Exception e) {
            Diagnostics d = c.diagnostics;
            ReferrerClient.checkInitialized(d);
            d.log.logWithValue("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
