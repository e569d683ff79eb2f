/*
 * Runs one of three tasks chosen by taskId, casting primary and secondary to what that task needs:
 * task 3 submits a content list to a fragment's adapter, task 4 scrolls a sticker list and its app
 * bar back to the top, and any other id re-enables a view and schedules a retry when no connected
 * network is found.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.core.view.ViewCompat
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * A primary or secondary of the wrong type for taskId makes run throw ClassCastException.
 */
class LayoutAction(val primary: Any?, val taskId: Int, val secondary: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            3 -> {
                val p1 = primary as PopularFragment
                val p2 = secondary as ArrayList<ContentData>
                // With a null callback, nothing runs after the differ commits the list.
                p1.mContentsListAdapter.differ.submitList(p2, null)
            }
            4 -> {
                val p1 = primary as StickerSearchFragment
                val p2 = secondary as FragmentBinding
                (p1.requireActivity() as StickersActivity).mBinding.fabToTheTop.hide()
                p2.recyclerView.scrollToPosition(0)
                ViewCompat.setElevation((p1.requireActivity() as StickersActivity).mBinding.appbarLayoutStickers, 0f)
                (p1.requireActivity() as StickersActivity).mBinding.appbarLayoutStickers.setExpanded(true, true)
            }
            else -> {
                val view = primary as View
                val activity = secondary as CoverDownloadActivity
                view.isEnabled = true
                // Stays false if the lookup throws, so a failure also schedules a retry.
                var success = false
                try {
                    val manager = activity.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    success = manager?.activeNetworkInfo != null && manager.activeNetworkInfo.isConnected
                } catch (ignored: Exception) {
                }
                if (!success) activity.scheduleRetry()
            }
        }
    }

}
