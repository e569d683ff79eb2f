package com.dravorio.maker.instagram.post.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.android.installreferrer.api.InstallReferrerClient
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.google.android.material.snackbar.Snackbar
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import com.dravorio.maker.instagram.post.viewmodels.GraphicViewModel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

import unnamed.ActionClickListener3
import unnamed.ActivityMainBinding
import unnamed.Analytics
import unnamed.BillingBaseActivity
import unnamed.Constants
import unnamed.DispatchRunnable2
import unnamed.DrawableIds
import unnamed.FaqHelper
import unnamed.HomeFragment
import unnamed.MainActivityClickListener
import unnamed.MainActivityRunnable
import unnamed.MainActivityTask
import unnamed.MainPurchaseListener
import unnamed.MultiCaseClickListener
import unnamed.MultiTypeHandler
import unnamed.PurchaseResultListener
import unnamed.PurchaseResultObserver
import unnamed.R
import unnamed.ResourceObserver
import unnamed.StringResources
import unnamed.SwitchTaskRunnable
import unnamed.UiTaskRunner
import unnamed.UserTabsFragment
import unnamed.ViewIds

/**
 * The home screen: page 0 holds the template categories (HomeFragment), page 1 the user's
 * projects, favourites and purchases (UserTabsFragment). A bottom navigation switches the pages
 * and opens Pro; the create menu opens a blank canvas.
 */
class MainActivity : BillingBaseActivity() {

    companion object {
        const val DEFAULT_ZERO = 0
        const val COMPANION = 0
        const val initMarker = 0

        /**
         * Writes purchaseChecked as the pro flag. Listeners hear about it only when the stored
         * value changes.
         */
        @JvmStatic
        fun syncProFlag(activity: MainActivity) {
            val prefs = activity.mStoreUserData
            val wasPremium = prefs.getBoolean(Constants.PREF_IS_PREMIUM)
            prefs.putBoolean(Constants.PREF_IS_PREMIUM, activity.purchaseChecked)
            if (wasPremium != activity.purchaseChecked) {
                activity.sendBroadcast(Intent().setAction(Constants.ACTION_PURCHASE_UPDATED))
            }
        }
    }

    lateinit var mBinding: ActivityMainBinding

    // The same binding is read as binding, getBinding(), getMainBinding() and binding().
    val binding: ActivityMainBinding
        @JvmName("requireBinding") get() = mBinding

    fun getBinding(): ActivityMainBinding = mBinding

    fun getMainBinding(): ActivityMainBinding = mBinding

    fun binding(): ActivityMainBinding = mBinding

    lateinit var customPagerAdapter: CustomPagerAdapter
    lateinit var commonViewModel: CommonViewModel
    lateinit var mContentViewModel: ContentViewModel
    lateinit var mGraphicViewModel: GraphicViewModel

    // The no-internet snackbar with its retry action; built once by SwitchTaskRunnable.
    var infoSnackbar: Snackbar? = null
    var referrerClient: InstallReferrerClient? = null
    @JvmField
    var consentInformation: ConsentInformation? = null
    var optionsMenu: Menu? = null

    // The page whose bottom navigation item is checked.
    var selectedTabPosition: Int = 0

    // Set by the first back press; a second one within two seconds closes the app.
    var actionPending: Boolean = false

    private val viewCache = HashMap<Int, View>()

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // An open create menu is closed first.
            if (mBinding.layoutBlank.isOpened) {
                mBinding.layoutBlank.close(true)
                hideBlankOverlay()
                return
            }
            if (actionPending) {
                finish()
                return
            }
            actionPending = true
            MainActivityTask(this@MainActivity, 0).run()
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable2(11, this@MainActivity), 2000L)
        }
    }

    // Settings answers RESULT_OK when the language changed, and the home screen then restarts in it.
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                recreate()
            }
        }

    // The answer is stored as the notification setting and applied to push.
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            MultiTypeHandler(7).onPermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        setSupportActionBar(mBinding.toolBarMain)
        supportActionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(false)
        }
        // A tap on the toolbar expands the app bar and goes back to the home page.
        mBinding.toolBarMain.setOnClickListener(MultiCaseClickListener(this, 2))

        commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        mContentViewModel = ViewModelProvider(this).get(ContentViewModel::class.java)
        mGraphicViewModel = ViewModelProvider(this).get(GraphicViewModel::class.java)
        commonViewModel.extraDataResponse.observe(this, ResourceObserver(this, 0))
        // The first accepted user sync tells the screens that the purchases are collected.
        commonViewModel.userSyncResponse.observe(this, PurchaseResultObserver(Ref.BooleanRef(), this))

        setupPages()
        setupCreateMenu()

        mBinding.fabToTheTop.hide()
        mBinding.fabToTheTop.setOnClickListener(ActionClickListener3(this, 1))

        // Once laid out, the offline snackbar is shown if there is no network.
        mBinding.rootLayout.post(MainActivityRunnable(this, 0))

        if (savedInstanceState == null && Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        lifecycleScope.launch { doSeparateTask() }
    }

    private fun setupPages() {
        customPagerAdapter = CustomPagerAdapter(supportFragmentManager)
        customPagerAdapter.fragmentList.add(HomeFragment())
        customPagerAdapter.fragmentList.add(UserTabsFragment())
        mBinding.viewPagerMain.adapter = customPagerAdapter
        mBinding.viewPagerMain.offscreenPageLimit = customPagerAdapter.fragmentList.size
        mBinding.viewPagerMain.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedTabPosition = position
                // Each page has its own tab row in the app bar.
                mBinding.tabLayoutMain.visibility = if (position == 0) View.VISIBLE else View.GONE
                mBinding.tabLayoutMainUser.visibility = if (position == 1) View.VISIBLE else View.GONE
                mBinding.fabToTheTop.hide()
                mBinding.appbarLayout.setExpanded(true, true)
                mBinding.bottomNavigationView.post(UiTaskRunner(8, this@MainActivity))
            }
        })

        mBinding.bottomNavigationView.inflateMenu(R.menu.menu_main_navigation)
        mBinding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                ViewIds.action_home -> {
                    showScreen(0)
                    true
                }
                ViewIds.action_user -> {
                    showScreen(1)
                    true
                }
                ViewIds.action_pro -> {
                    openProScreen()
                    // Pro is a screen of its own, so the checked item stays on the current page.
                    false
                }
                else -> false
            }
        }
        // Tapping the current page's item again scrolls its list to the top.
        mBinding.bottomNavigationView.setOnItemReselectedListener {
            MainActivityTask(this, 2).run()
        }
    }

    private fun setupCreateMenu() {
        mBinding.layoutBlank.setClosedOnTouchOutside(false)
        // Pro users get the menu; others first see what the blank canvas offers.
        mBinding.layoutBlank.setOnMenuButtonClickListener(MainActivityClickListener(this, 0))
        mBinding.layoutBlank.setOnMenuToggleListener { opened ->
            if (opened) {
                mBinding.layoutBlankBG.visibility = View.VISIBLE
            } else {
                hideBlankOverlay()
            }
        }
        mBinding.fabBlank.setOnClickListener(PanelToggleClickListener(this, 1))
        mBinding.layoutBlankBG.setOnClickListener(BottomPanelClickListener(this, 1))
    }

    /**
     * Asks for ad consent where the consent SDK requires it; doSeparateTask calls this on start.
     */
    fun requestConsent() {
        try {
            val consent = UserMessagingPlatform.getConsentInformation(mActivity)
            consentInformation = consent
            consent.requestConsentInfoUpdate(
                this,
                ConsentRequestParameters.Builder().build(),
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { error ->
                        if (error != null) Log.w("MainActivity", error.message)
                    }
                },
                { error -> Log.w("MainActivity", error.message) }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showScreen(position: Int) {
        selectedTabPosition = position
        if (mBinding.viewPagerMain.currentItem != position) {
            mBinding.viewPagerMain.currentItem = position
        }
        mBinding.bottomNavigationView.menu.getItem(position).isChecked = true
    }

    fun hideBlankOverlay() {
        mBinding.layoutBlankBG.visibility = View.GONE
    }

    private fun openProScreen() {
        val proClass = if (MyApplication.instance.hideSaleIfExcluded()) ProSaleActivity::class.java else ProActivity::class.java
        startActivity(Intent(mActivity, proClass).putExtra("fromTag", "button_home_pro").putExtra("fromValue", "Home - Pro"))
    }

    /**
     * Opens the editor on an empty canvas of the given type.
     */
    fun openBlankTemplate(blankType: Int) {
        startActivity(
            Intent(mActivity, WorkSpaceActivity::class.java)
                .putExtra("isBlank", true)
                .putExtra("blankType", blankType)
        )
    }

    /**
     * Shows the no-internet snackbar a second later.
     */
    fun scheduleRecheck() {
        try {
            Handler(Looper.getMainLooper()).postDelayed(SwitchTaskRunnable(6, this), 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // True while the screen is in the foreground.
    val shouldCheckNetwork: Boolean
        get() = discountOfferEnabled

    /**
     * Offers the update that the server settings announce. A forced update cannot be dismissed:
     * its other button closes the app.
     */
    fun checkForUpdates() {
        try {
            val app = MyApplication.instance
            if (!app.isUpdateAvailable()) return
            val force = app.isForceUpdate()
            val context = app.appContext!!
            showConfirmDialog(
                context.getString(StringResources.update_title),
                context.getString(StringResources.update_content),
                context.getString(StringResources.label_update),
                if (force) context.getString(StringResources.label_exit) else context.getString(StringResources.label_cancel),
                !force,
                { dialog, _ ->
                    dialog.dismiss()
                    if (force) finish()
                },
                { _, _ -> FaqHelper.rateApp(mActivity) },
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The start-up task names the same check after the application's.
    fun checkAppUpdate() {
        checkForUpdates()
    }

    /**
     * Tells the user that a restart applies the downloaded update, with a restart action.
     */
    fun showRestartSnackbar() {
        try {
            val context = MyApplication.instance.appContext!!
            val snackbar = Snackbar.make(mBinding.anchor, context.getString(StringResources.restart_to_update), Snackbar.LENGTH_INDEFINITE)
            snackbar.view.setBackgroundResource(DrawableIds.drawable_snackbar)
            snackbar.view.findViewById<TextView>(ViewIds.snackbar_text).setPadding(32, 16, 32, 16)
            snackbar.setAction(context.getString(StringResources.label_restart)) {
                // The task starts again from the launcher activity.
                packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(launch)
                }
                finish()
            }
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? = findCachedViewById(id) as T?

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        optionsMenu = menu
        // The settings icon carries a badge while an update is available.
        menu.findItem(ViewIds.action_settings)?.setIcon(
            if (MyApplication.instance.isUpdateAvailable()) DrawableIds.ic_settings_update else DrawableIds.ic_settings_drw
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.action_settings -> {
                settingsLauncher.launch(Intent(mActivity, SettingsActivity::class.java))
                return true
            }
            ViewIds.action_search -> {
                mBinding.frameSearchToolTips.visibility = View.GONE
                startActivity(Intent(mActivity, SearchActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Billing is set up on every start, because onStop ends the connection.
        initBilling(mActivity, billingListener)
        // With no store to ask, the purchase state is checked at once: nothing is owned.
        if (!billingAvailable) queryInventoryGroupA()
    }

    override fun onResume() {
        super.onResume()
        discountOfferEnabled = true
        mBinding.bottomNavigationView.post(UiTaskRunner(8, this))
    }

    override fun onPause() {
        discountOfferEnabled = false
        super.onPause()
    }

    override fun onDestroy() {
        try {
            referrerClient?.let { if (it.isReady) it.endConnection() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResult(approved: Boolean) {
        // Acts only when the connection state changes.
        if (specialOfferEnabled == approved) return
        specialOfferEnabled = approved
        if (approved) {
            infoSnackbar?.takeIf { it.isShown }?.dismiss()
            // Settings and categories that failed offline are fetched again.
            Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(this, 1), 500L)
        }
        sendBroadcast(Intent().setAction(Constants.ACTION_NETWORK_CHANGED))
    }

    /**
     * First inventory query: the one-time products. PurchaseResultListener goes on to
     * queryInventoryGroupB.
     */
    fun queryInventoryGroupA() {
        val billingManager = billingProcessor
        if (billingManager != null && billingManager.isInitialized) {
            val skuList = ArrayList<String>()
            skuList.add(Constants.SKU_LIFETIME)
            skuList.add(Constants.SKU_LIFETIME_OFFER)
            skuList.add(Constants.SKU_LIFETIME_SALE)
            billingManager.getPurchaseListingDetailsAsync(skuList, PurchaseResultListener(this))
        } else {
            syncProFlag(this)
        }
    }

    /**
     * Second inventory query: the subscriptions. MainPurchaseListener ends with syncProFlag.
     */
    fun queryInventoryGroupB() {
        val billingManager = billingProcessor
        if (billingManager != null && billingManager.isInitialized) {
            val skuList = ArrayList<String>()
            skuList.add(Constants.SKU_MONTHLY)
            skuList.add(Constants.SKU_YEARLY)
            skuList.add(Constants.SKU_MONTHLY_OFFER)
            skuList.add(Constants.SKU_YEARLY_OFFER)
            skuList.add(Constants.SKU_MONTHLY_SALE)
            skuList.add(Constants.SKU_YEARLY_SALE)
            billingManager.getSubscriptionsListingDetailsAsync(skuList, MainPurchaseListener(this))
        } else {
            syncProFlag(this)
        }
    }

    val billingListener = object : BillingProcessor.IBillingHandler {
        override fun onBillingError(errorCode: Int, error: Throwable?) {}

        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
            try {
                if (specialOfferDialog != null && specialOfferDialog!!.isShowing) specialOfferDialog!!.dismiss()
                if (discountOfferDialog != null && discountOfferDialog!!.isShowing) discountOfferDialog!!.dismiss()

                language = productId
                purchaseChecked = true
                mStoreUserData.putString(Constants.PREF_PURCHASED_PRODUCT, productId)
                purchaseInfo?.let { Analytics.logPurchase(this@MainActivity, commonViewModel, it) }

                // The purchase is logged with its price; the trackers also store the success
                // message.
                billingProcessor?.let { billingManager ->
                    when {
                        productId == Constants.SKU_LIFETIME_OFFER ->
                            billingManager.getPurchaseListingDetailsAsync(productId, SpecialOfferSkuTracker(this@MainActivity, productId))
                        billingManager.isSubscribed(productId) ->
                            billingManager.getSubscriptionListingDetailsAsync(productId, PurchaseSkuTrackerSecond(this@MainActivity, productId))
                        else ->
                            billingManager.getPurchaseListingDetailsAsync(productId, PurchaseSkuTracker(this@MainActivity, productId))
                    }
                }
                syncProFlag(this@MainActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPurchaseHistoryRestored() {}

        override fun onBillingInitialized() {
            try {
                val billingManager = billingProcessor
                if (billingManager != null && billingManager.isInitialized) {
                    // The stored purchase is cleared; the inventory queries set it again.
                    language = ""
                    purchaseChecked = false
                    mStoreUserData.putString(Constants.PREF_PURCHASED_PRODUCT, "")
                    syncPurchasedTemplates(billingManager)
                    queryInventoryGroupA()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pages come from fragmentList by position, and the count is its size. A page that the
     * fragment manager restored after a recreation takes its stored instance's place in the list.
     */
    inner class CustomPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val fragmentList: ArrayList<Fragment> = ArrayList()

        override fun getItem(position: Int): Fragment = fragmentList[position]

        override fun getCount(): Int = fragmentList.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragmentList[position] = it as Fragment }
    }
}
