/*
 * Dispatches one Runnable across many screens. run switches on the id, casts the target to the
 * type that branch expects, and then either updates that screen's views and adapters directly or
 * posts a further runnable to one of its views. Most branches reach the application through
 * MyApplication.InstanceHolder for ad state or strings. Because the branches touch views, run
 * belongs on the thread that owns those views.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import unnamed.ViewIds as IdResources

/** Runs one of several UI actions, chosen by [taskId], on [target]. */
class UiTask(private val taskId: Int, private val target: Any?) : Runnable {

    /**
     * Each id casts target to its own type, and a mismatched target throws ClassCastException. Ids
     * 14 and above all take the StickersActivity branch. (Ids 0 to 2 were library internals merged
     * in by R8: UiTaskLibraryParts.kt, out of the build.)
     */
    override fun run() {
        // Ids below 3 also fall to the else branch and are treated as a StickersActivity.
        when (taskId) {
            3 -> {
                val instance = target as MyApplication
                val app = instance

                val adMobLoader = app.admobUtils

                // Requests a rewarded ad for the unit id kept in string resources.
                adMobLoader.loadRewarded(app.getString(StringResources.admob_video_id))
            }
            4 -> {
                val instance = target as ContentsFragment
                ContentsFragment.reloadOnConnection(instance)
            }
            5 -> {
                val instance = target as CoverDetailsFragment
                // The ad listener is cleared only when no ad is showing, so a showing ad keeps its
                // callbacks.
                if (!MyApplication.InstanceHolder.getInstance().admobUtils.isAdShowing) {
                    MyApplication.InstanceHolder.getInstance().admobUtils.adListener = null
                }
                val data = instance.contentData
                // With content data the fragment opens it. Without it, loading stops and a
                // snackbar reports that the video ad failed to load.
                if (data != null) {
                    instance.openContent(data)
                } else {
                    instance.showLoading(false)
                    val binding = instance.binding
                    if (binding != null) {
                        // The cast throws ClassCastException if the parent layout isn't a
                        // FrameLayout.
                        val parentLayout = binding.layoutParentCoverDetails as FrameLayout
                        val message = MyApplication.InstanceHolder.getInstance().appContext!!.getString(
                            StringResources.failed_to_load_video_ad
                        )
                        // Any exception while styling or showing the snackbar is printed, not
                        // rethrown.
                        try {
                            val snackbar = Snackbar.make(parentLayout, message, -1)
                            val snackbarView = snackbar.view
                            snackbarView.setBackgroundResource(DrawableIds.drawable_snackbar)
                            ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))
                            // Padding is in pixels: 32 left and right, 16 top and bottom.
                            snackbarView.findViewById<TextView>(IdResources.snackbar_text)
                                .setPadding(32, 16, 32, 16)
                            snackbar.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            6 -> {
                val instance = target as DraftsFragment
                val binding = instance.mBinding ?: return
                binding.textViewEmptyCovers.setText(
                    MyApplication.InstanceHolder.getInstance().appContext!!.getString(
                        StringResources.my_projects_empty_message
                    )
                )
            }
            7 -> {
                val instance = target as FavoritesFragment
                val items = instance.items
                // With only a few items left, ad rows are dropped; the list and empty state refresh either way.
                try {
                    // The loop walks backward so removeAt never shifts an index not yet visited.
                    // For [A, ad, B] it keeps B at 2, removes the ad at 1 and notifies 1, then
                    // keeps A at 0.
                    if (instance.adapter != null && items.size <= 3) {
                        for (i in items.size - 1 downTo 0) {
                            // An item that isn't a TemplateTable throws ClassCastException here.
                            // The catch prints it, and the finally block still refreshes the list.
                            val item = items[i] as TemplateTable
                            if (item.viewType == AdapterItemTypes.TYPE_AD) {
                                items.removeAt(i)
                                instance.adapter!!.notifyItemRemoved(i)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (instance.binding != null) {
                        val emptyView = instance.adapter
                        if (emptyView != null) {
                            // The refresh covers every remaining row. With zero items the range is
                            // empty and the empty-state text is shown.
                            emptyView.notifyItemRangeChanged(0, items.size)
                            val emptyCheck = instance.binding!!.textViewEmptyCovers
                            val shouldShowEmpty = items.size == 0
                            if (shouldShowEmpty) {
                                instance.binding!!.textViewEmptyCovers.setText(
                                    MyApplication.InstanceHolder.getInstance().appContext!!.getString(
                                        StringResources.no_favorites
                                    )
                                )
                            }
                            emptyCheck.setVisibility(if (shouldShowEmpty) View.VISIBLE else View.GONE)
                        }
                    }
                }
                return
            }
            8 -> {
                val instance = target as PurchasesFragment
                val recyclerView = instance.mBinding!!.recyclerViewPurchases
                (recyclerView as RecyclerView).scrollToPosition(0)
                // The host must be a MainActivity; its app bar loses its elevation and expands
                // without animation.
                val animation = (instance.requireActivity() as MainActivity).binding.appBarLayout
                ViewCompat.setElevation(animation, 0.0f)
                (instance.requireActivity() as MainActivity).binding.appBarLayout.setExpanded(true, false)
                return
            }
            9 -> {
                val instance = target as StickerSearchFragment
                val stickerMainLayoutBinding = instance.mBinding

                // requireActivity throws IllegalStateException when the fragment isn't attached;
                // its result is unused here.
                instance.requireActivity()
                // Three columns, with ProgressSpanSizeLookup deciding how many columns each item
                // spans.
                val layoutManager = GridLayoutManager(instance.requireContext(), 3)
                layoutManager.spanSizeLookup = ProgressSpanSizeLookup(instance)

                val listener = stickerMainLayoutBinding.recyclerView
                // Paging follows the new grid manager that the assignment below sets.
                val base = layoutManager

                val scrollListener = LoadMoreScrollListener(base)

                scrollListener.listener = StickersScrollListener(instance, listener)
                // The fragment keeps the scroll listener, whose callback goes to
                // StickersScrollListener along with the RecyclerView.
                instance.scrollListener = scrollListener

                listener.addOnScrollListener(scrollListener)

                listener.layoutManager = layoutManager

                val animator = listener.itemAnimator
                // Turning off change animations stops updated items from cross-fading.
                if (animator is SimpleItemAnimator) {
                    animator.supportsChangeAnimations = false
                }

                val stickersAdapter = StickersAdapter()
                stickersAdapter.onItemClickListener = StickerClickCallback(1, instance)
                instance.mGraphicsListAdapter = stickersAdapter
                listener.adapter = stickersAdapter
                // Keeps up to 20 off-screen item views before they go to the shared pool.
                listener.setItemViewCacheSize(20)

                // The host must be a StickersActivity; its app bar loses its elevation.
                val animation = (instance.requireActivity() as StickersActivity).mBinding.appbarLayoutStickers
                ViewCompat.setElevation(animation, 0.0f)
            }
            10 -> {
                val instance = target as ColorPaletteActivity
                instance.paletteAdapter?.notifyDataSetChanged()

                val dialog = instance.colorPickerDialog
                // The picker dialog is dismissed only when it exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    val paletteAdapter = instance.colorPickerDialog!!
                    paletteAdapter.dismiss()
                }
                return
            }
            11 -> {
                val instance = target as CoverDownloadActivity
                val pagerBinding = instance.binding
                val runnable = DelayedViewTask(8, instance)
                // Posting queues DelayedViewTask on the download layout's message queue instead of
                // running it now.
                pagerBinding.layoutMainDownload.post(runnable)
            }
            12 -> {
                // Scrolls the logos list back to the first item and shows the app bar flat and
                // fully expanded.
                val instance = target as LayoutBinding
                val pager = instance.recyclerViewLogos
                pager.scrollToPosition(0)
                val animationContainer = instance.appBarLayout

                ViewCompat.setElevation(animationContainer, 0.0f)
                // Unlike id 8, this expansion is animated.
                animationContainer.setExpanded(true, true)
                return
            }
            13 -> {
                val instance = target as SearchActivity
                instance.loadContents()
                return
            }
            else -> {
                val instance = target as StickersActivity
                val binding = instance.mBinding
                val runnable = ActivityActionRunnable(instance, 2)
                // The action is posted to the stickers content frame rather than run inline.
                binding.frameContentStickers.post(runnable)
                return
            }
        }
    }
}
