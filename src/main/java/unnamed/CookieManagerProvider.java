/*
 * Gives access to the WebView CookieManager, returning null instead of failing for root or system
 * processes or when the platform call throws.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Process;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CookieManagerProvider extends TelephonyHelper {
    public CookieManagerProvider() {
        super(0);
    }

    @Nullable
    public final CookieManager getCookieManager() {
        SdkUtilities sdkUtilities = AdsSdkState.instance.utilities;
        int uid = Process.myUid();
        // Root (0) and system (1000) processes get no cookie manager
        if (uid == 0 || uid == 1000) {
            return null;
        }
        // Any Throwable, errors included, is logged and reported, so a caller only ever sees null
        // on failure.
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            ErrorLogger2.error("Failed to obtain CookieManager.", th);
            AdsSdkState.instance.errorReporter.reportException("ApiLevelUtil.getCookieManager", th);
            return null;
        }
    }
}
