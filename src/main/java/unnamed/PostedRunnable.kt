package unnamed

import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.MainActivity

/**
 * UI work posted by a tab of the home screen; the mode picks the host. Mode 3: DraftsFragment
 * brings the home screen's floating button in line with the drafts tab, which has none.
 */
class PostedRunnable(private val mode: Int, private val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = target as DraftsFragment
                if (fragment.hasActivity()) {
                    (fragment.requireActivity() as? MainActivity)?.getBinding()?.floatingButton?.hide()
                }
            }
        }
    }
}
