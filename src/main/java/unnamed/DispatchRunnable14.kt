/*
 * Runs one UI action on its target, with the action chosen by type; it is used as a posted
 * Runnable from many screens. Type 4 inflates a fragment's stub content and 7 requests the next
 * popular-content page. Type 9 shows a slow-loading message, 12 resets the search list and app
 * bar, and the default branch may offer a discount dialog on the stickers screen. The other types
 * forward to fragment or activity helpers.
 */
package unnamed

import androidx.core.view.ViewCompat

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import unnamed.Constants as AppConstants

/**
 * Single runnable for many call sites: type picks the branch, and target must match the type that
 * branch casts to, or the cast throws ClassCastException. (Types 0 to 3 and 5, palette, Lottie,
 * Facebook SDK, Material search and other library internals, are in
 * DispatchRunnable14LibraryParts.kt, left out of the build.)
 */
class DispatchRunnable14(val type: Int, val target: Any?) : Runnable {
    override fun run() {
        when (type) {
            4 -> {
                target as BaseViewStubFragment
                // isStubPending is set before the inflate check, so it becomes true even when
                // nothing is inflated.
                target.isStubPending = true
                val viewStub = target.viewStub
                // A ViewStub can be inflated only once, so isContentInflated prevents a second
                // inflate.
                if (viewStub != null && !target.isContentInflated) {
                    // Straight after inflating, progress visibility follows isProgressVisible, and
                    // then onViewInflated lets the fragment bind the new view.
                    val inflatedView = viewStub.inflate()
                    (target.findCachedView(R.id.inflateProgressbar) as ProgressBar).visibility =
                        if (!target.isProgressVisible) View.GONE else View.VISIBLE
                    target.onViewInflated(inflatedView)
                    val rootView = target.view
                    target.isContentInflated = true
                    if (rootView != null) {
                        // The progress bar is hidden once inflation finishes, which overrides the
                        // visibility set just above.
                        rootView.findViewById<ProgressBar>(R.id.inflateProgressbar).visibility = View.GONE
                    }
                }
            }
            6 -> {
                target as ContentsFragment
                target.insertPromoItem()
            }
            7 -> {
                target as PopularFragment
                // Paging starts only when the list has items, pages remain and load-more is
                // allowed; for example, page 2 of 5 moves to page 3.
                if (target.mContentsListAdapter.differ.currentList.size > 0) {
                    val pageCount: Int = target.mContentViewModel.mPopularContentPageCount
                    val totalPageCount: Int = target.mContentViewModel.mTotalPopularContentPageCount
                    if (pageCount < totalPageCount) {
                        if (target.mContentViewModel.mHasPopularContentLoadMore) {
                            val context = target.requireContext()
                            var isNetworkConnected = false
                            // Any failure in the connectivity check leaves isNetworkConnected
                            // false, so no page is requested.
                            try {
                                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                isNetworkConnected = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
                            } catch (ignored: Exception) {
                            }
                            if (isNetworkConnected) {
                                // A new list is built for the differ. The first placeholder is
                                // removed and one is re-added, so a placeholder ends up as the
                                // last item while loading.
                                val finalContentArr: MutableList<ContentData> = java.util.ArrayList<ContentData>()
                                finalContentArr.addAll(target.mContentsListAdapter.differ.currentList)
                                if (finalContentArr.contains(AppConstants.PLACEHOLDER_CONTENT)) finalContentArr.remove(AppConstants.PLACEHOLDER_CONTENT)
                                finalContentArr.add(AppConstants.PLACEHOLDER_CONTENT)
                                target.mContentsListAdapter.differ.submitList(finalContentArr, null)
                                // The page count is incremented before popularContents() runs, so
                                // that call sees the new page number.
                                target.mContentViewModel.mHasPopularContentLoadMore = true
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
                // runnableMode is set to 2 even when the fragment has no view and the message is
                // skipped.
                target.runnableMode = 2
                target.view?.findViewById<AppCompatTextView>(R.id.textViewProgressMessage)
                    ?.setText(MyApplication.instance.appContext!!.getString(R.string.photos_taking_more_time))
            }
            10 -> {
                target as ColorPaletteDisplayActivity
                // The palette work is posted to the UI thread as a type 5 TaskRunnable on the same
                // activity.
                target.runOnUiThread(TaskRunnable(5, target))
            }
            11 -> {
                ProSaleActivity.initViews(target as ProSaleActivity)
            }
            12 -> {
                target as SearchActivity
                // Scrolls the list to the top, removes the app bar's elevation and expands the app
                // bar without animation.
                target.mBinding.recyclerViewCovers.scrollToPosition(0)
                ViewCompat.setTranslationZ(target.mBinding.appbarLayoutSearch, 0f)
                target.mBinding.appbarLayoutSearch.setExpanded(true, false)
            }
            else -> {
                // Any type not matched above, unknown values included, lands here, and its target
                // must be a StickersActivity.
                target as StickersActivity
                // reviewRequested is cleared whether or not the dialog appears. The dialog needs
                // setup not done, the sale not hidden and a non-null billing processor.
                if (target.reviewRequested) {
                    if (!MyApplication.getInstance().isSetupDone && !MyApplication.getInstance().hideSaleIfExcluded()) {
                        val billingProcessor = target.billingProcessor
                        if (billingProcessor != null) {
                            target.showDiscountOfferDialog(billingProcessor)
                        }
                    }
                    target.reviewRequested = false
                }
            }
        }
    }
}
