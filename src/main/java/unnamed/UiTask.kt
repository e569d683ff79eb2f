package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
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

/** Runs one of several UI actions, chosen by [taskId], on [target]. */
class UiTask(private val taskId: Int, private val target: Any?) : Runnable {

    /**
     * Each id casts target to its own type, and a mismatched target throws ClassCastException. Ids
     * 14 and above all take the StickersActivity branch.
     */
    override fun run() {
        when (taskId) {
            0 -> (target as OnBackPressedDispatcher).onBackPressed()
            1 -> {
                val instance = target as NoOpCallback
                throw NullPointerException()
            }
            2 -> {
                val instance = target as FirebaseMessaging
                val config = FirebaseMessaging.n
                val configLock = instance.g
                // Both values are read while holding configLock; a non-null configLock.c wins over
                // the instance.a_4.h() fallback.
                val shouldEnableFcm = synchronized(configLock) {
                    configLock.a()
                    configLock.c ?: instance.a_4.h()
                }
                if (shouldEnableFcm) {
                    instance.e()
                }
            }
            3 -> {
                val instance = target as MyApplication
                val app = instance

                val adMobLoader = app.admobUtils

                adMobLoader.loadRewarded(app.getString(StringResources.admob_video_id))
            }
            4 -> {
                val instance = target as ContentsFragment
                ContentsFragment.reloadOnConnection(instance)
            }
            5 -> {
                val instance = target as CoverDetailsFragment
                // The listener is cleared only when no ad is showing, so a showing ad keeps its
                // callbacks.
                if (!MyApplication.InstanceHolder.getInstance().admobUtils.isAdShowing) {
                    MyApplication.InstanceHolder.getInstance().admobUtils.adListener = null
                }
                val data = instance.contentData
                // With content data the content opens; without it, progress is hidden and a
                // snackbar reports that the video ad failed. Without a binding, no snackbar
                // appears.
                if (data != null) {
                    instance.openContent(data)
                } else {
                    instance.showProgress(false)
                    val binding = instance.binding
                    if (binding != null) {
                        val parentLayout = binding.layoutParentCoverDetails as FrameLayout
                        val message = MyApplication.InstanceHolder.getInstance().appContext!!.getString(
                            StringResources.failed_to_load_video_ad
                        )
                        try {
                            // -1 is Snackbar.LENGTH_SHORT; the padding below is in pixels.
                            val snackbar = Snackbar.make(parentLayout, message, -1)
                            val snackbarView = snackbar.view
                            snackbarView.setBackgroundResource(DrawableResources.drawable_snackbar)
                            ViewCompat.i.u(snackbarView, InsetsListener(4))
                            snackbarView.findViewById<TextView>(ViewIds.snackbar_text)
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
                // Once the view binding is gone, nothing is updated.
                val binding = instance.binding ?: return
                binding.textViewEmptyCovers.setText(
                    MyApplication.InstanceHolder.getInstance().appContext!!.getString(
                        StringResources.my_projects_empty_message
                    )
                )
            }
            7 -> {
                val instance = target as FavoritesFragment
                val items = instance.favoriteList
                // With only a few items left, ad rows are dropped; the list and empty state refresh either way.
                try {
                    if (instance.adapter != null && items.size <= 3) {
                        // Walking backwards keeps the indexes still to visit valid after each
                        // removal; the adapter is told of each removal at the same position.
                        for (i in items.size - 1 downTo 0) {
                            val item = items[i] as TemplateTable
                            if (item.viewType == AdapterItemTypes.TYPE_AD) {
                                items.removeAt(i)
                                instance.adapter!!.i(i)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs even if the removal loop threw, so the empty state always reflects the
                    // list's current size.
                    if (instance.binding != null) {
                        val emptyView = instance.adapter
                        if (emptyView != null) {
                            emptyView.h(0, items.size)
                            val emptyCheck = instance.binding!!.textViewEmptyCovers
                            val shouldShowEmpty = items.size == 0
                            // The empty text is set only for an empty list, and visibility is
                            // switched either way.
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
                // f0() must return a MainActivity, or the casts below throw.
                val recyclerView = instance.binding.recyclerView
                (recyclerView as RecyclerView).a0(0)
                val animation = (instance.f0() as MainActivity).binding.appBarLayout
                ViewCompat.i.s(animation, 0.0f)
                (instance.f0() as MainActivity).binding.appBarLayout.d(true, false, true)
                return
            }
            9 -> {
                val instance = target as StickerSearchFragment
                val stickerMainLayoutBinding = instance.binding

                instance.f0()
                val layoutManager = StickerGridLayoutManager()
                // The span lookup is set on the new manager before it replaces the current one.
                layoutManager.spanSizeLookup = ProgressSpanSizeLookup(instance)

                val listener = stickerMainLayoutBinding.recyclerView
                // The current layout manager must be a GridLayoutManager. It is read here, before
                // the assignment below replaces it.
                val base = listener.layoutManager as GridLayoutManager

                val scrollListener = LoadMoreScrollListener(base)

                scrollListener.listener = StickersScrollListener(instance, listener)
                instance.stickerDialogHelper = scrollListener

                listener.h(scrollListener)

                listener.layoutManager = layoutManager

                val animator = listener.itemAnimator
                if (animator is SimpleItemAnimator) {
                    // Turning off change animations keeps updated items from cross-fading.
                    animator.supportsChangeAnimations = false
                }

                val stickersAdapter = StickersAdapter(0)
                stickersAdapter.onItemClickListener = StickerClickCallback(1, instance)
                instance.graphicsListAdapter = stickersAdapter
                listener.adapter = stickersAdapter
                // Up to 20 off-screen item views are kept cached.
                listener.setItemViewCacheSize(20)

                val animation = (instance.f0() as StickersActivity).binding.appBarLayout
                ViewCompat.i.s(animation, 0.0f)
            }
            10 -> {
                val instance = target as ColorPaletteActivity
                instance.paletteAdapter?.f()

                val dialog = instance.colorPickerDialog
                // The dialog is dismissed only when it is showing.
                if (dialog != null && dialog.isShowing()) {
                    val paletteAdapter = instance.colorPickerDialog!!
                    paletteAdapter.dismiss()
                }
                return
            }
            11 -> {
                val instance = target as CoverDownloadActivity
                val pagerBinding = instance.binding
                val runnable = CoverDownloadTask(8, instance)
                // Posting defers the task to a later turn of the main thread's message queue.
                pagerBinding.viewPager.post(runnable)
            }
            12 -> {
                val instance = target as LayoutBinding
                val pager = instance.recyclerView
                pager.a0(0)
                val animationContainer = instance.appBarLayout

                ViewCompat.i.s(animationContainer, 0.0f)
                animationContainer.d(true, true, true)
                return
            }
            13 -> {
                val instance = target as SearchActivity
                instance.loadResults()
                return
            }
            else -> {
                val instance = target as StickersActivity
                val binding = instance.binding
                val runnable = StickersTask(instance, 2)
                // Deferred to a later turn of the main thread's message queue, like the download
                // task above.
                binding.contentView.post(runnable)
                return
            }
        }
    }
}
