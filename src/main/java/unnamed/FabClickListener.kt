package unnamed

import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Mode 3: the "to the top" button of SearchActivity. Behind the shared 600 ms click throttle it
 * hides itself, jumps the result list back to its first row and expands the app bar again.
 */
class FabClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            1 -> {
                // The logos screen's "to the top" button.
                val binding = target as LayoutBinding
                binding.fab.hide()
                binding.recyclerViewLogos.scrollToPosition(0)
                binding.appBarLayout.setExpanded(true, true)
            }
            3 -> {
                val activity = target as SearchActivity
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime()
                    activity.mBinding.fabToTheTopSearch.hide()
                    activity.mBinding.recyclerViewCovers.scrollToPosition(0)
                    activity.mBinding.appbarLayoutSearch.setExpanded(true, true)
                }
            }
        }
    }
}
