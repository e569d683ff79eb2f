/*
 * Serves two roles: on pull-to-refresh it checks network connectivity and either reruns the search
 * or stops the spinner and schedules a retry; on a finished download it assigns the binding and
 * the file to fields of the owner and then runs the owner's h if it is set.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.appevents.ml.ModelManager
import com.dravorio.maker.instagram.post.main.StickersActivity
import java.io.File

class StickerRefreshCallback(
    val owner: Any, val binding: Any,) : FileDownloader.DownloadCallback, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner as StickerSearchFragment
        binding as FragmentSearchBinding
        val context = owner.requireContext()
        var isConnected = false
        try {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            // Missing network info, or any exception during the check, counts as offline.
            isConnected = networkInfo?.isConnected == true
        } catch (ignored: Exception) {
        }
        if (isConnected) owner.searchContents()
        else {
            binding.refreshStickers.isRefreshing = false
            (owner.requireContext() as StickersActivity).scheduleRetry()
        }
    }

    override fun onDownloaded(file: File) {
        (owner as ModelManager.a).g = (binding as ModelConfig); owner.f = file
        owner.h?.let { it.run() }
    }
}
