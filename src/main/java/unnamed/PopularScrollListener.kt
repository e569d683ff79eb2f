/*
 * Drives paging and scroll-related UI for the popular list. A load-more request posts a
 * DispatchRunnable14 to the RecyclerView only when the view model reports more content and no
 * server load is running. Each scroll callback hides the scroll hint, toggles the scroll-to-top
 * button and updates the app bar elevation.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity

class PopularScrollListener(val fragment: PopularFragment) : LoadMoreScrollListener.OnLoadMoreListener {
    override fun onLoadMoreRequested() {
        val fragment: PopularFragment = fragment
        if (!fragment.mContentViewModel.mHasPopularContentLoadMore || fragment.mContentViewModel.mIsServerPopularContentLoading) {
            return
        }
        val mBinding = fragment.mBinding
        val runnable = DispatchRunnable14(7, this.fragment)
        mBinding.recyclerView.post(runnable)
    }

    override fun onLoadMore(mRecyclerView: RecyclerView) {
        val fragment: PopularFragment = fragment
        if ((fragment.requireActivity() as MainActivity).binding.scrollHintView.getVisibility() == View.VISIBLE) {
            (fragment.requireActivity() as MainActivity).binding.scrollHintView.setVisibility(View.GONE)
        }

        val zk = fragment.mBinding
        val llm = zk.recyclerView.getLayoutManager() as LinearLayoutManager
        val currentLastItem = llm.findFirstVisibleItemPosition()


        val f = (fragment.requireActivity() as MainActivity).binding.scrollToTopButton

        if (f != null) {
            // Position -1 means no item is visible, so the button is left as it is; otherwise the
            // button shows from SCROLL_TOP_THRESHOLD onward and hides below it.
            if (currentLastItem != -1 && currentLastItem >= Constants.SCROLL_TOP_THRESHOLD) f.show() else if (currentLastItem != -1) f.hide()
        }

        fragment.updateAppBarElevation()
    }
}
