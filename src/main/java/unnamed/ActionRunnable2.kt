package unnamed

import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Runnable whose mode picks the host type. Mode 2 (the only one the app posts, from
 * TaskRunnable5) applies the filtered rows to PurchasesFragment's list: the list was first set
 * to empty, so every row is bound afresh instead of being diffed against the old rows.
 */
class ActionRunnable2(val host: Any, val mode: Int, val data: Any?) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = host as PurchasesFragment
                @Suppress("UNCHECKED_CAST")
                fragment.mContentsListAdapter?.submitList(data as List<ContentData>)
            }
        }
    }
}
