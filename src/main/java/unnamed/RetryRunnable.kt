package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Delayed retries of three screens. Mode 0: the interstitial of CoverDownloadActivity did not load
 * in time, so its failure path runs. Mode 1: ProActivity connects billing again. Any other mode:
 * SearchActivity loads again once the network is back, else it waits another round.
 */
class RetryRunnable(val target: BillingBaseActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                target as CoverDownloadActivity
                MyApplication.instance.admobUtils.adListener?.onAdFailed()
            }
            1 -> {
                val activity = target as ProActivity
                activity.initBilling(activity, activity.billingListener)
            }
            else -> {
                val activity = target as SearchActivity
                var isConnected = false
                try {
                    val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    isConnected = manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
                } catch (e: Exception) {
                }
                if (isConnected) activity.reloadIfConnected() else activity.retryLoadLater()
            }
        }
    }
}
