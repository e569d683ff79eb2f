package unnamed

import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Commit callback of a submitList(emptyList()) that puts the earlier rows back unchanged. Mode 3:
 * PurchasesFragment when a purchase change arrives before setup is done.
 */
class ListRestoreRunnable(private val host: Any, private val mode: Int, private val items: List<ContentData>) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = host as PurchasesFragment
                fragment.mContentsListAdapter?.submitList(items)
            }
        }
    }
}
