/*
 * Shows a sale screen that offers month, year and lifetime pro plans, with each old price struck
 * through beside the new one, and runs the in-app billing flow behind it. onCreate inflates the
 * binding, registers the back handler and a restore-purchases receiver, starts placeholder pulse
 * animations and asks for subscription details on an IO coroutine; onStart then initialises
 * billing with billingListener. When billing is ready, resetPurchaseState clears the stored pro
 * state and reloads owned purchases, and updatePurchaseState and refreshUi either open the success
 * screen or fill in prices and select a plan. A completed purchase stores the product, broadcasts
 * PRO_UPDATED and opens the success screen once the product's details arrive. Launched coroutines
 * share mJob, which onDestroy cancels before it unregisters the receiver.
 */
package com.dravorio.maker.instagram.post.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.model.Sale
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel
import kotlin.coroutines.CoroutineContext
import unnamed.Analytics
import unnamed.FaqHelper
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.BillingRestoreCallback
import unnamed.Constants
import unnamed.InAppSkuDetailsCallback
import unnamed.Presenter
import unnamed.ProSaleBinding
import unnamed.PolicyLinksUpdater
import unnamed.SkuDetailsQueryListener
import unnamed.SnackbarStyle
import unnamed.ProSaleRestoreCallback
import unnamed.ViewAnimations
import unnamed.DispatchRunnable14
import java.util.ArrayList
import androidx.core.view.ViewCompat
import kotlinx.coroutines.Job
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * As a CoroutineScope, every launch inside this activity uses coroutineContext, so the coroutines
 * run under mJob and die with it.
 */
class ProSaleActivity : BillingBaseActivity(), CoroutineScope {
    lateinit var binding: ProSaleBinding
    lateinit var mCommonViewModel: CommonViewModel
    /**
     * Created in onCreate; coroutineContext reads it, so a launch before onCreate would throw
     * because the lateinit property is not yet set.
     */
    lateinit var mJob: Job
    /**
     * onResult dismisses it when it is showing and the special offer turns on.
     */
    var mSnackbar: Snackbar? = null
    var mSale: Sale? = null
    /**
     * Each plan needs both its current and its old details before refreshUi shows its prices; one
     * null leaves that row on its pulsing placeholder.
     */
    var monthSkuDetails: SkuDetails? = null
    var yearSkuDetails: SkuDetails? = null
    var lifetimeSkuDetails: SkuDetails? = null
    var monthOldSkuDetails: SkuDetails? = null
    var yearOldSkuDetails: SkuDetails? = null
    var lifetimeOldSkuDetails: SkuDetails? = null
    /**
     * 0 is month, 1 is year and 2 is lifetime, matching the selected states set by selectPlan.
     */
    var selectedPlanIndex = 0
    // The names the sale set-up (ProSaleActivityHandlers) reads the binding and the sale under.
    val mBinding: ProSaleBinding get() = binding
    val sale: Sale? get() = mSale
    /**
     * Added to coroutineContext, so an uncaught exception in a launched coroutine is printed here
     * and is not passed on to the thread's default handler.
     */
    val coroutineExceptionHandler = CoroutineErrorHandler()
    /**
     * Registered in onCreate as not exported; it acts only on RESTORE_PURCHASES_ACTION and ignores
     * any other action.
     */
    val restoreReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action != null && intent.action == Constants.RESTORE_PURCHASES_ACTION) {
                try {
                    if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                        // The count of everything already owned goes to the restore callback; for
                        // example one lifetime product and one subscription give 2.
                        val productCount: Int = billingProcessor!!.listOwnedProducts().size + billingProcessor!!.listOwnedSubscriptions().size
                        billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(BillingRestoreCallback(this@ProSaleActivity, productCount))
                    } else {
                        // Billing is not ready, so there is nothing to reload and a short
                        // restore-failed snackbar is shown on the main layout.
                        val mainLayout = binding.layoutProSaleMain
                        val message = MyApplication.getInstance().appContext!!.getString(R.string.settings_restore_fail)
                        try {
                            val snackbar = Snackbar.make(mainLayout, message, Snackbar.LENGTH_SHORT)
                            val snackbarLayout: View = snackbar.view
                            snackbarLayout.setBackgroundResource(R.drawable.drawable_snackbar)
                            ViewCompat.setOnApplyWindowInsetsListener(snackbarLayout, SnackbarStyle(4))
                            // setPadding takes pixels, so these values are raw pixels and do not
                            // scale with screen density.
                            snackbarLayout.findViewById<TextView>(R.id.snackbar_text).setPadding(32, 16, 32, 16)
                            snackbar.show()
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
     * Added in onCreate with this activity as lifecycle owner; back sends PRO_PANEL_SHOWN and then
     * closes the screen instead of popping it the default way.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val panelShown = Intent()
            panelShown.action = Constants.PRO_PANEL_SHOWN
            sendBroadcast(panelShown)
            finish()
        }
    }
    // Opens the success screen once the purchased product's details have been fetched.
    val successScreenOpener = object : BillingProcessor.ISkuDetailsResponseListener {
        override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
            openSuccessScreen()
        }

        // A failed details lookup does nothing, so the success screen does not open and the user
        // stays on this screen.
        override fun onSkuDetailsError(error: String?) {}
    }

    val billingListener: BillingProcessor.IBillingHandler = object : BillingProcessor.IBillingHandler {
        // The product held in language is checked as a one-time purchase when it is the lifetime
        // SKU, and as a subscription otherwise.
        override fun onPurchaseHistoryRestored() {
            var result = false
            if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                result = if (language == Constants.LIFETIME_SKU) {
                    billingProcessor!!.isPurchased(language)
                } else {
                    billingProcessor!!.isSubscribed(language)
                }
            }

            // Both outcomes end in resetPurchaseState(false), which reloads owned purchases
            // without selecting a plan again.
            if (result) {
                mStoreUserData.putString(Constants.PRO_SKU, language)
                resetPurchaseState(false)
            } else {
                resetPurchaseState(false)
            }
        }

        // Records the purchase in the store and in language before anything else, so
        // openSuccessScreen, which reads PRO_SKU, gets this productId.
        override fun onProductPurchased(productId: String, info: PurchaseInfo?) {
            try {
                mStoreUserData.putBoolean(Constants.PURCHASE_CHECKED, true)
                mStoreUserData.putString(Constants.PRO_SKU, productId)
                language = productId
                if (info != null) {
                    Analytics.logPurchase(this@ProSaleActivity, mCommonViewModel, info)
                }
                val intent = Intent()
                intent.action = Constants.PRO_UPDATED
                sendBroadcast(intent)
                // The details query must match the product type: purchase listing for lifetime,
                // subscription listing for the rest; successScreenOpener then opens the success
                // screen.
                if (language == Constants.LIFETIME_SKU) {
                    if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                        billingProcessor!!.getPurchaseListingDetailsAsync(productId, successScreenOpener)
                    }
                } else {
                    if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                        billingProcessor!!.getSubscriptionListingDetailsAsync(productId, successScreenOpener)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Every billing error, whatever its code, reloads owned purchases so the screen reflects
        // the real purchase state.
        override fun onBillingError(errorCode: Int, error: Throwable?) {
            resetPurchaseState(false)
        }

        // Passes true, so after the reload the plan matching the restored product is selected.
        override fun onBillingInitialized() {
            if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                resetPurchaseState(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The local binding is used for the inflate and setContentView, then stored in the field
        // that the rest of the class and the receiver read.
        val binding = ProSaleBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        this.binding = binding
        mJob = Job()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The offer labels come from the launching intent; a missing fromValue becomes the empty
        // default.
        if (intent != null && intent.hasExtra("fromTag")) {
            val extras: Bundle? = intent.extras
            if (extras != null) {
                specialOfferLabel = extras.getString("fromTag", "")
                discountOfferLabel = extras.getString("fromValue", "")
            }
        }
        mSale = MyApplication.getInstance().getActiveSale()
        mCommonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)

        // onCreate runs on the main thread, so runOnUiThread executes this block at once rather
        // than queuing it.
        runOnUiThread {
            Presenter.initialize(MyApplication.instance)
            try {
                setSupportActionBar(binding.toolBarProSale)
                val bar: ActionBar? = supportActionBar
                if (bar != null) {
                    bar.setTitle("")
                    bar.setDisplayHomeAsUpEnabled(true)
                }
                binding.toolBarProSale.title = ""
                binding.toolBarProSale.subtitle = ""
                // The placeholder views pulse until showOldAndNewPrice clears their animation and
                // hides them.
                ViewAnimations.pulseAlpha(binding.viewProSaleMonthTitle)
                ViewAnimations.pulseAlpha(binding.viewProSaleMonthContent)
                ViewAnimations.pulseAlpha(binding.viewProSaleYearTitle)
                ViewAnimations.pulseAlpha(binding.viewProSaleYearContent)
                ViewAnimations.pulseAlpha(binding.viewProSaleLifetimeTitle)
                ViewAnimations.pulseAlpha(binding.viewProSaleLifetimeContent)
                // Billing is initialised later, in onStart, so this call does nothing unless
                // billingProcessor is already initialised.
                launch(Dispatchers.IO) {
                    loadSubscriptionSkuDetails(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val filter = IntentFilter()
            filter.addAction(Constants.RESTORE_PURCHASES_ACTION)
            ContextCompat.registerReceiver(this, restoreReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // The sale image, default plan and buttons (DispatchRunnable14 kind 11 -> initViews).
        runOnUiThread(DispatchRunnable14(11, this))
    }

    /**
     * Job plus Main plus the error handler: launches without a dispatcher run on the main thread,
     * and cancelling mJob cancels them all.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob.plus(Dispatchers.Main).plus(coroutineExceptionHandler)

    /**
     * After the base set-up, an offline device or a failed connectivity check schedules another
     * initBilling one second later; while offline this repeats every second, and each attempt goes
     * through super.initBilling again.
     */
    override fun initBilling(activity: AppCompatActivity, iBillingHandler: BillingProcessor.IBillingHandler) {
        super.initBilling(activity, iBillingHandler)
        val connected: Boolean = try {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetworkInfo != null) {
                val activeNetworkInfo: NetworkInfo = connectivityManager.activeNetworkInfo!!
                activeNetworkInfo.isConnected
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
        if (!connected) {
            retryConnection()
        }
    }

    override fun onDestroy() {
        // Cancelling the job first stops the IO and Main coroutines before the receiver is removed
        // and the activity is torn down.
        mJob.cancel(null)
        unregisterReceiver(restoreReceiver)
        super.onDestroy()
    }

    /**
     * Runs on every start, including a return from the background, so billing and the purchase
     * state are refreshed each time.
     */
    override fun onStart() {
        super.onStart()
        initBilling(getActivity(), billingListener)
    }

    /**
     * Acts only when the discount flag changes: false to true dismisses the snackbar,
     * re-initialises billing and broadcasts ACTIVATE_SPECIAL_OFFER; true to false retries the
     * connection; the same value does nothing.
     */
    override fun onResult(hasSaleDiscount: Boolean) {
        if (specialOfferEnabled != hasSaleDiscount) {
            specialOfferEnabled = hasSaleDiscount
            if (specialOfferEnabled) {
                if (mSnackbar != null && mSnackbar!!.isShown) {
                    mSnackbar!!.dismiss()
                }
                // Guards against a call that comes before onCreate has assigned binding.
                if (this::binding.isInitialized) {
                    initBilling(getActivity(), billingListener)
                }
                val intent = Intent()
                intent.action = Constants.ACTIVATE_SPECIAL_OFFER
                sendBroadcast(intent)
            } else if (this::binding.isInitialized) {
                retryConnection()
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the coroutine machinery finds it in
     * the context and calls handleException.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Both lifetime IDs, old and current, go in one request so their prices can be shown side by
     * side; select is passed on to the callback.
     */
    fun loadInAppSkuDetails(select: Boolean) {
        try {
            if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                val productIds = ArrayList<String>()
                productIds.add(Constants.LIFETIME_OLD_SKU)
                productIds.add(Constants.LIFETIME_SKU)
                billingProcessor!!.getPurchaseListingDetailsAsync(productIds, InAppSkuDetailsCallback(this, select))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the current and old month and year subscriptions together, again so each old price
     * can sit next to its new one.
     */
    fun loadSubscriptionSkuDetails(select: Boolean) {
        try {
            if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                val productIds = ArrayList<String>()
                productIds.add(Constants.MONTH_SKU)
                productIds.add(Constants.YEAR_SKU)
                productIds.add(Constants.MONTH_OLD_SKU)
                productIds.add(Constants.YEAR_OLD_SKU)
                billingProcessor!!.getSubscriptionsListingDetailsAsync(productIds, SkuDetailsQueryListener(this, select))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the stored PRO_SKU as "id" with show set to true, then finishes so back does not
     * return to the sale screen.
     */
    fun openSuccessScreen() {
        try {
            startActivity(Intent(getActivity(), ProSaleSuccessActivity::class.java)
                .putExtra("id", mStoreUserData.getString(Constants.PRO_SKU)).putExtra("show", true))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses subscribe whatever the productId is, and does nothing when billing is not initialised.
     */
    fun purchaseSubscription(productId: String) {
        try {
            if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                // language is set before the purchase starts, so the listener's language checks
                // refer to this product.
                language = productId
                billingProcessor!!.subscribe(getActivity(), productId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the stored PURCHASE_CHECKED with purchaseChecked and writes the new value;
     * PRO_UPDATED goes out only on a change, for example stored true and now false.
     */
    fun updatePurchaseState(select: Boolean) {
        try {
            val store = mStoreUserData
            val key = Constants.PURCHASE_CHECKED
            val wasPurchased = store.getBoolean(key)
            mStoreUserData.putBoolean(key, purchaseChecked)
            if (wasPurchased != purchaseChecked) {
                val intent = Intent()
                intent.action = Constants.PRO_UPDATED
                sendBroadcast(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when reading or writing the store throws, so the screen is always
            // refreshed.
            refreshUi(select)
        }
    }

    /**
     * The policy text is shown only when the HTML template is non-empty; otherwise the view is set
     * to GONE.
     */
    fun updatePurchasePolicy(isProLoadingFinished: Boolean) {
        try {
            var policyProcessed = false
            val policyFormated = buildPolicyLinksHtml(isProLoadingFinished)
            val policyReplacements = getPolicyUrls(isProLoadingFinished)
            val policyView: View = binding.textViewProSalePurchasePolicy
            if (policyFormated.length > 0) {
                policyProcessed = true
                // Exactly three arguments are always passed; missing URLs become empty strings, so
                // two URLs give a third argument of "", and Java's formatter ignores arguments the
                // template does not use.
                val stl = String.format(policyFormated, *arrayOf<Any>(if (policyReplacements.size >= 1) policyReplacements[0] else "", if (policyReplacements.size >= 2) policyReplacements[1] else "", if (policyReplacements.size >= 3) policyReplacements[2] else ""))
                FaqHelper.setHtmlTextWithLinks(getActivity(), binding.textViewProSalePurchasePolicy, stl)
            }
            if (policyProcessed) {
                policyView.visibility = View.VISIBLE
            } else {
                policyView.visibility = View.GONE
            }
            // Posted to the view's queue so PolicyLinksUpdater runs after the current UI work,
            // with the same flag and URL list.
            binding.textViewProSalePurchasePolicy.post(PolicyLinksUpdater(this, isProLoadingFinished, policyReplacements))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every value but 0, 1 or 2 leaves all three rows unselected; the year row has no discount
     * view to update.
     */
    fun selectPlan(selectedPlanIndex: Int) {
        this.selectedPlanIndex = selectedPlanIndex
        binding.layoutProSaleMonth.isSelected = selectedPlanIndex == 0
        binding.textViewProSaleMonthTitle.isSelected = selectedPlanIndex == 0
        binding.textViewProSaleMonthContent.isSelected = selectedPlanIndex == 0
        binding.textViewProSaleMonthDiscount.isSelected = selectedPlanIndex == 0
        binding.imageViewProSaleMonth.isSelected = selectedPlanIndex == 0
        binding.layoutProSaleYear.isSelected = selectedPlanIndex == 1
        binding.textViewProSaleYearTitle.isSelected = selectedPlanIndex == 1
        binding.textViewProSaleYearContent.isSelected = selectedPlanIndex == 1
        binding.imageViewProSaleYear.isSelected = selectedPlanIndex == 1
        binding.layoutProSaleLifetime.isSelected = selectedPlanIndex == 2
        binding.textViewProSaleLifetimeTitle.isSelected = selectedPlanIndex == 2
        binding.textViewProSaleLifetimeContent.isSelected = selectedPlanIndex == 2
        binding.textViewProSaleLifetimeDiscount.isSelected = selectedPlanIndex == 2
        binding.imageViewProSaleLifetime.isSelected = selectedPlanIndex == 2
    }

    /**
     * The row is picked by priceDetails' productId; an ID that matches none of the three current
     * SKUs changes nothing.
     */
    fun showOldAndNewPrice(priceDetails: SkuDetails, oldPriceDetails: SkuDetails) {
        try {
            val sku: String = priceDetails.productId
            val oldPrice: String = oldPriceDetails.priceText
            val newPrice: String = priceDetails.priceText
            if (sku == Constants.MONTH_SKU) {
                binding.textViewProSaleMonthTitle.text = FaqHelper.trimDecimalZeros(getActivity(), oldPrice)
                // The old price is struck through by adding STRIKE_THRU_TEXT_FLAG to the existing
                // paint flags, which keeps the other flags.
                binding.textViewProSaleMonthTitle.paintFlags = binding.textViewProSaleMonthTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.textViewProSaleMonthContent.text = FaqHelper.trimDecimalZeros(getActivity(), newPrice) + "/" + getString(R.string.label_month)
                try {
                    // clearAnimation stops the pulse started in onCreate before the placeholder is
                    // hidden; each view change has its own try so one failure does not skip the
                    // rest.
                    binding.viewProSaleMonthTitle.clearAnimation()
                    binding.viewProSaleMonthTitle.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.viewProSaleMonthContent.clearAnimation()
                    binding.viewProSaleMonthContent.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.textViewProSaleMonthTitle.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.textViewProSaleMonthContent.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (sku == Constants.YEAR_SKU) {
                binding.textViewProSaleYearTitle.text = FaqHelper.trimDecimalZeros(getActivity(), oldPrice)
                binding.textViewProSaleYearTitle.paintFlags = binding.textViewProSaleMonthTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.textViewProSaleYearContent.text = FaqHelper.trimDecimalZeros(getActivity(), newPrice) + "/" + getString(R.string.label_year)
                try {
                    binding.viewProSaleYearTitle.clearAnimation()
                    binding.viewProSaleYearTitle.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.viewProSaleYearContent.clearAnimation()
                    binding.viewProSaleYearContent.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.textViewProSaleYearTitle.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.textViewProSaleYearContent.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (sku == Constants.LIFETIME_SKU) {
                binding.textViewProSaleLifetimeTitle.text = FaqHelper.trimDecimalZeros(getActivity(), oldPrice)
                binding.textViewProSaleLifetimeTitle.paintFlags = binding.textViewProSaleLifetimeTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // The lifetime price is put into a resource format string instead of getting a
                // period suffix.
                binding.textViewProSaleLifetimeContent.text = String.format(MyApplication.instance.appContext!!.getString(R.string.premium_lifetime_with_price), FaqHelper.trimDecimalZeros(getActivity(), newPrice))
                try {
                    binding.viewProSaleLifetimeTitle.clearAnimation()
                    binding.viewProSaleLifetimeTitle.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.viewProSaleLifetimeContent.clearAnimation()
                    binding.viewProSaleLifetimeContent.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.textViewProSaleLifetimeTitle.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.textViewProSaleLifetimeContent.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The no-argument Handler uses the calling thread's Looper, so this must run on a thread that
     * has one, such as the main thread; otherwise the constructor throws and the catch prints it.
     */
    fun retryConnection() {
        try {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    initBilling(getActivity(), billingListener)
                }
            }, 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears language, purchaseChecked, PRO_SKU and PAYMENT_STATUS before reloading owned
     * purchases, so the restore callback starts from not purchased; nothing is cleared when
     * billing is not initialised.
     */
    fun resetPurchaseState(select: Boolean) {
        try {
            if (billingProcessor != null && billingProcessor!!.isInitialized()) {
                language = ""
                purchaseChecked = false
                mStoreUserData.putString(Constants.PRO_SKU, "")
                mStoreUserData.putString(Constants.PAYMENT_STATUS, "")
                billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(ProSaleRestoreCallback(this, select))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A false select leaves the current plan selection as it is and only refreshes the policy and
     * prices.
     */
    fun refreshUi(select: Boolean) {
        try {
            if (purchaseChecked) {
                // An already-checked purchase skips the sale screen and opens the success screen
                // with the current language.
                startActivity(Intent(getActivity(), ProSaleSuccessActivity::class.java).putExtra("id", language).putExtra("show", true))
                finish()
            } else {
                // The policy flag passed is the inverse of the application's isSetupDone.
                updatePurchasePolicy(!MyApplication.getInstance().isSetupDone)
                // Each plan's prices are shown only when both its current and old details have
                // arrived.
                if (monthSkuDetails != null && monthOldSkuDetails != null) {
                    showOldAndNewPrice(monthSkuDetails!!, monthOldSkuDetails!!)
                }
                if (yearSkuDetails != null && yearOldSkuDetails != null) {
                    showOldAndNewPrice(yearSkuDetails!!, yearOldSkuDetails!!)
                }
                if (lifetimeSkuDetails != null && lifetimeOldSkuDetails != null) {
                    showOldAndNewPrice(lifetimeSkuDetails!!, lifetimeOldSkuDetails!!)
                }
                if (select) {
                    if (language == Constants.MONTH_SKU) {
                        selectPlan(0)
                    } else if (language == Constants.YEAR_SKU) {
                        selectPlan(1)
                    } else if (language == Constants.LIFETIME_SKU) {
                        selectPlan(2)
                    } else {
                        // When language matches none of the SKUs, including the empty value set
                        // by resetPurchaseState, the year plan is selected.
                        selectPlan(1)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Static entry points through which billing callbacks and posted runnables call back into an
     * activity instance.
     */
    companion object {
        const val DEFAULT_RESULT_CODE = 0

        @JvmStatic
        fun initViews(activity: ProSaleActivity) {
            // The view set-up is an extension from ProSaleActivityHandlers, run on IO in the
            // activity's scope, so onDestroy cancels it through mJob.
            activity.launch(Dispatchers.IO) { with(ProSaleActivityHandlers) { activity.initViewsCoroutine() } }
        }

        @JvmStatic
        fun openSuccessScreen(activity: ProSaleActivity) {
            activity.openSuccessScreen()
        }

        // After the owned purchases are reloaded, the lifetime details are asked for, then the
        // subscription details, then the stored purchase flag is updated and the plans shown.
        @JvmStatic
        fun loadInAppDetails(activity: ProSaleActivity, select: Boolean) {
            activity.loadInAppSkuDetails(select)
        }

        @JvmStatic
        fun loadSubscriptionDetails(activity: ProSaleActivity, select: Boolean) {
            activity.loadSubscriptionSkuDetails(select)
        }

        /**
         * Delegates to updatePurchaseState, which stores the flag, broadcasts any change and then
         * calls refreshUi with the same select.
         */
        @JvmStatic
        fun updatePurchaseFlag(activity: ProSaleActivity, select: Boolean) {
            activity.updatePurchaseState(select)
        }
    }
}
