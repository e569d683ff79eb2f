/*
 * A fragment that shows one category's content templates in a RecyclerView. Rows come first from a
 * cached response, then from a ContentViewModel fetch, and special-offer, promo, ad and footer
 * rows are mixed in among the real items. onCreateView builds the binding and checks each required
 * child view; onViewCreated then reads categoryId from the arguments, wires the list, adapter,
 * listeners and observer, and shows the cache. Every list edit copies
 * mContentsListAdapter.differ.currentList into a new ArrayList, changes the copy and submits it. A
 * BroadcastReceiver applies app-wide events to that list, and many UI steps are posted to the
 * RecyclerView or a Handler as runnables.
 */
package com.dravorio.maker.instagram.post.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel

import java.util.ArrayList
import java.util.Calendar

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import unnamed.BaseDialogFragment
import unnamed.BillingBaseActivity
import unnamed.Constants
import unnamed.ContainerBinding
import unnamed.ContentsItemClickListener
import unnamed.TemplateListAdapter
import unnamed.ContentsResponseObserver
import unnamed.ContentsRunnable
import unnamed.ContentsScrollListener
import unnamed.ContentsTickListener
import unnamed.DeferredAction
import unnamed.DelayedActionRunnable
import unnamed.DispatchRunnable11
import unnamed.DispatchRunnable14
import unnamed.DispatchRunnable3
import unnamed.DispatchRunnable4
import unnamed.FragmentContentsBinding
import unnamed.ListUpdateTask
import unnamed.LoadMoreScrollListener
import unnamed.PromoUpdateRunnable
import unnamed.ResumeCommitCallback
import unnamed.SpecialOfferCommitCallback
import unnamed.TaskRunnable3
import unnamed.TaskRunner3
import unnamed.UiTask
import unnamed.UiTaskRunnable2
import unnamed.Constants as AppConstants

/**
 * Acts as a CoroutineScope whose context is the Main dispatcher joined with the Job made in
 * onViewCreated, so cancelling that Job in onDestroyView ends coroutines launched from this
 * fragment.
 */
class ContentsFragment : BaseDialogFragment(), CoroutineScope  {
    lateinit var mBinding : FragmentContentsBinding
    /**
     * Null until onViewCreated runs, and replaced with a fresh Job on each view creation; while
     * null, coroutineContext falls back to plain Dispatchers.Main.
     */
    var coroutineScope: Job? = null
    lateinit var mContentViewModel: ContentViewModel
    override val coroutineContext: CoroutineContext
        get() = coroutineScope?.plus(Dispatchers.Main) ?: Dispatchers.Main
    lateinit var mScrollListener : LoadMoreScrollListener
    lateinit var mContentsListAdapter : TemplateListAdapter
    /**
     * -1 until onViewCreated reads the "categoryId" argument, which also defaults to -1. It picks
     * the ViewModel key, the cache key, the ad positions and the FAB threshold, and it limits
     * promo and special-offer rows to the first category.
     */
    var categoryId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_contents, container, false)
        val str = "Missing required view with ID: "
        val flags = R.id.frameDraftDeleteToolTips
        // Each lookup below throws a NullPointerException naming the missing resource, so a layout
        // without one of these views fails at inflation rather than at first use.
        val draftDeleteToolTips =(ViewBindings.findChildViewById<View>(view, flags) as FrameLayout?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                flags
            )
        )
        val frameSavedToolTips = R.id.frameSavedToolTips
        val savedToolTips =(ViewBindings.findChildViewById<View>(view, frameSavedToolTips) as FrameLayout?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                frameSavedToolTips
            )
        )
        // The guideline, the image, the two layers and the tips views are only checked for
        // presence here; none of them is passed into the binding.
        val guideLineToolTip111 = R.id.guideLineToolTip111
        val guideLine = (ViewBindings.findChildViewById<View>(view, guideLineToolTip111) as Guideline?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                guideLineToolTip111
            )
        )
        val imageViewDraftTooltip = R.id.imageViewDraftTooltip
        val imageViewDraft = (ViewBindings.findChildViewById<View>(view, imageViewDraftTooltip) as AppCompatImageView?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                imageViewDraftTooltip
            )
        )
        val layer1Draft = R.id.layer1Draft
        val layer1 = (ViewBindings.findChildViewById<View>(view, layer1Draft) as ConstraintLayout?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                layer1Draft
            )
        )
        val layer2Draft = R.id.layer2Draft
        val layer2 = (ViewBindings.findChildViewById<View>(view, layer2Draft) as ConstraintLayout?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                layer2Draft
            )
        )
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val container1upload = view as ConstraintLayout
        val progressBarCover = R.id.progressBarCover
        val progressBar = (ViewBindings.findChildViewById<View>(view, progressBarCover) as ProgressBar?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                progressBarCover
            )
        )
        val recyclerViewCovers = R.id.recyclerViewCovers
        val recyclerView = (ViewBindings.findChildViewById<View>(view, recyclerViewCovers) as RecyclerView?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                recyclerViewCovers
            )
        )
        val swipeRefreshLayoutCovers = R.id.swipeRefreshLayoutCovers
        val swipeRefreshLayout = (ViewBindings.findChildViewById<View>(view, swipeRefreshLayoutCovers) as SwipeRefreshLayout?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                swipeRefreshLayoutCovers
            )
        )
        val textClTIpsDetails = R.id.text_clTIpsDetails
        val tipsDetails = (ViewBindings.findChildViewById<View>(view, textClTIpsDetails) as ConstraintLayout?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                textClTIpsDetails
            )
        )
        val textClTipsLayer = R.id.text_clTipsLayer
        val tipsLayer = (ViewBindings.findChildViewById<View>(view, textClTipsLayer) as ConstraintLayout?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                textClTipsLayer
            )
        )
        val textImgTips = R.id.text_imgTips
        val tipsImage = (ViewBindings.findChildViewById<View>(view, textImgTips) as AppCompatImageView?)?:
        throw NullPointerException(
            str + view.resources.getResourceName(
                textImgTips
            )
        )
        // The binding keeps only the root, the two tooltip frames, the RecyclerView and the
        // SwipeRefreshLayout; the rest of the class reaches views through these.
        mBinding = FragmentContentsBinding(container1upload, draftDeleteToolTips, savedToolTips, recyclerView, swipeRefreshLayout)
        return mBinding.root
    }

    override fun onDestroyView() {
        // The Job is cancelled before the view is torn down, so scoped coroutines stop before they
        // can touch a destroyed binding.
        coroutineScope?.cancel(null)
        // The receiver is unregistered only while isRefreshing is set, and the flag is cleared
        // afterwards, so a second pass does not unregister again. Android throws
        // IllegalArgumentException when an unregistered receiver is unregistered.
        if(isRefreshing){
            requireActivity().unregisterReceiver(broadcastReceiver)
            isRefreshing = false
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        try{
            // The empty-state text reads no_data_found when the device is online and no_internet
            // when it is offline. The try catches a null appContext, which would throw at the !!
            // operator.
            navigator?.textViewMessage?.text=if (isNetworkAvailable(requireActivity())) MyApplication.instance.appContext!!.getString(R.string.no_data_found) else MyApplication.instance.appContext!!.getString(R.string.no_internet)
        }catch (e: Exception){
            e.printStackTrace()
        }
        // The promo handling below runs only while isSetupDone is false.
        if(!MyApplication.getInstance().isSetupDone){
            // singleOrNull gives null both when there is no promo row and when there is more than
            // one; either case falls to updatePromoItem.
            val promotionItem = mContentsListAdapter.differ.currentList.singleOrNull { contentData -> contentData.viewType == AdapterItemTypes.TYPE_PROMO }
            if(promotionItem != null){
                val context = requireActivity()
                val promotionPackage = promotionItem.pacakge!!
                val packageManager: PackageManager = context.packageManager
                val launchIntent = packageManager.getLaunchIntentForPackage(promotionPackage)
                // The promoted package counts as installed only when it has a launch intent and
                // that intent resolves to at least one activity.
                val isPackageInstall = launchIntent != null && packageManager.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
                if(isPackageInstall){
                    val _currentItems = ArrayList<ContentData>()
                    _currentItems.addAll(mContentsListAdapter.differ.currentList)
                    // The scan runs backward and stops at the first promo row it meets. The copy
                    // without that row is submitted with ResumeCommitCallback as the commit
                    // callback.
                    for (i in _currentItems.size - 1 downTo 0) {
                        val localItem = _currentItems[i]
                        if (localItem.viewType == AdapterItemTypes.TYPE_PROMO) {
                            if (this::mBinding.isInitialized) {
                                _currentItems.removeAt(i)
                                mContentsListAdapter.differ.submitList(_currentItems, ResumeCommitCallback(1, this))
                            }
                            break
                        }
                    }
                }
            } else {
                updatePromoItem()
            }
        }
    }

    /**
     * Handles app-wide broadcasts for this category's list. Each branch checks the lateinit fields
     * first, and any exception is printed rather than thrown out of onReceive.
     */
    val broadcastReceiver: BroadcastReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            try {
                val action = intent.action
                when {
                    // The offer is added only for a user with isSetupDone false, only in the first
                    // category, and only to a non-empty list. The check on row 0 stops a second
                    // offer row being added.
                    action == AppConstants.ACTION_SHOW_SPECIAL_OFFER -> {
                        if (!MyApplication.getInstance().isSetupDone) {
                            if (categoryId == AppConstants.CATEGORY_FIRST) {
                                if (this@ContentsFragment::mContentsListAdapter.isInitialized) {
                                    if (mContentsListAdapter.differ.currentList.isNotEmpty()) {
                                        val isContain = mContentsListAdapter.differ.currentList[0].viewType == AdapterItemTypes.TYPE_SPECIAL_OFFER
                                        if (isContain){
                                            return
                                        }
                                        showSpecialOffer()
                                    }
                                }
                            }
                        }
                    }
                    // Removes only the last special-offer row, found by a backward scan; a list
                    // without one is left as is.
                    action == AppConstants.ACTION_HIDE_SPECIAL_OFFER -> {
                        if (this@ContentsFragment::mContentsListAdapter.isInitialized) {
                            val _currentItems = ArrayList<ContentData>()
                            _currentItems.addAll(mContentsListAdapter.differ.currentList)
                            for (i in _currentItems.size - 1 downTo 0) {
                                val localItem = _currentItems[i]
                                if (localItem.viewType == AdapterItemTypes.TYPE_SPECIAL_OFFER) {
                                    if (this@ContentsFragment::mBinding.isInitialized) {
                                        _currentItems.removeAt(i)
                                        mContentsListAdapter.differ.submitList(_currentItems, null)
                                    }
                                    break
                                }
                            }
                        }
                    }
                    // With isSetupDone true, special-offer, promo and ad rows are all stripped. An
                    // empty list is submitted first, and the filtered copy travels in
                    // DelayedActionRunnable as the commit callback, so the list passes through an
                    // empty state.
                    action == AppConstants.ACTION_PURCHASE_UPDATED -> {
                        try {
                            if (MyApplication.getInstance().isSetupDone) {
                                if (this@ContentsFragment::mContentsListAdapter.isInitialized) {
                                    val _currentItems = ArrayList<ContentData>()
                                    _currentItems.addAll(mContentsListAdapter.differ.currentList)
                                    _currentItems.removeAll { localItem ->
                                        (localItem.viewType == AdapterItemTypes.TYPE_SPECIAL_OFFER) || (localItem.viewType == AdapterItemTypes.TYPE_PROMO) || (localItem.viewType == AdapterItemTypes.TYPE_AD)
                                    }
                                    mContentsListAdapter.differ.submitList(
                                        emptyList(),
                                        DelayedActionRunnable(this@ContentsFragment, 2, _currentItems)
                                    )
                                }
                            } else {
                                // With isSetupDone false, the unchanged copy is held by
                                // UiTaskRunnable2 while an empty list is committed. This branch
                                // does not check that the adapter is initialized.
                                val _currentItems = ArrayList<ContentData>()
                                _currentItems.addAll(mContentsListAdapter.differ.currentList)
                                mContentsListAdapter.differ.submitList(
                                    emptyList(),
                                    UiTaskRunnable2(this@ContentsFragment, 4, _currentItems)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    action == AppConstants.ACTION_RELOAD_CONTENTS -> {
                        if (this@ContentsFragment::mBinding.isInitialized) {
                            loadCachedContents()
                        }
                    }
                    action == AppConstants.ACTION_CONTENT_UPDATED -> {
                        if (this@ContentsFragment::mBinding.isInitialized) {
                            // Given a "contentId" extra, only the row with that id is rebound.
                            // Without it, DeferredAction is posted to the RecyclerView.
                            if (intent.hasExtra("contentId")) {
                                val extras = intent.extras!!
                                val statusChangedContentId = extras.getInt("contentId")
                                val index: Int = mContentsListAdapter.differ.currentList.indexOfFirst { localItem -> localItem.id == statusChangedContentId }
                                mContentsListAdapter.notifyItemChanged(index)
                            } else {
                                mBinding.recyclerViewCovers.post(DeferredAction(2, this@ContentsFragment))
                            }
                        }
                    }
                    action == AppConstants.ACTION_UPDATE_PROMO -> {
                        if (this@ContentsFragment::mBinding.isInitialized) {
                            if (categoryId == AppConstants.CATEGORY_FIRST) {
                                updatePromoItem()
                            }
                        }
                    }
                    action == AppConstants.ACTION_SCROLL_TO_CONTENT -> {
                        try {
                            if (this@ContentsFragment::mBinding.isInitialized) {
                                val extras = intent.extras!!
                                // serverId defaults to an empty string, and categoryId defaults to
                                // -2 when the extra is absent.
                                val favoriteId: String = extras.getString("serverId", "")
                                var targetCategoryId = -2
                                if (intent.extras!!.containsKey("categoryId")) {
                                    targetCategoryId = intent.extras!!.getInt("categoryId", -2)
                                }
                                // Code of the category shown by this fragment
                                val selectedTab = when (categoryId) {
                                    AppConstants.CATEGORY_FIRST -> 4
                                    AppConstants.CATEGORY_SECOND -> 3
                                    AppConstants.CATEGORY_THIRD -> 2
                                    AppConstants.CATEGORY_FOURTH -> 1
                                    -2, -1, -3 -> -1
                                    else -> -2
                                }
                                // Acts only when the target code differs from this fragment's
                                // code. For example, a fragment showing CATEGORY_SECOND maps to 3,
                                // so a broadcast carrying categoryId 3 does nothing here.
                                if (targetCategoryId != selectedTab) {
                                    if (favoriteId.isNotEmpty()) {
                                        val _currentItems = ArrayList<ContentData>()
                                        _currentItems.addAll(mContentsListAdapter.differ.currentList)
                                        for (i in 0 until _currentItems.size) {
                                            // A non-numeric serverId throws NumberFormatException
                                            // here, which the catch below prints. Only the first
                                            // row with a matching id is used, and ListUpdateTask
                                            // gets the copy, that row's index and 0.
                                            if (_currentItems[i].id == favoriteId.toInt()) {
                                                if (this@ContentsFragment::mBinding.isInitialized) {
                                                    mBinding.recyclerViewCovers.post(ListUpdateTask(this@ContentsFragment, _currentItems, i, 0))
                                                }
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {}
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigator is bound from the root here, so onResume and the warning calls can reach its
        // views.
        navigator = ContainerBinding.bind(mBinding.root)
        // A new Job is needed on each view creation because onDestroyView cancelled the previous
        // one.
        coroutineScope = Job()
        arguments?.let {
            categoryId = it.getInt("categoryId", -1)
        }

        // The ViewModel is scoped to the activity and keyed per category, for example
        // "contents_2". Each tab therefore keeps its own paging state across view recreation, and
        // categoryId must be read before this line.
        mContentViewModel = ViewModelProvider(requireActivity()).get("contents_$categoryId", ContentViewModel::class.java)
        (requireActivity() as MainActivity).getBinding().fab.hide()
        mBinding.swipeRefreshLayoutCovers.setColorSchemeColors(*intArrayOf(ContextCompat.getColor(requireActivity(), R.color.theme_color_2),
            ContextCompat.getColor(requireActivity(),R.color.theme_color_2),
            ContextCompat.getColor(requireActivity(),R.color.theme_color_2),))
        // Online, the popular page count resets to 1 and the category is fetched again. Offline,
        // the no-internet warning shows only if the list is empty.
        mBinding.swipeRefreshLayoutCovers.setOnRefreshListener {
            if (isNetworkAvailable(requireActivity())) {
                mContentViewModel.mPopularContentPageCount = 1
                refreshContents()
            } else if (mContentsListAdapter.differ.currentList.size == 0) {
                (requireActivity() as BillingBaseActivity).bindWarningView(
                    navigator,
                    true,
                    MyApplication.getInstance().appContext!!.getString(R.string.no_internet)
                )
            }
        }
        if (this::mBinding.isInitialized) {
            mBinding.run {
                // Vertical list that keeps predictive item animations
                val linearLayoutManager =
                    object : LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false) {
                        override fun canScrollVertically(): Boolean {
                            return true
                        }

                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }

                        override fun supportsPredictiveItemAnimations(): Boolean {
                            return true
                        }
                    }
                this.recyclerViewCovers.layoutManager = linearLayoutManager
                // Change animations are off, so notifyItemChanged calls, such as the one in the
                // receiver, rebind a row without a crossfade.
                val animator: RecyclerView.ItemAnimator? = this.recyclerViewCovers.itemAnimator
                if (animator != null && animator is SimpleItemAnimator) {
                    animator.supportsChangeAnimations = false
                }
                mScrollListener =
                    LoadMoreScrollListener(mBinding.recyclerViewCovers.layoutManager as LinearLayoutManager)
                mBinding.recyclerViewCovers.addOnScrollListener(mScrollListener)
                // The adapter must exist before the observer and loadCachedContents below, because
                // both read mContentsListAdapter.
                mContentsListAdapter = TemplateListAdapter(requireActivity(), categoryId, mContentViewModel)
                mBinding.recyclerViewCovers.adapter = mContentsListAdapter
                mContentsListAdapter.onItemClickListener = ContentsItemClickListener(this@ContentsFragment)
                mContentsListAdapter.tickListener = ContentsTickListener(this@ContentsFragment)
                mScrollListener.listener = ContentsScrollListener(this@ContentsFragment)
            }
        }
        // The observer is bound to viewLifecycleOwner, so it stops getting updates when the view
        // is destroyed, even though the ViewModel lives on with the activity.
        mContentViewModel.contentsResponse.observe(viewLifecycleOwner, ContentsResponseObserver(this))
        // The cached page is shown at once, before any network result arrives.
        loadCachedContents()
        if(!isRefreshing){
            requireActivity().runOnUiThread(DispatchRunnable3(2, this))
        }
    }

    /**
     * Acts only when value differs from isFirstLoad, so repeated identical results are ignored.
     * true hides the warning and posts TaskRunnable3 after 500 ms; false posts TaskRunner3 after
     * 2000 ms.
     */
    override fun onResult(value: Boolean) {
        if(isFirstLoad != value){
            isFirstLoad = value
            if(value){
                (requireActivity() as MainActivity).bindWarningView(navigator, false)
                Handler().postDelayed(TaskRunnable3(2, this), 500)
            }else{
                try {
                    Handler().postDelayed(TaskRunner3(4, this), 2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Edits items in place and does nothing once isSetupDone is true. isLoadMoreSanc chooses
     * between adding a footer to a later page and placing ads in a first page.
     */
    fun addAdItems(
        items: ArrayList<ContentData>,
        isLoadMoreSanc: Boolean
    ) {
        if(!MyApplication.getInstance().isSetupDone){
            if(isLoadMoreSanc) {
                // A page shorter than PAGE_SIZE is treated as the last page. It gets a footer when
                // it has at least one item and does not already end with an ad.
                if (items.size < AppConstants.PAGE_SIZE) {
                    if (!MyApplication.instance.isSetupDone && items.size >= 1 && items.lastOrNull()?.viewType != AdapterItemTypes.TYPE_AD) {
                        items.add(AppConstants.FOOTER_ITEM)
                    }
                }else{
                    // A full page gets a footer only when the current page equals the total page
                    // count and it has at least three items.
                    if (mContentViewModel.mContentPageCount == mContentViewModel.mTotalContentPageCount){
                        if (!MyApplication.instance.isSetupDone && items.size >= 3 && items.lastOrNull()?.viewType != AdapterItemTypes.TYPE_AD) {
                            items.add(AppConstants.FOOTER_ITEM)
                        }
                    }
                }
            } else {
                // Ad placeholders go to fixed positions that depend on the category
                when (categoryId) {
                    // The second index is checked against the size after the first insert. For
                    // example, 16 items get an ad at 5, which makes 17, so a second ad lands at
                    // 16, the new end. A categoryId not listed here gets no ads.
                    1 -> {
                        if (!MyApplication.getInstance().isSetupDone && items.size >= 6) {
                            items.add(5, AppConstants.AD_ITEM)
                        }
                        if (items.size >= 17) {
                            items.add(16, AppConstants.AD_ITEM)
                        }
                    }
                    2 -> {
                        if (!MyApplication.getInstance().isSetupDone && items.size >= 9) {
                            items.add(8, AppConstants.AD_ITEM)
                        }
                        if (items.size >= 20) {
                            items.add(19, AppConstants.AD_ITEM)
                        }
                    }
                    3 -> {
                        if (!MyApplication.getInstance().isSetupDone && items.size >= 9) {
                            items.add(8, AppConstants.AD_ITEM)
                        }
                        if (items.size >= 20) {
                            items.add(19, AppConstants.AD_ITEM)
                        }
                    }
                    4 -> {
                        if (!MyApplication.getInstance().isSetupDone && items.size >= 7) {
                            items.add(6, AppConstants.AD_ITEM)
                        }
                        if (items.size >= 18) {
                            items.add(17, AppConstants.AD_ITEM)
                        }
                    }
                    -1 -> {
                        if (!MyApplication.getInstance().isSetupDone && items.size >= 9) {
                            items.add(8, AppConstants.AD_ITEM)
                        }
                        if (items.size >= 20) {
                            items.add(19, AppConstants.AD_ITEM)
                        }
                    }
                }
                if (categoryId == 1) {
                    for (i in 0 until minOf(5, items.size)) {
                        items[i].viewType.ordinal
                    }
                }
            }
        }
    }

    /**
     * An empty list is left alone; otherwise only the first category gets the pending promo.
     */
    fun addPendingPromo(items: ArrayList<ContentData>) {
        if(items.isEmpty()){
            return
        }
        if (categoryId == AppConstants.CATEGORY_FIRST) {
            _promoCleanUp(items)
        }
    }

    /**
     * Any one of the listed conditions blocks the offer: an empty list, completed setup, an
     * exclusion, no stored calendar, either remote flag off, no network, or a category other than
     * the first.
     */
    fun addSpecialOffer(items: ArrayList<ContentData>) {
        if(items.isEmpty() || MyApplication.instance.isSetupDone || MyApplication.instance.hideSaleIfExcluded() || MyApplication.instance.calendar == null || !FirebaseRemoteConfig.getInstance().getBoolean(Constants.KEY_SPECIAL_OFFER_ENABLED) || !FirebaseRemoteConfig.getInstance().getBoolean(
                AppConstants.KEY_SPECIAL_OFFER_VISIBLE
            ) || !isNetworkAvailable(requireActivity()) || categoryId != Constants.CATEGORY_FIRST){
            return
        }
        val now = Calendar.getInstance().timeInMillis
        val diff = now - MyApplication.getInstance().calendar!!.timeInMillis
        // The remaining time is the configured time, minus total usage time, plus the time since
        // the stored calendar. For example, 100000 − 40000 + 10000 = 70000 ms, which falls inside
        // the window, so the offer goes to index 0.
        val AdPromoTime = FirebaseRemoteConfig.getInstance().getLong(Constants.KEY_SPECIAL_OFFER_TIME) - MyApplication.instance.getTotalUsageTime() + diff
        // Offer window of 48 hours
        if (AdPromoTime >= 0L && AdPromoTime < 172800000L) {
            items.add(0, AppConstants.SPECIAL_OFFER_ITEM)
        }
    }


    fun insertPromoItem(){
        try {
            val _currentItems = ArrayList<ContentData>()
            _currentItems.addAll(mContentsListAdapter.differ.currentList)
            // A list with fewer than two rows gets no promo.
            if(_currentItems.size <= 1){
                return
            }
            if(MyApplication.getInstance().getPendingPromo() == null){
                return
            }
            val promoItem = MyApplication.getInstance().getPendingPromo()!!
            val hasSpecialOffer = _currentItems.singleOrNull{ localItem -> localItem.viewType == AdapterItemTypes.TYPE_SPECIAL_OFFER }
            // The promo goes after a single special-offer row and a single rate row, when they
            // exist. With both present the index is 2; duplicates of either count as 0, because
            // singleOrNull then gives null.
            var promoIndex = hasSpecialOffer?.let { 1 } ?: 0
            val hasRate = _currentItems.singleOrNull{ localItem -> localItem.viewType == AdapterItemTypes.TYPE_RATE }
            promoIndex += hasRate?.let { 1 } ?: 0
            // The shared pending promo object is changed in place to a promo row type.
            promoItem.viewType = AdapterItemTypes.TYPE_PROMO

            if(!this::mBinding.isInitialized){
                return
            }
            // The index must fall before the end of the list, so the promo is never appended as
            // the last row.
            if(promoIndex == -1 || promoIndex >= _currentItems.size){
                return
            }
            _currentItems.add(promoIndex, promoItem)
            mContentsListAdapter.differ.submitList(_currentItems, null)
            // After the list is submitted, the list is scrolled back to the top so the new promo
            // row is seen.
            scrollToTop()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Applies the same gates and time window as addSpecialOffer, but to the list already on
     * screen.
     */
    fun showSpecialOffer() {
        try {
            if(MyApplication.getInstance().isSetupDone || MyApplication.getInstance().hideSaleIfExcluded() || MyApplication.getInstance().calendar == null){
                return
            }
            val specialSale = mContentsListAdapter.differ.currentList.singleOrNull { x-> x.viewType == AdapterItemTypes.TYPE_SPECIAL_OFFER }
            if (FirebaseRemoteConfig.getInstance().getBoolean(Constants.KEY_SPECIAL_OFFER_ENABLED)  && FirebaseRemoteConfig.getInstance().getBoolean(
                    AppConstants.KEY_SPECIAL_OFFER_VISIBLE
                )) {
                if (isNetworkAvailable(requireActivity()) && categoryId == Constants.CATEGORY_FIRST) {
                    val now = Calendar.getInstance().timeInMillis
                    val diff = now - MyApplication.getInstance().calendar!!.timeInMillis
                    val AdPromoTime = FirebaseRemoteConfig.getInstance().getLong(Constants.KEY_SPECIAL_OFFER_TIME) - MyApplication.instance.getTotalUsageTime() + diff
                    if (AdPromoTime >= 0L && AdPromoTime < 172800000L) {
                        val items = ArrayList<ContentData>()
                        // With no offer row yet, one is prepended, the list is submitted with
                        // SpecialOfferCommitCallback, and the method returns.
                        if (specialSale == null) {
                            items.add(AppConstants.SPECIAL_OFFER_ITEM)
                            items.addAll(mContentsListAdapter.differ.currentList)
                            mContentsListAdapter.differ.submitList(
                                items,
                                SpecialOfferCommitCallback(this)
                            )
                            return
                        }
                        val promoItem = mContentsListAdapter.differ.currentList.singleOrNull { x-> x.viewType == AdapterItemTypes.TYPE_PROMO }
                        // With an offer row already present but no promo row, DispatchRunnable14
                        // is posted 120 ms later.
                        if(promoItem == null) {
                            mBinding.recyclerViewCovers.postDelayed(DispatchRunnable14(6, this), 120)
                        }
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun updatePromoItem(){
        try{
            val _currentItems = ArrayList<ContentData>()
            _currentItems.addAll(mContentsListAdapter.differ.currentList)
            // Once setup is done, PromoUpdateRunnable gets the index of the last promo row and the
            // copied list; a list without a promo row posts nothing.
            if(MyApplication.getInstance().isSetupDone){
                for (i in _currentItems.size - 1 downTo 0) {
                    val localItem = _currentItems[i]
                    if (localItem.viewType == AdapterItemTypes.TYPE_PROMO) {
                        if (this::mBinding.isInitialized) {
                            mBinding.recyclerViewCovers.post(PromoUpdateRunnable(i, this, _currentItems))
                        }
                        break
                    }
                }
            } else {
                // Before setup, only categoryId 1 with a non-empty list and no promo row reaches
                // insertPromoItem, so this path never adds a second promo.
                if (categoryId != 1) {
                    return
                }
                if (_currentItems.size == 0){
                    return
                }

                var isStringFounded = false
                for (item in _currentItems) {
                    if (item.viewType == AdapterItemTypes.TYPE_PROMO) {
                        isStringFounded = true
                        break
                    }
                }
                if (isStringFounded) {
                    return
                }

                insertPromoItem()
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }



    fun loadCachedContents(){
        try {
            try {
                // The cache key follows the category, for example
                // "response_contents_by_category_id_3".
                val res = MyApplication.instance.contentResponseData.getDataResponse(
                    "response_contents_by_category_id_$categoryId"
                )
                if (res != null) {
                    res.count
                    val currentListContainer = ArrayList<ContentData>()
                    val items = res.data
                    // The order matters. The offer goes in at index 0, the promo at 0 or 1 behind
                    // it, and the ads last at fixed indexes counted over a list that already holds
                    // those rows.
                    addSpecialOffer(items)
                    currentListContainer.addAll(items)

                    addPendingPromo(currentListContainer)
                    mContentsListAdapter.differ.apply {
                        addAdItems(currentListContainer, false)
                        submitList(currentListContainer, null)
                    }
                }else{
                    // With no cache and a network, the spinner shows only if the list is still
                    // empty.
                    if (isNetworkAvailable(requireActivity())) {
                        if(mContentsListAdapter.differ.currentList.size == 0){
                            showRefreshing(true)
                        }
                    }
                }
            }catch (e: Exception){
                // An Exception posts UiTask and returns, so ContentsRunnable is not posted.
                e.printStackTrace()
                mBinding.recyclerViewCovers.post(UiTask(4, this))
                return
            }
        }catch (e: Throwable) {
            // Throwables that are not Exceptions reach here; DispatchRunnable4 is posted and the
            // throwable is thrown again.
            mBinding.recyclerViewCovers.post(DispatchRunnable4(5, this))
            throw e
        }
        // Posted after a cached page is shown, or when there is no cache.
        mBinding.recyclerViewCovers.post(ContentsRunnable(this, 0))
    }
    fun refreshContents(){
        // Paging restarts at page 1. The LiveData is cleared to null before the fetch, so
        // observers see null before the new response.
        mContentViewModel.mHasContentLoadMore = true
        mContentViewModel.mContentPageCount = 1
        mContentViewModel.contentsResponse.value = null

        mContentViewModel.contentsByCategoryId(categoryId)
    }
    fun scrollToTop(){
        try{
            // Runs only while the binding exists and the fragment is added. The 120 ms delay
            // matches the delay used in showSpecialOffer.
            if(this::mBinding.isInitialized && isAdded){
                mBinding.recyclerViewCovers.postDelayed(DispatchRunnable11(4, this),120)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    fun updateFabVisibility(){
        try{
            if (this::mBinding.isInitialized) {
                val firstVisibleItemPosition = (mBinding.recyclerViewCovers.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // -1 means no item is visible. In that case the FAB is left as it is.
                if (firstVisibleItemPosition != -1) {
                    // Each category has its own row threshold. An unknown categoryId uses
                    // FAB_THRESHOLD_FIRST.
                    val offset = when (categoryId) {
                        AppConstants.CATEGORY_FIRST -> AppConstants.FAB_THRESHOLD_FIRST
                        AppConstants.CATEGORY_SECOND -> AppConstants.FAB_THRESHOLD_SECOND
                        AppConstants.CATEGORY_THIRD -> AppConstants.FAB_THRESHOLD_THIRD
                        AppConstants.CATEGORY_FOURTH -> AppConstants.FAB_THRESHOLD_FOURTH
                        -1 -> AppConstants.FAB_THRESHOLD_DEFAULT

                        else -> AppConstants.FAB_THRESHOLD_FIRST
                    }
                    if (firstVisibleItemPosition >= offset) {
                        // At or past the threshold, the FAB shows only while the activity's
                        // ViewPager is on page 0; below it, the FAB is hidden.
                        val isInstagram = (requireActivity() as MainActivity).getBinding().viewPager.currentItem
                        if(isInstagram == 0) {
                            (requireActivity() as MainActivity).getBinding().fab.show()
                        }else{
                            (requireActivity() as MainActivity).getBinding().fab.hide()
                        }
                        return
                    }
                }
                if (firstVisibleItemPosition != -1){
                    (requireActivity() as MainActivity).getBinding().fab.hide()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    fun updateAppBarElevation(){
        try{
            if(this::mBinding.isInitialized){
                // Below an offset of 80 px, the elevation follows an integer offset/8; for
                // example, an offset of 40 gives 5F and 15 gives 1F. Larger offsets use a fixed
                // 8F.
                if(mBinding.recyclerViewCovers.computeVerticalScrollOffset() > 80){
                    ViewCompat.setElevation((requireActivity() as MainActivity).getBinding().appBarLayout,8F)
                }else{
                    ViewCompat.setElevation((requireActivity() as MainActivity).getBinding().appBarLayout,(mBinding.recyclerViewCovers.computeVerticalScrollOffset() / 8).toFloat())
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun showRefreshing(isShimmer: Boolean){
        mBinding.swipeRefreshLayoutCovers.isRefreshing = isShimmer
    }

    /**
     * Does nothing once setup is done. Otherwise the pending promo is placed at index 0, or at 1
     * when one special-offer row exists; an existing promo row is not checked for.
     */
    private fun _promoCleanUp(items: ArrayList<ContentData>) {
        if(MyApplication.getInstance().isSetupDone){
            return
        }
        val promoItem = MyApplication.getInstance().getPendingPromo()
        if(promoItem != null){
            val hasSpecialOffer = items.singleOrNull{ localItem -> localItem.viewType == AdapterItemTypes.TYPE_SPECIAL_OFFER } != null
            val promoIndex = if(hasSpecialOffer) 1 else 0

            promoItem.viewType = AdapterItemTypes.TYPE_PROMO

            items.add(promoIndex, promoItem)
        }
    }

    /**
     * Any exception counts as offline, for example a SecurityException without
     * ACCESS_NETWORK_STATE, or a null from the second activeNetworkInfo read hitting the !!
     * operator.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (manager.activeNetworkInfo != null) {
                manager.activeNetworkInfo!!.isConnected
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * Posted after the cached page is shown (or failed to load). Online, paging restarts and
         * the category is fetched again; offline, the no-internet warning shows only while the
         * list is empty, and a list that already has rows is kept untouched.
         */
        @JvmStatic
        fun reloadOnConnection(fragment: ContentsFragment) {
            if (fragment.isNetworkAvailable(fragment.requireActivity())) {
                fragment.refreshContents()
            } else if (fragment.mContentsListAdapter.differ.currentList.isEmpty()) {
                (fragment.requireActivity() as BillingBaseActivity).bindWarningView(
                    fragment.navigator,
                    true,
                    MyApplication.instance.appContext!!.getString(R.string.no_internet)
                )
            }
        }
    }
}
