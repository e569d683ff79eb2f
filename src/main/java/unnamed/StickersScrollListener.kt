/*
 * Reacts to scrolling in the sticker search grid. onLoadMore shows the scroll-to-top button once
 * the first visible item reaches SCROLL_LIMIT_STICKERS, hides it below that, leaves it unchanged
 * when no item is visible, and always refreshes the fragment's scroll state. onLoadMoreRequested
 * posts the next search page request only when the view model has more results and is not already
 * loading.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.StickersActivity
import unnamed.Constants as AppConstants

internal class StickersScrollListener(private val fragment: StickerSearchFragment, private val recyclerView: RecyclerView) : LoadMoreScrollListener.OnLoadMoreListener {

    override fun onLoadMore(v: RecyclerView) {
        val layoutManager = fragment.mBinding.recyclerView.layoutManager as GridLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first != RecyclerView.NO_POSITION && first >= AppConstants.SCROLL_LIMIT_STICKERS) {
            (fragment.mActivity as StickersActivity).mBinding.fabToTheTop.show()
        } else if (first != RecyclerView.NO_POSITION) {
            (fragment.mActivity as StickersActivity).mBinding.fabToTheTop.hide()
        }
        fragment.refreshScrollState()
    }

    override fun onLoadMoreRequested() {
        if (fragment.mGraphicViewModel.mHasSearchGraphicContentLoadMore && !fragment.mGraphicViewModel.mIsServerSearchGraphicContentLoading) {
            recyclerView.post(StickerSearchPageRunnable(fragment, fragment.mGraphicViewModel))
        }
    }

}
