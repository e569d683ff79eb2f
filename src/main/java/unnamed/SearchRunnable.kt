/*
 * Runs one of two SearchActivity jobs chosen by mode. Mode 0 probes connectivity and calls
 * retryLoadLater only when the device is offline or the probe throws; when online it does nothing.
 * Any other mode resets paging to page 1 with load-more enabled, clears the search response, and
 * only then calls refreshSearch.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.dravorio.maker.instagram.post.main.SearchActivity

class SearchRunnable(val activity: SearchActivity, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                        val context = activity.getActivity()
                        var isNetWorkConnected = false
                        try {
                            val cm = context
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            if (cm.activeNetworkInfo != null && cm.activeNetworkInfo.isConnected) {
                                isNetWorkConnected = true
                            }
                        } catch (ex: java.lang.Exception) {
                            isNetWorkConnected = false
                        }
                        if (!isNetWorkConnected) {
                            activity.retryLoadLater()
                        }
            }
            else -> {
                        activity.mContentViewModel.mHasSearchContentLoadMore = true
                        activity.mContentViewModel.mSearchContentPageCount = 1
                        activity.mContentViewModel.searchContentsResponse.value = null
                        activity.refreshSearch()
            }
        }
    }
}
