/*
 * Runnable that works on a ContentsFragment and takes one of two paths, chosen by mode. Mode 0
 * hands off to ContentsFragment.reloadOnConnection. Any other mode loads the next page of
 * contents, but only when the list already has items, the page count is below the total and
 * load-more is enabled. The device must also report a connected active network. In that case it
 * makes sure the list ends with exactly one progress item, advances the page counter and requests
 * contents for the fragment's categoryId.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData

class ContentsRunnable(val fragment: ContentsFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> ContentsFragment.reloadOnConnection(fragment)
            else -> {
                val contentsListAdapter = fragment.mContentsListAdapter
                // For example, page 2 of 5 with items shown goes on to load, while page 5 of 5
                // stops here.
                if (contentsListAdapter.differ.currentList.size > 0 && (fragment.mContentViewModel.mContentPageCount < fragment.mContentViewModel.mTotalContentPageCount) && fragment.mContentViewModel.mHasContentLoadMore) {
                    val context = fragment.requireContext()
                    var connected = false
                    // If the connectivity lookup throws, connected stays false and no page is
                    // requested.
                    try {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = cm.activeNetworkInfo
                        if (activeNetwork != null) connected = cm.activeNetworkInfo!!.isConnected
                    } catch (ignore: Exception) {
                    }
                    if (connected) {
                        // A new list is submitted because the differ ignores a resubmitted list
                        // that is the same instance.
                        val contentDataList = ArrayList<ContentData>()
                        contentDataList.addAll(contentsListAdapter.differ.currentList)
                        // A trailing progress item is removed first, so the append below leaves
                        // only one at the end.
                        if (contentDataList.isNotEmpty() && contentDataList.last().viewType == AdapterItemTypes.TYPE_PROGRESS) contentDataList.removeAt(contentDataList.lastIndex)
                        contentDataList.add(Constants.PROGRESS_ITEM)
                        contentsListAdapter.differ.submitList(contentDataList, null)
                        fragment.mContentViewModel.mHasContentLoadMore = true
                        // The counter goes up before contentsByCategoryId is called.
                        fragment.mContentViewModel.mContentPageCount += 1
                        fragment.mContentViewModel.contentsByCategoryId(fragment.categoryId)
                    }
                }
            }
        }
    }

}
