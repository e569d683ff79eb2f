package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity

class SearchRefreshHandler(val host: BillingBaseActivity) : SwipeRefreshLayout.OnRefreshListener,
    SuccessListener {

    override fun onRefresh() {
        (host as SearchActivity).run {
            try {
                val context: Context = activity
                // Any failure during the connectivity check counts as offline.
                val isConnectionAvailable = try {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (manager.activeNetworkInfo != null) {
                        val activeNetworkInfo: NetworkInfo = manager.activeNetworkInfo!!
                        activeNetworkInfo.isConnected
                    } else false
                } catch (e: Exception) {
                    false
                }
                // Offline, the refresh indicator is hidden at once so it does not keep spinning.
                if (isConnectionAvailable) {
                    // A second refresh is skipped while server content is still loading, and the
                    // indicator is left as it is.
                    if (!mLoadingViewModel.mIsServerContentLoading)
                        refreshSearch()
                } else showRefreshing(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSuccess(data: Any) {
        val activity = host as MainActivity
        val resultEvent = data as ResultEvent
        // Only the first matching branch runs: type 3 wins over any code, and unmatched events are
        // ignored.
        when {
            resultEvent.type == 3 -> {
                activity.consentInformation!!.handle(resultEvent, activity.activity)
                return
            }
            resultEvent.code == 11 -> {
                activity.showRestartSnackbar()
                return
            }
            // Codes 5 and 6 start an update check only when a forced update applies.
            resultEvent.code == 6 || resultEvent.code == 5 -> {
                if (MyApplication.instance.isForceUpdate())
                    activity.checkForUpdates()
                return
            }
        }
    }
}
