package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Pull-to-refresh of the search screen. (Its other role, a success listener of the Play in-app
 * update flow for the home screen, which nothing registers and whose library is not in the build,
 * is in SearchRefreshHandlerLibraryParts.kt, out of the build.)
 */
class SearchRefreshHandler(val host: BillingBaseActivity) : SwipeRefreshLayout.OnRefreshListener {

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
                    if (!mContentViewModel.mIsServerContentLoading)
                        refreshSearch()
                } else showRefreshing(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
