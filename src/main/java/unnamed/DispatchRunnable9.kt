package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.view.ViewCompat
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity

/**
 * A job posted by a list screen, chosen by mode. Mode 4 takes a PurchasesFragment, mode 11 a
 * SearchActivity; a target of the wrong type fails at the cast. Modes this class does not know do
 * nothing.
 */
class DispatchRunnable9(val mode: Int, val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            4 -> {
                // Back to the top of the purchases: the list, the scroll-to-top button and the
                // app bar, as the other lists do.
                val fragment = target as PurchasesFragment
                val binding = fragment.mBinding ?: return
                val activity = fragment.requireActivity() as MainActivity
                activity.getBinding().fab.hide()
                binding.recyclerViewPurchases.scrollToPosition(0)
                ViewCompat.setElevation(activity.getBinding().appBarLayout, 0f)
                activity.getBinding().appBarLayout.setExpanded(true, true)
            }
            11 -> {
                // The search list's next page, as the other lists load theirs: while pages remain
                // and the device is online, a progress row goes at the end and the page after the
                // current one is asked for.
                val activity = target as SearchActivity
                val vm = activity.mContentViewModel
                if (activity.contentsListAdapter.differ.currentList.size > 0 && vm.mSearchContentPageCount < vm.mTotalSearchContentPageCount) {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
                        val list = ArrayList<ContentData>(activity.contentsListAdapter.differ.currentList)
                        if (list.last().viewType == AdapterItemTypes.TYPE_PROGRESS) list.removeAt(list.lastIndex)
                        list.add(Constants.PROGRESS_ITEM)
                        activity.contentsListAdapter.differ.submitList(list, null)
                        vm.mHasSearchContentLoadMore = true
                        vm.mSearchContentPageCount++
                        vm.searchContents(activity.searchWord)
                    }
                }
            }
        }
    }
}
