/*
 * Drives the app's settings screen: onCreate inflates and binds the layout, wires each row to a
 * click listener, registers a receiver for restore-purchase broadcasts and observes the shared
 * view model. Billing starts in onStart with PurchaseListener, and a restore request flows from
 * either RestoreReceiver or PurchaseListener into a reload of owned purchases from Google.
 * restorePurchases clears the stored purchase state before that reload and always ends by
 * requesting in-app listing details through queryPurchases. On Android 13 and later, onResume
 * brings the stored notification flag, the push state and the on/off label into line. The receiver
 * is registered in onCreate and unregistered in onDestroy, so the two must stay paired.
 */
package com.dravorio.maker.instagram.post.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.onesignal.OneSignal
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.PurchaseInfo
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel
import kotlin.jvm.internal.Ref
import unnamed.ActionClickListener2
import unnamed.ActionClickListener3
import unnamed.ActionClickListener4
import unnamed.ActivityClickListener
import unnamed.ActivityClickListener3
import unnamed.ActivityClickListener4
import unnamed.ActivitySettingsBinding
import unnamed.FaqHelper
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.BillingQueryListener
import unnamed.ClickDispatcher2
import unnamed.ColorResources
import unnamed.Constants
import unnamed.DrawableIds
import unnamed.ModeClickListener
import unnamed.MultiCallbackAdapter
import unnamed.NavClickListener
import unnamed.PolicyLinksUpdater
import unnamed.ViewIds
import unnamed.ResourceObserver
import unnamed.RestoreCheckCallback
import unnamed.SettingsPurchaseListener
import unnamed.StringResources
import unnamed.ViewClickRouter
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import unnamed.R
import unnamed.SnackbarStyle
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class SettingsActivity : BillingBaseActivity() {
    /**
     * Set in onCreate; reading binding or commonViewModel before that throws
     * UninitializedPropertyAccessException, which matters for the listeners and callbacks that
     * reach back into this activity.
     */
    lateinit var binding: ActivitySettingsBinding
    lateinit var commonViewModel: CommonViewModel

    /**
     * Kept as one field so that the instance registered in onCreate is the same one onDestroy
     * unregisters.
     */
    private val restoreReceiver = RestoreReceiver()
    private val backPressCallback = BackPressCallback()
    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which is why
     * this is a property initializer; the permission result is delivered to MultiCallbackAdapter.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            MultiCallbackAdapter(this),
        )
    private val purchaseListener = PurchaseListener()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fullView = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // The binding has to exist before the toolbar, the listeners and checkData touch its views
        // below.
        binding = ActivitySettingsBinding.bind(fullView)
        setContentView(fullView)
        // The callback is created enabled, so it handles every back press on this screen in place
        // of the default finish.
        this.onBackPressedDispatcher.addCallback(this@SettingsActivity, backPressCallback)
        setSupportActionBar(binding.toolBarSettings)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(false)
        }

        IntentFilter()
            .apply {
                addAction(Constants2.ACTION_RESTORE_PURCHASE)
            }.also {
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering ACTION_RESTORE_PURCHASE
                // to this receiver.
                ContextCompat.registerReceiver(this, restoreReceiver, it, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        ensureSaveDirectory()
        ensurePicturesDirectory()
        this.requestReviewFlow()
        // An activity-scoped provider returns the same CommonViewModel across configuration
        // changes.
        commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        binding.toolBarSettings.setNavigationOnClickListener(
            ActivityClickListener3(this@SettingsActivity, 3),
        )
        // Runs after the binding exists, because it sets visibility and listeners on most of the
        // rows.
        this.checkData()
        binding.layoutColorPalette.setOnClickListener(
            ViewClickRouter(5, this@SettingsActivity),
        )
        binding.layoutLanguage.setOnClickListener(
            ActionClickListener2(2, this@SettingsActivity),
        )
        // The activity is the lifecycle owner, so ResourceObserver receives updates only while
        // this screen is active.
        commonViewModel.extraDataResponse.observe(
            this@SettingsActivity,
            ResourceObserver(this@SettingsActivity, 2),
        )
    }

    override fun onDestroy() {
        unregisterReceiver(restoreReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, and checkData hides the
        // notification row below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (notificationPermissionPending) {
                // The flag is cleared first, so the live permission check runs once per pending
                // request; later resumes only read the stored flag.
                notificationPermissionPending = false
                val isGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                // The real permission state overwrites the stored flag, so a denial in the system
                // dialog turns the setting off.
                MyApplication.instance.userDataStore.putBoolean("IS_NOTIFICATION_ENABLED", isGranted)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Push is disabled when the stored flag is false. Because this runs on every
                // resume, push always follows the stored flag.
                OneSignal.disablePush(!MyApplication.instance.userDataStore.getBoolean("IS_NOTIFICATION_ENABLED"))
            }
            binding.textViewNotificationPermissionStatus.text =
                if (MyApplication.instance.userDataStore.getBoolean("IS_NOTIFICATION_ENABLED")) MyApplication.instance.appContext!!.getString(StringResources.label_on) else MyApplication.instance.appContext!!.getString(StringResources.label_off)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, so billing is initialized again whenever the screen becomes
        // visible, and its callbacks go to purchaseListener.
        initBilling(
            getActivity(),
            purchaseListener,
        )
    }

    fun checkData() {
        binding.layoutNotificationPermission.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) View.VISIBLE else View.GONE
        // The feedback row is shown, and gets its click listener, only when the stored feedback
        // link is non-empty.
        binding.layoutFeedback.visibility =
            if (mStoreUserData.getString(Constants.PREF_FEEDBACK_LINK)!!.isNotEmpty()) {
                binding.layoutFeedback.setOnClickListener(
                    ClickDispatcher2(this@SettingsActivity, 2),
                )
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.layoutRateApp.setOnClickListener(
            ActivityClickListener4(this@SettingsActivity, 3),
        )
        binding.layoutShareApp.setOnClickListener(
            NavClickListener(this@SettingsActivity, 4),
        )
        binding.layoutOtherApp.setOnClickListener(
            ActionClickListener3(this@SettingsActivity, 4),
        )

        // isNotIab is true when MyApplication reports setup as not done; the same value chooses
        // both the HTML template and the URL list.
        val isNotIab = !MyApplication.instance.isSetupDone()
        try {
            val formatted =
                buildPolicyLinksHtml(
                    isNotIab,
                )
            // getOrElse fills any missing URL with an empty string, so String.format always gets
            // three arguments. A two-item list, for example, formats with its two URLs and "" as
            // the third.
            val policies = getPolicyUrls(isNotIab)
            binding.textViewPrivacyPolicy.visibility =
                if (formatted.isNotEmpty()) {
                    FaqHelper.setHtmlTextWithLinks(
                        getActivity(),
                        binding.textViewPrivacyPolicy,
                        String.format(
                            formatted,
                            policies.getOrElse(0) { "" },
                            policies.getOrElse(1) { "" },
                            policies.getOrElse(2) { "" },
                        ),
                    )
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // post defers PolicyLinksUpdater until the view's queue runs it, which is after the
            // formatted text above has been set.
            binding.textViewPrivacyPolicy.post(
                PolicyLinksUpdater(
                    this@SettingsActivity,
                    isNotIab,
                    policies,
                ),
            )
        } catch (ex: Exception) {
            // A failure while building the policy links is only logged, and the rest of checkData
            // still wires the remaining rows.
            ex.printStackTrace()
        }
        binding.layoutCheckUpdate.setOnClickListener(
            NavigationClickListener(this@SettingsActivity, 3),
        )
        try {
            binding.layoutCheckUpdate.visibility =
                if ((MyApplication.instance.settingContent?.data?.updates?.app_ver?.toInt() ?: -1) > 241) View.VISIBLE else View.GONE
            binding.textViewVersionName.apply {
                setTextColor(ContextCompat.getColor(getActivity(), ColorResources.theme_color_1))
                text = "v4.16.9"
            }

            binding.textViewLanName.text = mStoreUserData.getString(Constants.PREF_LANGUAGE_NAME)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        binding.layoutFAQ.setOnClickListener(
            ActionClickListener4(6, this@SettingsActivity),
        )
        // Click counter shared with the version label's listener
        val clickCount = Ref.IntRef()
        // IntRef is a mutable box, so ModeClickListener can keep changing this count across clicks
        // after checkData has returned.
        clickCount.element = 1
        binding.textViewVersionName.setOnClickListener(
            ModeClickListener(clickCount, this@SettingsActivity, 1),
        )
        binding.layoutNotificationPermission.setOnClickListener(
            ActivityClickListener(2, this@SettingsActivity),
        )
    }

    /**
     * Shows a short snackbar with a custom background and an insets listener; any failure while
     * styling it is logged and no snackbar appears.
     */
    private fun showSnackbar(
        parent: View,
        message: String,
    ) {
        try {
            val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view
            snackbarView.setBackgroundResource(DrawableIds.drawable_snackbar)
            ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))
            // setPadding takes raw pixels, so this padding does not scale with screen density.
            snackbarView.findViewById<TextView>(ResourceIds.snackbar_text).setPadding(32, 16, 32, 16)
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives ACTION_RESTORE_PURCHASE. It ignores a null intent or any other action, and does
     * nothing unless the billing processor exists and is initialized.
     */
    private inner class RestoreReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent?,
        ) {
            try {
                if (intent?.action == Constants2.ACTION_RESTORE_PURCHASE) {
                    billingProcessor?.takeIf { it.isInitialized }?.let { billingProcessor ->
                        try {
                            // Counts the owned products and subscriptions cached before the reload
                            // and hands that count to RestoreCheckCallback. For example, 1 product
                            // plus 2 subscriptions gives 3.
                            var totalNumberOfItems = billingProcessor.listOwnedProducts().size
                            totalNumberOfItems += billingProcessor.listOwnedSubscriptions().size
                            billingProcessor.loadOwnedPurchasesFromGoogleAsync(
                                RestoreCheckCallback(this@SettingsActivity, billingProcessor, totalNumberOfItems),
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles billing callbacks for this screen; initialization, errors and single purchases need
     * no action here.
     */
    private inner class PurchaseListener : BillingProcessor.IBillingHandler {
        override fun onBillingInitialized() {
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {
        }

        /**
         * After the history is restored, owned purchases are reloaded from Google, and the outcome
         * is reported through RestoreCallback.
         */
        override fun onPurchaseHistoryRestored() {
            try {
                billingProcessor?.takeIf { it.isInitialized }?.let { billingProcessor ->
                    billingProcessor.loadOwnedPurchasesFromGoogleAsync(RestoreCallback(this@SettingsActivity))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        fun onRestoreRequested() {
            // Not part of IBillingHandler, so it runs only when something calls it directly.
            restorePurchases()
        }

        override fun onProductPurchased(
            productId: String,
            info: PurchaseInfo?,
        ) {
            // Não faz nada específico para purchase individual
        }

        /**
         * Starts restorePurchases, then at once reports success if the processor holds at least
         * one owned product or subscription, and failure otherwise. The count is read from the
         * cache as it stands, before the reload started by restorePurchases has finished.
         */
        inner class RestoreCallback(
            private val activity: SettingsActivity,
        ) : BillingProcessor.IPurchasesResponseListener {
            override fun onPurchasesSuccess() {
                try {
                    activity.restorePurchases()
                    if (activity.billingProcessor?.isInitialized == true &&
                        (activity.billingProcessor!!.listOwnedProducts().size + activity.billingProcessor!!.listOwnedSubscriptions().size) > 0
                    ) {
                        activity.showSnackbar(
                            activity.binding.layoutSettingsParent,
                            MyApplication.instance.appContext!!.getString(StringResources.settings_restore_success),
                        )
                    } else {
                        activity.showSnackbar(activity.binding.layoutSettingsParent, MyApplication.instance.appContext!!.getString(StringResources.settings_restore_fail))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onPurchasesError() {
                // Any load error is shown as the restore-failed message.
                activity.showSnackbar(activity.binding.layoutSettingsParent, MyApplication.instance.appContext!!.getString(StringResources.settings_restore_fail))
            }
        }
    }

    /**
     * Does nothing if the processor is null or not initialized. Otherwise it clears language,
     * purchaseChecked and the stored purchase strings, reloads owned purchases, syncs templates on
     * success, and always finishes with queryPurchases.
     */
    fun restorePurchases() {
        try {
            val bp = billingProcessor ?: return
            if (bp.isInitialized) {
                language = ""
                purchaseChecked = false
                mStoreUserData.putString(Constants.PREF_PURCHASE_INFO, "")
                mStoreUserData.putString(Constants.PREF_LAST_PURCHASE, "")
                bp.loadOwnedPurchasesFromGoogleAsync(
                    object : BillingProcessor.IPurchasesResponseListener {
                        override fun onPurchasesSuccess() {
                            try {
                                if (billingProcessor?.isInitialized == true) {
                                    // Reads the property again inside the callback, because
                                    // billingProcessor may have changed while the load was
                                    // running.
                                    val bp = billingProcessor
                                    if (bp != null) {
                                        syncPurchasedTemplates(bp)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                // Placed in finally, so listing details are still requested if the
                                // template sync throws.
                                queryPurchases(this@SettingsActivity)
                            }
                        }

                        override fun onPurchasesError() {
                            // The error path also queries listings, so queryPurchases follows
                            // every outcome of the load.
                            queryPurchases(this@SettingsActivity)
                        }
                    },
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@SettingsActivity.apply {
                // Only the presence of the "isRefresh" key is checked, not its value. Without it
                // the result stays at its default before finish.
                if (intent.extras != null) {
                    if (intent.extras!!.containsKey("isRefresh")) {
                        setResult(Activity.RESULT_OK)
                    }
                }
                finish()
            }
        }
    }

    /**
     * Read and cleared in onResume, which then re-checks the notification permission.
     */
    var notificationPermissionPending = false

    companion object {
        // Read by the listeners of this screen before they cast their host.
        const val DEFAULT_VALUE = 0
        const val NO_FLAGS = 0

        /**
         * Requests listing details for the six subscription SKUs, delivered to
         * BillingQueryListener; nothing is requested while the processor is null or not
         * initialized.
         */
        fun queryProducts(activity: SettingsActivity) {
            try {
                val products = ArrayList<String>()
                products.add(Constants2.SKU_SUBSCRIPTION_1)
                products.add(Constants2.SKU_SUBSCRIPTION_2)
                products.add(Constants2.SKU_SUBSCRIPTION_3)
                products.add(Constants2.SKU_SUBSCRIPTION_4)
                products.add(Constants2.SKU_SUBSCRIPTION_5)
                products.add(Constants2.SKU_SUBSCRIPTION_6)
                activity.billingProcessor?.takeIf { it.isInitialized }?.let { bp ->
                    bp.getSubscriptionsListingDetailsAsync(
                        products,
                        BillingQueryListener(activity),
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Requests listing details for the three in-app SKUs, delivered to
         * SettingsPurchaseListener, under the same initialized-processor condition.
         */
        fun queryPurchases(activity: SettingsActivity) {
            try {
                val inAppProducts = ArrayList<String>()
                inAppProducts.add(Constants2.SKU_IN_APP_1)
                inAppProducts.add(Constants2.SKU_IN_APP_2)
                inAppProducts.add(Constants2.SKU_IN_APP_3)
                activity.billingProcessor?.takeIf { it.isInitialized }?.let { bp ->
                    bp.getPurchaseListingDetailsAsync(

                        inAppProducts,
                        SettingsPurchaseListener(activity),
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        fun toggleNotificationSetting(activity: SettingsActivity) {
            try {
                // Stores the activity's purchaseChecked and broadcasts ACTION_NOTIFICATION_CHANGED
                // only when the stored value changes. For example, previous false and
                // purchaseChecked true stores true and broadcasts, while true and true sends
                // nothing.
                val previous = activity.mStoreUserData.getBoolean(Constants.PREF_NOTIFICATION_ENABLED)
                activity.mStoreUserData.putBoolean(Constants.PREF_NOTIFICATION_ENABLED, activity.purchaseChecked)
                if (previous != activity.purchaseChecked) {
                    activity.sendBroadcast(Intent(Constants2.ACTION_NOTIFICATION_CHANGED))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
