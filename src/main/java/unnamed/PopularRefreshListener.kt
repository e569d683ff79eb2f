package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravorio.maker.instagram.post.fragments.PopularFragment

/**
 * owner is the PopularFragment whose list is pulled to refresh. (The merged Play services Tasks
 * continuation that counted down a latch is kept in the excluded PopularRefreshListenerLibraryParts.kt.)
 */
class PopularRefreshListener(val owner: Any?) : SwipeRefreshLayout.OnRefreshListener {
    //Pull to refresh
    override fun onRefresh() {
        // This cast is outside the try, so a wrong owner type throws from onRefresh.
        val `object` = owner as PopularFragment
        try {
            val context = `object`.requireContext()
            var connected = false
            try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                if (activeNetwork != null) connected = cm.activeNetworkInfo!!.isConnected
            } catch (ignore: Exception) {
            }
            // Without a connection the spinner is stopped. When a load is already running, no
            // second reload starts.
            if (connected) {
                if (!`object`.mContentViewModel.mIsServerPopularContentLoading) `object`.reloadPopularContents()
            } else `object`.setRefreshing(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
