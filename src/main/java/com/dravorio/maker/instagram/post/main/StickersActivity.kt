/*
 * Shows a sticker browser: a first tab for saved stickers, one tab per sticker category, a search
 * box that overlays a search fragment, a banner ad, and billing hooks. onCreate binds the views,
 * registers the network receiver and the back-press callback, then calls setupTabs. setupTabs
 * builds tabs from cached category data, or asks GraphicViewModel for the data when the device is
 * online. Page changes and back presses both go through refreshPage, which sends refresh work to
 * the fragment at a position. Billing starts in onStart through initBilling, and onDestroy cancels
 * the job and unregisters the page callback and the receiver.
 */
package com.dravorio.maker.instagram.post.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment
import com.anjlab.android.iab.v3.PurchaseInfo
import com.dravorio.maker.instagram.post.model.TabModel
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.GraphicViewModel

import kotlin.coroutines.CoroutineContext

import unnamed.ActionClickListener
import unnamed.ActivityStickersBinding
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.BannerLayoutListener
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.CategoriesObserver
import unnamed.Constants
import unnamed.DispatchRunnable14
import unnamed.FragmentAction
import unnamed.FragmentCommand
import unnamed.FragmentRunnable
import unnamed.FragmentTask
import unnamed.PanelClickListener
import unnamed.Presenter
import unnamed.ViewIds
import unnamed.SearchEditorActionListener
import unnamed.SearchFocusListener
import unnamed.SearchKeyListener
import unnamed.SearchTextWatcher
import unnamed.StickerResultListener
import unnamed.StickerSearchFragment
import unnamed.GraphicsListFragment
import unnamed.StickersPurchaseListener
import unnamed.StickersPurchaseListener2
import unnamed.StickersTabListener
import unnamed.StringResources
import unnamed.TabConfigStrategy
import unnamed.TextRunnable
import unnamed.UiTask
import androidx.viewbinding.ViewBindings
import androidx.core.content.res.ResourcesCompat
import unnamed.R
import kotlinx.coroutines.Job
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import unnamed.ViewIds as ResourceIds

/**
 * The coroutine scope runs on the main dispatcher under mJob, so cancelling mJob in onDestroy
 * cancels every coroutine launched through this activity as its scope.
 */
class StickersActivity : BillingBaseActivity(), CoroutineScope {

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun queryPurchases(activity: StickersActivity) {
            val billingManager = activity.billingProcessor
            if (billingManager != null && billingManager.isInitialized) {
                val skuList = ArrayList<String>()
                skuList.add(Constants.SKU_LIFETIME)
                skuList.add(Constants.SKU_INAPP_FIRST)
                skuList.add(Constants.SKU_INAPP_SECOND)

                billingManager.getPurchaseListingDetailsAsync(skuList, StickersPurchaseListener(billingManager, activity))
            }
        }

        @JvmStatic
        fun queryProductDetails(activity: StickersActivity) {
            val billingManager = activity.billingProcessor
            if (billingManager != null && billingManager.isInitialized) {
                val skuList = ArrayList<String>()
                skuList.add(Constants.SKU_SUBSCRIPTION_FIFTH)
                skuList.add(Constants.SKU_SUBSCRIPTION_SIXTH)
                skuList.add(Constants.SKU_SUBSCRIPTION_THIRD)
                skuList.add(Constants.SKU_SUBSCRIPTION_FOURTH)
                skuList.add(Constants.SKU_SUBSCRIPTION_FIRST)
                skuList.add(Constants.SKU_SUBSCRIPTION_SECOND)

                billingManager.getSubscriptionsListingDetailsAsync(skuList, StickersPurchaseListener2(billingManager, activity))
            }
        }

        @JvmStatic
        fun openProSuccessScreen(activity: StickersActivity) {
            val proActivityClass = if (MyApplication.instance.hideSaleIfExcluded()
            ) ProSaleSuccessActivity::class.java
            else ProSuccessActivity::class.java
            activity.startActivity(Intent(activity.getActivity(), proActivityClass).putExtra("id", activity.language).putExtra(
                "show", true))
        }

        @JvmStatic
        fun updatePremiumFlag(activity: StickersActivity) {
            val prefs = activity.mStoreUserData
            // The old value is read before it is overwritten so the comparison sees the previous
            // state. For example, stored false and purchaseChecked true sends one broadcast, and a
            // second call with true sends none.
            val wasPremium = prefs.getBoolean(Constants.PREF_IS_PREMIUM)
            prefs.putBoolean(Constants.PREF_IS_PREMIUM, activity.purchaseChecked)
            if (wasPremium != activity.purchaseChecked) {
                activity.sendBroadcast(Intent().setAction(Constants.ACTION_PURCHASE_UPDATED))
            }
        }
    }

    /**
     * Dismissed in onResult once the sale flag turns on and the device is connected.
     */
    var snackbar: Snackbar? = null
    /**
     * Non-null while a search fragment exists. The back-press callback nulls it, so the next
     * startSearch creates a fresh fragment instead of reusing the popped one.
     */
    var searchFragment: StickerSearchFragment? = null
    var adManager: AdsManager? = null

    lateinit var mBinding: ActivityStickersBinding
    lateinit var mJob: Job
    lateinit var mCommonViewModel: CommonViewModel
    lateinit var mGraphicViewModel: GraphicViewModel

    /**
     * Assigned only in the success branch of setupTabs. refreshPage reads it inside a try, so a
     * call before assignment is caught there and printed.
     */
    lateinit var mCustomPagerAdapter: StickersPagerAdapter

    /**
     * Reads mJob, so it is only valid after onCreate has assigned the job.
     */
    override val coroutineContext: CoroutineContext get() = mJob + Dispatchers.Main
    /**
     * Category data for the sticker tabs. Adapter position p maps to contentList[p - 1], because
     * position 0 is the saved tab.
     */
    val contentList = ArrayList<ContentData>()
    /**
     * Tab titles and ids in page order, with the saved tab at index 0 and the categories after it.
     */
    var tabList = ArrayList<TabModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the binding below is built by hand from this root view.
        val view = layoutInflater.inflate(R.layout.activity_stickers, null, false)
        // id always holds the id being looked up, so the exception message names the first view
        // that was not found.
        var id = ResourceIds.appbarLayoutStickers
        // Each lookup leaves the labelled block with null when its view is missing. Three lookups
        // are only checked for presence and are not passed to the binding.
        val binding = run bind@{
            val appbarLayoutStickers = ViewBindings.findChildViewById(view, id) as AppBarLayout? ?: return@bind null
            id = ResourceIds.collapsingToolbarLayoutStickers
            ViewBindings.findChildViewById(view, id) as CollapsingToolbarLayout? ?: return@bind null
            id = ResourceIds.coordinatorLayoutStickers
            val coordinatorLayoutStickers = ViewBindings.findChildViewById(view, id) as CoordinatorLayout? ?: return@bind null
            id = ResourceIds.editTextSearchSticker
            val editTextSearchSticker = ViewBindings.findChildViewById(view, id) as AppCompatEditText? ?: return@bind null
            id = ResourceIds.fabToTheTop
            val fabToTheTop = ViewBindings.findChildViewById(view, id) as FloatingActionButton? ?: return@bind null
            id = ResourceIds.frameContentStickers
            val frameContentStickers = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@bind null
            id = ResourceIds.frameMainStickers
            val frameMainStickers = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@bind null
            id = ResourceIds.frameSearchStickers
            val frameSearchStickers = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@bind null
            id = ResourceIds.imageViewSearchSticker
            val imageViewSearchSticker = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@bind null
            id = ResourceIds.imageViewSearchStickerClose
            val imageViewSearchStickerClose = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: return@bind null
            id = ResourceIds.layoutBannerAd
            val layoutBannerAd = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@bind null
            // The inflated root is itself the ConstraintLayout, and it is passed to the binding
            // both as the root and as layoutStickers.
            val layoutStickers = view as ConstraintLayout
            id = ResourceIds.layoutStickersContent
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@bind null
            id = ResourceIds.searchStickerLayout
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@bind null
            id = ResourceIds.tabLayoutStickers
            val tabLayoutStickers = ViewBindings.findChildViewById(view, id) as TabLayout? ?: return@bind null
            id = ResourceIds.textViewTitleStickers
            val textViewTitleStickers = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@bind null
            id = ResourceIds.toolBarStickers
            val toolBarStickers = ViewBindings.findChildViewById(view, id) as Toolbar? ?: return@bind null
            id = ResourceIds.viewPagerStickers
            val viewPagerStickers = ViewBindings.findChildViewById(view, id) as ViewPager2? ?: return@bind null
            ActivityStickersBinding(layoutStickers, appbarLayoutStickers, coordinatorLayoutStickers, editTextSearchSticker,
                fabToTheTop, frameContentStickers, frameMainStickers, frameSearchStickers,
                imageViewSearchSticker, imageViewSearchStickerClose, layoutBannerAd, layoutStickers, tabLayoutStickers,
                textViewTitleStickers, toolBarStickers, viewPagerStickers)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        mBinding = binding
        // The content view must be set before setupTabs and the listeners below touch the bound
        // views.
        setContentView(mBinding.root)

        // Created before anything can launch a coroutine, since coroutineContext dereferences this
        // lateinit job.
        mJob = Job()

        Presenter.initialize(MyApplication.instance)

        // Registered as not exported, so only broadcasts from this app or the system reach it.
        // onDestroy unregisters it, and the two calls must stay paired.
        ContextCompat.registerReceiver(this, networkReceiver, IntentFilter().apply { addAction(Constants.REVIEW_ACTION_NETWORK) }, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Both view models are scoped to this activity through ViewModelProvider, so they outlive
        // configuration changes of the same activity.
        mCommonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        mGraphicViewModel = ViewModelProvider(this).get(GraphicViewModel::class.java)

        adManager = AdsManager(getActivity())
        // Tying the callback to this lifecycle owner removes it automatically when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        mBinding.run {
            setSupportActionBar(toolBarStickers)
            supportActionBar?.let {
                it.setTitle("")
                it.setDisplayHomeAsUpEnabled(true)
            }

            // Needs mBinding, which is assigned above; it either builds the tabs now or triggers a
            // category fetch.
            setupTabs()

            // The scroll-to-top button starts hidden.
            fabToTheTop.hide()

            SearchTextWatcher(this, this@StickersActivity).let {
                editTextSearchSticker.addTextChangedListener(it)
            }

            editTextSearchSticker.setOnKeyListener(SearchKeyListener(this, this@StickersActivity))
            imageViewSearchStickerClose.setOnClickListener(ActionClickListener(this, 2, this@StickersActivity))
            editTextSearchSticker.onFocusChangeListener = SearchFocusListener(this@StickersActivity)
            editTextSearchSticker.setOnEditorActionListener(SearchEditorActionListener(this, this@StickersActivity))
            fabToTheTop.setOnClickListener(PanelClickListener(this, this@StickersActivity, 0))

            // Category responses from the fetch in setupTabs come back through this observer,
            // which stops with the activity's lifecycle.
            mGraphicViewModel.graphicCategoriesResponse.observe(this@StickersActivity, CategoriesObserver(this@StickersActivity))

            // The banner is requested only when isSetupDone is false. The !! on appContext throws
            // if the application context was never set.
            if (!MyApplication.instance.isSetupDone) adManager?.loadBanner(getActivity(), layoutBannerAd, MyApplication.instance.appContext!!.getString(StringResources.admob_banner_ele_details_id))

            layoutBannerAd.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this))
        }
    }

    override fun onDestroy() {
        // The job is cancelled before super.onDestroy so coroutines stop while the views still
        // exist.
        mJob.cancel(null)
        // Matches the registration made in setupTabs.
        mBinding.viewPagerStickers.unregisterOnPageChangeCallback(pageChangeCallback)

        unregisterReceiver(networkReceiver)
        
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow runs the same logic as the system back button; the super result
        // is still returned.
        if (item.itemId == android.R.id.home) backPressCallback.handleOnBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The flag is off while paused and on while resumed, so the discount offer is considered
        // only when the screen is in front.
        discountOfferEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        discountOfferEnabled = true

        // On every resume with setup done, the banner container is emptied and hidden. This also
        // covers a banner that was loaded before setup completed.
        if (MyApplication.instance.isSetupDone) mBinding.layoutBannerAd.run {
            removeAllViews()
            visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Billing is initialized on each start, and its callbacks arrive in billingListener.
        initBilling(getActivity(), billingListener)
    }

    /**
     * Returns early when the flag already equals the new value, so repeated calls with the same
     * value do nothing. On a change from false to true, a visible snackbar is dismissed if the
     * device is connected. ACTION_NETWORK_CHANGED is broadcast on every change in either
     * direction.
     */
    override fun onResult(stickerSaleSubscribed: Boolean) {
        if (specialOfferEnabled == stickerSaleSubscribed) return
        specialOfferEnabled = stickerSaleSubscribed
        if (stickerSaleSubscribed) {
            val isConnected = try {
                // "connectivity" is the Context.CONNECTIVITY_SERVICE name. Any exception counts as
                // offline.
                val manager = getActivity().getSystemService("connectivity") as ConnectivityManager
                manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected && snackbar != null && snackbar!!.isShown) {
                snackbar!!.dismiss()
            }
        }
        sendBroadcast(Intent().setAction(Constants.ACTION_NETWORK_CHANGED))
    }

    //region Search based on the contents
    fun startSearch(searchText: String) {
        // Tabs are hidden while search results are shown; the back-press callback makes them
        // visible again.
        if (mBinding.tabLayoutStickers.visibility == View.VISIBLE) {
            mBinding.tabLayoutStickers.visibility = View.GONE
        }
        // An existing search fragment is reused: the new text is passed to it on its activity's UI
        // thread, but only while it is attached.
        val fragment = searchFragment
        if (fragment != null) {
            if (fragment.activity != null) fragment.requireActivity().runOnUiThread(TextRunnable(fragment, 5, searchText))
        } else {
            // The first search creates the fragment with the query as its "searchText" argument.
            searchFragment = StickerSearchFragment().apply {
                arguments = Bundle().apply { putString("searchText", searchText) }
            }

            supportFragmentManager.beginTransaction().apply {
                // Added over frameContentStickers with a back stack entry. That entry is what the
                // back-press callback detects through backStackEntryCount to close the search.
                add(ResourceIds.frameContentStickers, searchFragment!!, "searchStickersFragment")
                addToBackStack("searchStickersFragment")
            }.commitAllowingStateLoss()
        }
    }
    //endregion


    //region Tab setup
    fun setupTabs() {
        // A missing response, or one whose status is false, leads to a fetch when online. Only a
        // successful response builds the tabs.
        val response = MyApplication.instance.graphicResponseData.getDataResponse(Constants.LABEL_VALUE_STICKERS)
        if (response != null) {
            if (response.status) {
                contentList.run {
                    clear()
                    addAll(response.data)
                }

                // The saved tab comes first with id 0, and each category is inserted at ++i. For
                // example, three categories give a tabList of size 4 with the categories at
                // indices 1, 2 and 3.
                tabList = arrayListOf(TabModel().apply {
                    tabName = MyApplication.instance.appContext!!.getString(StringResources.label_saved)
                    tabId = 0
                }).apply {
                    var i = 0
                    contentList.forEach {
                        this.add(++i, TabModel().apply {
                            tabName = it.name
                            tabId = it.id
                        })
                    }
                }

                //Change style based on the number of tabs
                mBinding.tabLayoutStickers.run {
                    // With more than one tab, the tabs fill and scroll; with only the saved tab,
                    // it is centred in auto mode.
                    tabGravity = if (tabList.size > 1) TabLayout.GRAVITY_FILL else TabLayout.GRAVITY_CENTER
                    tabMode = if (tabList.size > 1) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_AUTO
                }

                //Setup viewpager and tabs
                mBinding.run {
                    // The adapter keeps a reference to tabList, so its item count follows this
                    // list.
                    mCustomPagerAdapter = StickersPagerAdapter(getActivity(), this@StickersActivity.tabList)

                    // Old tabs are removed before rebuilding. Only the first added tab is
                    // selected, because tabCount is 0 only for that one.
                    if (tabList.size > 0) tabLayoutStickers.removeAllTabs()
                    tabList.forEach {
                        tabLayoutStickers.addTab(tabLayoutStickers.newTab().apply {
                            setText(it.tabName)
                        }, tabLayoutStickers.tabCount == 0)
                    }

                    //Set font of all tabs strings
                    (tabLayoutStickers.getChildAt(0) as ViewGroup).run {
                        for (i in 0 until childCount) {
                            with(getChildAt(i) as ViewGroup) {
                                for (j in 0 until childCount) {
                                    val tabViewChild = getChildAt(j)
                                    if (tabViewChild is TextView) {
                                        tabViewChild.apply {
                                            isAllCaps = false
                                            setTypeface(ResourcesCompat.getFont(getActivity(), R.font.nunito_extrabold), Typeface.NORMAL)
                                            // The Kotlin textSize setter takes sp, so density
                                            // scaling is applied by the system.
                                            textSize = 14f
                                        }
                                    }
                                }
                            }
                        }
                    }

                    with(viewPagerStickers) {
                        adapter = mCustomPagerAdapter
                        // The limit equals the tab count, which is at least 1 because the saved
                        // tab is always present. Every page therefore stays inside the offscreen
                        // window, and its fragment is kept for refreshPage.
                        offscreenPageLimit = tabList.size
                        setCurrentItem(0, false)
                        orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    }

                    //Setup tab layout with viewpager
                    TabLayoutMediator(tabLayoutStickers, viewPagerStickers, TabConfigStrategy(7)).attach()

                    //Set tab titles again by layout reference
                    if (this@StickersActivity::mBinding.isInitialized) {
                        with(mBinding.tabLayoutStickers) {
                            // Overwrites each tab's title with tabList's name at the same index;
                            // null tabs are skipped.
                            for (i in 0 until tabList.size) {
                                if (getTabAt(i) != null) getTabAt(i)!!.setText(tabList[i].tabName)
                            }
                        }
                    }

                    // Registered here and unregistered in onDestroy.
                    viewPagerStickers.registerOnPageChangeCallback(pageChangeCallback)
                    tabLayoutStickers.addOnTabSelectedListener(StickersTabListener(this, this@StickersActivity))
                    // The !! relies on the saved tab always existing.
                    tabLayoutStickers.getTabAt(0)!!.select()
                }
            } else {
                // The category request is made only when online. Its result comes back through the
                // categories observer set up in onCreate.
                val isConnected = try {
                    val manager = getActivity().getSystemService("connectivity") as ConnectivityManager
                    manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
                } catch (e: Exception) {
                    false
                }
                if (isConnected) try {
                    mGraphicViewModel.graphicCategories()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            val isConnected = try {
                val manager = getActivity().getSystemService("connectivity") as ConnectivityManager
                manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) try {
                mGraphicViewModel.graphicCategories()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    //endregion

    fun postDelayedTask() {
        try {
            // Runs UiTask on the current thread's looper after one second. Exceptions from
            // creating the Handler or posting are printed and not rethrown.
            Handler().postDelayed(UiTask(14, this), 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Position 0 is treated as DownloadedStickersFragment and any other position as
     * GraphicsListFragment. isList and isSaved each add one more task for that fragment. For
     * example, refreshPage(2, true, false) calls refreshList and then posts FragmentCommand. All
     * exceptions, including failed casts, are caught and printed.
     */
    fun refreshPage(position: Int, isList: Boolean, isSaved: Boolean) {
        try {
            // Positions beyond the pages created so far are ignored.
            if (position < mCustomPagerAdapter.fragments.size) {
                if (position == 0) {
                    (mCustomPagerAdapter.fragments[position] as DownloadedStickersFragment).run {
                        // Tasks are posted only while the fragment is attached, because
                        // requireActivity throws otherwise.
                        if (activity != null) requireActivity().runOnUiThread(FragmentRunnable(4, this))
                    }
                    
                    if (isList) {
                        (mCustomPagerAdapter.fragments[position] as DownloadedStickersFragment).run {
                            if (activity != null) requireActivity().runOnUiThread(FragmentAction(4, this))
                        }
                    }
                    
                    if (isSaved) {
                        (mCustomPagerAdapter.fragments[position] as DownloadedStickersFragment).run {
                            if (activity != null) requireActivity().runOnUiThread(FragmentTask(5, this))
                        }
                    }
                } else {
                    (mCustomPagerAdapter.fragments[position] as GraphicsListFragment).run {
                        // Called directly on the calling thread, unlike the posted tasks.
                        refreshList()
                    }
                    if (isList) {
                        (mCustomPagerAdapter.fragments[position] as GraphicsListFragment).run {
                            if (activity != null) requireActivity().runOnUiThread(FragmentCommand(5, this))
                        }
                    }
                    if (isSaved) {
                        (mCustomPagerAdapter.fragments[position] as GraphicsListFragment).run {
                            if (activity != null) requireActivity().runOnUiThread(FragmentRunnable(6, this))
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Enabled from the start, so every back press is routed here instead of the default behaviour.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(mBinding) {
                val inputMethodManager = getActivity().getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(layoutStickers.windowToken, 2)

                // A non-empty back stack means the search overlay is open. In that case the
                // overlay is popped, the current page is refreshed, the tabs are shown, the banner
                // visibility is recomputed and the search box is reset. Otherwise the activity
                // finishes with RESULT_CANCELED.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    if (searchFragment != null) searchFragment = null

                    supportFragmentManager.popBackStack()

                    refreshPage(viewPagerStickers.currentItem, true, false)

                    fabToTheTop.post(UiUpdateTask(this@StickersActivity, 3))

                    tabLayoutStickers.run {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }

                    // The banner shows only when setup is not done and the ad manager reports an
                    // ad was shown. The !! relies on adManager having been set in onCreate.
                    layoutBannerAd.visibility = if (MyApplication.instance.isSetupDone || !adManager!!.adShown) View.GONE else View.VISIBLE

                    editTextSearchSticker.run {
                        // The text and focus are cleared so the search box returns to its idle
                        // state after the overlay closes.
                        setText("")
                        clearFocus()
                    }
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    //region Listeners and click listeners
    val pageChangeCallback = object: androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        // Each page selection refreshes that page with the list flag set.
        override fun onPageSelected(position: Int) {
            refreshPage(position, true, false)
        }
    }

    /**
     * Position 0 is the saved page and every other position is a category page. The item count
     * follows the tabList it was given.
     */
    inner class StickersPagerAdapter(activity: AppCompatActivity, tabList: ArrayList<TabModel>): FragmentStateAdapter(activity) {
        val tabs = tabList
        // The pages created so far, by position, as the fragment manager holds them (tagged "f" and
        // the item id), so pages restored after a recreation are found too.
        val fragments: List<Fragment>
            get() = (0 until itemCount).mapNotNull { supportFragmentManager.findFragmentByTag("f" + getItemId(it)) }

        override fun getItemCount() = tabs.size

        /**
         * Delegates to the default, which matches ids produced by the default getItemId.
         */
        override fun containsItem(itemId: Long) = super.containsItem(itemId)

        /**
         * Position 0 creates the saved-stickers page. Any other position creates a
         * GraphicsListFragment with the category id under "type" and the ContentData serialized
         * under "item". For example, position 3 uses contentList[2].
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = if (position == 0) DownloadedStickersFragment()
            else {
                val type = contentList[position - 1].id
                val item: ContentData? = contentList[position - 1]
                GraphicsListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", type)
                        if (item != null) putSerializable("item", item)
                    }
                }
            }
            return fragment
        }
    }
    //endregion

    val networkReceiver = object : BroadcastReceiver() {
        // Sets reviewRequested only for the review network action, the same action the
        // registration filter allows. Exceptions are printed and not rethrown.
        override fun onReceive(context: Context, intent: Intent?) {
            try {
                if (intent != null && intent.action == Constants.REVIEW_ACTION_NETWORK) reviewRequested = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //region Billing
    val billingListener = object: BillingProcessor.IBillingHandler {
        // Billing errors are ignored.
        override fun onBillingError(errorCode: Int, error: Throwable?) {}

        // Open offer dialogs are closed for any purchase, but only the lifetime SKU updates the
        // stored state. For that SKU, the premium flag, product id and success message are stored,
        // analytics are logged when purchaseInfo is present, a broadcast is sent, and product
        // details are requested.
        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
            try {
                if (specialOfferDialog != null && specialOfferDialog!!.isShowing) specialOfferDialog!!.dismiss()
                if (discountOfferDialog != null && discountOfferDialog!!.isShowing) discountOfferDialog!!.dismiss()

                if (productId == Constants.SKU_LIFETIME) {
                    val prefs = mStoreUserData
                    prefs.putBoolean(Constants.PREF_IS_PREMIUM, true)
                    prefs.putString(Constants.PREF_PURCHASED_PRODUCT_ID, productId)
                    language = productId
                    prefs.putString(Constants.PREF_PURCHASED_PRODUCT_ID, Constants.SKU_LIFETIME)
                    prefs.putString(Constants.PREF_PURCHASE_MESSAGE, MyApplication.instance.appContext!!.getString(StringResources.lifetime_premium_success))

                    //Analytics
                    purchaseInfo?.let { Analytics.logPurchase(this@StickersActivity, mCommonViewModel, it) }

                    sendBroadcast(Intent().setAction(Constants.ACTION_PURCHASE_UPDATED))

                    billingProcessor?.let { billingManager ->
                        if (billingManager.isInitialized) {
                            // The purchase details are skipped when the billing manager is
                            // missing or not ready.

                            billingManager.getPurchaseListingDetailsAsync(productId, PurchaseDetailsCallback(this@StickersActivity, productId))
                        }
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPurchaseHistoryRestored() {}

        // Clears language, purchaseChecked, and the stored product id and message before owned
        // purchases are reloaded. StickerResultListener therefore rebuilds the purchase state from
        // the store result. DispatchRunnable14 is posted after 280 ms whether or not billing was
        // ready.
        override fun onBillingInitialized() {
            try {
                val billingManager = billingProcessor
                if (billingManager != null && billingManager.isInitialized) {
                    language = ""
                    purchaseChecked = false
                    val prefs = mStoreUserData
                    prefs.putString(Constants.PREF_PURCHASED_PRODUCT_ID, "")
                    prefs.putString(Constants.PREF_PURCHASE_MESSAGE, "")
                    billingManager.loadOwnedPurchasesFromGoogleAsync(StickerResultListener(billingManager, this@StickersActivity))
                }

                Handler().postDelayed(DispatchRunnable14(13, this@StickersActivity), 280L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //endregion


}
