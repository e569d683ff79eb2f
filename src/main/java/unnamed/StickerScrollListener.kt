/*
 * Connects a load-more scroll listener to the graphics list fragment. One callback requests the
 * next page, and the other makes a call on the stickers activity's scroll-top button and then
 * refreshes the list.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.StickersActivity

class StickerScrollListener(
    val fragment: GraphicsListFragment,
    val recyclerView: RecyclerView
) : LoadMoreScrollListener.OnLoadMoreListener {
    override fun onLoadMoreRequested() {
        val graphicViewModel = fragment.mGraphicViewModel
        // Paging is skipped when no more content exists or a load is already running. The task is
        // posted, so it runs later on the view's thread.
        if (graphicViewModel.mHasGraphicContentLoadMore && !graphicViewModel.mIsServerGraphicContentLoading) {
            recyclerView.post(
                TaskRunnable2(
                    fragment,
                    5,
                    graphicViewModel
                )
            )
        }
    }

    override fun onLoadMore(recyclerView: RecyclerView) {
        val firstItem: Int =
            (fragment.mBinding.recyclerView.layoutManager as GridLayoutManager).Z0()
        // An index of -1 calls neither button method, and refreshList runs in every case.
        if (firstItem != -1 && firstItem >= Constants.GRAPHIC_MINIMUM_CONTENT_FOR_PAGING
        ) {
            (fragment.f0() as StickersActivity).binding.fabScrollTop.n()
        } else if (firstItem != -1) {
            (fragment.f0() as StickersActivity).binding.fabScrollTop.h()
        }
        fragment.refreshList()
    }
}
