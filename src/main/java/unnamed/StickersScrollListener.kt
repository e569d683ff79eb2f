package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Load requests are posted to the given recyclerView, while the position is read from the
 * fragment's binding.
 */
internal class StickersScrollListener(private val fragment: StickerSearchFragment, private val recyclerView: RecyclerView) : LoadMoreScrollListener.OnLoadMoreListener {

    override fun onLoadMore(v: RecyclerView) {
        val layoutManager = fragment.binding.recyclerViewStickers.layoutManager as GridLayoutManager
        val first = layoutManager.Z0()
        // NO_POSITION leaves the button unchanged, but refreshScrollState still runs.
        if (first != RecyclerView.NO_POSITION && first >= Constants.SCROLL_LIMIT_STICKERS) {
            (fragment.mActivity as StickersActivity).getBinding().buttonScrollTop.n()
        } else if (first != RecyclerView.NO_POSITION) {
            (fragment.mActivity as StickersActivity).getBinding().buttonScrollTop.h()
        }
        fragment.refreshScrollState()
    }

    override fun onLoadMoreRequested() {
        // Posts only when more search results exist and none are loading, which avoids duplicate
        // requests.
        if (fragment.graphicViewModel.mHasSearchGraphicContentLoadMore && !fragment.graphicViewModel.mIsServerSearchGraphicContentLoading) {
            recyclerView.post(LoadMoreRunnable(fragment, 3, fragment.graphicViewModel))
        }
    }

}
