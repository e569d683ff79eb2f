/*
 * Observes content resources and routes each non-null update to the fragment picked at
 * construction, casting the target to that fragment's type. On success, a first page is handed to
 * a task posted on the recycler view, while a later page is appended to a copy of the adapter's
 * current list. On error, the refresh state and the scroll listener's loading flag are reset, and
 * a runnable built from the error is posted two seconds later. Page counters in the fragments'
 * view models decide whether a success counts as a first page or a later one.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse
import com.dravorio.maker.instagram.post.viewmodels.Resource

import unnamed.Constants.HEADER_ITEM
import unnamed.StringResources

/**
 * Handles content resources for one of three fragments, picked by [kind]:
 * 0 for the popular list, 1 for purchases, anything else for the graphic search.
 */
class ResourceHandler(
    val target: androidx.fragment.app.Fragment, val kind: Int
) : Observer<Any?> {

    /**
     * Dispatch goes by kind first, then by the Resource subtype; Loading updates are ignored in
     * every branch.
     */
    override fun onChanged(t: Any?) {
        // A list reload first resets the live data to null: nothing to show yet.
        if (t == null) return
        when (kind) {
            0 -> {
                (target as PopularFragment).apply {
                    when (t as Resource<*>) {
                        is Resource.Success -> {
                            setRefreshing(false)
                            try {
                                if (t.data != null) {
                                    // A page count of 1 means a fresh first page, so a header row
                                    // is inserted at index 0 of the response data before anything
                                    // is shown.
                                    if (mContentViewModel.mPopularContentPageCount == 1) {
                                        (t.data as ContentResponse).data.add(
                                            0,
                                            HEADER_ITEM
                                        )
                                        // Featured contents are requested only when an active
                                        // network reports itself connected; any exception from the
                                        // lookup leaves isConnected false and skips the request.
                                        val currentActivity = requireActivity()
                                        var isConnected = false
                                        try {
                                            val connectivityManager =
                                                currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                            val activeNetworkInfo =
                                                connectivityManager.activeNetworkInfo
                                            isConnected =
                                                activeNetworkInfo != null && activeNetworkInfo.isConnected
                                        } catch (ignored: Exception) {
                                        }
                                        if (isConnected) mContentViewModel.featuredContents()
                                        // The first page is applied only while the list is idle;
                                        // if the user is scrolling, nothing is posted and this
                                        // response is not shown.
                                        if (mBinding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                            // If the list is empty, -1 is passed; otherwise the id
                                            // of the row currently on top goes to the task, along
                                            // with this fragment and the resource, 20 ms later.
                                            var firstItemId = -1
                                            if (mContentsListAdapter.differ.currentList.isNotEmpty()) firstItemId =
                                                mContentsListAdapter.differ.currentList[0].id
                                            mBinding.recyclerView.postDelayed(
                                                PopularRefreshTask(
                                                    firstItemId, this, t
                                                ), 20L
                                            )
                                        }
                                    } else {
                                        // Later pages are built in a fresh list, because the
                                        // differ ignores a submit of the same list instance it
                                        // already holds.
                                        val newList = ArrayList<ContentData>()
                                        newList.addAll(mContentsListAdapter.differ.currentList)
                                        // Calling last() on an empty list throws, and the catch
                                        // below then clears loading and prints the trace.
                                        val last = newList.last()
                                        // The trailing progress row shown during load-more is
                                        // dropped, so the new items follow the existing content
                                        // directly.
                                        if (last.viewType == AdapterItemTypes.TYPE_PROGRESS) newList.removeAt(
                                            newList.size - 1
                                        )
                                        val list = (t.data as ContentResponse).data
                                        // The incoming page is passed through insertAdItems with
                                        // true before it is appended, so the adapter receives the
                                        // list as it stands after that call.
                                        insertAdItems(
                                            list, true
                                        )
                                        newList.addAll(list)
                                        mContentsListAdapter.differ.submitList(newList, null)
                                        // Clearing loading only after the submit lets the scroll
                                        // listener ask for the next page.
                                        mScrollListener?.loading = false
                                    }
                                }
                            } catch (e: Exception) {
                                // Any failure while building the list still clears loading, so
                                // load-more is not left blocked.
                                mScrollListener?.loading = false
                                e.printStackTrace()
                            }
                        }
                        is Resource.Error -> {
                            setRefreshing(false)
                            // A failed later page frees load-more, which asks for that page again.
                            if (mScrollListener?.loading == true && mContentViewModel.mPopularContentPageCount > 1) mContentViewModel.mPopularContentPageCount--
                            mScrollListener?.loading = false
                            // Handler() binds to the calling thread's looper; the runnable
                            // receives the error resource, the number 1 and this fragment.
                            Handler().postDelayed(
                                DispatchRunnable(
                                    t,
                                    1, this
                                ), 2000L
                            )
                        }
                        is Resource.Loading -> {
                        }
                    }
                }
            }
            1 -> {
                (target as PurchasesFragment).apply {
                    when (t as Resource<*>) {
                        is Resource.Success -> {
                            if (t.data != null) {
                                // A positive count hides the empty message and defers showing the
                                // data by 120 ms; a zero count or null data shows the no-purchases
                                // message, with the second argument true only when the adapter
                                // currently holds no rows.
                                if ((t.data as ContentResponse).count > 0) {
                                    showEmptyMessage("", false, false)
                                    mBinding!!.recyclerViewPurchases.postDelayed(
                                        DeferredTask(t, 3, this), 120L
                                    )
                                } else showEmptyMessage(
                                    MyApplication.instance.appContext!!
                                        .getString(StringResources.message_no_purchases),
                                    mContentsListAdapter!!.differ.currentList.isEmpty(),
                                    false
                                )
                            } else showEmptyMessage(
                                MyApplication.instance.appContext!!
                                    .getString(StringResources.message_no_purchases),
                                mContentsListAdapter!!.differ.currentList.isEmpty(),
                                false
                            )
                            // Loading is cleared on every success path here, whether or not data
                            // arrived.
                            mScrollListener?.loading = false
                        }
                        is Resource.Error -> {
                            // Unlike the other two branches, an error here leaves the page counter
                            // unchanged and does not touch a refresh indicator.
                            mScrollListener?.loading = false
                            Handler().postDelayed(
                                EventTaskRunnable(
                                    t, 3, this
                                ), 2000L
                            )
                        }
                        is Resource.Loading -> {
                        }
                    }
                }
            }
            else -> {
                (target as StickerSearchFragment).apply {
                    when (t as Resource<*>) {
                        is Resource.Success -> {
                            setRefreshing(false)
                            try {
                                if (t.data != null) {
                                    // Search page 1 is handled like the popular first page, except
                                    // that no header row is added and no featured request is made.
                                    if (mGraphicViewModel.mSearchGraphicContentPageCount == 1) {
                                        // As in the popular branch, only an idle list gets the
                                        // first page, through a task posted 120 ms later.
                                        if (mBinding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                            var firstItemId = -1
                                            if (mGraphicsListAdapter.differ.currentList.isNotEmpty()) firstItemId =
                                                mGraphicsListAdapter.differ.currentList[0].id
                                            mBinding.recyclerView.postDelayed(
                                                BindingTask(
                                                    firstItemId, this, t
                                                ), 120L
                                            )
                                        }
                                    } else {
                                        // Later search pages are appended the same way as popular
                                        // pages, but without going through insertAdItems.
                                        val list = ArrayList<ContentData>()
                                        list.addAll(mGraphicsListAdapter.differ.currentList)
                                        val last = list.last()
                                        if (last.viewType == AdapterItemTypes.TYPE_PROGRESS) list.removeAt(list.size - 1)
                                        list.addAll((t.data as ContentResponse).data)
                                        mGraphicsListAdapter.differ.submitList(list, null)
                                        scrollListener?.loading = false
                                    }
                                } else {
                                    // Null data on the first search page shows the no-graphics
                                    // warning through the hosting billing activity; null data on a
                                    // later page shows nothing.
                                    if (mGraphicViewModel.mSearchGraphicContentPageCount == 1) (requireActivity() as BillingBaseActivity).bindWarningView(
                                        mBaseBinding, true, MyApplication.instance.appContext!!
                                            .getString(StringResources.no_graphics_found)
                                    )
                                }
                            } catch (e: Exception) {
                                // Failures here clear loading, as in the popular branch.
                                scrollListener?.loading = false
                                e.printStackTrace()
                            }
                        }
                        is Resource.Error -> {
                            setRefreshing(false)
                            // A failed later page frees load-more, which asks for that page again.
                            if (scrollListener?.loading == true && mGraphicViewModel.mSearchGraphicContentPageCount > 1) mGraphicViewModel.mSearchGraphicContentPageCount--
                            scrollListener?.loading = false
                            // The same two-second deferred runnable pattern as the popular branch,
                            // built with 5 instead of 1.
                            Handler().postDelayed(
                                UiTaskRunnable2(
                                    t, 5, this
                                ), 2000L
                            )
                        }
                        is Resource.Loading -> {
                        }
                    }
                }
            }
        }
    }
}
