package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Brings the search screen's chrome in line with the list after it was cleared or filled: the
 * loading bar goes away, and an empty list also hides the back-to-top button.
 */
class SearchUiRunnable(val activity: SearchActivity, val hasResults: Boolean) : Runnable {
    override fun run() {
        try {
            activity.mBinding.progressBarCover.visibility = View.GONE
            if (hasResults) {
                activity.bindWarningView(activity.progressHelper, false)
            } else {
                activity.mBinding.fabToTheTopSearch.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
