package unnamed

import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Posted when the favourite state of one template changed: the list row at index is bound again so
 * it shows the new state. The host is the PopularFragment or PurchasesFragment whose list holds the
 * row; list is the snapshot the index was found in.
 */
class ScrollToPositionRunnable(
    private val host: Any,
    private val list: List<ContentData>,
    private val index: Int
) : Runnable {
    override fun run() {
        if (index < 0 || index >= list.size) return
        when (host) {
            is PurchasesFragment -> host.mContentsListAdapter?.notifyItemChanged(index)
            else -> (host as PopularFragment).mContentsListAdapter.notifyItemChanged(index)
        }
    }
}
