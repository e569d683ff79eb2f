/*
 * Decides whether to log purchases through BillingEventLogger or to call ClearCacheHelper.clear().
 * enableIapLogging acts only while initialized is set. It logs purchases only when the manifest
 * declares a billing client major version of at least 2 and FeatureManager enables IapLoggingLib2.
 * Failures are either turned into false or sent to CrashLogger.
 */
package unnamed

import android.content.pm.PackageManager
import com.facebook.internal.FeatureManager
import java.util.concurrent.atomic.AtomicBoolean

class BillingVersionChecker {

    fun hasBillingVersion2(): Boolean {
        if (CrashLogger.isDisabled(this)) {
            return false
        }
        try {
            val context = AppContextHolder.getContext()
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest has no meta-data at all; the resulting exception
            // is caught below and gives false.
            val obj = applicationInfo.metaData.getString("com.google.android.play.billingclient.version")
            if (obj == null) {
                return false
            }
            // Only the text before the first dot counts: "2.1.0" gives 2 and true, and "1.9" gives
            // 1 and false. A non-numeric major part throws NumberFormatException, which is caught
            // as false.
            return Integer.valueOf(obj.split(".", limit = 3)[0]) >= 2
        } catch (e: Exception) {
            return false
        } catch (th: Throwable) {
            CrashLogger.logError(this, th)
            return false
        }

    }

    companion object {
        @JvmField
        val initialized = AtomicBoolean(false)
        @JvmField
        val instance = BillingVersionChecker()


        @JvmStatic
        fun enableIapLogging() {
            if (CrashLogger.isDisabled(BillingVersionChecker::class.java)) {
                return
            }
            try {
                // If any condition below fails, the code falls through to clear(). If initialized
                // is false, nothing runs.
                if (initialized.get()) {
                    if (instance.hasBillingVersion2()) {
                        if (FeatureManager.c(FeatureManager.Feature.IapLoggingLib2)) {
                            BillingEventLogger.logPurchases(AppContextHolder.getContext())
                            return
                        }
                    }
                    ClearCacheHelper.clear()
                }
            } catch (th: Throwable) {
                CrashLogger.logError(BillingVersionChecker::class.java, th)
            }

        }
    }
}
