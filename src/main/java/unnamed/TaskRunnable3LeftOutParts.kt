// Branches of TaskRunnable3.kt that nothing posts and that need what is not in the sources: the
// adapter type behind AnimatorOwner, the tooltip library behind TooltipHelper/AttachPopupHolder, the
// runnables ViewPostRunnable/PostAction/GraphicsSpanSizeLookup/StickerScrollListener, and the sticker
// fragments' private views. Left out of the build (pom exclusion list).
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Runs one setup step chosen by mode on commonDir, cast to the type that mode needs; modes 1, 4
 * and 5 have their own branches and every other value takes the sticker grid setup.
 */
internal class TaskRunnable3LeftOutParts(
    val mode: Int,
    val commonDir: Any
) : Runnable {
    override fun run() {
        when (mode) {
            1 -> {
                val baseRecyclerViewAdapter = commonDir as AnimatorOwner
                // Mode 1 only calls update(true) on the target.
                baseRecyclerViewAdapter.update(true)
            }
            4 -> {
                val testImageActivity = commonDir as HomeFragment
                try {
                    // The tooltip is shown once per stored user data: the flag is written true
                    // before the popup is built, so a failure while showing it, which the catch
                    // only prints, is not retried on a later run.
                    if (!testImageActivity.mStoreUserData
                            .getBoolean(Constants.KEY_POPULAR_TOOLTIP_SHOWN)
                    ) {
                        testImageActivity.mStoreUserData.putBoolean(
                            Constants.KEY_POPULAR_TOOLTIP_SHOWN,
                            true
                        )
                        // The popup is anchored to the view of the main activity's first tab and
                        // dismisses itself; getTabAt(0)!! throws if the tab layout has no tabs,
                        // which lands in the catch.
                        TooltipHelper.show(
                            testImageActivity.mActivity,
                            AttachPopupHolder(
                                (testImageActivity.mActivity as MainActivity).binding.tabLayout.getTabAt(
                                    0
                                )!!.view,
                                MyApplication.instance.appContext!!
                                    .getString(R.string.popular_tooltip_title),
                                MyApplication.instance.appContext!!
                                    .getString(R.string.popular_tooltip_message)
                            ).apply { autoDismiss = true },
                            BooleanCallbackTab(testImageActivity)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                val stickerSearchFragment = commonDir as StickerSearchFragment
                val binding = stickerSearchFragment.mBinding
                // Mode 5 queues ViewPostRunnable(6) on the sticker list to run after the view's
                // pending work, then clears the loading dialog, the activity's loading layout and
                // the progress bar.
                binding.recyclerViewStickers.post(ViewPostRunnable(6, stickerSearchFragment))
                (stickerSearchFragment.mActivity as BillingBaseActivity).loadingDismiss(
                    stickerSearchFragment.loadingDialog,
                    false
                )
                (stickerSearchFragment.mActivity as StickersActivity).mBinding.layoutLoading.hide()
                if (binding.progressBarStickers.visibility == View.VISIBLE) {
                    binding.progressBarStickers.visibility = View.GONE
                }
                (stickerSearchFragment.mActivity as StickersActivity).mBinding.layoutBannerAd.visibility =
                    View.GONE
                // PostAction(5) follows 240 ms later, after the banner ad has been hidden.
                binding.recyclerViewStickers.postDelayed(PostAction(5, stickerSearchFragment), 240)
            }
            else -> {
                val stickersFragment = commonDir as GraphicsListFragment
                val binding = stickersFragment.mBinding
                // The new grid has 3 columns, with per-item spans given by GraphicsSpanSizeLookup.
                val layoutManager = object : GridLayoutManager(stickersFragment.mActivity, 3) {}
                layoutManager.spanSizeLookup = GraphicsSpanSizeLookup(stickersFragment)
                val stickersLayoutManager =
                    layoutManager
                // The load-more listener is built on the layout manager the list holds at this
                // point, before the new grid replaces it, so the list must already have a
                // GridLayoutManager or this cast throws ClassCastException.
                val gridLayoutManager = binding.recyclerViewStickers.layoutManager as GridLayoutManager
                val scrollListener = LoadMoreScrollListener(gridLayoutManager)
                scrollListener.loadMoreListener =
                    StickerScrollListener(stickersFragment, binding.recyclerViewStickers)
                // The fragment keeps, as paginationHelper, the same listener object the list
                // scrolls with.
                stickersFragment.paginationHelper = scrollListener
                binding.recyclerViewStickers.addOnScrollListener(scrollListener)
                binding.recyclerViewStickers.layoutManager = stickersLayoutManager
                val recyclerViewItemAnimator = binding.recyclerViewStickers.itemAnimator
                // Change animations are turned off only when the animator is a SimpleItemAnimator,
                // as RecyclerView's default DefaultItemAnimator is; any other animator is left
                // alone.
                if (recyclerViewItemAnimator is SimpleItemAnimator) {
                    recyclerViewItemAnimator.supportsChangeAnimations = false
                }
                // The adapter gets the fragment's background colour, and its clicks go to
                // ItemClickHandler in mode 0 with the fragment.
                stickersFragment.graphicsListAdapter =
                    StickersAdapter(stickersFragment.bgColor).also { stickersAdapter ->
                        stickersAdapter.clickListener =
                            ItemClickHandler(
                                0,
                                stickersFragment
                            )
                    }
                binding.recyclerViewStickers.adapter = stickersFragment.graphicsListAdapter
                // Up to 20 off-screen item views are kept for reuse without rebinding.
                binding.recyclerViewStickers.setItemViewCacheSize(20)
                ViewCompat.setElevation(
                    (stickersFragment.mActivity as StickersActivity).mBinding.appBarLayout,
                    0.0f
                )
            }
        }
    }
}
