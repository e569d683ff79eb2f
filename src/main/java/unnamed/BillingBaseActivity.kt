/*
 * A base activity for the app's screens. At attach and create time it sets the process locale from
 * a stored language, and it hides the system bars at start, on configuration change and when focus
 * returns. When online it logs a screen view named after the concrete subclass. It also provides
 * shared helpers for in-app billing, in-app review, confirm and loading dialogs, two timed
 * purchase-offer bottom sheets, image sharing and storage paths. onCreate must run first, because
 * it fills mActivity and mStoreUserData, and almost every helper reads them. billingProcessor
 * exists only between a successful initBilling and the next onStop, which releases it and sets it
 * back to null.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.LanguagesActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.PreviewActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.ProSaleSuccessActivity
import com.dravorio.maker.instagram.post.main.ProSuccessActivity
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity
import com.dravorio.maker.instagram.post.main.SplashActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.main.TextWorkSpaceActivity
import com.dravorio.maker.instagram.post.main.WebViewActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.Constants
import unnamed.Constants as AppConstants
import unnamed.ViewIds as ResourceIds

open class BillingBaseActivity : AppCompatActivity(), BooleanCallback {
    /**
     * Created only by initBilling, and only when the store's billing service resolves. onStop
     * releases it and sets it back to null, so any code reading it after a stop must check for
     * null or call initBilling again.
     */
    var billingProcessor: BillingProcessor? = null
    /**
     * Holds the result of the last service query in initBilling. It reads true until initBilling
     * has run at least once, even on devices without the store.
     */
    var billingAvailable: Boolean = true
    var purchaseChecked: Boolean = false
    /**
     * showLoadingDialog builds this dialog without showing it. showPendingDialog shows it, and
     * dismissLoadingDialog dismisses it and clears the reference.
     */
    var loadingDialog: Dialog? = null
    /**
     * When set, dismissLoadingDialog(true) cancels it before the loading dialog closes.
     */
    var loadingListener: ZipDownloader? = null
    var reviewRequested: Boolean = false
    /**
     * Assigned only inside requestReviewFlow. requestInAppReview reads it only when reviewInfo is
     * non-null, and within this class only a successful request from that same manager sets
     * reviewInfo.
     */
    lateinit var mReviewManager: ReviewManager
    /**
     * Filled by the completion listener of requestReviewFlow and consumed by requestInAppReview. A
     * failed request leaves any earlier value in place.
     */
    var reviewInfo: ReviewInfo? = null

    /**
     * The show method for each offer sheet returns early while its own sheet is still showing, and
     * onResume dismisses either sheet if it is visible.
     */
    var specialOfferDialog: BottomSheetDialog? = null
    var discountOfferDialog: BottomSheetDialog? = null
    var contentDetailsDialog: CoverDetailsFragment? = null
    /**
     * Registered in onCreate and unregistered in onDestroy. The !! in onDestroy relies on onCreate
     * having reached the register call.
     */
    var lifecycleListener: Presenter? = null
    var analyticsHelper: FirebaseAnalytics? = null
    /**
     * Set in onCreate. Preference-reading helpers called earlier fail on the uninitialised
     * lateinit, which the helpers without their own try block (such as isCurrentContent and
     * getPolicyUrls) pass on to their caller.
     */
    lateinit var mStoreUserData: PreferencesStore
    /**
     * Always this activity once onCreate has run. Dialogs, permission checks and system services
     * are all built on it.
     */
    lateinit var mActivity: AppCompatActivity
    /**
     * Started by showSpecialOfferDialog with the remaining offer time, and drives the hour, minute
     * and second fields of that sheet.
     */
    var offerCountdownTimer: OfferCountDownTimer? = null
    var language: String = ""

    var specialOfferEnabled: Boolean = true
    var discountOfferEnabled: Boolean = true
    var specialOfferLabel: String = ""
    var discountOfferLabel: String = ""
    /**
     * Built during construction and exposed under the name activityLauncher.
     */
    val purchaseLauncher = ActivityResultHelper<Intent, ActivityResult>(this, ActivityResultContracts.StartActivityForResult())

    fun getActivity(): AppCompatActivity {
        return mActivity
    }

    // The names the screens and their listeners use for the members above.
    fun getActivityContext(): AppCompatActivity = mActivity
    val userStore: PreferencesStore get() = mStoreUserData
    val CURRENT_USER_STORE: PreferencesStore get() = mStoreUserData
    fun getPreference(): PreferencesStore = mStoreUserData
    val billingManager: BillingProcessor? get() = billingProcessor
    val activityLauncher: ActivityResultHelper<Intent, ActivityResult> get() = purchaseLauncher
    /**
     * Delegates to purchaseSku, so a request made while the processor is not initialised is
     * dropped without notice.
     */
    fun purchaseTemplate(manager: BillingProcessor, SKUId: String) = purchaseSku(manager, SKUId)
    fun ensure4kDirectory() = ensurePicturesDirectory()
    fun callInAppReviewManager() = requestReviewFlow()
    /**
     * Because title and buttonText default to empty, showWarningView(binding, false) only hides
     * the empty-data layout and leaves its texts alone.
     */
    fun showWarningView(binding: ContainerBinding?, show: Boolean, title: String = "", buttonText: String = "") = bindWarningView(binding, show, title, buttonText)

    /**
     * Static entry points for callers that hold the screen as a nullable value. Passing a null
     * activity throws a NullPointerException from the !! before any work is done.
     */
    companion object {
        /** The sheet of showContentDetails, for callers that hold the screen as a value. */
        @JvmStatic
        fun showContentDetails(activity: BillingBaseActivity?, item: ContentData, position: Int) = activity!!.showContentDetails(item, position)

        /** bindWarningView with Kotlin's default mask: bit 4 keeps the title empty, bit 8 the button text. */
        @JvmStatic
        fun bindWarningView(activity: BillingBaseActivity?, binding: ContainerBinding?, show: Boolean, title: String?, mask: Int) =
            activity!!.bindWarningView(binding, show, if (mask and 4 != 0) "" else title ?: "", "")
    }

    /**
     * Returns true only when a processor exists, the item is marked paid with value 1, and the
     * store reports the derived product as owned. For example, the title "Summer Sale" checks
     * "template_summer_sale". Lowercasing uses Locale.getDefault(), which this class replaces with
     * the stored language, so the product id depends on that locale.
     */
    fun isTemplatePurchased(data: ContentData): Boolean {
        // Paid templates are sold as in-app products named after their title
        val templateSku = "template_" + data.title.lowercase(Locale.getDefault()).replace(" ", "_", false)
        return billingProcessor != null && data.paid == 1 && billingProcessor!!.isPurchased(templateSku)
    }

    /**
     * Builds up to three anchors: restore, privacy and purchase policy. Each anchor has a %s href
     * placeholder, and the anchors are joined by " - ". The caller must format the result with one
     * value per anchor written, in the same order that getPolicyUrls produces. For example,
     * (false, true, true, false) yields "<a href=\"%s\">privacy</a> - <a
     * href=\"%s\">purchase</a>", which has two placeholders. With all three flags false the result
     * is empty.
     */
    fun buildPolicyLinksHtml(showRestore: Boolean = true, showPrivacy: Boolean = true, showPurchasePolicy: Boolean = true, leadingNewline: Boolean = false): String {
        var content: String
        var wrote = false
        val html = StringBuilder()

        if (showRestore) {
            content = "<a href=\"%s\">" +
                    MyApplication.getInstance().appContext!!.getString(StringResources.settings_restore_purchase) +
                    "</a>"
            html.append(content)
            wrote = true
        }

        if (showPrivacy) {
            // The separator is written only after an earlier anchor, so the string never begins
            // with " - ".
            if (wrote) {
                html.append(" - ")
            }
            content = "<a href=\"%s\">" +
                    MyApplication.getInstance().appContext!!.getString(StringResources.privacy_policy) +
                    "</a>"
            html.append(content)
            wrote = true
        }

        if (showPurchasePolicy) {
            if (wrote) {
                // The line break goes before the separator, so with leadingNewline the purchase
                // link starts a new line that begins with " - ".
                if (leadingNewline) {
                    html.append("<br/>")
                }
                html.append(" - ")
            }
            content = "<a href=\"%s\">" +
                    MyApplication.getInstance().appContext!!.getString(StringResources.purchase_policy) +
                    "</a>"
            html.append(content)
            wrote = true
        }

        return if (wrote) html.toString() else ""
    }

    /**
     * Starts from the subscription's purchase time, adds the free-trial length when there is one,
     * then adds one billing period. Calendar is lenient, so a field pushed past its range rolls
     * into the next unit; for example, month 11 plus 2 becomes February of the following year.
     * With no subscription record, the result is the current time. Parse failures on short or
     * digit-less period strings throw out of this method, and showPurchaseSuccessMessage catches
     * them.
     */
    fun computeSubscriptionEnd(details: SkuDetails, manager: BillingProcessor): Date {
        val subscription = manager.getSubscriptionPurchaseInfo(details.productId)
        val calendar = Calendar.getInstance()

        if (subscription != null) {
            calendar.time = subscription.purchaseData.purchaseTime

            // Period strings hold the amount as digits and the unit letter at index 2
            if (details.haveTrialPeriod) {
                // Keeps only digits and dots. For a trial of "P3D", suffix is "3" and the unit
                // character is 'D', so the else branch moves the day of month forward by 1 + 3 =
                // 4.
                val suffix = details.subscriptionFreeTrialPeriod.replace(Regex("[^\\d.]"), "")
                val unit = details.subscriptionFreeTrialPeriod.toCharArray()[2].toString()

                when {
                    unit.equals("y", ignoreCase = true) -> calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + 1 + suffix.toInt()
                    unit.equals("m", ignoreCase = true) -> calendar[Calendar.MONTH] = calendar[Calendar.MONTH] + 1 + suffix.toInt()
                    unit.equals("w", ignoreCase = true) -> calendar[Calendar.WEEK_OF_YEAR] = calendar[Calendar.WEEK_OF_YEAR] + suffix.toInt()
                    else -> calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + 1 + suffix.toInt()
                }
            }

            // For a period of "P1M", suffix is "1" and index 2 is 'M', so a purchase on 10 March
            // gives 10 April. A yearly "P1Y" adds one to the year instead.
            val suffix = details.subscriptionPeriod.replace(Regex("[^\\d.]"), "")
            val unit = details.subscriptionPeriod.toCharArray()[2].toString()

            when {
                unit.equals("y", ignoreCase = true) -> calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + suffix.toInt()
                unit.equals("m", ignoreCase = true) -> calendar[Calendar.MONTH] = calendar[Calendar.MONTH] + suffix.toInt()
                unit.equals("w", ignoreCase = true) -> calendar[Calendar.WEEK_OF_YEAR] = calendar[Calendar.WEEK_OF_YEAR] + suffix.toInt()
                else -> calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + suffix.toInt()
            }
        }

        return calendar.time
    }

    /**
     * Reads the cached content response JSON and returns true only when its status is set and the
     * first item's id equals index. An empty cached string, a false status or an empty data list
     * gives false. A missing key throws from the !!.
     */
    fun isCurrentContent(index: Int): Boolean {
        val data = mStoreUserData.getString(AppConstants.KEY_CONTENT_RESPONSE)
        if (data!!.isNotEmpty()) {
            val response = FaqHelper.createGson().fromJson(data, ContentResponse::class.java)

            if (response.status && response.data.isNotEmpty()) {
                val item = response.data[0] as ContentData
                return index == item.id
            }
        }

        return false
    }

    /**
     * Passes the position as "index" and the item as "item" to a new details sheet. Any exception
     * from building or showing it, such as a fragment transaction after state is saved, is only
     * logged.
     */
    fun showContentDetails(item: ContentData, position: Int) {
        try {
            contentDetailsDialog = CoverDetailsFragment()
            val args = Bundle()
            args.putInt("index", position)
            args.putSerializable("item", item)
            contentDetailsDialog!!.setArguments(args)
            contentDetailsDialog!!.show((mActivity as BillingBaseActivity).supportFragmentManager, "content_details")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a non-cancellable dialog that the back key and outside touches cannot close, but does
     * not show it; showPendingDialog does that. Each call replaces loadingDialog with a fresh
     * instance carrying the new message.
     */
    fun showLoadingDialog(message: String) {
        try {
            loadingDialog = Dialog(mActivity, R.style.AppCompatAlertDialogStyle4)
            loadingDialog!!.window!!.requestFeature(1)
            loadingDialog!!.setContentView(R.layout.dialog_progress_loading)
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.setCanceledOnTouchOutside(false)
            (loadingDialog!!.findViewById<View>(ResourceIds.textViewProgress) as AppCompatTextView).text = message
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Looks up the material sheet container inside the dialog and forces it to the expanded state.
     * If the container is not found, nothing changes.
     */
    fun expandBottomSheet(sheetDialog: BottomSheetDialog) {
        val sheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (sheet != null) {
            val behavior = BottomSheetBehavior.from(sheet)
            val params = sheet.layoutParams
            // Setting the same params again makes the view request a new layout.
            sheet.layoutParams = params
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
    }

    /**
     * Adds a title, message or button only when its text is non-empty, so blank arguments produce
     * a dialog without that part. The button, title and message views are styled after show(),
     * because the dialog's views are only inflated then. A failure while styling is logged with
     * the dialog possibly already visible. A failure while building returns before anything is
     * shown.
     */
    fun showConfirmDialog(title: String = "", message: String = "", positiveText: String = "", negativeButtonText: String = "", cancelable: Boolean = true, negListener: DialogInterface.OnClickListener? = null, posListener: DialogInterface.OnClickListener? = null, keyListener: DialogInterface.OnKeyListener? = null) {
        try {
            val dialog = AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle4)
            if (title.isNotEmpty()) {
                dialog.setTitle(title)
            }

            if (message.isNotEmpty()) {
                dialog.setMessage(message)
            }

            if (positiveText.isNotEmpty()) {
                dialog.setPositiveButton(positiveText, posListener)
            }

            if (negativeButtonText.isNotEmpty()) {
                dialog.setNegativeButton(negativeButtonText, negListener)
            }
            dialog.setNeutralButton("", NeutralButtonListener())
            val alertDialog = dialog.create()
            try {
                alertDialog.setCancelable(cancelable)
                alertDialog.show()
                val btnOK = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                if (btnOK != null) {
                    btnOK.typeface = ResourcesCompat.getFont(mActivity, R.font.nunito_bold)
                    btnOK.isAllCaps = true
                    btnOK.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    btnOK.setTextColor(ContextCompat.getColor(mActivity, ColorResources.dialog_positive_button))
                }

                val btnCancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                if (btnCancel != null) {
                    btnCancel.typeface = ResourcesCompat.getFont(mActivity, R.font.nunito_bold)
                    btnCancel.isAllCaps = true
                    btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    btnCancel.setTextColor(ContextCompat.getColor(mActivity, ColorResources.dialog_negative_button))
                }

                val tvTitle: TextView? = alertDialog.window!!.findViewById(R.id.alertTitle)
                if (tvTitle != null) {
                    tvTitle.typeface = ResourcesCompat.getFont(mActivity, R.font.nunito_bold)
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    tvTitle.setTextColor(ContextCompat.getColor(mActivity, ColorResources.text_color))
                }

                val tvMessage: TextView? = alertDialog.window!!.findViewById(android.R.id.message)
                if (tvMessage != null) {
                    // A message with no title is set in the bold face so it stands as the heading.
                    // With a title it uses the regular face at the same size and colour.
                    if (title.isEmpty()) {
                        tvMessage.typeface = ResourcesCompat.getFont(mActivity, R.font.nunito_bold)
                        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        tvMessage.setTextColor(ContextCompat.getColor(mActivity, ColorResources.colorPrimary))
                    } else {
                        tvMessage.typeface = ResourcesCompat.getFont(mActivity, R.font.nunito_regular)
                        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        tvMessage.setTextColor(ContextCompat.getColor(mActivity, ColorResources.colorPrimary))
                    }
                }

                alertDialog.setOnKeyListener(keyListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

    }

    /**
     * Does nothing for a null binding. Texts are updated only when showing, so hiding keeps the
     * previous title. An empty buttonText hides the action view entirely.
     */
    fun bindWarningView(binding: ContainerBinding?, show: Boolean, title: String = "", buttonText: String = "") {
        if (binding != null) {
            if (show) {
                binding.textViewTitle.text = title
                binding.textViewAction.text = buttonText
                binding.textViewAction.visibility = if (buttonText.isEmpty()) View.GONE else View.VISIBLE
            }

            binding.layoutEmptyData.visibility = if (show) View.VISIBLE else View.GONE
        }

    }

    /**
     * Launches the review flow only when the device reports an active connected network and a
     * ReviewInfo is already cached. Any error reading connectivity counts as offline. The failure
     * and success listeners run on the main thread.
     */
    fun requestInAppReview() {
        try {
            val context = mActivity
            var connected: Boolean

            try {
                val cm = context.getSystemService("connectivity") as ConnectivityManager
                connected = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
                connected = false
            }

            if (connected && reviewInfo != null) {
                val flow = mReviewManager.launchReviewFlow(this, reviewInfo!!)
                flow.addOnFailureListener(TaskExecutors.MAIN_THREAD, TabConfigStrategy(5))
                // ProSaleCallbacks is a raw Play Tasks OnCompleteListener that ignores the result.
                @Suppress("UNCHECKED_CAST")
                flow.addOnCompleteListener(ProSaleCallbacks() as OnCompleteListener<Void>)
                flow.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ReviewCompleteListener(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only when online, this builds a new ReviewManager and issues review requests. It never
     * launches the flow itself; requestInAppReview does that later with the cached info.
     */
    fun requestReviewFlow() {
        try {
            val activityContext = mActivity
            var connected: Boolean

            try {
                val cm = activityContext.getSystemService("connectivity") as ConnectivityManager
                connected = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
                connected = false
            }

            if (connected) {
                // The manager is built on the application context, and falls back to the activity
                // only if that is null.
                val context = applicationContext ?: this
                mReviewManager = ReviewManagerFactory.create(context)
                mReviewManager.requestReviewFlow().addOnFailureListener(TaskExecutors.MAIN_THREAD, ReviewRequestListener())
                val flow = mReviewManager.requestReviewFlow()
                flow.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ReviewFlowListener())
                // A successful request keeps its ReviewInfo for launchReviewFlow; on a failed one
                // reviewInfo keeps its previous value.
                mReviewManager.requestReviewFlow().addOnCompleteListener(OnCompleteListener<ReviewInfo> { request ->
                    if (request.isSuccessful) {
                        reviewInfo = request.result
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks whether any service answers the store's billing bind intent. Only if one does, it
     * creates a BillingProcessor with the license key and the given handler, and starts its
     * initialisation. When no service resolves, billingAvailable becomes false and
     * billingProcessor keeps its current value. Exceptions are logged and leave the fields as they
     * were at the point of failure.
     */
    open fun initBilling(withActivity: AppCompatActivity, iBillingHandler: BillingProcessor.IBillingHandler) {
        try {
            val pm = withActivity.packageManager
            val serviceIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    .setPackage("com.android.vending")
            val activities: List<ResolveInfo>? =
                    pm.queryIntentServices(serviceIntent, 0)
            val available = activities != null && activities.size > 0
            this.billingAvailable = available
            if (available) {
                billingProcessor = BillingProcessor(withActivity, Constants.LICENSE_KEY, iBillingHandler)
                billingProcessor!!.initialize()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoadingDialog(cancel: Boolean) {
        try {
            // A dialog that was built but never shown is neither dismissed nor cleared here, so
            // showPendingDialog can still show it later.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                // With cancel set, the listener is cancelled before the dialog closes, so the work
                // behind it stops even when dismissal then fails.
                if (cancel && loadingListener != null) {
                    loadingListener!!.cancel()
                }

                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Values for the %s placeholders of buildPolicyLinksHtml, in link order
    fun getPolicyUrls(includeRestore: Boolean): Array<String> {
        // The list is filled in link order: restore first as an empty href when requested, then
        // the stored privacy URL, then the purchase URL. Empty stored URLs are left out. A missing
        // key throws from the !!.
        val list = ArrayList<String>()
        if (includeRestore) {
            list.add("")
        }
        val privacyKey = AppConstants.KEY_PRIVACY_POLICY_URL
        if (mStoreUserData.getString(privacyKey)!!.isNotEmpty()) {
            list.add(mStoreUserData.getString(privacyKey)!!)
        }
        val purchaseKey = AppConstants.KEY_PURCHASE_POLICY_URL
        if (mStoreUserData.getString(purchaseKey)!!.isNotEmpty()) {
            // The stored language is appended after a dash. For example, a stored purchase URL P
            // with language "de" becomes "P-de".
            list.add(mStoreUserData.getString(purchaseKey)!! + "-" + mStoreUserData.getString(AppConstants.KEY_LANGUAGE))
        }
        return list.toTypedArray()
    }

    /**
     * Resets every stored "template_" flag to false, then writes true under each product id the
     * store reports as owned. A template whose purchase is no longer owned is therefore cleared.
     * Non-template product ids get a true flag too. If an exception is thrown after the reset, all
     * template flags stay false until the next sync.
     */
    fun syncPurchasedTemplates(billingProcessor: BillingProcessor) {
        try {
            val allEntries: Map<String, *>? = mStoreUserData.preferences?.all
            if (allEntries != null) {
                allEntries.entries.forEach { (key) ->
                    if (key.startsWith("template_", false)) {
                        mStoreUserData.putBoolean(key, false)
                    }
                }
            }
            val purchaseData = billingProcessor.listOwnedProducts()
            val count = purchaseData.size
            for (i in 0 until count) {
                mStoreUserData.putBoolean(purchaseData[i]!!, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun purchaseSku(manager: BillingProcessor, SKUId: String) {
        try {
            // An uninitialised processor makes the request a silent no-op; the user sees no error.
            if (manager.isInitialized()) {
                manager.purchase(mActivity, SKUId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs both storage permissions. It rewrites the stored pictures path only when that path is
     * missing, empty, or equal to the directory StorageHelper returns. The new value is the app
     * folder inside the public Pictures directory, so a custom path the user chose is kept. The
     * folder itself is not created here.
     */
    fun ensurePicturesDirectory() {
        try {
            if (hasStoragePermissions()) {
                val key = AppConstants.KEY_PICTURES_PATH
                val existingPath = mStoreUserData.getString(key)
                if (existingPath == null || existingPath.isEmpty() || existingPath == StorageHelper.getImageDirectory(mActivity).absolutePath) {
                    val updatedPath = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            mActivity.getString(StringResources.app_folder_name)
                    ).absolutePath
                    mStoreUserData.putString(key, updatedPath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Both read and write external storage must be granted. A single missing one makes both
     * directory helpers skip their work.
     */
    fun hasStoragePermissions(): Boolean {
        val permission1 = ContextCompat.checkSelfPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
        val permission2 = ContextCompat.checkSelfPermission(mActivity, "android.permission.READ_EXTERNAL_STORAGE")
        return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED
    }

    fun showPendingDialog() {
        try {
            // A dialog shown on a destroyed activity fails with a bad window token, so the
            // destroyed check comes before show().
            if (loadingDialog != null && !loadingDialog!!.isShowing && !mActivity.isDestroyed) {
                loadingDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only when both storage permissions are granted and no save path is stored, this points the
     * path at a "Saved" folder under a private app directory. Context.getDir creates that
     * directory if needed, and the folder itself is created when missing. The canonical absolute
     * path is what gets stored.
     */
    fun ensureSaveDirectory() {
        try {
            if (hasStoragePermissions()) {
                val key = AppConstants.KEY_SAVE_PATH
                val existingPath = mStoreUserData.getString(key)
                if (existingPath == null || existingPath.isEmpty()) {
                    val updatedPath = ContextWrapper(mActivity).getDir(mActivity.filesDir.name, 0)
                    val outputDir = File(updatedPath, "Saved")
                    if (!outputDir.exists()) {
                        outputDir.mkdirs()
                        outputDir.mkdir()
                    }
                    mStoreUserData.putString(key, outputDir.canonicalFile.absolutePath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the message shown after a purchase under KEY_PRO_MESSAGE. Every monthly or yearly
     * product id gets the end-on text, filled with its period label and the date from
     * computeSubscriptionEnd. Lifetime ids get the lifetime success text, and other ids an empty
     * string. When the product is neither subscribed nor purchased, nothing is written and the
     * earlier message remains. The date pattern comes from a string resource and uses the default
     * locale this class sets.
     */
    fun showPurchaseSuccessMessage(skuDetail: SkuDetails, manager: BillingProcessor) {
        val sku = skuDetail.productId
        try {
            val format = SimpleDateFormat(MyApplication.getInstance().appContext!!.getString(StringResources.pro_success_date_format))
            val isSubscription = manager.isSubscribed(sku)

            if (isSubscription) {
                mStoreUserData.putString(AppConstants.KEY_PRO_MESSAGE, if (sku == AppConstants.SKU_MONTHLY_OFFER) {
                    String.format(MyApplication.getInstance().appContext!!.getString(StringResources.sub_end_on), MyApplication.getInstance().appContext!!.getString(StringResources.label_monthly), format.format(computeSubscriptionEnd(skuDetail, manager)))
                } else if (sku == AppConstants.SKU_YEARLY_OFFER) {
                    String.format(MyApplication.getInstance().appContext!!.getString(StringResources.sub_end_on), MyApplication.getInstance().appContext!!.getString(StringResources.label_yearly), format.format(computeSubscriptionEnd(skuDetail, manager)))
                } else if (sku == AppConstants.SKU_MONTHLY_SALE) {
                    String.format(MyApplication.getInstance().appContext!!.getString(StringResources.sub_end_on), MyApplication.getInstance().appContext!!.getString(StringResources.label_monthly), format.format(computeSubscriptionEnd(skuDetail, manager)))
                } else if (sku == AppConstants.SKU_YEARLY_SALE) {
                    String.format(MyApplication.getInstance().appContext!!.getString(StringResources.sub_end_on), MyApplication.getInstance().appContext!!.getString(StringResources.label_yearly), format.format(computeSubscriptionEnd(skuDetail, manager)))
                } else if (sku == AppConstants.SKU_MONTHLY) {
                    String.format(MyApplication.getInstance().appContext!!.getString(StringResources.sub_end_on), MyApplication.getInstance().appContext!!.getString(StringResources.label_monthly), format.format(computeSubscriptionEnd(skuDetail, manager)))
                } else if (sku == AppConstants.SKU_YEARLY) {
                    String.format(MyApplication.getInstance().appContext!!.getString(StringResources.sub_end_on), MyApplication.getInstance().appContext!!.getString(StringResources.label_yearly), format.format(computeSubscriptionEnd(skuDetail, manager)))
                } else if (sku == AppConstants.SKU_LIFETIME) {
                    MyApplication.getInstance().appContext!!.getString(StringResources.lifetime_premium_success)
                } else if (sku == AppConstants.SKU_LIFETIME_OFFER) {
                    MyApplication.getInstance().appContext!!.getString(StringResources.lifetime_premium_success)
                } else if (sku == AppConstants.SKU_LIFETIME_SALE) {
                    MyApplication.getInstance().appContext!!.getString(StringResources.lifetime_premium_success)
                } else {
                    ""
                })
            } else if (manager.isPurchased(sku)) {
                mStoreUserData.putString(AppConstants.KEY_PRO_MESSAGE, if (sku == AppConstants.SKU_LIFETIME) {
                    MyApplication.getInstance().appContext!!.getString(StringResources.lifetime_premium_success)
                } else if (sku == AppConstants.SKU_LIFETIME_OFFER) {
                    MyApplication.getInstance().appContext!!.getString(StringResources.lifetime_premium_success)
                } else if (sku == AppConstants.SKU_LIFETIME_SALE) {
                    MyApplication.getInstance().appContext!!.getString(StringResources.lifetime_premium_success)
                } else {
                    ""
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs before the activity's own resources exist. It reads the language saved under the locale
     * key, defaulting to the current default language, and writes it back. It then installs that
     * locale as the process default and into the base context's resources before super, so the new
     * screen inflates in that language. It is final, so subclasses cannot skip it.
     */
    final override fun attachBaseContext(base: Context?) {
        val current = Locale.getDefault().language
        val lang = PreferenceManager.getDefaultSharedPreferences(base).getString("Locale.Helper.Selected.Language.StoryStar", current)
        PreferenceManager.getDefaultSharedPreferences(base)
            .edit()
            .putString("Locale.Helper.Selected.Language.StoryStar", lang)
            .apply()
        if (base != null) {
            val locale = Locale(lang!!)
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            base.resources.updateConfiguration(config, base.resources.displayMetrics)
        }

        super.attachBaseContext(base)
    }

    /**
     * Changes handled by the activity itself can bring the bars back, so they are hidden again
     * after each change.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideSystemBars()
    }

    /**
     * The order matters. mActivity and mStoreUserData must be set before the locale code and every
     * helper read them. The stored language code is copied to the key that attachBaseContext
     * reads, so the next activity to attach starts in it. A missing code throws from lang!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = 8192
        hideSystemBars()
        mActivity = this
        mStoreUserData = PreferencesStore(mActivity)
        analyticsHelper = FirebaseAnalytics.getInstance(mActivity)
        val context = mActivity
        val lang = mStoreUserData.getString(Constants.KEY_LANGUAGE_CODE)
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString("Locale.Helper.Selected.Language.StoryStar", lang)
        editor.apply()
        val locale = Locale(lang!!)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        // Helpers fetch their strings through appContext, so pointing it at this newly localised
        // activity makes those strings follow the most recently created screen.
        MyApplication.getInstance().appContext = context
        lifecycleListener = Presenter.getInstance()
        lifecycleListener!!.register(this)
        try {
            val activityContext = mActivity
            var connected: Boolean

            try {
                val cm = activityContext.getSystemService("connectivity") as ConnectivityManager
                connected = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
                connected = false
            }

            if (connected) {
                val current = mActivity
                // Each known screen class maps to a fixed analytics name. A subclass not listed
                // here logs an empty name, and nothing is logged while offline.
                Analytics.logScreen(mActivity, when (current) {
                    is MainActivity -> "Home screen"
                    is CoverDownloadActivity -> "Template detail screen"
                    is LanguagesActivity -> "Languages screen"
                    is PreviewActivity -> "Template Preview screen"
                    is SettingsActivity -> "Settings screen"
                    is ProActivity -> "PuzzleStar+ screen"
                    is ProSaleActivity -> "PuzzleStar+ Sale screen"
                    is ProSuccessActivity -> "PuzzleStar+ Success screen"
                    is ProSaleSuccessActivity -> "PuzzleStar+ Sale Success screen"
                    is StickersActivity -> "Graphics screen"
                    is WorkSpaceActivity -> "Template Edit screen"
                    is TextWorkSpaceActivity -> "Text Edit screen"
                    is WebViewActivity -> "Webview screen"
                    is SavedPreviewActivity -> "After save screen"
                    is SplashActivity -> "Splash screen"
                    else -> ""
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on onCreate having registered this activity, because the !! fails if
        // lifecycleListener was never set.
        lifecycleListener!!.unregister(this)
    }

    override fun onResume() {
        // On Android 13 and later, a revoked notification permission turns the stored notification
        // flag off. Push is then disabled with the negated flag, which is true. This runs only
        // while the flag is still on, so it happens at most once per revocation.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                mActivity,
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED && MyApplication.getInstance().userDataStore
                .getBoolean("IS_NOTIFICATION_ENABLED")
        ) {
            MyApplication.getInstance().userDataStore.putBoolean("IS_NOTIFICATION_ENABLED", false)
            OneSignal.disablePush(!MyApplication.getInstance().userDataStore.getBoolean("IS_NOTIFICATION_ENABLED"))
        }
        super.onResume()
        // Announces any pending data with the app's broadcast action each time a screen resumes.
        if (PendingDataHelper.getPendingData(mActivity).isNotEmpty()) {
            val intent = Intent()
            intent.setAction(AppConstants.BROADCAST_ACTION)
            sendBroadcast(intent)
        }

        // Offer sheets never survive a return to the foreground. They are re-shown only when the
        // show methods are called again.
        if (specialOfferDialog != null && specialOfferDialog!!.isShowing) {
            specialOfferDialog!!.dismiss()
        }

        if (discountOfferDialog != null && discountOfferDialog!!.isShowing) {
            discountOfferDialog!!.dismiss()
        }

        FaqHelper.isRemoteDataMismatch(mActivity)
    }

    /**
     * The processor is released and nulled on every stop, before super.onStop. A screen that comes
     * back must call initBilling again before checking purchases or buying.
     */
    override fun onStop() {
        try {
            val manager = billingProcessor
            if (manager != null) {
                if (manager.isInitialized()) {
                    manager.release()
                }
                billingProcessor = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden again only when focus returns; losing focus leaves them as they are.
        if (hasFocus) {
            hideSystemBars()
        }
    }

    /**
     * Shows the discount sheet only when every guard passes. The guards are: no discount sheet
     * showing, isSetupDone() false, network connected, offers enabled, and an initialised
     * processor. The usage time must also have passed the threshold, and the show counter must
     * match the rule noted below. Any exception is logged, and the counter is then not advanced.
     */
    fun showDiscountOfferDialog(manager: BillingProcessor) {
        try {
            if (discountOfferDialog != null && discountOfferDialog!!.isShowing) {
                return
            }

            if (MyApplication.getInstance().isSetupDone()) {
                return
            }

            if (!FaqHelper.isNetworkConnected(mActivity)) {
                return
            }

            if (mStoreUserData.getBoolean(AppConstants.KEY_OFFERS_ENABLED).not()) {
                return
            }

            if (manager.isInitialized().not()) {
                return
            }

            val installationTime = mStoreUserData.getLong(AppConstants.KEY_USAGE_TIME)
            // Counted usage is the stored usage time plus the time since the application's
            // calendar. The threshold adds 172800000 ms (48 hours) and 864000000 ms (240 hours) to
            // getTotalUsageTime(). With both stored values 0, the sheet needs 1036800000 ms, that
            // is 288 hours or 12 days, since that calendar.
            val currentUsageTime = Calendar.getInstance().timeInMillis - MyApplication.getInstance().calendar!!.timeInMillis + installationTime
            val totalTime = MyApplication.getInstance().getTotalUsageTime() + 172800000L + 864000000L
            if (currentUsageTime < totalTime) {
                return
            }

            val rawCount = mStoreUserData.getInt(AppConstants.KEY_DISCOUNT_OFFER_COUNT)
            // -1 is read as 0, so the very first eligible call, with count 0, shows the sheet.
            val count = if (rawCount == -1) 0 else rawCount

            // The sheet is shown on every third eligible call, up to the 24th; the counter advances either way
            if (count <= 24 && count % 3 == 0) {
                val binding = BottomSheetSpecialOfferBinding.inflate(LayoutInflater.from(mActivity))
                // Count 24 is the last showing and gets the last-chance title. After it the
                // counter reaches 25, so later calls never show the sheet again.
                binding.textViewTitle.text = if (count == 24) {
                    MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_last_chance)
                } else {
                    MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_wait)
                }
                binding.textViewSubTitle.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_wait_content)
                binding.textViewOfferLimit.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_Wait_message)
                binding.textViewPoint1.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_content_1)
                binding.textViewPoint2.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_content_2)
                binding.textViewPoint3.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_content_3)
                binding.textViewPoint4.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_content_4)
                binding.textViewContinue.text = MyApplication.getInstance().appContext!!.getString(StringResources.label_continue)
                binding.textViewPoint03.text = MyApplication.getInstance().appContext!!.getString(StringResources.title_brand_kit)
                // Prices arrive asynchronously and in two steps: the regular lifetime listing
                // first, then the lifetime offer. The sheet is shown before they arrive, and both
                // price views are filled later by the nested callbacks.
                manager.getPurchaseListingDetailsAsync(Constants.SKU_LIFETIME, DiscountOfferSkuCallback(manager, binding, this))
                val policyText = buildPolicyLinksHtml(false)
                val policyValues = getPolicyUrls(false)
                val hasPolicyLinks = policyText.isNotEmpty()
                var policyValuesParam = policyValues
                if (hasPolicyLinks) {
                    // Pads the values to exactly three, using "" for missing ones, so
                    // String.format never runs short of arguments. It ignores any values the
                    // template does not use.
                    policyValuesParam = arrayOf(
                        policyValues.getOrElse(0) { "" },
                        policyValues.getOrElse(1) { "" },
                        policyValues.getOrElse(2) { "" }
                    )
                    val formattedPolicyText = String.format(policyText, *policyValuesParam)
                    FaqHelper.setHtmlTextWithLinks(mActivity, binding.textViewPrivacyPolicy, formattedPolicyText)
                }

                binding.textViewPrivacyPolicy.visibility = if (hasPolicyLinks) View.VISIBLE else View.GONE
                discountOfferDialog = BottomSheetDialog(mActivity, R.style.TransparentDialog)
                discountOfferDialog!!.setContentView(binding.root)
                discountOfferDialog!!.setCancelable(false)
                discountOfferDialog!!.setCanceledOnTouchOutside(true)
                discountOfferDialog!!.behavior.isDraggable = false
                val sheetBehavior = discountOfferDialog!!.behavior
                val displayMetrics = DisplayMetrics()
                mActivity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                // The peek height is the real screen height minus 50 px and minus the navigation
                // bar height, so the sheet nearly fills the screen above that bar.
                sheetBehavior.setPeekHeight(displayMetrics.heightPixels - 50 - FaqHelper.getNavigationBarHeight(mActivity))
                discountOfferDialog!!.show()
                expandBottomSheet(discountOfferDialog!!)
                binding.imageViewCancelOffer.setOnClickListener(DiscountOfferCloseListener(1, this))
                binding.textViewContinue.setOnClickListener(DiscountOfferContinueListener(this, 1, manager))

                // Visibility is decided again here from the stored privacy URL alone, replacing
                // the value set from hasPolicyLinks above. The view also gets its own click
                // listener.
                if (mStoreUserData.getString(AppConstants.KEY_PRIVACY_POLICY_URL)!!.isNotEmpty()) {
                    binding.textViewPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
                    binding.textViewPrivacyPolicy.visibility = View.VISIBLE
                } else {
                    binding.textViewPrivacyPolicy.visibility = View.GONE
                }
            }

            // The counter advances on every call that passes the guards, whether or not the sheet
            // was shown. The modulo rule above depends on this.
            mStoreUserData.putInt(AppConstants.KEY_DISCOUNT_OFFER_COUNT, count + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the bitmap into the shared image store and shares the returned content URI, with
     * subject and text, through a system chooser. Any failure, such as insertImage returning null
     * so that Uri.parse throws, shows a styled short snackbar anchored on progressBar. A null
     * progressBar makes that snackbar step throw too, and the failure is then only logged.
     */
    fun shareImage(progressBar: ProgressBar?, bit: Bitmap, outputFile: File) {
        try {
            val shareIntent = Intent("android.intent.action.SEND")
            shareIntent.type = "image/*"
            shareIntent.addFlags(1)
            shareIntent.putExtra(
                "android.intent.extra.STREAM",
                Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        contentResolver,
                        bit,
                        "Image_" + System.currentTimeMillis(),
                        ""
                    )
                )
            )
            shareIntent.putExtra("android.intent.extra.SUBJECT", AppConstants.SHARE_SUBJECT)
            shareIntent.putExtra(
                "android.intent.extra.TEXT",
                MyApplication.instance.appContext!!.getString(StringResources.share_message) + " \n\n" + Constants.SHARE_LINK
            )
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    MyApplication.getInstance().appContext!!.getString(StringResources.share_title)
                )
            )
        } catch (e: Exception) {
            val errorMessage = MyApplication.getInstance().appContext!!.getString(StringResources.need_insta_install)
            try {
                val snackbar =
                    Snackbar.make(progressBar!!, errorMessage, Snackbar.LENGTH_SHORT)
                val v = snackbar.view
                v.setBackgroundResource(DrawableIds.drawable_snackbar)
                ViewCompat.setOnApplyWindowInsetsListener(v, SnackbarStyle(4))
                val tv = v.findViewById<TextView>(ResourceIds.snackbar_text)
                // Padding is given in raw pixels: 32 at the sides, 16 at the top and bottom.
                tv.setPadding(32, 16, 32, 16)
                snackbar.show()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }


            e.printStackTrace()
        }

    }

    /**
     * Checks that the Instagram package has a launchable activity that resolves. If not, it falls
     * back to shareImage. If it does, it restricts a SEND intent to that package and, when one of
     * its activities is a share handler, attaches the image and pins the intent to that class.
     * Without such a handler no image stream is attached, and only the subject and text are sent.
     */
    fun shareToInstagram(progressBar: ProgressBar?, bit: Bitmap, outputFile: File) {
        try {
            val pm = mActivity.packageManager
            val launchIntent = pm.getLaunchIntentForPackage("com.instagram.android")
            val installed = if (launchIntent == null) {
                false
            } else {
                !pm.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
            }
            if (installed) {
                val intent = Intent("android.intent.action.SEND")
                intent.type = "image/*"
                intent.addFlags(1)
                intent.setPackage("com.instagram.android")
                for (info in packageManager.queryIntentActivities(intent, 0)) {
                    val packageName = info.activityInfo.packageName
                    // The loop stops at the first share handler found. Activities of that package
                    // with other names are passed over.
                    if (packageName.contains("com.instagram.android", false)) {
                        val name = info.activityInfo.name
                        if (name.contains("ShareHandlerActivity", true)) {
                            intent.putExtra(
                                "android.intent.extra.STREAM",
                                Uri.parse(
                                    MediaStore.Images.Media.insertImage(
                                        contentResolver,
                                        bit,
                                        "Image_" + System.currentTimeMillis(),
                                        ""
                                    )
                                )
                            )
                            intent.setClassName(
                                info.activityInfo.packageName,
                                info.activityInfo.name
                            )
                            break
                        }
                    }
                }

                intent.putExtra("android.intent.extra.SUBJECT", AppConstants.SHARE_SUBJECT)
                intent.putExtra(
                    "android.intent.extra.TEXT",
                    MyApplication.instance.appContext!!.getString(StringResources.share_message) + " \n\n" + Constants.SHARE_LINK
                )
                startActivity(
                    Intent.createChooser(
                        intent,
                        MyApplication.getInstance().appContext!!.getString(StringResources.share_title)
                    )
                )
            } else {
                shareImage(progressBar, bit, outputFile)
            }
        } catch (e: Exception) {
            val errorMessage = MyApplication.getInstance().appContext!!.getString(StringResources.need_insta_install)
            try {
                val snackbar =
                    Snackbar.make(progressBar!!, errorMessage, Snackbar.LENGTH_SHORT)
                val v = snackbar.view
                v.setBackgroundResource(DrawableIds.drawable_snackbar)
                ViewCompat.setOnApplyWindowInsetsListener(v, SnackbarStyle(4))
                val tv = v.findViewById<TextView>(ResourceIds.snackbar_text)
                tv.setPadding(32, 16, 32, 16)
                snackbar.show()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

            e.printStackTrace()
        }

    }

    override fun onResult(value: Boolean) {
    }

    /**
     * The first response holds the regular lifetime listing. Its first entry is passed along while
     * the lifetime offer listing is requested, so both prices can be set together. An empty list
     * throws inside the try and is logged, and then no prices are shown. Errors reported by the
     * store are ignored.
     */
    private class DiscountOfferSkuCallback(private val billingManager: BillingProcessor, private val binding: BottomSheetSpecialOfferBinding, private val owner: BillingBaseActivity) :
            BillingProcessor.ISkuDetailsResponseListener {
        override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
            if (skuDetails != null) {
                try {
                    val lifetimeSkuDetails = skuDetails[0]
                    billingManager.getPurchaseListingDetailsAsync(Constants.SKU_LIFETIME_OFFER, DiscountLifetimeSkuCallback(binding, owner, lifetimeSkuDetails))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onSkuDetailsError(error: String?) {
        }

      /**
       * Receives the offer listing. The struck-out old price comes from the regular lifetime
       * listing, and the offer price is that listing's price with trailing decimal zeros trimmed,
       * inserted into the special-offer price format.
       */
      private class DiscountLifetimeSkuCallback(
          private val binding: BottomSheetSpecialOfferBinding,
          private val owner: BillingBaseActivity,
          private val lifetimeSkuDetails: SkuDetails
      ) : BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
                val binding = binding
                val owner = owner
                if (skuDetails != null) {
                    try {
                        val lifetimeOfferSkuDetails = skuDetails[0]
                        binding.textViewOldOfferPrice.text = FaqHelper.trimDecimalZeros(owner.mActivity, lifetimeSkuDetails.priceText)
                        binding.textViewOfferPrice.text = String.format(MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_price),
                            FaqHelper.trimDecimalZeros(owner.mActivity, lifetimeOfferSkuDetails.priceText))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSkuDetailsError(error: String?) {
            }

        }
    }

    /**
     * Same two-step lookup as the discount callback, but it fills the special offer sheet: regular
     * lifetime first, then the lifetime offer, with an empty list or store error leaving the
     * prices unset.
     */
    private class SpecialOfferSkuCallback(private val billingManager: BillingProcessor, private val binding: SpecialOfferSheetBinding, private val owner: BillingBaseActivity) :
        BillingProcessor.ISkuDetailsResponseListener {
        override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
            if (skuDetails != null) {
                try {
                    val lifetimeSkuDetails = skuDetails[0]
                    billingManager.getPurchaseListingDetailsAsync(Constants.SKU_LIFETIME_OFFER, LifetimeSkuCallback(binding, owner, lifetimeSkuDetails))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onSkuDetailsError(error: String?) {
        }

        /**
         * Final step of the special-offer price lookup. It writes the old price from the regular
         * lifetime listing and the formatted offer price from the received listing.
         */
        private class LifetimeSkuCallback(
            private val binding: SpecialOfferSheetBinding,
            private val owner: BillingBaseActivity,
            private val lifetimeSkuDetails: SkuDetails
        ) :
            BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
                val binding = binding
                val owner = owner
                if (skuDetails != null) {
                    try {
                        val lifetimeOfferSkuDetails = skuDetails[0]
                        binding.textViewOldOfferPrice.text = FaqHelper.trimDecimalZeros(owner.mActivity, lifetimeSkuDetails.priceText)
                        binding.textViewOfferPrice.text = String.format(MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_price),
                            FaqHelper.trimDecimalZeros(owner.mActivity, lifetimeOfferSkuDetails.priceText)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSkuDetailsError(error: String?) {
            }
        }
    }

    /**
     * Shows the timed special offer sheet after the same guards as the discount sheet, with a
     * countdown of remainingTime milliseconds. The show counter and the shown flag are updated
     * only when the code reaches the end of the method, after the sheet is displayed.
     */
    fun showSpecialOfferDialog(remainingTime: Long, manager: BillingProcessor) {
        var remainingTime = remainingTime
        try {
            if (specialOfferDialog != null && specialOfferDialog!!.isShowing) {
                return
            }

            if (MyApplication.getInstance().isSetupDone()) {
                return
            }

            if (!FaqHelper.isNetworkConnected(mActivity)) {
                return
            }

            if (mStoreUserData.getBoolean(AppConstants.KEY_OFFERS_ENABLED).not()) {
                return
            }

            if (manager.isInitialized().not()) {
                return
            }

            // -1 means: derive the time left from the two-day offer window
            if (remainingTime == -1L) {
                // The window runs from the stored usage time, less getTotalUsageTime(), plus the
                // time since the application's calendar. For example, with a stored usage of 10
                // hours, a total of 0 and 2 hours elapsed, the result is 48 − 12 = 36 hours, or
                // 129600000 ms.
                val elapsed = Calendar.getInstance().timeInMillis - MyApplication.getInstance().calendar!!.timeInMillis
                remainingTime =
                    172800000L - (mStoreUserData.getLong(Constants.KEY_USAGE_TIME) - MyApplication.instance.getTotalUsageTime() + elapsed)
            }

            // Less than one second left, including a window that has already passed and gives a
            // negative value, means no sheet and no counter change.
            if (remainingTime < 1000L) {
                return
            }

            val binding = SpecialOfferSheetBinding.inflate(LayoutInflater.from(mActivity))
            binding.textViewTitle.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer)
            binding.textViewPoint1.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_content_1)
            binding.textViewPoint2.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_content_2)
            binding.textViewPoint3.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_content_3)
            binding.textViewPoint4.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_content_4)
            // This sets the raw price format text, which the lifetime callback replaces once both
            // listings arrive.
            binding.textViewOfferPrice.text = MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_price)
            binding.textViewContinue.text = MyApplication.getInstance().appContext!!.getString(StringResources.label_continue)
            binding.textViewPrivacyPolicy.text = MyApplication.getInstance().appContext!!.getString(StringResources.privacy_policy)
            binding.textViewPoint03.text = MyApplication.getInstance().appContext!!.getString(StringResources.title_brand_kit)
            manager.getPurchaseListingDetailsAsync(Constants.SKU_LIFETIME, SpecialOfferSkuCallback(manager, binding, this))
            var hasPolicyLinks = false
            val policyText = buildPolicyLinksHtml(false)
            val policyValues =
                getPolicyUrls(false)
            // Unlike the discount sheet, each value is picked by index, and absent ones become "".
            // The privacy text set above is replaced only when at least one link is built.
            if (policyText.isNotEmpty()) {
                hasPolicyLinks = true
                FaqHelper.setHtmlTextWithLinks(
                    mActivity,
                    binding.textViewPrivacyPolicy,
                    String.format(
                        policyText,
                        *arrayOf(
                            if (policyValues.isNotEmpty()) policyValues[0] else "",
                            if (policyValues.size > 1) policyValues[1] else "",
                            if (policyValues.size > 2) policyValues[2] else ""
                        )
                    )
                )
            }

            binding.textViewPrivacyPolicy.visibility = if (hasPolicyLinks) View.VISIBLE else View.GONE
            try {
                // A timer that fails to start is only logged, and the sheet is still shown without
                // a running countdown.
                offerCountdownTimer = OfferCountDownTimer(remainingTime, this, binding.textViewSpecialOffer1Hours, binding.textViewSpecialOffer1Minutes, binding.textViewSpecialOffer1Sec)
                offerCountdownTimer!!.start()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

            specialOfferDialog = BottomSheetDialog(mActivity, R.style.TransparentDialog)
            specialOfferDialog!!.setContentView(binding.rootView)
            specialOfferDialog!!.setCancelable(false)
            specialOfferDialog!!.setCanceledOnTouchOutside(true)
            specialOfferDialog!!.behavior.isDraggable = false
            val sheetBehavior = specialOfferDialog!!.behavior
            val displayMetrics = DisplayMetrics()
            mActivity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            val sheetHeight = displayMetrics.heightPixels - 50
            val resources = mActivity.resources
            // The navigation bar height is read from the platform dimen. When that resource is
            // missing, nothing is subtracted besides the 50 px.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            sheetBehavior.setPeekHeight(sheetHeight - if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0)
            specialOfferDialog!!.show()
            expandBottomSheet(specialOfferDialog!!)
            specialOfferDialog!!.setOnCancelListener(OfferCancelListener())
            specialOfferDialog!!.setOnDismissListener(OfferDismissListener(0, this))
            binding.imageViewCancelOffer.setOnClickListener(ViewClickRouter(1, this))
            binding.textViewContinue.setOnClickListener(SpecialOfferContinueListener(this, 1, manager))

            val specialOfferCount = mStoreUserData.getInt(AppConstants.KEY_SPECIAL_OFFER_COUNT)
            // -1 is read as 0, so the first showing stores 1.
            mStoreUserData.putInt(AppConstants.KEY_SPECIAL_OFFER_COUNT, (if (specialOfferCount != -1) specialOfferCount else 0) + 1)
            mStoreUserData.putBoolean(AppConstants.KEY_SPECIAL_OFFER_SHOWN, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Walks the internal and external cache directories on a background thread and deletes the
     * files found there. Directories themselves are kept. If externalCacheDir is null, the
     * internal pass has already finished before the exception is logged.
     */
    inner class CacheCleanupTask : CoroutineAsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void): Void? {
            try {
                deleteOldCacheFiles(mActivity.cacheDir)
                deleteOldCacheFiles(mActivity.externalCacheDir!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        override fun onPreExecute() {
        }

        override fun onPostExecute(result: Void?) {
        }

        // Deletes files older than one second, leaving the Glide cache folder alone
        fun deleteOldCacheFiles(dir: File) {
            if (dir.isDirectory) {
                // The check is on the folder name at every depth, so a folder called glidecache is
                // skipped together with everything inside it.
                if (dir.name != "glidecache") {
                    val children = dir.list()
                    if (children != null) {
                        val count = children.size
                        for (i in 0 until count) {
                            deleteOldCacheFiles(File(dir, children[i]))
                        }
                    }
                }
            } else if (dir.isFile && Date().time - dir.lastModified() > 1000L) {
                dir.delete()
            }
        }
    }
}
