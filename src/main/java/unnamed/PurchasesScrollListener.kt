/*
 * Reacts to load-more scroll events on the purchases list. It shows or hides the main activity's
 * scroll-to-top button based on the first visible position, then updates the fragment's app bar
 * elevation. onLoadMoreRequested does nothing.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import unnamed.Constants
import unnamed.Constants as Constants2

class PurchasesScrollListener(@JvmField val fragment: PurchasesFragment) : LoadMoreScrollListener.OnLoadMoreListener {
    override fun onLoadMore(recyclerView: RecyclerView) {
        val fragment = this.fragment
        // The list's layout manager must be a LinearLayoutManager, or the cast on the next line
        // throws.
        val layoutManager = (fragment.mBinding!!.recyclerViewPurchases as RecyclerView).getLayoutManager()
        // -1 means no visible item, in which case the button is neither shown nor hidden.
        val firstItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (fragment.mBinding != null) {
            // The button shows at or beyond Constants.scrollTopThreshold and hides below it.
            if (firstItemPosition != -1 && firstItemPosition >= Constants2.scrollTopThreshold) {
                (fragment.requireActivity() as MainActivity).getBinding().fabScrollTop.show()
            } else if (firstItemPosition != -1) {
                (fragment.requireActivity() as MainActivity).getBinding().fabScrollTop.hide()
            }
        }
        // The elevation is updated on every call, including when no item is visible.
        fragment.updateAppBarElevation()
    }

    override fun onLoadMoreRequested() {}
}
