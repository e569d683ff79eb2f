package unnamed

import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Once the full version is active the promo row goes: the row at index is taken out of the list
 * snapshot and the rest is handed to the category list.
 */
class PromoUpdateRunnable(
    private val index: Int,
    private val fragment: ContentsFragment,
    private val items: ArrayList<ContentData>
) : Runnable {
    override fun run() {
        if (index < 0 || index >= items.size) return
        items.removeAt(index)
        fragment.mContentsListAdapter.differ.submitList(items)
    }
}
