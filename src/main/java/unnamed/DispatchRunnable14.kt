package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.GraphRequest
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Single runnable for many call sites: type picks the branch, and target must match the type that
 * branch casts to, or the cast throws ClassCastException.
 */
class DispatchRunnable14(val type: Int, val target: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                target as PaletteQueryHelper
                val swatches = emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                target as ValueTask<Any?>
                val result = target.result
                // A task with no result yet notifies no one.
                if (result == null) return

                val v = result.value
                if (v != null) {
                    synchronized(target) {
                        // Listeners are copied under the lock so a listener that adds or removes
                        // listeners cannot disturb the loop.
                        for (listener in ArrayList(target.successListeners)) listener.onResult(v)
                    }
                } else {
                    val t = result.exception
                    synchronized(target) {
                        val listeners = ArrayList(target.failureListeners)
                        // With no failure listener the error is logged rather than dropped.
                        if (listeners.isEmpty()) Logger.warning("Lottie encountered an error but no failure listener was added:", t)
                        else for (listener in listeners) listener.onResult(t)
                    }
                }
            }
            2 -> {
                com.facebook.appevents.cloudbridge.a.a(target as GraphRequest)
            }
            3 -> {
                target as com.google.android.material.search.e
                val set = target.c(true)
                set.addListener(com.google.android.material.search.a(target))
                set.start()
            }
            4 -> {
                target as BaseViewStubFragment
                // Recorded as requested even when the stub is absent or already inflated.
                target.inflateRequested = true
                val viewStub = target.viewStub
                // A ViewStub can be inflated only once, so hasInflated prevents a second inflate.
                if (viewStub != null && !target.hasInflated) {
                    val inflatedView = viewStub.inflate()
                    (target.findCachedViewById(R.id.inflateProgressbar) as ProgressBar).visibility =
                        if (!target.showProgressBar) View.GONE else View.VISIBLE
                    target.onViewStubInflated(inflatedView)
                    val rootView = target.view
                    target.hasInflated = true
                    if (rootView != null) {
                        rootView.findViewById<ProgressBar>(R.id.inflateProgressbar).visibility = View.GONE
                    }
                }
            }
            5 -> {
                (target as PendingAction?)?.perform()
            }
            6 -> {
                target as ContentsFragment
                target.insertPromoIfNeeded()
            }
            7 -> {
                target as PopularFragment
                // Further pages are fetched only once the list already holds items and more pages
                // remain.
                if (target.mContentsListAdapter.differ.currentList.size > 0) {
                    val pageCount: Int = target.mContentViewModel.mPopularContentPageCount
                    val totalPageCount: Int = target.mContentViewModel.mTotalPopularContentPageCount
                    if (pageCount < totalPageCount) {
                        if (target.mContentViewModel.mHasPopularContentLoadMore) {
                            val context = target.requireContext()
                            var isNetworkConnected = false
                            try {
                                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                // Any failure reading connectivity counts as offline, so no page
                                // is requested.
                                isNetworkConnected = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
                            } catch (ignored: Exception) {
                            }
                            if (isNetworkConnected) {
                                val finalContentArr: MutableList<ContentData> = java.util.ArrayList<ContentData>()
                                finalContentArr.addAll(target.mContentsListAdapter.differ.currentList)
                                // Removing before adding keeps a single placeholder at the end:
                                // [a, P, b] becomes [a, b, P].
                                if (finalContentArr.contains(Constants.PLACEHOLDER_CONTENT)) finalContentArr.remove(Constants.PLACEHOLDER_CONTENT)
                                finalContentArr.add(Constants.PLACEHOLDER_CONTENT)
                                target.mContentsListAdapter.differ.submitList(finalContentArr, null)
                                target.mContentViewModel.mHasPopularContentLoadMore = true
                                // The page count is advanced before the fetch, so the fetch loads
                                // the next page.
                                target.mContentViewModel.mPopularContentPageCount++
                                target.mContentViewModel.popularContents()
                            }
                        }
                    }
                }
            }
            8 -> {
                GraphicsListFragment.checkInternetAndLoad(target as GraphicsListFragment)
            }
            9 -> {
                target as FolderListFragment
                target.callbackMode = 2
                (target.findCachedView(R.id.textViewProgressMessage) as AppCompatTextView)
                    .setText(MyApplication.instance.appContext!!.getString(R.string.photos_taking_more_time))
            }
            10 -> {
                target as ColorPaletteDisplayActivity
                // The work is posted to the activity's UI thread.
                target.runOnUiThread(RunnableTask2(5, target))
            }
            11 -> {
                ProSaleActivity.initViews(target as ProSaleActivity)
            }
            12 -> {
                target as SearchActivity
                target.mBinding.recyclerView.scrollToPosition(0)
                ViewUtils2.Impl.setTranslationZ(target.mBinding.appBarLayout, 0f)
                target.mBinding.appBarLayout.setVisibleAnimated(true, false, true)
            }
            else -> {
                target as StickersActivity
                if (target.reviewRequested) {
                    if (!MyApplication.instance.isSetupDone && !MyApplication.instance.hideSaleIfExcluded()) {
                        val billingProcessor = target.billingProcessor
                        if (billingProcessor != null) {
                            target.showDiscountOfferDialog(billingProcessor)
                        }
                    }
                    // Cleared whether or not the offer was shown, so each request is handled once.
                    target.reviewRequested = false
                }
            }
        }
    }
}
