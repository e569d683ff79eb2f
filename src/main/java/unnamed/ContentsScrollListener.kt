/*
 * Reacts to scrolling in the contents list. onLoadMore hides the activity's hint layout, picks a
 * scroll threshold from the fragment's category, and shows the scroll-to-top button only past that
 * threshold on the first pager page while the list is moving. Every path through onLoadMore ends
 * by refreshing the app bar elevation. onLoadMoreRequested posts a ContentsRunnable to the list,
 * but only when the view model has more content and is not already loading.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import unnamed.Constants as AppConstants

internal class ContentsScrollListener(private val fragment: ContentsFragment) : LoadMoreScrollListener.OnLoadMoreListener {

    override fun onLoadMore(v: RecyclerView) {
        if ((fragment.mActivity as MainActivity).getBinding().layoutHint.visibility == View.VISIBLE) {
            (fragment.mActivity as MainActivity).getBinding().layoutHint.visibility = View.GONE
        }
        val layoutManager = fragment.mBinding.recyclerViewCovers.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        // With no visible item there is no position to compare, so only the elevation is
        // refreshed.
        if (first == RecyclerView.NO_POSITION) {
            fragment.updateAppBarElevation()
            return
        }
        // Example: category 3 uses SCROLL_LIMIT_CATEGORY_3, -1 uses SCROLL_LIMIT_ALL, and any
        // unlisted id such as 7 falls back to the same limit as category 1.
        val b = when (fragment.categoryId) {
            1 -> {
                AppConstants.SCROLL_LIMIT_DEFAULT
            }
            2 -> {
                AppConstants.SCROLL_LIMIT_CATEGORY_2
            }
            3 -> {
                AppConstants.SCROLL_LIMIT_CATEGORY_3
            }
            4 -> {
                AppConstants.SCROLL_LIMIT_CATEGORY_4
            }
            -1 -> {
                AppConstants.SCROLL_LIMIT_ALL
            }
            else -> {
                AppConstants.SCROLL_LIMIT_DEFAULT
            }
        }
        if (first >= b) {
            if ((fragment.mActivity as MainActivity).getBinding().viewPager.currentItem == 0) {
                // The button is shown only while the list is not idle; when idle it is left as it
                // was, neither shown nor hidden.
                if (v.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    (fragment.mActivity as MainActivity).getBinding().buttonScrollTop.show()
                }
                fragment.updateAppBarElevation()
            } else {
                (fragment.mActivity as MainActivity).getBinding().buttonScrollTop.hide()
                fragment.updateAppBarElevation()
            }
        } else {
            (fragment.mActivity as MainActivity).getBinding().buttonScrollTop.hide()
            fragment.updateAppBarElevation()
        }
    }

    override fun onLoadMoreRequested() {
        if (fragment.mContentViewModel.mHasContentLoadMore && !fragment.mContentViewModel.mIsServerContentLoading) {
            fragment.mBinding.recyclerViewCovers.post(ContentsRunnable(fragment, 1))
        }
    }

}
