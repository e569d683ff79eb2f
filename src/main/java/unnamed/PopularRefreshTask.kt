package unnamed

import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse
import com.dravorio.maker.instagram.post.viewmodels.Resource

/**
 * Applies page 1 of the popular list, whose header row ResourceHandler has already put at index 0:
 * the inline ad rows go in, the list replaces the adapter's, and loading is cleared so the next page
 * can be asked for. firstId is the id of the row that was first before (-1 for an empty list); when
 * the new first row differs, the list goes back to the top.
 */
class PopularRefreshTask(
    private val firstId: Int,
    private val fragment: PopularFragment,
    private val resource: Resource<*>
) : Runnable {

    override fun run() {
        val list = ArrayList<ContentData>((resource.data as ContentResponse).data)
        fragment.insertAdItems(list, false)
        fragment.mContentsListAdapter.differ.submitList(list, null)
        fragment.mScrollListener.loading = false
        if (list.isNotEmpty() && list[0].id != firstId) {
            fragment.mBinding.recyclerView.scrollToPosition(0)
        }
    }
}
