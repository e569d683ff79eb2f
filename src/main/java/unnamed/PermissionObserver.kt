package unnamed

import com.dravorio.maker.instagram.post.base.MyApplication
import com.onesignal.OSPermissionObserver
import com.onesignal.OSPermissionStateChanges

/**
 * Keeps the stored notification flag in step with the system permission, under the key that
 * SettingsActivity and BillingBaseActivity read.
 */
class PermissionObserver : OSPermissionObserver {
    override fun onOSPermissionChanged(stateChanges: OSPermissionStateChanges?) {
        if (stateChanges == null) return
        try {
            MyApplication.instance.userDataStore
                .putBoolean("IS_NOTIFICATION_ENABLED", stateChanges.to.areNotificationsEnabled())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
