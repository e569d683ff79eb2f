package unnamed

import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.main.ProSaleActivity

/**
 * mode picks the host type: 0 ProSaleActivity, its continue button, which buys the selected plan
 * (0 month and 1 year subscriptions, 2 the lifetime item) as ProActivity's continue button
 * (ActionClickListener2 kind 0) does: online and with billing ready, else the billing connection
 * is retried when offline.
 */
class ActivityClickListener1(private val host: Any, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val activity = host as ProSaleActivity
                // Clicks within 600 ms of the last accepted one are dropped.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) return
                Constants.lastClickTime = SystemClock.elapsedRealtime()
                var isConnected = false
                try {
                    val manager = activity.getSystemService("connectivity") as ConnectivityManager
                    isConnected = manager.activeNetworkInfo?.isConnected == true
                } catch (e: Exception) {
                }
                if (!isConnected) {
                    activity.retryConnection()
                    return
                }
                val processor = activity.billingProcessor
                if (processor != null && processor.isInitialized()) {
                    when (activity.selectedPlanIndex) {
                        0 -> activity.purchaseSubscription(Constants.MONTH_SKU)
                        1 -> activity.purchaseSubscription(Constants.YEAR_SKU)
                        2 -> try {
                            activity.language = Constants.LIFETIME_SKU
                            processor.purchase(activity.getActivity(), Constants.LIFETIME_SKU)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
