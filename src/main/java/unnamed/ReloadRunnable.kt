package unnamed

import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Asks the server again for the current search. Mode 0 (after a resume) does so only while a
 * search word is set; any other mode (after the cached page was shown) always does.
 */
class ReloadRunnable(val activity: SearchActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> if (activity.searchWord.isNotEmpty()) SearchActivity.reloadIfOnline(activity)
            else -> SearchActivity.reloadIfOnline(activity)
        }
    }
}
