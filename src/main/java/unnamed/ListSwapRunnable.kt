package unnamed

import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Commit callback of a submitList(emptyList()): once the empty list is committed, the prepared list
 * goes in, so every row is bound anew. Mode 2: PurchasesFragment after a purchase change (special
 * offer, promo and ad rows already removed from the list).
 */
class ListSwapRunnable(private val host: Any, private val mode: Int, private val items: List<ContentData>) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = host as PurchasesFragment
                fragment.mContentsListAdapter?.submitList(items)
            }
        }
    }
}
