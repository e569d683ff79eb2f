package unnamed

import android.content.Context

/**
 * What BillingBaseActivity.onResume checks before telling the screens to refresh
 * (Constants.BROADCAST_ACTION). Nothing in the app records such data, so nothing is pending.
 */
object PendingDataHelper {
    @JvmStatic
    fun getPendingData(context: Context): List<String> {
        return emptyList()
    }
}
