package unnamed

import com.dravorio.maker.instagram.post.fragments.ContentsFragment

/**
 * Commit callback after a category list changed on resume. Mode 1: ContentsFragment removed the
 * promo of an app that is now installed, and the promo slot is filled again (updatePromoItem
 * inserts the next promo whose app is not installed, if any).
 */
class ResumeCommitCallback(private val mode: Int, private val host: Any) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = host as ContentsFragment
                if (fragment.isAdded) fragment.updatePromoItem()
            }
        }
    }
}
