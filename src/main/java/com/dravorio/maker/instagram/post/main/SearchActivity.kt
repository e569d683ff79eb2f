/*
 * Runs a search screen: a text field, a two-column grid of tags built from cached content, and a
 * results list fed by ContentViewModel.searchContentsResponse. onCreate builds the view binding by
 * hand, registers mBroadcastReceiver, wires the input listeners, fills the tag grid and only then
 * creates the results adapter, so anything that reaches contentsListAdapter earlier must be posted
 * to run later. App-wide broadcasts for purchase, network, content and favorite changes rebuild or
 * refresh the list. The billing handler records premium purchases in mStoreUserData and sends
 * ACTION_PURCHASE_UPDATED. Connectivity is checked the same way in several methods: an active,
 * connected network counts as online, and any exception counts as offline.
 */
package com.dravorio.maker.instagram.post.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.anjlab.android.iab.v3.PurchaseInfo
import com.dravorio.maker.instagram.post.utils.CONTENT_TYPES
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import kotlin.coroutines.CoroutineContext
import unnamed.ActivityUpdateRunnable
import unnamed.Analytics
import unnamed.FaqHelper
import unnamed.BackgroundTask
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.ClearSearchClickListener
import unnamed.ColorResources
import unnamed.Constants
import unnamed.ContainerBinding
import unnamed.DrawableIds
import com.facebook.appevents.AppEventsLogger
import unnamed.FabClickListener
import unnamed.PremiumPurchaseListener
import unnamed.ItemClickHandler
import unnamed.SearchActivityTask
import unnamed.ListUpdateTask
import unnamed.LoadMoreScrollListener
import unnamed.NavClickListener
import unnamed.ReloadRunnable
import unnamed.ViewIds
import unnamed.ResourceObserver
import unnamed.RetryRunnable
import unnamed.SearchActivityBinding
import unnamed.SearchInputActionListener
import unnamed.SearchFocusChangeListener
import unnamed.SearchRefreshHandler
import unnamed.SearchResultClickListener
import unnamed.SearchRunnable
import unnamed.SearchScrollListener
import unnamed.DispatchRunnable11
import unnamed.SearchTagRunnable
import unnamed.SearchTaskCallback
import unnamed.SearchUiRunnable
import unnamed.StringResources
import unnamed.SearchBillingListener
import unnamed.TagAdapter
import unnamed.TemplateListAdapter
import unnamed.ViewAnimations
import unnamed.hideSystemBars
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import unnamed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class SearchActivity : BillingBaseActivity(), CoroutineScope {
    /**
     * Assigned near the end of onCreate, after setupSearchInput and loadCachedContents have run;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentsListAdapter: TemplateListAdapter
    /**
     * Built around the results list's LinearLayoutManager; clearContents checks isInitialized
     * before resetting its loading flag.
     */
    lateinit var scrollListener: LoadMoreScrollListener
    /**
     * Stays null until loadCachedContents gets through both cache reads without an exception.
     */
    var tagsAdapter: TagAdapter? = null
    /**
     * Assembled by hand in onCreate from views looked up by id; several handlers check
     * isInitialized before using it.
     */
    lateinit var mBinding: SearchActivityBinding
    /**
     * Bound to the root view and passed to bindWarningView, which shows the warning with a message
     * or hides it.
     */
    var progressHelper: ContainerBinding? = null
    var isSearchPending: Boolean = false
    var isLoadingContents: Boolean = false
    /**
     * Parent job of coroutineContext; onDestroy cancels it, which also cancels the coroutines
     * started in this scope.
     */
    lateinit var mJob: Job
    /**
     * When it is still shown, onResult dismisses it as soon as the network returns.
     */
    var snackbar: Snackbar? = null
    lateinit var mCommonViewModel: CommonViewModel
    lateinit var mContentViewModel: ContentViewModel
    /**
     * Cleared when the activity starts with a non-empty "tag" extra, so setupSearchInput does not
     * request focus on the search field.
     */
    var focusOnStart: Boolean = true
    // The last connectivity state reported to onResult.
    var isOnline: Boolean = true
    /**
     * True only between onResume and onPause.
     */
    var isInForeground: Boolean = false
    /**
     * Backing list for the tag grid, rebuilt by loadCachedContents from two cached JSON responses.
     */
    val contentsList: ArrayList<ContentData> = ArrayList()
    /**
     * The active query. It is empty when no search is active, it is the suffix of the cache key
     * read by loadContents, and it is passed to searchContents; the text watcher resets it to ""
     * when the field is cleared.
     */
    var searchWord: String = ""

    /**
     * Enabled from the start, so Back always finishes the activity; the toolbar home button also
     * calls it directly.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Every branch runs inside a try, so a
     * failing update is only printed and does not crash the screen.
     */
    val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                try {
                    val action = intent.action
                    if (action == Constants2.ACTION_FINISH) {
                        finish()
                        return
                    }
                    // Rebuilds the results list after a purchase change. A copy of the current
                    // items is taken, the differ is given an empty list, and the copy goes to
                    // ListUpdateTask as the commit callback of that submit. When setup is done, ad
                    // rows are dropped from the copy first; for example, [A, ad, B] becomes [A,
                    // B]. Otherwise all rows are kept.
                    if (action == Constants2.ACTION_PURCHASE_UPDATED) {
                        try {
                            if (MyApplication.instance.isSetupDone()) {
                                if (this@SearchActivity::contentsListAdapter.isInitialized) {
                                    val list = ArrayList<ContentData>()
                                    list.addAll(requireAdapter().differ.currentList)
                                    list.removeAll { it.viewType == AdapterItemTypes.TYPE_AD }
                                    requireAdapter().differ.submitList(
                                        emptyList(),
                                        ListUpdateTask(this@SearchActivity, 4, list)
                                    )
                                }
                            } else {
                                val list = ArrayList<ContentData>()
                                list.addAll(requireAdapter().differ.currentList)
                                requireAdapter().differ.submitList(
                                    emptyList(),
                                    ListUpdateTask(this@SearchActivity, 4, list)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (action == Constants2.ACTION_NETWORK_CHANGED) {
                        // Re-runs the search only when a query is active: the tag grid is hidden,
                        // and SearchRunnable is posted after the same 210 ms delay that
                        // submitSearch uses.
                        if (this@SearchActivity::mBinding.isInitialized && searchWord.isNotEmpty()) {
                            ViewAnimations.animateHide(mBinding.recyclerViewTags)
                            Handler().postDelayed(SearchRunnable(this@SearchActivity, 1), 210L)
                        }
                    } else if (action == Constants2.ACTION_CONTENT_UPDATED) {
                        if (this@SearchActivity::mBinding.isInitialized) {
                            // With a "contentId" extra, only the row whose id matches is rebound,
                            // and the method returns; without the extra, the whole-list task is
                            // posted on the results view.
                            if (intent.hasExtra("contentId")) {
                                val contentId = intent.extras!!.getInt("contentId")
                                val currentList = requireAdapter().differ.currentList
                                val index = currentList.indexOfFirst { it.id == contentId }
                                requireAdapter().notifyItemChanged(index)
                                return
                            }
                            mBinding.recyclerViewCovers.post(SearchActivityTask(this@SearchActivity, 1))
                        }
                    } else if (action == Constants2.ACTION_FAVORITE_UPDATED) {
                        try {
                            // The "serverId" extra is a string compared with integer ids, so "42"
                            // matches the item whose id is 42. A non-numeric value makes toInt
                            // throw, and the inner catch handles it. Only the first match is
                            // posted, with a copy of the list and its index, and the loop then
                            // returns.
                            val favoriteId: String = intent.extras!!.getString("serverId", "")
                            if (favoriteId.isNotEmpty()) {
                                val list = ArrayList<ContentData>()
                                list.addAll(requireAdapter().differ.currentList)
                                for (i in 0 until list.size) {
                                    if (list[i].id == favoriteId.toInt()) {
                                        if (this@SearchActivity::mBinding.isInitialized) {
                                            mBinding.recyclerViewCovers.post(
                                                ListUpdateTask(this@SearchActivity, list, i, 1)
                                            )
                                        }
                                        return
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Passed to initBilling in onStart. Only onProductPurchased and onPurchaseHistoryRestored do
     * any work.
     */
    val purchaseListener: BillingProcessor.IBillingHandler = object : BillingProcessor.IBillingHandler {
        override fun onBillingInitialized() {}
        override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
            // The prefix comparison is case-sensitive, because ignoreCase is false. Template
            // purchases are handed to the open details dialog, if there is one.
            if (productId.startsWith("template_", false)) {
                contentDetailsDialog?.onTemplatePurchased(productId, details)
            } else if (productId == Constants2.PRODUCT_PREMIUM_LIFETIME) {
                mStoreUserData.putBoolean(Constants.PREF_IS_PREMIUM, true)
                mStoreUserData.putString(Constants.PREF_PREMIUM_PRODUCT, productId)
                language = productId
                if (details != null) {
                    Analytics.logPurchase(this@SearchActivity, mCommonViewModel, details)
                }
                val intent = Intent()
                intent.action = Constants2.ACTION_PURCHASE_UPDATED
                this@SearchActivity.sendBroadcast(intent)
                if (contentDetailsDialog != null) {
                    contentDetailsDialog!!.updatePremiumUi()
                    contentDetailsDialog!!.dismissDialog()
                }
                if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                    billingProcessor!!.getPurchaseListingDetailsAsync(productId, PurchaseDetailsCallback(this@SearchActivity, productId))
                }
            } else if (productId == Constants2.SUBSCRIPTION_MONTHLY) {
                mStoreUserData.putBoolean(Constants.PREF_IS_PREMIUM, true)
                mStoreUserData.putString(Constants.PREF_PREMIUM_PRODUCT, productId)
                language = productId
                if (details != null) {
                    Analytics.logPurchase(this@SearchActivity, mCommonViewModel, details)
                }
                val intent = Intent()
                intent.action = Constants2.ACTION_PURCHASE_UPDATED
                this@SearchActivity.sendBroadcast(intent)
                if (contentDetailsDialog != null) {
                    contentDetailsDialog!!.updatePremiumUi()
                    contentDetailsDialog!!.dismissDialog()
                }
                billingProcessor!!.getSubscriptionListingDetailsAsync(productId, PurchaseDetailsCallback(this@SearchActivity, productId))
            } else if (productId == Constants2.SUBSCRIPTION_YEARLY) {
                mStoreUserData.putBoolean(Constants.PREF_IS_PREMIUM, true)
                mStoreUserData.putString(Constants.PREF_PREMIUM_PRODUCT, productId)
                language = productId
                if (details != null) {
                    Analytics.logPurchase(this@SearchActivity, mCommonViewModel, details)
                }
                val intent = Intent()
                intent.action = Constants2.ACTION_PURCHASE_UPDATED
                this@SearchActivity.sendBroadcast(intent)
                if (contentDetailsDialog != null) {
                    contentDetailsDialog!!.updatePremiumUi()
                    contentDetailsDialog!!.dismissDialog()
                }
                billingProcessor!!.getSubscriptionListingDetailsAsync(productId, PurchaseDetailsCallback(this@SearchActivity, productId))
            }
        }

        // Runs only when billing is ready; any exception thrown while reloading is printed.
        override fun onPurchaseHistoryRestored() {
            try {
                if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                    // Stored product and purchase data are cleared and purchaseChecked is
                    // reset. The state is then rebuilt only from what loadOwnedPurchases reports.
                    language = ""
                    purchaseChecked = false
                    mStoreUserData.putString(Constants.PREF_PREMIUM_PRODUCT, "")
                    mStoreUserData.putString(Constants.PREF_PURCHASE_DATA, "")
                    billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(SearchTaskCallback(this@SearchActivity))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {}
    }

    /**
     * Combines mJob with the main dispatcher, so coroutines launched here run on the UI thread;
     * reading it before onCreate assigns mJob throws.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main

    /**
     * Sets the page count to 1 before calling refreshSearch, so refreshSearch sees page 1 and
     * shows the refresh spinner. When offline it does nothing, not even the warning that
     * refreshSearch would show.
     */
    fun reloadIfConnected() {
        var isConnected = false
        try {
            val connectivityManager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                isConnected = true
            }
        } catch (e: Exception) {
        }
        if (isConnected) {
            mContentViewModel.mSearchContentPageCount = 1
            refreshSearch()
        }
    }

    /**
     * Requests listing details for the three one-time premium products; the results go to
     * PremiumPurchaseListener. Skipped while billing is not initialized.
     */
    fun queryInAppProducts() {
        try {
            val productIds = ArrayList<String>()
            productIds.add(Constants2.PRODUCT_PREMIUM_DISCOUNT)
            productIds.add(Constants2.PRODUCT_PREMIUM_LEGACY)
            productIds.add(Constants2.PRODUCT_PREMIUM_LIFETIME)
            if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                billingProcessor!!.getPurchaseListingDetailsAsync(productIds, PremiumPurchaseListener(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests details for six subscription ids in one call; the results go to
     * SearchBillingListener. Skipped while billing is not initialized.
     */
    fun querySubscriptions() {
        try {
            val productIds = ArrayList<String>()
            productIds.add(Constants2.SUBSCRIPTION_MONTHLY)
            productIds.add(Constants2.SUBSCRIPTION_YEARLY)
            productIds.add(Constants2.SUBSCRIPTION_MONTHLY_OFFER)
            productIds.add(Constants2.SUBSCRIPTION_YEARLY_OFFER)
            productIds.add(Constants2.SUBSCRIPTION_MONTHLY_OLD)
            productIds.add(Constants2.SUBSCRIPTION_YEARLY_OLD)
            if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                billingProcessor!!.getSubscriptionsListingDetailsAsync(productIds, SearchBillingListener(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stores the current purchase state and notifies listeners when it changed
    fun syncPremiumState() {
        // purchaseChecked overwrites the stored flag, and a broadcast goes out only when the value
        // changes. For example, stored false and checked true stores true and broadcasts; true and
        // true stores true and sends nothing.
        try {
            val key = Constants2.PREF_IS_PREMIUM
            val wasPremium = mStoreUserData.getBoolean(key)
            mStoreUserData.putBoolean(key, purchaseChecked)
            if (wasPremium != purchaseChecked) {
                val intent = Intent()
                intent.action = Constants2.ACTION_PURCHASE_UPDATED
                sendBroadcast(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns the adapter.
     */
    fun requireAdapter(): TemplateListAdapter = contentsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        // Inflated without a parent, so the root ConstraintLayout is attached later by
        // setContentView.
        val view = inflater.inflate(R.layout.activity_search, null, false)

        // Looks up a required child view and fails with its resource name when missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // requireView throws for any missing id, so a layout without one of these views fails in
        // onCreate rather than later. The coordinator layout, the pack layout and the title view
        // are only checked for presence and are not kept.
        val appbarLayoutSearch = requireView<AppBarLayout>(ResourceIds.appbarLayoutSearch)
        val collapsingToolbarLayoutSearch = requireView<CollapsingToolbarLayout>(ResourceIds.collapsingToolbarLayoutSearch)
        requireView<CoordinatorLayout>(ResourceIds.coordinatorLayoutSearch)
        val editTextSearchTag = requireView<AppCompatEditText>(ResourceIds.editTextSearchTag)
        val fabToTheTopSearch = requireView<FloatingActionButton>(ResourceIds.fabToTheTopSearch)
        val imageViewSearchTag = requireView<AppCompatImageView>(ResourceIds.imageViewSearchTag)
        val imageViewSearchTagClose = requireView<AppCompatImageView>(ResourceIds.imageViewSearchTagClose)
        val rootLayout = view as ConstraintLayout
        requireView<ConstraintLayout>(ResourceIds.layoutSearchPack)
        val layoutSearchParent = requireView<ConstraintLayout>(ResourceIds.layoutSearchParent)
        val progressBarCover = requireView<ProgressBar>(ResourceIds.progressBarCover)
        val recyclerViewCovers = requireView<RecyclerView>(ResourceIds.recyclerViewCovers)
        val recyclerViewTags = requireView<RecyclerView>(ResourceIds.recyclerViewTags)
        val searchLayout = requireView<ConstraintLayout>(ResourceIds.searchLayout)
        val swipeRefreshLayoutCovers = requireView<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayoutCovers)
        requireView<AppCompatTextView>(ResourceIds.textViewSearchTitle)
        val toolBarSearch = requireView<Toolbar>(ResourceIds.toolBarSearch)
        // rootLayout fills two slots of the binding: its root and one of its child layouts.
        mBinding = SearchActivityBinding(
            rootLayout, appbarLayoutSearch, collapsingToolbarLayoutSearch, editTextSearchTag,
            fabToTheTopSearch, imageViewSearchTag, imageViewSearchTagClose, rootLayout, layoutSearchParent,
            progressBarCover, recyclerViewCovers, recyclerViewTags, searchLayout, swipeRefreshLayoutCovers,
            toolBarSearch
        )
        // setContentView attaches the layout; everything after this works on views that are
        // already on screen.
        setContentView(rootLayout)

        progressHelper = ContainerBinding.bind(mBinding.rootView)
        mJob = Job()
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        mCommonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        mContentViewModel = ViewModelProvider(this).get(ContentViewModel::class.java)
        // Seven actions are registered. The receiver's branches match finish, purchase, network,
        // content and favorite updates.
        val filter = IntentFilter()
        filter.addAction(Constants2.ACTION_FINISH)
        filter.addAction(Constants2.ACTION_PURCHASE_UPDATED)
        filter.addAction(Constants2.ACTION_NETWORK_CHANGED)
        filter.addAction(Constants2.ACTION_CONTENT_UPDATED)
        filter.addAction(Constants2.ACTION_CONTENTS_RELOAD)
        filter.addAction(Constants2.ACTION_DATA_SYNCED)
        filter.addAction(Constants2.ACTION_FAVORITE_UPDATED)
        // Not exported, so apps outside this one cannot deliver these actions here.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        mBinding.swipeRefreshLayoutCovers.isRefreshing = false
        // Pull-to-refresh starts disabled, and the text watcher keeps it disabled while the user
        // types.
        mBinding.swipeRefreshLayoutCovers.isEnabled = false

        try {
            setSupportActionBar(mBinding.toolBarSearch)
            supportActionBar?.let { actionBar ->
                actionBar.setTitle("")
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
            mBinding.fabToTheTopSearch.hide()
            mBinding.swipeRefreshLayoutCovers.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), ColorResources.theme_color_2),
                ContextCompat.getColor(getActivity(), ColorResources.theme_color_2),
                ContextCompat.getColor(getActivity(), ColorResources.theme_color_2)
            )
            mBinding.swipeRefreshLayoutCovers.setOnRefreshListener(SearchRefreshHandler(this))
            mBinding.toolBarSearch.setNavigationOnClickListener(NavClickListener(this, 2))
            // A non-empty "tag" extra fills in the search field and submits at once. submitSearch
            // only posts its work, so that work runs after onCreate has created the adapter.
            var tag = ""
            if (intent.extras != null) {
                tag = intent.extras!!.getString("tag", "")
                if (tag.isNotEmpty()) {
                    focusOnStart = false
                }
            }
            mBinding.fabToTheTopSearch.setOnClickListener(FabClickListener(this, 3))

            setupSearchInput()

            // Runs before a tag search is submitted, so the tag grid is filled first.
            loadCachedContents()
            if (tag.isNotEmpty()) {
                mBinding.editTextSearchTag.setText(tag)
                submitSearch()
            }

            var isConnected = false
            try {
                val connectivityManager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                    isConnected = true
                }
            } catch (e: Exception) {
            }
            // When offline at start, a retry is scheduled one second later.
            if (!isConnected) {
                retryLoadLater()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mBinding.recyclerViewCovers.layoutManager = LinearLayoutManager(getActivity())
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        val layoutManager = mBinding.recyclerViewCovers.layoutManager as LinearLayoutManager
        scrollListener = LoadMoreScrollListener(layoutManager)
        mBinding.recyclerViewCovers.addOnScrollListener(scrollListener)
        // With change animations off, notifyItemChanged from the receiver redraws a row in place
        // without the cross-fade.
        val animator = mBinding.recyclerViewCovers.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        contentsListAdapter = TemplateListAdapter(getActivity(), -1, mContentViewModel)
        mBinding.recyclerViewCovers.adapter = contentsListAdapter

        contentsListAdapter.onItemClickListener = SearchResultClickListener(this)

        scrollListener.listener = SearchScrollListener(this)

        // Bound to this activity's lifecycle, so observer callbacks stop when it is destroyed.
        mContentViewModel.searchContentsResponse.observe(
            this,
            ResourceObserver(this, 1)
        )
        // Called on the main thread, so runOnUiThread runs SearchUiRunnable at once, with no
        // results yet.
        runOnUiThread(SearchUiRunnable(this, false))
    }

    override fun onDestroy() {
        // The job is cancelled and the receiver is unregistered before super.onDestroy.
        mJob.cancel(null)
        unregisterReceiver(mBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * Debounces the home button with the shared Constants2.lastClickTime: a press counts only when
     * 600 ms or more have passed since the last one that counted. For example, presses at 1000 and
     * 1400 ms: the second one gives 400, which is under 600, and is ignored. The super result is
     * returned either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val currentTime = SystemClock.elapsedRealtime()
            val condition = (currentTime - Constants2.lastClickTime) >= 600
            if (condition) {
                Constants2.lastClickTime = SystemClock.elapsedRealtime()
            }
            if (condition) {
                onBackPressedCallback.handleOnBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        isInForeground = false
        super.onPause()
    }

    /**
     * Each resume schedules an offline retry when there is no network, and it always posts
     * ReloadRunnable after 3500 ms, so every resume adds another delayed post.
     */
    override fun onResume() {
        super.onResume()
        isInForeground = true
        var isConnected = false
        try {
            val connectivityManager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                isConnected = true
            }
        } catch (e: Exception) {
        }
        if (!isConnected) {
            retryLoadLater()
        }
        val reloadRunnable = ReloadRunnable(this, 0)
        mBinding.layoutSearchParent.postDelayed(reloadRunnable, 3500L)
    }

    override fun onStart() {
        super.onStart()
        // initBilling runs on every start with the same handler object.
        initBilling(getActivity(), purchaseListener)
    }

    /**
     * Acts only when the state changes, so repeated reports of the same state do nothing. Going
     * online clears the warning and posts a task after 500 ms; going offline posts one after 2000
     * ms. Both then broadcast ACTION_NETWORK_CHANGED, which the receiver turns into a new search
     * when a query is active.
     */
    override fun onResult(isConnected: Boolean) {
        if (isOnline != isConnected) {
            isOnline = isConnected
            if (isConnected) {
                // Dismiss offline snackbar if it's still showing
                snackbar?.takeIf { it.isShown }?.dismiss()
                bindWarningView(progressHelper, false)
                Handler().postDelayed(UiUpdateTask(this, 2), 500L)
            } else {
                Handler().postDelayed(ActivityUpdateRunnable(this, 2), 2000L)
            }
            val intent = Intent()
            intent.action = Constants2.ACTION_NETWORK_CHANGED
            this.sendBroadcast(intent)
        }
    }

    fun showRefreshing(refreshing: Boolean) {
        mBinding.swipeRefreshLayoutCovers.isRefreshing = refreshing
    }

    /**
     * Changes items in place, and only while setup is not done. In banner mode a footer ad goes at
     * the end of a short page, or of the last page once it has at least three items, unless the
     * last row is already an ad. In inline mode ads are inserted at index 6 and then 19. The
     * second check counts the first insertion: 19 items become 20 after the first ad, so a second
     * ad is added and the list ends at 21.
     */
    fun addAdSlots(items: ArrayList<ContentData>, showBannerAd: Boolean) {
        if (!MyApplication.instance.isSetupDone()) {
            if (showBannerAd) {
                if (items.size < Constants2.SEARCH_PAGE_SIZE) {
                    if (!MyApplication.instance.isSetupDone() && items.size >= 1 && items[items.size - 1].viewType != AdapterItemTypes.TYPE_AD) {
                        items.add(Constants2.AD_ITEM_FOOTER)
                    }
                } else if (mContentViewModel.mSearchContentPageCount == mContentViewModel.mTotalSearchContentPageCount && !MyApplication.instance.isSetupDone() && items.size >= 3 && items[items.size - 1].viewType != AdapterItemTypes.TYPE_AD) {
                    items.add(Constants2.AD_ITEM_FOOTER)
                }
            } else {
                if (items.size >= 7) {
                    items.add(6, Constants2.AD_ITEM_INLINE)
                }
                if (items.size >= 20) {
                    items.add(19, Constants2.AD_ITEM_INLINE)
                }
            }
        }
    }

    /**
     * Empties the results, resets the scroll listener's loading flag so paging can start again,
     * and updates the UI as having no results.
     */
    fun clearContents() {
        contentsListAdapter.differ.submitList(ArrayList(), null)
        if (this::scrollListener.isInitialized) {
            scrollListener.loading = false
        }
        runOnUiThread(SearchUiRunnable(this, false))
    }

    /**
     * When the field is cleared, the results view goes back to the tag grid: icons, spinner,
     * refresh and the top button are reset, and searchWord becomes "". Any non-empty text only
     * shows the clear button.
     */
    fun setupSearchInput() {
        try {
            mBinding.editTextSearchTag.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (mBinding.editTextSearchTag.text.toString().trim().isEmpty()) {
                        hideSystemBars()
                        mBinding.imageViewSearchTag.setImageResource(DrawableIds.ic_search_front)
                        val runnable = SearchTagRunnable(this@SearchActivity, 1)
                        mBinding.recyclerViewCovers.post(runnable)
                        bindWarningView(progressHelper, false)
                        mBinding.imageViewSearchTagClose.visibility = View.GONE
                        if (mBinding.progressBarCover.visibility == View.VISIBLE) {
                            mBinding.progressBarCover.visibility = View.GONE
                        }
                        mBinding.swipeRefreshLayoutCovers.isRefreshing = false
                        mBinding.swipeRefreshLayoutCovers.isEnabled = false
                        mBinding.fabToTheTopSearch.hide()
                        ViewAnimations.animateShow(mBinding.recyclerViewTags)
                        searchWord = ""
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    hideSystemBars()
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (mBinding.editTextSearchTag.text.toString().trim().isNotEmpty()) {
                        mBinding.imageViewSearchTagClose.visibility = View.VISIBLE
                        mBinding.swipeRefreshLayoutCovers.isEnabled = false
                    } else {
                        mBinding.imageViewSearchTag.setImageResource(DrawableIds.ic_search_front)
                        mBinding.imageViewSearchTagClose.visibility = View.GONE
                        mBinding.swipeRefreshLayoutCovers.isEnabled = false
                    }
                }
            })
            // Handles only ACTION_UP of the search key. That event is consumed; every other key
            // returns false, so the field still handles it.
            mBinding.editTextSearchTag.setOnKeyListener { _, keyCode, event ->
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_SEARCH) {
                        val inputManager = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(mBinding.imageViewSearchTagClose.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        if (mBinding.editTextSearchTag.text.toString().trim().isNotEmpty()) {
                            mBinding.recyclerViewCovers.post(DispatchRunnable11(11, this))
                            ViewAnimations.animateHide(mBinding.recyclerViewTags)
                            Handler().postDelayed(SearchTagRunnable(this, 0), 210L)
                        } else {
                            // An empty query submitted offline shows the no-internet warning, but
                            // only when there are no results to keep on screen.
                            if (!FaqHelper.isNetworkConnected(getActivity())) {
                                if (contentsListAdapter.differ.currentList.isEmpty()) {
                                    bindWarningView(
                                        progressHelper, true,
                                        MyApplication.instance.appContext!!.getString(StringResources.no_internet)
                                    )
                                }
                            }
                        }
                        hideSystemBars()
                        return@setOnKeyListener true
                    }
                    hideSystemBars()
                }
                false
            }
            mBinding.imageViewSearchTagClose.setOnClickListener(ClearSearchClickListener(this, 3))
            mBinding.editTextSearchTag.onFocusChangeListener = SearchFocusChangeListener(this)
            mBinding.editTextSearchTag.setOnEditorActionListener(SearchInputActionListener(this))
            if (focusOnStart) {
                mBinding.editTextSearchTag.requestFocus()
            }
            // SearchRunnable is posted 3 s after setup, whatever the field contains.
            Handler().postDelayed(SearchRunnable(this, 0), 3000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the response cached under the search key plus "_" plus searchWord; for "cat" the key
     * ends with "_cat". The data is copied into a new ArrayList, so addAdSlots does not change the
     * cached list. On a cache miss with the network up and an empty list, only the spinner is
     * shown. The finally block posts ReloadRunnable in every case, even after an exception.
     */
    fun loadContents() {
        try {
            val contentDataResponse = MyApplication.instance.contentResponseData.getDataResponse(Constants.KEY_SEARCH_CONTENTS + "_" + searchWord)
            if (contentDataResponse != null) {
                val items = ArrayList(contentDataResponse.data)
                val diffHelper = contentsListAdapter.differ
                addAdSlots(items, false)
                val updateRunnable = BackgroundTask(2)
                diffHelper.submitList(items, updateRunnable)
                // Read after ads are inserted. In inline mode ads are added only when there are at
                // least seven items, so an empty result stays empty and hasResults is false.
                val hasResults = !items.isEmpty()
                val contentType = CONTENT_TYPES.TYPE_CONTENT.name
                val searchString = searchWord
                // A failure while logging the search event is printed and does not block the UI
                // update that follows.
                try {
                    val logger = AppEventsLogger.newLogger(getActivity())
                    val bundle = Bundle()
                    bundle.putString("fb_content_type", contentType)
                    bundle.putString("fb_search_string", searchString)
                    bundle.putInt("fb_success", 1)
                    logger.logEvent("fb_mobile_search", bundle)
                    logger.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                runOnUiThread(SearchUiRunnable(this, hasResults))
            } else {
                var isConnected = false
                try {
                    val connectivityManager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                        isConnected = true
                    }
                } catch (e: Exception) {
                }
                if (isConnected) {
                    if (contentsListAdapter.differ.currentList.size == 0) {
                        showRefreshing(true)
                    }
                }
            }
        } catch (th: Exception) {
            th.printStackTrace()
        } finally {
            val reloadRunnable = ReloadRunnable(this, 1)
            mBinding.recyclerViewCovers.post(reloadRunnable)
        }
    }

    /**
     * Offline, the warning is shown only when the list is empty and the screen is built, and the
     * spinner is stopped. Online, the spinner state is chosen from the page count before it is
     * reset to 1; the observed response is cleared to null before a new search starts from page 1.
     */
    fun refreshSearch() {
        var isConnected = false
        try {
            val connectivityManager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                isConnected = true
            }
        } catch (e: Exception) {
        }
        if (!isConnected) {
            if (this::contentsListAdapter.isInitialized && contentsListAdapter.differ.currentList.isEmpty() && this::mBinding.isInitialized) {
                bindWarningView(
                    progressHelper, true,
                    MyApplication.instance.appContext!!.getString(StringResources.no_internet)
                )
            }
            showRefreshing(false)
        } else {
            bindWarningView(progressHelper, false)
            showRefreshing(mContentViewModel.mSearchContentPageCount == 1)
            mContentViewModel.mHasSearchContentLoadMore = true
            mContentViewModel.mSearchContentPageCount = 1
            mContentViewModel.searchContentsResponse.value = null
            mContentViewModel.searchContents(searchWord)
        }
    }

    /**
     * A blank or whitespace-only query only hides the keyboard and the system bars. Otherwise the
     * tag grid is hidden and SearchTagRunnable runs 210 ms later.
     */
    fun submitSearch() {
        try {
            val imm = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mBinding.imageViewSearchTagClose.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            if (mBinding.editTextSearchTag.text.toString().trim().isNotEmpty()) {
                if (this::mBinding.isInitialized) {
                    mBinding.recyclerViewCovers.post(DispatchRunnable11(11, this))
                }
                ViewAnimations.animateHide(mBinding.recyclerViewTags)
                Handler().postDelayed(SearchTagRunnable(this, 0), 210L)
            }
            hideSystemBars()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tag contents are appended first and cached search contents after them, both parsed with
     * Gson. Empty or missing strings are skipped. A parse error jumps to the catch, so the grid's
     * layout manager and adapter are not set up.
     */
    fun loadCachedContents() {
        try {
            contentsList.clear()
            var contentStr = mStoreUserData.getString(Constants.KEY_TAG_CONTENTS)
            if (!contentStr.isNullOrEmpty()) {
                val contentResponse = FaqHelper.createGson().fromJson(contentStr, ContentResponse::class.java) as ContentResponse?
                if (contentResponse != null) {
                    contentsList.addAll(contentResponse.data)
                }
            }
            contentStr = mStoreUserData.getString(Constants.KEY_SEARCH_CONTENTS)
            if (!contentStr.isNullOrEmpty()) {
                val contentResponse = FaqHelper.createGson().fromJson(contentStr, ContentResponse::class.java) as ContentResponse?
                if (contentResponse != null) {
                    contentsList.addAll(contentResponse.data)
                }
            }
            // Two staggered columns, vertical scrolling. The adapter keeps a reference to
            // contentsList, which is cleared and refilled on each call.
            mBinding.recyclerViewTags.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            tagsAdapter = TagAdapter(getActivity(), contentsList)
            mBinding.recyclerViewTags.adapter = tagsAdapter
            tagsAdapter!!.itemClickListener = ItemClickHandler(2, this)
            ViewAnimations.animateShow(mBinding.recyclerViewTags)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun retryLoadLater() {
        try {
            // Waits one second before posting RetryRunnable.
            Handler().postDelayed(RetryRunnable(this, 2), 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Static entry points that forward to an instance of the activity, so listener classes holding
     * a SearchActivity can call its methods.
     */
    companion object {
        // Read by the listeners of this screen before they cast their host.
        const val DEFAULT_INT = 0

        // The purchase check runs in steps, each started when the previous callback ends: owned
        // purchases, then in-app products, then subscriptions, then the stored premium state.
        fun queryPurchases(activity: SearchActivity) {
            activity.queryInAppProducts()
        }

        fun queryProducts(activity: SearchActivity) {
            activity.querySubscriptions()
        }

        fun notifyPrefChanged(activity: SearchActivity) {
            activity.syncPremiumState()
        }

        /**
         * Also callable from Java as a static method of SearchActivity.
         */
        @JvmStatic
        fun reloadIfOnline(activity: SearchActivity) {
            activity.reloadIfConnected()
        }
    }

    /**
     * Looks the view up with findViewById on each call; nothing is cached.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
