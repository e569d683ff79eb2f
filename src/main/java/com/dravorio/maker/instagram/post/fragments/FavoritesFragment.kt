/*
 * Shows the user's favorite templates in a RecyclerView, built from TemplateTable rows flagged
 * isFavorite and ordered newest favorite first. onViewInflated creates the job, binding and view
 * model and registers a broadcast receiver, then calls refreshList, which runs loadFavorites to
 * rebuild the item list, insert ad entries when setup is not done, and attach a new
 * TemplateAdapter each time. The receiver reloads the list or posts tasks to the list view when
 * favorite, font or name broadcasts arrive, and the unfavorite listener removes a row and
 * broadcasts the status change. Scroll callbacks show or hide the host MainActivity's fab against
 * a per-tab threshold and scale the app bar elevation. The inherited isRefreshing flag pairs
 * registration in onViewInflated with unregistration in onDestroyView, so the receiver is
 * registered at most once per view.
 */
package com.dravorio.maker.instagram.post.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import unnamed.BaseViewStubFragment
import unnamed.BillingBaseActivity
import unnamed.ColorResources
import unnamed.Constants
import unnamed.DelayedPreviewTask
import unnamed.DelayedViewTask
import unnamed.DispatchRunnable3
import unnamed.DispatchRunnable7
import unnamed.FaqHelper
import unnamed.FavoritesAndFontsItemClickListener
import unnamed.FavoritesBinding
import unnamed.R
import unnamed.StorageHelper
import unnamed.StringResources
import unnamed.TemplateAdapter
import unnamed.UiTask
import unnamed.UiTaskRunnable
import unnamed.Constants as AppConstants
import unnamed.StringResources as ResString

/**
 * Acts as its own CoroutineScope, whose context comes from the job created in onViewInflated.
 */
class FavoritesFragment : BaseViewStubFragment(), CoroutineScope {
    var binding: FavoritesBinding? = null
    var adapter: TemplateAdapter? = null
    var contentViewModel: ContentViewModel? = null
    /**
     * Read from the "index" argument; it picks both the adapter's mode value and the first-visible
     * threshold used for the fab.
     */
    var tabIndex = DEFAULT_INDEX
    /**
     * Holds TemplateTable rows plus AppConstants.TYPE_AD entries, and is handed to TemplateAdapter
     * as is, so any change here must be followed by a notify call on the adapter.
     */
    val items = ArrayList<Any>()

    /**
     * Replaced on every onViewInflated and cancelled in onDestroyView, so each view gets a fresh
     * parent for its coroutines.
     */
    var job: Job? = null
    /**
     * One receiver object per fragment, so the same instance is passed to both registerReceiver
     * and unregisterReceiver.
     */
    val receiver = FavoritesReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down so coroutines started in this scope do not
        // outlive it.
        job?.cancel(null)
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the flag gates the call and is then cleared for the next view.
        if (isRefreshing) {
            requireActivity().unregisterReceiver(receiver)
            isRefreshing = false
        }

        // Detaching the adapter lets the RecyclerView let go of it while the fragment instance
        // lives on.
        binding?.recyclerViewCovers?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        try {
            // The empty-list text is set again on every resume; a null appContext throws and is
            // only logged.
            binding?.textViewEmptyCovers?.text = MyApplication.instance
                .appContext!!.getString(ResString.no_favorites)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each read of this property also clears isProgressVisible as a side effect.
     */
    override val layoutResId: Int
        get() = R.layout.fragment_covers.also { isProgressVisible = false }

    override fun onViewInflated(view: View) {
        job = SupervisorJob()
        binding = FavoritesBinding.bind(view)

        // With no "index" argument this falls back to DEFAULT_INDEX 0, which hits the else
        // branches below: adapter mode 4 and MAX_TUT_VIDEO_COUNT.
        tabIndex = requireArguments().getInt("index", DEFAULT_INDEX)
        contentViewModel = ViewModelProvider(requireActivity()).get(ContentViewModel::class.java)

        (requireActivity() as MainActivity).binding.fab.hide()

        // Skips registration when the flag says the receiver is already registered, so a second
        // call does not add a duplicate registration.
        if (!isRefreshing) {
            val filter = IntentFilter()
            filter.addAction(AppConstants.FONT_APPLIED)
            filter.addAction(AppConstants.CHANGE_FAVORITE_ITEM)
            filter.addAction(AppConstants.FAVORITE_ITEM_DELETED)
            filter.addAction(AppConstants.CLEAR_FAV_NAME)
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to the
            // receiver.
            ContextCompat.registerReceiver(requireActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            isRefreshing = true
        }

        // The list loads only after the receiver is registered, so a broadcast sent during loading
        // still reaches it.
        refreshList()

        binding!!.swipeRefresh.setColorSchemeColors(
            *intArrayOf(
                ContextCompat.getColor(requireActivity(), ColorResources.theme_color_2),
                ContextCompat.getColor(requireActivity(), ColorResources.theme_color_2),
                ContextCompat.getColor(requireActivity(), ColorResources.theme_color_2)
            )
        )

        // The swipe layout gets its colors but stays off, so the user cannot pull to refresh.
        binding!!.swipeRefresh.isRefreshing = false
        binding!!.swipeRefresh.isEnabled = false
    }

    override val coroutineContext: CoroutineContext
        // Until onViewInflated creates the job, coroutines run on the main dispatcher alone, with
        // no job for onDestroyView to cancel.
        get() = job?.plus(Dispatchers.Main) ?: Dispatchers.Main

    /**
     * Opens the editor only when a stored row exists for the title, the image is saved, no update
     * is flagged, and the template is purchased, setup is done or paid is not 1; every other path
     * shows the content details instead.
     */
    fun openTemplate(data: ContentData) {
        try {
            val table = try {
                // Doubling single quotes keeps the title inside the SQL literal, so a title like
                // Lily's matches as 'Lily''s'; a query failure yields null and leads to the
                // details screen.
                Select.from(TemplateTable::class.java)
                    .where("templateName='" + data.title.replace("'", "''") + "'").fetchSingle()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (table != null) {

                if (StorageHelper.isImageSaved(requireActivity(), data)) {

                    try {
                        // A stored JSON that no longer matches the saved zip marks the row as
                        // having an update and persists that flag.
                        if (!StorageHelper.isSameZipFile(data, table.json)) {
                            table.updateAvailable = 1
                            table.save()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs in finally, so even when the zip comparison throws, a row flagged
                        // earlier still goes to the details screen.
                        if (table.updateAvailable == 1)
                            (requireActivity() as BillingBaseActivity).showContentDetails(data, tabIndex)
                        else {

                            if (StorageHelper.isImageSaved(requireActivity(), data)) {

                                if ((requireActivity() as MainActivity).isTemplatePurchased(data) || MyApplication.instance.isSetupDone || data.paid != 1) {

                                    // isPortrait compares the original preview size, so 1080 wide
                                    // by 1350 high gives true and a square image gives false.
                                    startActivity(Intent(requireActivity(), WorkSpaceActivity::class.java)
                                        .putExtra("item", data).putExtra("isPortrait",
                                            data.preview_image!!.files.original.height > data.preview_image!!.files.original.width)
                                        .putExtra("serverId", data.id.toString())
                                        .putExtra("templateName", data.title))
                                } else (requireActivity() as BillingBaseActivity).showContentDetails(data, tabIndex)

                            } else (requireActivity() as BillingBaseActivity).showContentDetails(data, tabIndex)
                        }
                    }

                } else (requireActivity() as BillingBaseActivity).showContentDetails(data, tabIndex)

            } else (requireActivity() as BillingBaseActivity).showContentDetails(data, tabIndex)

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    fun refreshList() {

        try {
            // Nothing loads while the fragment has no activity.
            activity ?: return
            // The old adapter is notified first, because loadFavorites has just cleared the list
            // it still shares before a new adapter replaces it.
            if (adapter != null) adapter!!.notifyDataSetChanged()
            loadFavorites()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onResult(visible: Boolean) {
        // Only a change in visibility does anything; repeated calls with the same value are
        // ignored.
        if (isFirstLoad != visible) {
            isFirstLoad = visible
            if (visible) {

                binding?.textViewEmptyCovers?.visibility = View.GONE
                Handler().postDelayed(UiTaskRunnable(2, this), 500)
            } else {

                binding?.textViewEmptyCovers?.visibility = View.GONE
                try {
                    Handler().postDelayed(DispatchRunnable3(3, this), 2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    fun loadFavorites() {

       try {
            // Clearing first means the shared list is rebuilt from the database on every call
            // rather than appended to.
            items.clear()
            val favorites = try {
                // A failed query is logged and treated as an empty result, which leads to the
                // empty-state text.
                Select.from(TemplateTable::class.java)
                    .where("isFavorite='1'").orderBy("favorites_at DESC").fetch() as ArrayList<TemplateTable>
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList<TemplateTable>()
            }
            items.addAll(favorites)

           // Stops at the first favorite whose image is not saved and which isCurrentContent
           // reports for its id; that row alone gets paid set to 1, is written back as JSON and
           // saved.
           var i = 0
           while (i < items.size) {
            val itemBinding = items[i] as TemplateTable
            val data = FaqHelper.createGson().fromJson(itemBinding.json, ContentData::class.java)
            if (!StorageHelper.isImageSaved(requireActivity(), data) &&
                (requireActivity() as BillingBaseActivity).isCurrentContent(data.id)) {
                data.paid = 1
                itemBinding.json = FaqHelper.createGson().toJson(data)
                itemBinding.save()
                items[i] = itemBinding
                break
            }
            i++
        }


        // The empty check runs before ad entries are added, so a list with no favorites shows the
        // message and no ads.
        if (items.size == 0) {
            binding?.progressBar?.visibility = View.GONE
            binding?.textViewEmptyCovers?.visibility = View.VISIBLE
            binding?.textViewEmptyCovers?.text = MyApplication.instance
                .appContext!!.getString(ResString.no_favorites)
            
        } else {
            binding?.progressBar?.visibility = View.GONE
            binding?.textViewEmptyCovers?.visibility = View.GONE
        }

        // A new layout manager is set on every load, which also resets the scroll position.
        binding?.recyclerViewCovers?.layoutManager = FavoritesLayoutManager(requireContext())

        val animator = binding?.recyclerViewCovers?.itemAnimator
        if (animator != null && animator is SimpleItemAnimator) {
            // Turning off change animations keeps notified rows from cross-fading.
            animator.supportsChangeAnimations = false
        }

        // Ad placeholders are only shown to users without the full version
        if (!MyApplication.instance.isSetupDone) {
            // Inserts happen in order, so index 19 is counted after the first ad: 25 favorites
            // become 26 with an ad at 8, then 27 with a second ad at 19.
            if (items.size >= 8)
                items.add(8, AppConstants.TYPE_AD)
            if (items.size >= 20)
                items.add(19, AppConstants.TYPE_AD)

            // With at least three entries and neither of the last two reporting the ad view type,
            // one more ad goes at the end; 10 favorites become 11 after the ad at 8, then 12.
            if (items.size >= 3) {
                if ((items[items.size - 2] as TemplateTable).viewType !=
                    AdapterItemTypes.TYPE_AD && (items[items.size - 1] as TemplateTable).viewType !=
                    AdapterItemTypes.TYPE_AD
                )
                    items.add(AppConstants.TYPE_AD)
            }
        }

        adapter = TemplateAdapter(requireActivity(), items,
            binding!!.recyclerViewCovers, AdapterItemTypes.TYPE_ITEM, (requireActivity() as MainActivity)
                .binding.fab, when (tabIndex) {
                1 -> 4
                4 -> 3
                3 -> 2
                2 -> 1
                -1 -> -1
                -2 -> -2
                else -> 4
            },
            when (tabIndex) {
                // The count passed here matches the threshold the scroll listener and
                // updateFabVisibility use for the same tabIndex.
                1 -> AppConstants.MAX_TUT_VIDEO_COUNT
                4 -> AppConstants.MAX_STORIES_COUNT
                3 -> AppConstants.MAX_SQUARE_COUNT
                2 -> AppConstants.MAX_POR_COUNT
                -1 -> AppConstants.MAX_FONT_COUNT
                -2 -> AppConstants.MAX_FONT_COUNT
                else -> AppConstants.MAX_TUT_VIDEO_COUNT
            }, contentViewModel!!
        )

        binding!!.recyclerViewCovers.adapter = adapter

        val mainBinding = (requireActivity() as MainActivity).binding
        // Hides the fab again when the pager shows page 1, since building the adapter is passed
        // the fab as well.
        if (mainBinding.viewPager.currentItem == 1)
            (requireActivity() as MainActivity).binding.fab.hide()


        adapter!!.itemClickListener = FavoritesAndFontsItemClickListener(0, this)

        adapter!!.unfavoriteListener = object : TemplateAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Rejects -1 and positions past the end, which can come from a stale click after
                // the list shrank.
                if (position != -1 && position < items.size) {
                    val list = items
                    try {
                        // The serverId is read before removeAt, since the row is gone afterwards.
                        val data = (list[position] as TemplateTable).serverId
                        list.removeAt(position)
                        adapter!!.notifyItemRemoved(position)
                        binding!!.recyclerViewCovers.post(UiTask(7, this@FavoritesFragment))

                        // Other screens learn of the unfavorite through FAV_STATUS carrying the
                        // serverId and forWeek set to true.
                        requireActivity().sendBroadcast(Intent().setAction(Constants.FAV_STATUS)
                            .putExtra("serverId", data)
                            .putExtra("forWeek", true))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }


        binding!!.recyclerViewCovers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                try {
                    var firstVisibleItem = (binding!!.recyclerViewCovers.layoutManager as
                            LinearLayoutManager).findFirstVisibleItemPosition()
                    if ((requireActivity() as MainActivity).binding.fab != null) {
                        // A position of -1, or one below the tab's threshold, never calls fab.show().
                        // fab.hide() also needs a position other than -1 and the pager on page 1.
                        if (firstVisibleItem == -1 ||
                            firstVisibleItem < when (tabIndex) {
                                1 -> AppConstants.MAX_TUT_VIDEO_COUNT
                                4 -> AppConstants.MAX_STORIES_COUNT
                                3 -> AppConstants.MAX_SQUARE_COUNT
                                2 -> AppConstants.MAX_POR_COUNT
                                -1 -> AppConstants.MAX_FONT_COUNT
                                -2 -> AppConstants.MAX_FONT_COUNT
                                else -> AppConstants.MAX_TUT_VIDEO_COUNT
                            }) {
                            if (firstVisibleItem != -1 && (requireActivity() as MainActivity).binding.viewPager.currentItem == 1)
                                (requireActivity() as MainActivity).binding.fab.hide()
                        } else
                            (requireActivity() as MainActivity).binding.fab.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                try {
                    // Same fab rules as onScrollStateChanged, run on every scroll step.
                    val firstVisibleItem = (binding!!.recyclerViewCovers.layoutManager as
                            LinearLayoutManager).findFirstVisibleItemPosition()
                    if ((requireActivity() as MainActivity).binding.fab != null) {
                        if (firstVisibleItem == -1 || firstVisibleItem < when (tabIndex) {
                                1 -> AppConstants.MAX_TUT_VIDEO_COUNT
                                4 -> AppConstants.MAX_STORIES_COUNT
                                3 -> AppConstants.MAX_SQUARE_COUNT
                                2 -> AppConstants.MAX_POR_COUNT
                                -1 -> AppConstants.MAX_FONT_COUNT
                                -2 -> AppConstants.MAX_FONT_COUNT
                                else -> AppConstants.MAX_TUT_VIDEO_COUNT
                            }) {
                            if (firstVisibleItem != -1 && (requireActivity() as MainActivity).binding.viewPager.currentItem == 1)
                                (requireActivity() as MainActivity).binding.fab.hide()
                        } else
                            (requireActivity() as MainActivity).binding.fab.show()
                    }
                    // Elevation follows the scroll offset on every scroll step.
                    updateAppBarElevation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })

        // A freshly loaded list starts at the top, so the app bar starts flat.
        ViewCompat.setElevation((requireActivity() as MainActivity).binding.appBarLayout, 0f)
        // Reset for each new adapter.
        adapter!!.endReached = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Unlike the scroll listener, this hides the fab below the threshold without checking which
     * pager page is shown.
     */
    fun updateFabVisibility() {

        try {
            if (binding != null) {
                // With no items the fab is hidden. With items it depends on whether the first visible
                // position is below the tab's threshold, and nothing changes when it is -1.
                if (items.size > 0) {
                    val firstVisibleItem = (binding!!.recyclerViewCovers.layoutManager as
                            LinearLayoutManager).findFirstVisibleItemPosition()

                    if (firstVisibleItem != -1) {
                        when {
                            firstVisibleItem < when (tabIndex) {
                                1 -> AppConstants.MAX_TUT_VIDEO_COUNT
                                4 -> AppConstants.MAX_STORIES_COUNT
                                3 -> AppConstants.MAX_SQUARE_COUNT
                                2 -> AppConstants.MAX_POR_COUNT
                                -1 -> AppConstants.MAX_FONT_COUNT
                                -2 -> AppConstants.MAX_FONT_COUNT
                                else -> AppConstants.MAX_TUT_VIDEO_COUNT
                            } -> (requireActivity() as MainActivity).binding.fab.hide()
                            else -> (requireActivity() as MainActivity).binding.fab.show()
                        }
                    }

                } else
                    (requireActivity() as MainActivity).binding.fab.hide()


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateAppBarElevation() {

        try {
            if (binding != null) {
                // Offsets up to 80 scale by one eighth with integer division, so 40 gives 5f and 7
                // gives 0f; beyond 80 the elevation is fixed at 8f.
                if (binding!!.recyclerViewCovers.computeVerticalScrollOffset() > 80) {

                    ViewCompat.setElevation((requireActivity() as MainActivity).binding.appBarLayout, 8f)
                } else {
                    ViewCompat.setElevation((requireActivity() as MainActivity).binding.appBarLayout,
                        (binding!!.recyclerViewCovers.computeVerticalScrollOffset() / 8).toFloat())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    inner class FavoritesReceiver : BroadcastReceiver() {
        public override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                try {
                    val action = intent.action
                    if (action == AppConstants.FONT_APPLIED) {
                        try {
                            // Ad and promo rows are removed once the full version is active
                            if (MyApplication.instance.isSetupDone && adapter != null) {
                                // Walks from the last index down to 0 and posts a task for each ad
                                // or promo row, passing that row's index.
                                for (i in items.size - 1 downTo 0) {

                                    if ((items[i] as TemplateTable).viewType == AdapterItemTypes.TYPE_AD || (items[i] as TemplateTable).viewType == AdapterItemTypes.TYPE_PROMO)
                                        binding?.recyclerViewCovers?.post(DelayedPreviewTask(i, this@FavoritesFragment))
                                }
                            }

                            // Posted whether or not any ad rows were found and regardless of setup
                            // state.
                            binding?.recyclerViewCovers?.post(DelayedViewTask(6, this@FavoritesFragment))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else if (action == AppConstants.CHANGE_FAVORITE_ITEM) {

                        // A changed favorite triggers a full reload from the database.
                        refreshList()
                    } else if (action == AppConstants.FAVORITE_ITEM_DELETED) {

                        // Deletion is handled by a task posted to the list view rather than an
                        // immediate reload.
                        binding?.recyclerViewCovers?.post(DispatchRunnable7(4, this@FavoritesFragment))
                    } else if (action == AppConstants.CLEAR_FAV_NAME) {

                        // Handled the same way as CHANGE_FAVORITE_ITEM, with a full reload.
                        refreshList()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    companion object {

        /**
         * Fallback for the "index" argument; it matches none of the explicit tabs, so the else
         * branches apply.
         */
        const val DEFAULT_INDEX = 0
    }
}
