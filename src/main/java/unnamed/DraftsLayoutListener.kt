/*
 * Sends each load-more callback to the drafts fragment, refreshing its loading state and then its
 * app bar elevation; onLoadMoreRequested does nothing.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.DraftsFragment

class DraftsLayoutListener(
    val fragment: DraftsFragment,
) : LoadMoreScrollListener.OnLoadMoreListener {
    override fun onLoadMoreRequested() {
    }

    override fun onLoadMore(recyclerView: RecyclerView) {
        fragment.updateLoadingState()
        fragment.updateAppBarElevation()
    }
}
