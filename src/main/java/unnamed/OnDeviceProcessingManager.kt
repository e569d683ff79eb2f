/*
 * Decides whether on-device processing of app events is on. The check goes through only when
 * AppContextHolder.isSdkReady reports false, config does not disable it and RemoteServiceWrapper
 * is not disabled. It then needs the service availability check to succeed. Any throw is passed to
 * CrashLogger and read as false.
 */
package unnamed

import android.content.Context
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/** A class that manages the on device processing  */
object OnDeviceProcessingManager {
    /**
     * The three event names are held as a set for membership checks.
     */
    @JvmField
    val purchaseEventNames = ColorUtils2.toSet(arrayOf("fb_mobile_purchase", "StartTrial", "Subscribe"))

    /** Get if the on device processing is enabled or not  */
    @JvmStatic
    fun isOnDeviceProcessingEnabled(): Boolean {
        if (CrashLogger.isDisabled(OnDeviceProcessingManager::class.java)) {
            return false
        }
        try {
            var enabled = false
            val context: Context = AppContextHolder.applicationContext
            if (!AppContextHolder.isSdkReady(context) && !HashUtils.isDisabledByConfig()) {
                var serviceAvailable: Boolean
                if (!CrashLogger.isDisabled(RemoteServiceWrapper::class.java)) {
                    try {
                        // The availability result is stored on the wrapper after the first check,
                        // so later calls skip the lookup; a throw there counts as unavailable.
                        if (RemoteServiceWrapper.c == null) {
                            val appContext: Context = AppContextHolder.applicationContext
                            RemoteServiceWrapper.c = RemoteServiceWrapper.a_4.a(appContext) != null
                        }
                        serviceAvailable = RemoteServiceWrapper.c ?: false
                    } catch (th: Throwable) {
                        CrashLogger.handleError(RemoteServiceWrapper::class.java, th)
                        serviceAvailable = false
                    }
                } else {
                    serviceAvailable = false
                }
                if (serviceAvailable) {
                    enabled = true
                }
            }
            return enabled
        } catch (th: Throwable) {
            CrashLogger.handleError(OnDeviceProcessingManager::class.java, th)
            return false
        }
    }
}
