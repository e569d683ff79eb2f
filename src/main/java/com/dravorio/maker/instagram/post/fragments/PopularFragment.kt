/*
 * Shows a vertically scrolling list of popular content items with pull-to-refresh. The list is
 * filled first from a cached response held by MyApplication, and later from ContentViewModel
 * LiveData results handled by observer classes. Broadcast intents change the list in place: they
 * refresh single rows, strip or re-add ad rows, reload from the cache or scroll to a favorite. The
 * order is fixed: onCreate runs setupFragment, onCreateView builds mBinding after checking every
 * required child view, and onViewCreated wires the layout manager, adapter, scroll listener and
 * observers before the first cache load. The methods share mBinding, the adapter's
 * differ.currentList and the view model's page counters, so most of them first check that mBinding
 * has been set.
 */
package com.dravorio.maker.instagram.post.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.BaseDialogFragment
import unnamed.BillingBaseActivity
import unnamed.ColorResources
import unnamed.Constants
import unnamed.ContainerBinding
import unnamed.ContentScrollRunnable
import unnamed.DispatchRunnable11
import unnamed.DispatchRunnable2
import unnamed.DispatchRunnable7
import unnamed.FaqHelper
import unnamed.FragmentPopularBinding
import unnamed.LayoutAction
import unnamed.LoadMoreScrollListener
import unnamed.MultiTaskRunnable3
import unnamed.PopularFragmentObserver
import unnamed.PopularItemClickListener
import unnamed.PopularRefreshListener
import unnamed.PopularScrollListener
import unnamed.R
import unnamed.ResourceHandler
import unnamed.ScrollToPositionRunnable
import unnamed.StringResources
import unnamed.SwitchRunnable
import unnamed.SwitchTaskRunnable
import unnamed.TaskRunner3
import unnamed.TemplateListAdapter
import unnamed.UiTaskRunner
import unnamed.UiThreadRunnable
import unnamed.ViewIds
import unnamed.Constants as AppConstants
import unnamed.ViewIds as ResourceIds

class PopularFragment : BaseDialogFragment(), CoroutineScope {

    /**
     * Set only in onCreateView, and only after every required child view was found, so a set
     * mBinding always refers to a complete layout.
     */
    lateinit var mBinding: FragmentPopularBinding
    /**
     * A new Job is created in each onViewCreated and cancelled in onDestroyView; coroutineContext
     * adds it as the parent of coroutines launched from this fragment.
     */
    var coroutineScope: Job? = null
    lateinit var mContentViewModel: ContentViewModel
    /**
     * Built in onViewCreated from the RecyclerView's LinearLayoutManager, with
     * PopularScrollListener attached as its listener.
     */
    lateinit var mScrollListener: LoadMoreScrollListener
    lateinit var mContentsListAdapter: TemplateListAdapter
    /**
     * Only clearCache touches this map in this file; it empties it after the view is destroyed.
     */
    private val cachedItems = mutableMapOf<Any, Any>()

    /**
     * Each branch matches one intent.action and returns when it is done, so one intent runs at
     * most one branch, and unknown actions do nothing. The outer catch prints any exception so
     * that a bad intent cannot crash the receiver.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null)
                return

            try {
                if (intent.action == AppConstants.ACTION_UPDATE_FIRST_ITEM) {
                    // Row 0 is where loadCachedContents puts HEADER_ITEM, so only the header row
                    // is redrawn.
                    mContentsListAdapter.notifyItemChanged(0)
                    return
                }

                if (intent.action == AppConstants.ACTION_ADS_STATE_CHANGED) {
                    try {
                        // Once setup is done, ad rows are removed from a copy of the list.
                        // Otherwise the list, ads included, is copied unchanged. Either way an
                        // empty list is submitted first, and the copy goes to the commit callback,
                        // which runs after that empty list has been applied.
                        if (MyApplication.instance.isSetupDone()) {
                            // Only this path checks that the adapter exists. On the other path an
                            // uninitialised adapter throws UninitializedPropertyAccessException,
                            // and the catch below prints it.
                            if (::mContentsListAdapter.isInitialized) {
                                val oldList = ArrayList<ContentData>()
                                oldList.addAll(mContentsListAdapter.differ.currentList)

                                // For example, [header, A, ad, B] becomes [header, A, B] before it
                                // is handed to MultiTaskRunnable3.
                                oldList.removeAll {
                                    it.viewType == AdapterItemTypes.TYPE_AD
                                }
                                mContentsListAdapter.differ.submitList(emptyList(), MultiTaskRunnable3(this@PopularFragment, 6, oldList))
                            }
                            return
                        }

                        val oldList = ArrayList<ContentData>()
                        oldList.addAll(mContentsListAdapter.differ.currentList)
                        mContentsListAdapter.differ.submitList(emptyList(), LayoutAction(this@PopularFragment, 3, oldList))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
                if (intent.action == AppConstants.ACTION_RELOAD_CONTENTS) {
                    if (::mBinding.isInitialized) {
                        // The list is rebuilt from the stored response, with the header, the promo
                        // item and ad insertion applied again.
                        loadCachedContents()
                    }
                    return
                }
                if (intent.action == AppConstants.ACTION_CONTENT_UPDATED) {
                    if (::mBinding.isInitialized) {
                        // With a contentId, only the matching rows are redrawn. Without one,
                        // TaskRunner3 is posted to the RecyclerView queue so that it runs after
                        // any pending layout pass.
                        if (intent.hasExtra("contentId")) {
                            // hasExtra has just returned true, so extras is non-null here.
                            val contentId = intent.extras!!.getInt("contentId")
                            var i = 0
                            var firstMatch = -1
                            for (item in mContentsListAdapter.differ.currentList) {
                                if (item.id == contentId) {
                                    firstMatch = i
                                    break
                                }
                                i++
                            }

                            // The forward scan finds the first match and this backward scan finds
                            // the last, so a content listed twice is refreshed in both rows. When
                            // nothing matches, firstMatch stays -1 and is passed to
                            // notifyItemChanged as is.
                            var lastMatch = -1
                            mContentsListAdapter.differ.currentList.listIterator(mContentsListAdapter.differ.currentList.size).let {
                                while (it.hasPrevious()) {
                                    if (it.previous().id == contentId) {
                                        // After previous() returns the element at position k,
                                        // nextIndex() equals k, so lastMatch is the last position
                                        // holding contentId. For ids [5, 7, 5] and contentId 5,
                                        // firstMatch is 0 and lastMatch is 2. With a single match
                                        // both are the same position, and notifyItemChanged runs on
                                        // it twice.
                                        lastMatch = it.nextIndex()
                                        break
                                    }
                                }
                            }

                            mContentsListAdapter.notifyItemChanged(firstMatch)

                            if (lastMatch != -1) {
                                mContentsListAdapter.notifyItemChanged(lastMatch)
                            }
                            return
                        }

                        mBinding.recyclerView.post(TaskRunner3(5, this@PopularFragment))
                    }
                    return
                }
                if (intent.action == AppConstants.ACTION_FAVORITE_UPDATED) {
                    try {
                        if (::mBinding.isInitialized) {
                            // A missing serverId becomes an empty string, and the scan below is
                            // then skipped.
                            val serverId =
                                intent.extras!!.getString("serverId", "")

                            // -2 marks an absent categoryId. Only -1 stops the scan, so both an
                            // absent key and any other category go on to search.
                            val categoryId = if (intent.extras!!.containsKey("categoryId"))
                                intent.extras!!.getInt("categoryId", -2)
                            else
                                -2

                            if (categoryId != -1) {
                                if (serverId.isNotEmpty()) {
                                    val contentsList = ArrayList<ContentData>()
                                    contentsList.addAll(mContentsListAdapter.differ.currentList)
                                    val count = contentsList.size

                                    // The scan runs over a copy, so the posted runnable gets a
                                    // snapshot that does not change if the differ commits a new
                                    // list before it runs.
                                    for (i in 0 until count) {
                                        // A non-numeric serverId makes parseInt throw
                                        // NumberFormatException, which the catch below prints. For
                                        // serverId "42" and ids [0, 17, 42], index 2 is posted,
                                        // and the loop stops at the first match.
                                        if (contentsList[i].id == Integer.parseInt(serverId)) {
                                            if (::mBinding.isInitialized) {
                                                mBinding.recyclerView.post(
                                                    ScrollToPositionRunnable(
                                                        this@PopularFragment,
                                                        contentsList,
                                                        i
                                                    )
                                                )
                                            }
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupFragment is inherited and runs before any view exists.
        setupFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the parent
        // itself.
        val root = inflater.inflate(R.layout.fragment_popular, parent, false)

        // missingId always holds the id being looked up. If a lookup returns null, control falls
        // out of the nested ifs and the exception names that view. If progressBarCover is absent,
        // for example, the message reports its resource name.
        var missingId = ResourceIds.frameDraftDeleteToolTips
        val frameDraftDeleteToolTips = ViewBindings.findChildViewById<FrameLayout>(root, missingId)
        if (frameDraftDeleteToolTips != null) {
            missingId = ResourceIds.frameSavedToolTips
            val frameSavedToolTips = ViewBindings.findChildViewById<FrameLayout>(root, missingId)
            if (frameSavedToolTips != null) {
                missingId = ResourceIds.guideLineToolTip111
                // Several views are only checked for presence. Only the root, the two tooltip
                // frames, the RecyclerView and the SwipeRefreshLayout go into
                // FragmentPopularBinding.
                if (ViewBindings.findChildViewById<Guideline>(root, missingId) != null) {
                    missingId = ResourceIds.imageViewDraftTooltip
                    if (ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) != null) {
                        missingId = ResourceIds.layer1Draft
                        if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) != null) {
                            missingId = ResourceIds.layer2Draft
                            if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) != null) {
                                // The cast needs the layout root to be a ConstraintLayout; any
                                // other root type throws ClassCastException at this point.
                                val fragmentPopular = root as ConstraintLayout
                                missingId = ResourceIds.progressBarCover
                                if (ViewBindings.findChildViewById<ProgressBar>(root, missingId) != null) {
                                    missingId = ResourceIds.recyclerViewCovers
                                    val recyclerViewCovers = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                                    if (recyclerViewCovers != null) {
                                        missingId = ResourceIds.swipeRefreshLayoutCovers
                                        val swipeRefreshLayoutCovers =
                                            ViewBindings.findChildViewById<SwipeRefreshLayout>(root, missingId)
                                        if (swipeRefreshLayoutCovers != null) {
                                            missingId = ResourceIds.text_clTIpsDetails
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) != null) {
                                                missingId = ResourceIds.text_clTipsLayer
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) != null) {
                                                    missingId = ResourceIds.text_imgTips
                                                    if (ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) != null) {
                                                        mBinding =
                                                            FragmentPopularBinding(fragmentPopular, frameDraftDeleteToolTips, frameSavedToolTips, recyclerViewCovers, swipeRefreshLayoutCovers)

                                                        return fragmentPopular
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, which is used in
        // the error message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The receiver is unregistered only when isRefreshing is set. Unregistering a receiver that
     * was never registered throws IllegalArgumentException. clearCache runs after
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        // This cancels the Job, and with it any coroutine launched through this fragment's
        // coroutineContext.
        coroutineScope?.cancel(null)

        if (isRefreshing) {
            requireActivity().unregisterReceiver(broadcastReceiver)
            isRefreshing = false
        }
        super.onDestroyView()
        clearCache()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        try {
            // navigator is set in onViewCreated. While it is null, the message text is left as it
            // is.
            if (navigator != null)
                navigator!!.textViewMessage.text = requireActivity().let {
                    // Any failure while querying ConnectivityManager counts as offline.
                    // loadCachedContents and refreshContents use the same check.
                    val hasInternet = try {
                        val manager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (manager.activeNetworkInfo != null)
                            manager.activeNetworkInfo!!.isConnected
                        else
                            false
                    } catch (_: Exception) {
                        false
                    }
                    // When online, an empty list means the server returned nothing, so the message
                    // reads no_data_found. When offline it reads no_internet.
                    if (hasInternet)
                        MyApplication.instance.appContext!!.getString(StringResources.no_data_found)
                    else
                        MyApplication.instance.appContext!!.getString(StringResources.no_internet)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound from the same root as mBinding. onResume checks it for null before use.
        navigator = ContainerBinding.bind(mBinding.root)

        // A recreated view gets a fresh Job, because onDestroyView cancelled the previous one and
        // a cancelled Job cannot start new children.
        coroutineScope = Job()
        // The ViewModel is scoped to the activity, so it survives recreation of this fragment's
        // view and is shared with anything else that asks the same activity for it.
        mContentViewModel = ViewModelProvider(requireActivity()).get(ContentViewModel::class.java)

        (requireActivity() as MainActivity).binding.floatingButton.hide()

        // All three colours are the same, so the refresh spinner never changes colour while it
        // spins.
        mBinding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                ColorResources.theme_color_2
            ),
            ContextCompat.getColor(
                requireActivity(),
                ColorResources.theme_color_2
            ),
            ContextCompat.getColor(
                requireActivity(),
                ColorResources.theme_color_2
            )
        )

        // A pull gesture calls PopularRefreshListener. Setting isRefreshing through setRefreshing
        // does not call it.
        mBinding.swipeRefreshLayout.setOnRefreshListener(
            PopularRefreshListener(this)
        )

        // This limits scrolling to the vertical axis and lets predictive item animations run.
        val layoutManager = object : LinearLayoutManager(requireActivity()) {
            override fun canScrollVertically(): Boolean {
                return true
            }

            override fun supportsPredictiveItemAnimations(): Boolean {
                return true
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        mBinding.recyclerView.let { newRecyclerView: RecyclerView ->
            newRecyclerView.layoutManager = layoutManager
            (newRecyclerView.itemAnimator as? SimpleItemAnimator)?.let {
                // With change animations off, the notifyItemChanged calls made by the receiver
                // redraw rows in place instead of cross-fading them.
                it.supportsChangeAnimations = false
            }
        }

        (mBinding.recyclerView.layoutManager as LinearLayoutManager).let { layoutManager: LinearLayoutManager ->
            mScrollListener = LoadMoreScrollListener(layoutManager)
            // The cast above relies on the LinearLayoutManager that was just installed.
            mBinding.recyclerView.addOnScrollListener(mScrollListener)
        }

        mContentsListAdapter =
            TemplateListAdapter(requireActivity(), -1, mContentViewModel)
        // The adapter must be attached before observers and loadCachedContents start submitting
        // lists to its differ.
        mBinding.recyclerView.adapter = mContentsListAdapter

        mContentsListAdapter.onItemClickListener = PopularItemClickListener(this)
        mScrollListener.listener =
            PopularScrollListener(this)

        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are not registered twice when onViewCreated runs again.
        mContentViewModel.popularContentsResponse.observe(
            viewLifecycleOwner,
            ResourceHandler(this, 0)
        )
        mContentViewModel.featuredContentsResponse.observe(
            (viewLifecycleOwner),
            PopularFragmentObserver(this)
        )

        // Cached data is shown at once, before any network result arrives through the observers.
        loadCachedContents()

        if (!isRefreshing) {
            // onViewCreated runs on the main thread, so runOnUiThread runs UiThreadRunnable at
            // once instead of queueing it.
            requireActivity().runOnUiThread(UiThreadRunnable(4, this))
        }
    }

    /**
     * Tapping the highlighted target dismisses the tooltip. Outer-circle clicks keep the library
     * default, and dismissal itself does nothing.
     */
    class FavoriteTooltipListener : TapTargetView.Listener() {
        override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
        }

        override fun onOuterCircleClick(view: TapTargetView?) {
            super.onOuterCircleClick(view)
        }

        override fun onTargetClick(view: TapTargetView) {
            view.dismiss(true)
        }
    }

    override fun clearCache() {
        cachedItems.clear()
    }

    /**
     * Changes oldList in place and does nothing once setup is done. A load-more call may append
     * one bottom ad, while an initial load may insert up to two inline ads.
     */
    fun insertAdItems(oldList: ArrayList<ContentData>, isLoadMore: Boolean) {
        if (!MyApplication.instance.isSetupDone()) {
            if (isLoadMore) {
                // A page shorter than CONTENT_PAGE_SIZE is treated as the last one, so one bottom
                // ad is appended unless the list is empty or already ends with an ad.
                if (oldList.size < AppConstants.CONTENT_PAGE_SIZE) {
                    if (!MyApplication.instance.isSetupDone()) {
                        if (oldList.size >= 1 && oldList[oldList.size - 1].viewType != AdapterItemTypes.TYPE_AD) {
                            oldList.add(AppConstants.AD_ITEM_BOTTOM)
                        }
                    }
                } else if (mContentViewModel.mPopularContentPageCount == mContentViewModel.mTotalPopularContentPageCount) {
                    if (!MyApplication.instance.isSetupDone()) {
                        if (oldList.size >= 3 && oldList[oldList.size - 1].viewType != AdapterItemTypes.TYPE_AD) {
                            oldList.add(AppConstants.AD_ITEM_BOTTOM)
                        }
                    }
                }
            } else {
                // For 25 items, an ad goes in at index 8 (26 items), and then, since 26 is at
                // least 20, another at 19 (27 items). With 19 items the first insert makes 20, so
                // the second one still happens.
                if (!MyApplication.instance.isSetupDone() && oldList.size >= 8) {
                    oldList.add(8, AppConstants.AD_ITEM_INLINE)
                }
                // This size check sees the list after the first insert, so index 19 counts the ad
                // already placed at 8.
                if (oldList.size >= 20) {
                    oldList.add(19, AppConstants.AD_ITEM_INLINE)
                }
            }
        }
    }

    fun updateFeaturedContent(data: ContentData) {
        // This runs only while scrolling is idle. It passes the id of row 1, the slot after the
        // header, or -1 when there are fewer than two rows, to ContentScrollRunnable after 240 ms.
        if (mBinding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val id = if (mContentsListAdapter.differ.currentList.size > 1)
                mContentsListAdapter.differ.currentList[1].id
            else
                -1

            mBinding.recyclerView.postDelayed(ContentScrollRunnable(id, 0, this, data), 240L)
        }
    }

    fun loadCachedContents() {
        try {
            try {
                // The cached popular response is read from shared app storage; null means nothing
                // has been stored yet.
                val contentsListResponse = MyApplication.instance.contentResponseData.getDataResponse(
                    "response_popular_contents"
                )
                if (contentsListResponse != null) {
                    if (contentsListResponse.count == 0) {
                    }
                    // The header always goes at 0 and any stored promo at 1. Ad indices 8 and 19
                    // in insertAdItems therefore count these rows too.
                    contentsListResponse.data.add(0, AppConstants.HEADER_ITEM)

                    val promoItemJson = MyApplication.instance.contentResponseData.getString(AppConstants.KEY_PROMO_CONTENT)
                    if (!promoItemJson.isNullOrEmpty()) {
                        // Malformed promo JSON makes Gson throw, and the catch below prints it,
                        // posts DispatchRunnable2 and returns without submitting the list.
                        val promoItem = FaqHelper.createGson().fromJson(promoItemJson, ContentData::class.java) as ContentData
                        contentsListResponse.data.add(1, promoItem)
                    }

                    mContentsListAdapter.differ.let { differ ->
                        differ.submitList(
                            contentsListResponse.data.also { data ->
                                insertAdItems(data, false)
                            },
                            null
                        )
                        // With more than the header row present, DispatchRunnable11 is posted
                        // after one second.
                        if (contentsListResponse.data.size > 1) {
                            mBinding.recyclerView.postDelayed(DispatchRunnable11(5, this), 1000L)
                        }
                    }
                } else {
                    // With no cache, the spinner is shown only when online and the adapter is
                    // still empty. Offline, nothing changes here.
                    val hasInternet = requireActivity().let {
                        try {
                            val manager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            if (manager.activeNetworkInfo != null)
                                manager.activeNetworkInfo!!.isConnected
                            else
                                false
                        }
                        catch (_:Exception)
                        {
                            false
                        }
                    }

                    if (hasInternet) {
                        if (mContentsListAdapter.differ.currentList.size == 0)
                            setRefreshing(true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // DispatchRunnable2 is posted on every path: after a caught Exception, before any
                // other Throwable is rethrown, and after normal completion.
                mBinding.recyclerView.post(DispatchRunnable2(6, this))
                return
            }
        } catch (e: Throwable) {
            mBinding.recyclerView.post(DispatchRunnable2(6, this))
            throw e
        }
        mBinding.recyclerView.post(DispatchRunnable2(6, this))
    }

    fun reloadPopularContents() {
        // Paging restarts at page 1 with load-more allowed again. Setting the LiveData to null
        // first means active observers receive null before the new result.
        mContentViewModel.mHasPopularContentLoadMore = true

        mContentViewModel.mPopularContentPageCount = 1

        mContentViewModel.popularContentsResponse.value = null
        mContentViewModel.popularContents()
    }

    fun setRefreshing(refreshing: Boolean) {
        // This only drives the spinner; a programmatic change does not call the OnRefreshListener.
        mBinding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun onResult(isVisibleToUser: Boolean) {
        // isFirstLoad holds the last visibility seen, so repeated calls with the same value do
        // nothing.
        if (this.isFirstLoad != isVisibleToUser) {
            this.isFirstLoad = isVisibleToUser

            if (this.isFirstLoad) {
                (requireActivity() as MainActivity).bindWarningView(
                    navigator,
                    false,
                )
                // On becoming visible, the warning view is bound with false and SwitchTaskRunnable
                // runs after 500 ms. On becoming hidden, UiTaskRunner runs after 2 s.
                Handler().postDelayed(SwitchTaskRunnable(3, this), 500L)
            } else {
                try {
                    Handler().postDelayed(
                        UiTaskRunner(2, this),
                        2000L
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * coroutineScope is null until onViewCreated creates it, so the main dispatcher is then used with no job
     * attached.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val scope = coroutineScope
            return (scope?.plus(Dispatchers.Main)) ?: Dispatchers.Main
        }

    fun postScrollCheck() {
        try {
            if (::mBinding.isInitialized) {
                // isAdded ensures the fragment is still attached to its activity before
                // DispatchRunnable7 is queued.
                if (isAdded) {
                    mBinding.recyclerView.post(DispatchRunnable7(5, this))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkFeaturedPosition() {
        try {
            if (!::mBinding.isInitialized)
                return

            if (mBinding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val newList = ArrayList<ContentData>()
                newList.addAll(mContentsListAdapter.differ.currentList)

                // Only while idle, and only when row 1 of a snapshot has featured == 1, is
                // SwitchRunnable posted with that snapshot.
                if (newList.size > 1) {
                    if (newList[1].featured == 1)
                        mBinding.recyclerView.post(SwitchRunnable(newList, 4, this))
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    fun showFavoriteTooltip() {
        try {
            if (!::mBinding.isInitialized)
                return

            // findViewHolderForAdapterPosition returns null when row 1 is not laid out. Nothing
            // then happens and the flag stays unset, so a later call can still show the tooltip.
            mBinding.recyclerView.findViewHolderForAdapterPosition(1)?.let {
                if (!mStoreUserData.getBoolean(Constants.KEY_FAVORITE_TOOLTIP_SHOWN)) {
                    // The flag is written before the tooltip is built, so the tooltip is offered
                    // at most once for as long as the stored flag stays true.
                    mStoreUserData.putBoolean(Constants.KEY_FAVORITE_TOOLTIP_SHOWN, true)

                    val activity = requireActivity()
                    val guidedTarget = TapTarget.forView(
                        it.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewFavoriteCover),
                        MyApplication.instance.appContext!!.getString(StringResources.favorite_tooltip_title),
                        MyApplication.instance.appContext!!.getString(StringResources.favorite_tooltip_message)
                    )
                    // A transparent target lets the favorite icon show through the highlight
                    // circle.
                    guidedTarget.transparentTarget(true)

                    TapTargetView.showFor(activity, guidedTarget, FavoriteTooltipListener())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * -1 means no item is fully visible, and the button is left unchanged. At or past
     * SCROLL_TOP_THRESHOLD, the button is shown only while the pager is on page 0. In every other
     * visible case it is hidden.
     */
    fun updateTabVisibility() {
        try {
            if (!::mBinding.isInitialized)
                return

            // The cast relies on the LinearLayoutManager installed in onViewCreated.
            val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
            val firstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()

            if (firstCompletelyVisibleItemPosition != -1) {
                if (firstCompletelyVisibleItemPosition >= AppConstants.SCROLL_TOP_THRESHOLD) {
                    if ((requireActivity() as MainActivity).binding.viewPager.currentItem == 0)
                        (requireActivity() as MainActivity).binding.floatingButton.show()
                    else
                        (requireActivity() as MainActivity).binding.floatingButton.hide()
                    return
                }
            }

            if (firstCompletelyVisibleItemPosition != -1)
                (requireActivity() as MainActivity).binding.floatingButton.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAppBarElevation() {
        try {
            if (!::mBinding.isInitialized)
                return

            // Both values are in pixels. Past 80 the elevation is fixed at 8. Below that it uses
            // integer division: an offset of 40 gives 5.0f, and an offset of 7 gives 0.
            if (mBinding.recyclerView.computeVerticalScrollOffset() > 80)
                ViewCompat.setElevation((requireActivity() as MainActivity).binding.appBarLayout, 8.0f)

            else
                ViewCompat.setElevation(
                    (requireActivity() as MainActivity).binding.appBarLayout,
                    (mBinding.recyclerView.computeVerticalScrollOffset() / 8)
                        .toFloat()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0

        @JvmStatic
        fun refreshContents(fragment: PopularFragment) {
            val context: Context = fragment.requireActivity()
            val hasInternet = try {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (manager.activeNetworkInfo != null)
                    manager.activeNetworkInfo!!.isConnected
                else
                    false
            } catch (_: Exception) {
                false
            }

            if (hasInternet) {
                fragment.mContentViewModel.mPopularContentPageCount = 1
                fragment.reloadPopularContents()
            } else {
                if (fragment.mContentsListAdapter.differ.currentList.size == 0) {
                    // The cast requires the hosting activity to be a BillingBaseActivity. The
                    // warning is shown with true and the no_internet message, unlike the call in
                    // onResult.
                    val activity = fragment.requireActivity() as BillingBaseActivity
                    val message = MyApplication.instance.appContext!!.getString(StringResources.no_internet)
                    activity.bindWarningView(fragment.navigator, true, message)
                }
            }
        }
    }
}
