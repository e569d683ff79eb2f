/*
 * Reacts to scrolling in the search results. It shows the back-to-top button once the first
 * visible item reaches a threshold. It raises the app bar's elevation with the scroll offset. It
 * requests the next page only when more results exist and none are loading.
 */
package unnamed

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.SearchActivity
import unnamed.Constants as Constants2

class SearchScrollListener(private val activity: SearchActivity) : LoadMoreScrollListener.OnLoadMoreListener{
    override fun onLoadMore(recyclerView: RecyclerView) {
        val linearLayoutManager = activity.mBinding.recyclerViewCovers.layoutManager as LinearLayoutManager
        // Casts the layout manager, which throws if the RecyclerView uses another type; that throw
        // is outside the try below.
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        activity.mBinding.let { binding ->
            val fab = binding.fabToTheTopSearch
                // NO_POSITION leaves the fab unchanged; at or past the threshold it is shown,
                // before it hidden.
                if (position != RecyclerView.NO_POSITION && position >= Constants2.fabVisibleThreshold) {
                    fab.show()
                } else if (position != RecyclerView.NO_POSITION){
                    fab.hide()
                }
        }
        try{
            activity.mBinding.let {
                if (it.recyclerViewCovers.computeVerticalScrollOffset() > 80) {
                    ViewCompat.setElevation(it.appbarLayoutSearch, 8f)
                } else {
                    // Elevation is offset / 8 with integer division, so an offset of 40 gives 5f
                    // and an offset of 7 gives 0f.
                    ViewCompat.setElevation(
                        it.appbarLayoutSearch,
                        (it.recyclerViewCovers.computeVerticalScrollOffset() / 8).toFloat()
                    )
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onLoadMoreRequested() {
        // Both flags must allow it, so a scroll during an ongoing server search does not start a
        // second request.
        if(activity.mContentViewModel.mHasSearchContentLoadMore && !activity.mContentViewModel.mIsServerSearchContentLoading){
            activity.mBinding.let {
                // Posting to the RecyclerView runs the load after the current scroll callback
                // returns rather than inside it.
                it.recyclerViewCovers.post(DispatchRunnable9(11, activity))
            }
        }
    }
}
