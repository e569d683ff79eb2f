/*
 * Runs one of several UI follow-ups chosen by taskType, casting target and argument to whatever
 * that branch needs, so a mismatch throws ClassCastException. Types 2 and 4 post an ActionRunnable
 * (types 3 and 5) on a covers RecyclerView after a short delay. Type 3 requests the next page of a
 * sticker search when more pages remain and the device is connected. Any other value scrolls a
 * WorkSpaceActivity's gradients list.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.GraphicViewModel
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class DelayedActionRunnable(
    @JvmField val target: Any,
    @JvmField val taskType: Int,
    @JvmField val argument: Any
) : Runnable {
    override fun run() {
        // Any value other than 2, 3 or 4 falls into the else branch and is treated as the
        // gradient-scroll case.
        when (taskType) {
            2 -> {
                val fragment = target as ContentsFragment
                val localList = argument as ArrayList<ContentData?>
                fragment.mBinding.recyclerViewCovers.postDelayed(ActionRunnable(fragment,
                    3, localList), 240L)
            }
            3 -> {
                val fragment = target as StickerSearchFragment
                val viewModel = argument as GraphicViewModel
                // Paging only happens when the adapter already shows items; an empty list skips
                // loading entirely.
                if (fragment.mGraphicsListAdapter.differ.currentList.size > 0) {
                    val searchGraphicContentPageCount = viewModel.mSearchGraphicContentPageCount
                    val totalSearchGraphicContentPageCount = viewModel.mTotalSearchGraphicContentPageCount
                    // Example: page 2 of 5 continues; at 5 of 5 no request is made.
                    if (searchGraphicContentPageCount < totalSearchGraphicContentPageCount) {
                        val hasLoadMore = viewModel.mHasSearchGraphicContentLoadMore
                        if (hasLoadMore) {
                            val context = fragment.requireActivity()
                            // Any exception while querying connectivity leaves isOnline false, so
                            // the load is skipped rather than crashing.
                            var isOnline = false
                            try {
                                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                isOnline = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
                            } catch (ignored: Exception) {
                            }

                            if (isOnline) {
                                // A new list is built because AsyncListDiffer ignores a submitList
                                // call with the same list instance it already holds.
                                val contentDataList: MutableList<ContentData> =
                                    ArrayList()
                                contentDataList.addAll(fragment.mGraphicsListAdapter
                                    .differ.currentList)
                                // Drop a trailing progress item before appending a fresh one.
                                if (contentDataList.last().viewType
                                    == AdapterItemTypes.TYPE_PROGRESS
                                ) {
                                    contentDataList.removeAt(contentDataList.size - 1)
                                }
                                // After the trim above, the list ends with a single trailing
                                // PROGRESS_ITEM.
                                contentDataList.add(Constants.PROGRESS_ITEM)
                                fragment.mGraphicsListAdapter
                                    .differ.submitList(contentDataList, null)
                                viewModel.mHasSearchGraphicContentLoadMore = true
                                val pageCnt = viewModel.mSearchGraphicContentPageCount
                                // The counter is advanced before searchGraphicContents runs; the
                                // page comparison above reads it, so paging stops once it reaches
                                // the total.
                                viewModel.mSearchGraphicContentPageCount = pageCnt + 1
                                viewModel.searchGraphicContents(fragment.requireArguments().getString("searchText", ""))
                            }
                        }
                    }
                }
            }
            4 -> {
                val activity = target as SearchActivity
                val localList = argument as ArrayList<*>
                // Waits 120 ms, then hands the list to ActionRunnable type 5.
                activity.mBinding.recyclerViewCovers
                    .postDelayed(ActionRunnable(activity, 5, localList), 120L)
            }
            else -> {
                val activity = target as WorkSpaceActivity
                // The IntRef is read when this runs, not when it was posted, so later changes are
                // seen; -1 maps to position 0.
                val gradientIndex = argument as Ref.IntRef
                (activity.findCachedViewById(ViewIds.recyclerViewGradients) as RecyclerView)
                    .smoothScrollToPosition(if (gradientIndex.element != -1) gradientIndex.element else 0)
            }
        }
    }
}
