package unnamed

import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Puts the newest featured content in the row after the header. currentId is the id that row held
 * when the work was posted; nothing changes when it already shows this content or when the list is
 * empty. A featured row is replaced, otherwise the content is inserted. Mode 0: PopularFragment.
 */
class ContentScrollRunnable(
    private val currentId: Int,
    private val mode: Int,
    private val host: Any,
    private val data: ContentData
) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = host as PopularFragment
                if (currentId == data.id) return
                val list = ArrayList<ContentData>(fragment.mContentsListAdapter.differ.currentList)
                if (list.isEmpty()) return
                if (list.size > 1 && list[1].featured == 1) {
                    list[1] = data
                } else {
                    list.add(1, data)
                }
                fragment.mContentsListAdapter.differ.submitList(list)
            }
        }
    }
}
