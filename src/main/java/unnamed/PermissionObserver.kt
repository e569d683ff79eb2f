package unnamed

import com.dravorio.maker.instagram.post.base.MyApplication
import com.onesignal.OSPermissionObserver
import com.onesignal.OSPermissionStateChanges

/**
 * Follows the notification permission as OneSignal reports it: the new state is stored under
 * IS_NOTIFICATION_ENABLED, which Settings and BillingBaseActivity read.
 */
class PermissionObserver : OSPermissionObserver {
    override fun onOSPermissionChanged(stateChanges: OSPermissionStateChanges?) {
        val to = stateChanges?.to ?: return
        MyApplication.instance.userDataStore.putBoolean("IS_NOTIFICATION_ENABLED", to.areNotificationsEnabled())
    }
}
