/*
 * Shows one template passed in the "item" extra and decides whether to open, download, buy or
 * ad-unlock it. startDownloadFlow picks the route from connectivity, MyApplication.isSetupDone and
 * the template's paid and lock flags. Purchases go through the base class billing processor,
 * unlocks go through the rewarded or interstitial ad callbacks, and those routes end in
 * openOrDownload. openOrDownload either launches WorkSpaceActivity for saved files or starts the
 * ZipDownloader; its onStatusChanged status 3 writes the TemplateTable row and calls
 * openOrDownload again. templateContent, templateKey and retryCount are set in onCreate and shared
 * by every path.
 */
package com.dravorio.maker.instagram.post.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.views.progressview.CircleProgressView
import java.io.File
import java.util.Calendar
import java.util.Locale
import unnamed.ActivityClickListener2
import unnamed.ActivityClickListener3
import unnamed.ActivitySkuQueryListener
import unnamed.ActivityUpdateRunnable
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.FaqHelper
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Constants
import unnamed.CoverDownloadBinding
import unnamed.DelayedActivityRunnable
import unnamed.DispatchRunnable12
import unnamed.DrawableIds
import unnamed.MultiCaseClickListener
import unnamed.ViewIds
import unnamed.RetryRunnable
import unnamed.SkuPurchaseListener
import unnamed.SnackbarStyle
import unnamed.StorageHelper
import unnamed.StringResources
import unnamed.TextTrimmer
import unnamed.UiTask
import unnamed.UiTask2
import unnamed.ZipDownloader
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat
import unnamed.R
import androidx.activity.OnBackPressedCallback
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

/**
 * Implements ZipDownloadListener so that the ZipDownloader created in onCreate reports cancel,
 * error, progress and completion back through onStatusChanged on this screen.
 */
class CoverDownloadActivity : BillingBaseActivity(), ZipDownloader.ZipDownloadListener {

    /**
     * Counts download starts made by openOrDownload. Each start increments it, and starts are
     * allowed only while it is below 4. When it reaches 4, or the device is offline, it is reset
     * to 0 and scheduleRetry is called. A rewarded-ad unlock also resets it before downloading.
     */
    var retryCount: Int = 0
    /**
     * Read from the "index" extra in onCreate and compared with the Constants2 INDEX values to
     * choose the title text.
     */
    var listIndex: Int = 0
    lateinit var binding: CoverDownloadBinding
    /**
     * Holds the content handed to loadRewardedAd while an ad is being loaded or shown.
     */
    var pendingContent: ContentData? = null
    /**
     * Dismissed in onResult when the special offer turns on, if it is shown or queued at that
     * moment.
     */
    var snackbar: Snackbar? = null
    lateinit var commonViewModel: CommonViewModel
    /**
     * Template from the "item" extra. Almost every method dereferences it with !!, so they can
     * only run after onCreate has read the extra.
     */
    var templateContent: ContentData? = null
    /**
     * Product id for this template, built in onCreate from the title. It is matched against
     * listOwnedProducts, passed to purchaseSku and used by loadPrice.
     */
    var templateKey: String = ""

    /**
     * Opens the template when its files are on disk; otherwise it starts a download. If a
     * TemplateTable row exists and the files are saved, the zip is first compared with the stored
     * JSON, and a mismatch deletes the files so that they are downloaded again. When the files are
     * missing, a download starts only while online and retryCount is below 4; otherwise the
     * counter resets and scheduleRetry runs. Completion arrives in onStatusChanged status 3, which
     * calls this method again.
     */
    fun openOrDownload(content: ContentData) {
        try {
            val title = content.title
            // A failed query is logged and treated the same as a missing row, which sends the flow
            // into the plain download branch.
            val savedTemplate = try {
                Select.from(TemplateTable::class.java).where("templateName=?", title).fetchSingle() as TemplateTable?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (savedTemplate != null) {
                if (StorageHelper.isImageSaved(getActivity(), content)) {
                    try {
                        // A saved zip that no longer matches the stored JSON counts as outdated.
                        // Its folder, named after the title under the image directory, is deleted,
                        // and updateAvailable is set so the button label changes to the update
                        // text.
                        if (!StorageHelper.isSameZipFile(content, savedTemplate.json)) {
                            StorageHelper.deleteRecursively(File(StorageHelper.getImageDirectory(getActivity()), content.title))
                            savedTemplate.updateAvailable = 1
                            savedTemplate.save()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // The finally block runs even if the comparison threw. The files are
                        // checked again because the deletion above may have just removed them; in
                        // that case the code re-downloads with the "update" label instead of
                        // opening.
                        if (StorageHelper.isImageSaved(getActivity(), content)) {
                            // isPortrait is a strict comparison of the original preview size. For
                            // example, 1080x1350 gives true, while a square 1080x1080 gives false.
                            startActivity(Intent(getActivity(), WorkSpaceActivity::class.java).putExtra("item", content)
                                    .putExtra("isPortrait", content.preview_image!!.files.original.height > content.preview_image!!.files.original.width)
                                    .putExtra("serverId", content.id.toString())
                                    .putExtra("templateName", content.title))
                            // Finishing here means that leaving the workspace does not return to
                            // this screen.
                            finish()
                        } else {
                            // Any exception while reading the network state counts as offline,
                            // which leads to scheduleRetry instead of a download.
                            val isConnected = try {
                                val manager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
                            } catch (e: Exception) {
                                false
                            }
                            // The counter allows four starts (retryCount 0 through 3). On the next
                            // call it is 4, so the counter is reset to 0 and scheduleRetry takes
                            // over.
                            if (isConnected && retryCount < 4) {
                                retryCount++
                                loadingListener!!.startDownload(content)
                                binding.textViewCoverLabel.text = MyApplication.instance.appContext!!.getString(StringResources.update_template1)
                                // The progress card and the layoutTrans overlay are shown, and the
                                // tappable download card is hidden. The back handler uses
                                // layoutTrans being visible as its sign that a download can be
                                // cancelled.
                                binding.cardViewDownloadCoverUI.visibility = View.VISIBLE
                                binding.layoutTrans.visibility = View.VISIBLE
                                binding.cardViewDownloadCover.visibility = View.INVISIBLE
                            } else {
                                retryCount = 0
                                scheduleRetry()
                            }
                        }
                    }
                    // Returning here keeps the "row exists but no files" branch below from also
                    // running.
                    return
                }
                // A row exists but no saved files were found, so the download label is used
                // instead of the update label.
                val isConnected = try {
                    val manager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
                } catch (e: Exception) {
                    false
                }
                if (isConnected && retryCount < 4) {
                    retryCount++
                    loadingListener!!.startDownload(content)
                    binding.textViewCoverLabel.text = MyApplication.instance.appContext!!.getString(StringResources.download_template1)
                    binding.cardViewDownloadCoverUI.visibility = View.VISIBLE
                    binding.layoutTrans.visibility = View.VISIBLE
                    binding.cardViewDownloadCover.visibility = View.INVISIBLE
                    return
                }
                retryCount = 0
                scheduleRetry()
            } else {
                val isConnected = try {
                    val manager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
                } catch (e: Exception) {
                    false
                }
                if (isConnected && retryCount < 4) {
                    retryCount++
                    loadingListener!!.startDownload(content)
                    binding.textViewCoverLabel.text = MyApplication.instance.appContext!!.getString(StringResources.download_template1)
                    binding.cardViewDownloadCoverUI.visibility = View.VISIBLE
                    binding.layoutTrans.visibility = View.VISIBLE
                    binding.cardViewDownloadCover.visibility = View.INVISIBLE
                    return
                }
                retryCount = 0
                scheduleRetry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Configures the circular progress view (no text, interpolated animation, start angle 270) and
     * attaches the cancel icon's click listener. updateButtonState calls it each time the label is
     * refreshed.
     */
    fun setupProgressView() {
        try {
            binding.progressBarDownloadCover.setTextEnabled(false)
            binding.progressBarDownloadCover.setInterpolator(AccelerateDecelerateInterpolator())
            binding.progressBarDownloadCover.setStartAngle(270f)
            binding.imageViewDownloadCancel.setOnClickListener(ActivityClickListener3(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the main button label from the TemplateTable row, saved files, isSetupDone, and the
     * paid, lock and ownership state. In cases that wait on a price, the text is blanked and
     * progressBarPaid is shown. updateTemplateButton later fills in the price and hides the
     * spinner. Without a row, the same paid, lock and ownership checks decide the label.
     */
    fun updateButtonState() {
        try {
            val title = templateContent!!.title
            val savedTemplate = try {
                Select.from(TemplateTable::class.java).where("templateName=?", title).fetchSingle() as TemplateTable?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (savedTemplate != null) {
                // When the files are saved, the stored lock flag replaces the server flag.
                // saveTemplateRecord writes isLock 0 after an unlock, so an unlocked template
                // stays unlocked.
                if (StorageHelper.isImageSaved(getActivity(), templateContent!!)) {
                    templateContent!!.lock = savedTemplate.isLock
                }
                if (StorageHelper.isImageSaved(getActivity(), templateContent!!)) {
                    // The files are saved but the template is not recognised as purchased and
                    // isSetupDone is false, so no label is set yet; a price label is expected from
                    // updateTemplateButton.
                    if (!isTemplatePurchased(templateContent!!) && !MyApplication.instance.isSetupDone) {
                        binding.textViewDownloadContent.text = ""
                        binding.progressBarPaid.visibility = View.VISIBLE
                    } else if (savedTemplate.updateAvailable == 1) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.update_template0)
                    } else {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.open_template)
                    }
                } else if (MyApplication.instance.isSetupDone) {
                    binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                } else if (templateContent!!.paid == 1) {
                    // Ownership is a linear scan of the owned product ids for templateKey. If the
                    // billing processor is null or not initialised, the template counts as not
                    // owned and the spinner is shown.
                    var ownedPaid = false
                    if (billingProcessor != null && billingProcessor!!.isInitialized) {
                        val ownedSkus = billingProcessor!!.listOwnedProducts()
                        for (index in 0 until ownedSkus.size) {
                            if (templateKey == ownedSkus[index]) {
                                ownedPaid = true
                                break
                            }
                        }
                    }
                    if (ownedPaid) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                        binding.progressBarPaid.visibility = View.GONE
                    } else {
                        binding.textViewDownloadContent.text = ""
                        binding.progressBarPaid.visibility = View.VISIBLE
                    }
                } else if (templateContent!!.lock == 1) {
                    binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.watch_and_unlock)
                } else {
                    binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                }
            } else if (MyApplication.instance.isSetupDone) {
                binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
            } else {
                if (templateContent!!.paid == 1) {
                    var ownedPaid = false
                    if (billingProcessor != null && billingProcessor!!.isInitialized) {
                        val ownedSkus = billingProcessor!!.listOwnedProducts()
                        for (index in 0 until ownedSkus.size) {
                            if (templateKey == ownedSkus[index]) {
                                ownedPaid = true
                                break
                            }
                        }
                    }
                    if (ownedPaid) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                        binding.progressBarPaid.visibility = View.GONE
                    } else {
                        binding.textViewDownloadContent.text = ""
                        binding.progressBarPaid.visibility = View.VISIBLE
                    }
                } else {
                    if (templateContent!!.lock == 1) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.watch_and_unlock)
                    } else {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                    }
                }
            }
            setupProgressView()
            // The pro navigation row is shown only while isSetupDone is false. adjustPreviewLayout
            // then moves the guideline to suit the same flag.
            binding.layoutProNavigation.visibility = if (!MyApplication.instance.isSetupDone) View.VISIBLE else View.GONE
            adjustPreviewLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets guideLine11 to 0.8552597 of the parent when isSetupDone is true, and to 0.8322597 when
     * it is false. The layout params must be assigned back for the guideline to move.
     */
    fun adjustPreviewLayout() {
        try {
            val guideline = binding.guideLine11
            val params = guideline.layoutParams as ConstraintLayout.LayoutParams
            params.guidePercent = if (MyApplication.instance.isSetupDone) 0.8552597f else 0.8322597f
            guideline.layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates and checks the layout, then builds the binding and reads the "item" and "index"
     * extras. It registers the back handler and the download-state receiver, sets the toolbar and
     * title texts, and creates the ZipDownloader with this activity as listener. Finally it
     * computes the button label, preloads a rewarded ad and schedules a retry when offline. The
     * extras are read outside any try block, so a missing "item" extra makes onCreate throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_cover_download, null, false)
        var id = ResourceIds.appbarLayoutDownload
        // Every required view is looked up; the first missing one ends in the exception below the loop.
        missing@ do {
            // Each lookup first stores the id in id, so that a break reports the exact view that
            // is missing.
            if (ViewBindings.findChildViewById<AppBarLayout>(view, id) == null) break@missing
            id = ResourceIds.cardViewCoverPreview
            val cardViewCoverPreview = ViewBindings.findChildViewById<CardView>(view, id) ?: break@missing
            id = ResourceIds.cardViewDownloadCover
            val cardViewDownloadCover = ViewBindings.findChildViewById<CardView>(view, id) ?: break@missing
            id = ResourceIds.cardViewDownloadCoverUI
            val cardViewDownloadCoverUI = ViewBindings.findChildViewById<CardView>(view, id) ?: break@missing
            id = ResourceIds.collapsingToolbarLayoutDownload
            if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id) == null) break@missing
            id = ResourceIds.coordinatorLayoutDownload
            if (ViewBindings.findChildViewById<CoordinatorLayout>(view, id) == null) break@missing
            id = ResourceIds.framePreviewToolTips
            val framePreviewToolTips = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missing
            id = ResourceIds.guideLine01
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) break@missing
            id = ResourceIds.guideLine02
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) break@missing
            id = ResourceIds.guideLine1
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) break@missing
            id = ResourceIds.guideLine11
            val guideLine11 = ViewBindings.findChildViewById<Guideline>(view, id) ?: break@missing
            id = ResourceIds.guideLine2
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) break@missing
            id = ResourceIds.guideLine3
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) break@missing
            id = ResourceIds.guideLineDraft
            if (ViewBindings.findChildViewById<Guideline>(view, id) == null) break@missing
            id = ResourceIds.imageViewCoverPreview
            val imageViewCoverPreview = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missing
            id = ResourceIds.imageViewDownloadCancel
            val imageViewDownloadCancel = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missing
            id = ResourceIds.imageViewImagePreview
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) break@missing
            id = ResourceIds.layoutCoverPreview
            val layoutCoverPreview = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missing
            id = ResourceIds.layoutImagePreview
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) break@missing
            id = ResourceIds.layoutImagePreview1
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) break@missing
            // The root view is cast to ConstraintLayout. It is passed to the binding twice, as the
            // root and as layoutMainDownload, which snackbars attach to.
            val layoutMainDownload = view as ConstraintLayout
            id = ResourceIds.layoutProNavigation
            val layoutProNavigation = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: break@missing
            id = ResourceIds.layoutTrans
            val layoutTrans = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missing
            id = ResourceIds.progressBarDownloadCover
            val progressBarDownloadCover = ViewBindings.findChildViewById<CircleProgressView>(view, id) ?: break@missing
            id = ResourceIds.progressBarPaid
            val progressBarPaid = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: break@missing
            id = ResourceIds.progressBarPrivacy
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) == null) break@missing
            id = ResourceIds.textViewCoverCount
            val textViewCoverCount = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = ResourceIds.textViewCoverLabel
            val textViewCoverLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = ResourceIds.textViewDownloadContent
            val textViewDownloadContent = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = ResourceIds.textViewTitleCover
            val textViewTitleCover = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = ResourceIds.toolBarDownloadCover
            val toolBarDownloadCover = ViewBindings.findChildViewById<Toolbar>(view, id) ?: break@missing

            // Only the views used later are kept in the binding. The rest are only checked to
            // exist.
            binding = CoverDownloadBinding(layoutMainDownload, cardViewCoverPreview, cardViewDownloadCover, cardViewDownloadCoverUI,
                    framePreviewToolTips, guideLine11, imageViewCoverPreview, imageViewDownloadCancel,
                    layoutCoverPreview, layoutMainDownload, layoutProNavigation, layoutTrans,
                    progressBarDownloadCover, progressBarPaid, textViewCoverCount, textViewCoverLabel,
                    textViewDownloadContent, textViewTitleCover, toolBarDownloadCover)
            setContentView(layoutMainDownload)
            templateContent = intent!!.extras!!.getSerializable("item") as ContentData
            listIndex = intent!!.extras!!.getInt("index")
            // The view model is needed when Analytics.logPurchase runs after a purchase.
            commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
            // Registering with this activity as lifecycle owner keeps the callback active only
            // while the activity is alive. It also makes both the system back gesture and the
            // toolbar up arrow reach backPressCallback.
            onBackPressedDispatcher.addCallback(this, backPressCallback)
            val filter = IntentFilter()
            filter.addAction(Constants2.ACTION_DOWNLOAD_STATE)
            // RECEIVER_NOT_EXPORTED delivers only broadcasts sent from this app. onDestroy
            // unregisters the receiver.
            ContextCompat.registerReceiver(this, downloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            try {
                setSupportActionBar(binding.toolBarDownloadCover)
                val actionBar = supportActionBar
                if (actionBar != null) {
                    actionBar.setTitle("")
                    actionBar.setDisplayHomeAsUpEnabled(true)
                }
                if (templateContent!!.categories != null) {
                    templateContent!!.categories!!.name
                }
                // Example: the title "Summer Sale" becomes "template_summer_sale"; only spaces are
                // replaced, and the default locale is used for lowercasing.
                templateKey = "template_" + templateContent!!.title.lowercase(Locale.getDefault()).replace(" ", "_", false)
                binding.cardViewDownloadCover.setOnClickListener(ActivityClickListener2(this, 1))
                // The three grid indexes derive the title from post_count / 3 using integer
                // division. For example, "9" gives 3 → "3x3", "6" gives "3x2", "12" gives 4 → the
                // capitalised title, and "15" or "2" gives "Popular". A post_count that is not a
                // number makes parseInt throw into the catch below, which skips the remaining
                // setup in this block.
                binding.textViewTitleCover.text = if (listIndex == Constants2.INDEX_TITLE_ONLY) {
                    capitalize(templateContent!!.title)
                } else if (listIndex == Constants2.INDEX_3X3) {
                    "3x3"
                } else if (listIndex == Constants2.INDEX_3X2) {
                    "3x2"
                } else if (listIndex == Constants2.INDEX_3X1) {
                    "3x1"
                } else if (listIndex == Constants2.INDEX_GRID_A || listIndex == Constants2.INDEX_GRID_B || listIndex == Constants2.INDEX_GRID_C) {
                    when (Integer.parseInt(templateContent!!.post_count) / 3) {
                        1 -> {
                            "3x1"
                        }
                        2 -> {
                            "3x2"
                        }
                        3 -> {
                            "3x3"
                        }
                        4 -> {
                            capitalize(templateContent!!.title)
                        }
                        else -> {
                            "Popular"
                        }
                    }
                } else {
                    ""
                }
                // post_count is followed by a space and the label_posts string.
                binding.textViewCoverCount.text = templateContent!!.post_count!! + " " + MyApplication.instance.appContext!!.getString(StringResources.label_posts)
                runOnUiThread(ActivityUpdateRunnable(this, 0))
                try {
                    // The loading dialog is shown before the downloader exists. From here on,
                    // ZipDownloader events reach onStatusChanged through listener = this.
                    showLoadingDialog(MyApplication.instance.appContext!!.getString(StringResources.download_template))
                    loadingListener = ZipDownloader(getActivity())
                    loadingListener!!.listener = this
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The label is computed once here. Later billing events refresh it through
                // onPurchaseHistoryRestored and persistFlag.
                updateButtonState()
                binding.layoutProNavigation.setOnClickListener(MultiCaseClickListener(this, 1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // A rewarded ad is preloaded so that loadRewardedAd can usually show one at once
                // instead of waiting for its 6000 ms timer.
                if (!MyApplication.instance.admobUtils.rewardedLoaded) {
                    MyApplication.instance.admobUtils.loadRewarded(MyApplication.instance.appContext!!.getString(StringResources.admob_video_id))
                }
                var isConnected = false
                try {
                    val connectivityManager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                        isConnected = true
                    }
                } catch (e: Exception) {
                }
                // If the device is offline at start-up, scheduleRetry is queued right away. Any
                // failure reading connectivity also counts as offline here.
                if (!isConnected) {
                    scheduleRetry()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Normal exit. The code below runs only after a break for a missing view.
            return
        } while (false)
        // id still holds the view that failed the lookup, so the message names its resource entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets the base class flag reviewRequested when a download-state broadcast arrives. Other
     * actions and null intents are ignored.
     */
    val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                try {
                    if (intent.action == Constants2.ACTION_DOWNLOAD_STATE) {
                        reviewRequested = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Download callback. Status -2 (cancelled) and -1 (failed) close the dialog and show a
     * snackbar. Status 3 (finished) upserts the TemplateTable row, broadcasts updates, imports
     * fonts and calls openOrDownload again. Any other status only updates the progress ring, and
     * only for values 1..100.
     */
    override fun onStatusChanged(template: ContentData?, status: Int, progress: Int) {
        when (status) {
            -2 -> {
                try {
                    dismissLoadingDialog(false)
                    // Reading binding before it is assigned would throw, so the snackbar is
                    // skipped if onCreate never reached the binding.
                    if (this::binding.isInitialized) {
                        val message = MyApplication.instance.appContext!!.getString(StringResources.download_canceled)
                        try {
                            val bar = Snackbar.make(binding.layoutMainDownload, message, Snackbar.LENGTH_SHORT)
                            val barView = bar.view
                            barView.setBackgroundResource(DrawableIds.drawable_snackbar)
                            ViewCompat.setOnApplyWindowInsetsListener(barView, SnackbarStyle(4))
                            (barView.findViewById<View>(ResourceIds.snackbar_text) as TextView).setPadding(32, 16, 32, 16)
                            bar.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            -1 -> {
                try {
                    dismissLoadingDialog(false)
                    if (this::binding.isInitialized) {
                        val message = MyApplication.instance.appContext!!.getString(StringResources.something_wrong)
                        try {
                            val bar = Snackbar.make(binding.layoutMainDownload, message, Snackbar.LENGTH_SHORT)
                            val barView = bar.view
                            barView.setBackgroundResource(DrawableIds.drawable_snackbar)
                            ViewCompat.setOnApplyWindowInsetsListener(barView, SnackbarStyle(4))
                            (barView.findViewById<View>(ResourceIds.snackbar_text) as TextView).setPadding(32, 16, 32, 16)
                            bar.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                try {
                    val title = template!!.title
                    // The TemplateTable row is looked up by title. A new row gets its name,
                    // category, creation time, and deleteEntry 1 only when the template is paid
                    // and isSetupDone is true. An existing row keeps those fields.
                    var contentTable = try {
                        Select.from(TemplateTable::class.java).where("templateName=?", title).fetchSingle() as TemplateTable?
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (contentTable == null) {
                        contentTable = TemplateTable()
                        contentTable.templateName = template.title
                        if (template.categories != null) {
                            contentTable.categoryId = template.categories!!.id.toString()
                            contentTable.categoryName = template.categories!!.name
                        }
                        contentTable.new_created_at = Calendar.getInstance().timeInMillis.toString()
                        if (template.paid == 1 && MyApplication.instance.isSetupDone) {
                            contentTable.deleteEntry = 1
                        }
                    }
                    // paid_at is refreshed on every finished download of a paid template, not only
                    // the first one.
                    if (template.paid == 1) {
                        contentTable.paid_at = Calendar.getInstance().timeInMillis.toString()
                    }
                    // The files were just downloaded, so any pending update flag is cleared.
                    contentTable.updateAvailable = 0
                    contentTable.server_updated_at = template.updated_at.toString()
                    contentTable.updated_at = Calendar.getInstance().timeInMillis.toString()
                    contentTable.packExist = template.packExist
                    contentTable.serverId = template.id.toString()
                    contentTable.isPaid = template.paid
                    contentTable.isLock = template.lock
                    // The same strict height > width rule as the isPortrait extra in
                    // openOrDownload is stored as 1 or 0.
                    contentTable.isPortrait = if (template.preview_image!!.files.original.height > template.preview_image!!.files.original.width) 1 else 0
                    // The full ContentData is stored as JSON. openOrDownload later passes this
                    // JSON to isSameZipFile to detect outdated files.
                    contentTable.json = FaqHelper.createGson().toJson(template)
                    contentTable.save()
                    if (template.paid == 1) {
                        // The paid broadcast goes out only for paid templates. The general update
                        // broadcast carrying contentId is sent every time.
                        getActivity().sendBroadcast(Intent().setAction(Constants.ACTION_PAID_TEMPLATE_UPDATED))
                    }
                    getActivity().sendBroadcast(Intent().setAction(Constants.ACTION_TEMPLATE_UPDATED).putExtra("contentId", template.id))
                    // Fonts are imported from the template JSON that was just written to storage.
                    MyApplication.importFontsFromTemplate(getActivity(), StorageHelper.readTemplateJson(getActivity(), template.title), template.title)
                    dismissLoadingDialog(false)
                    // If the files are now reported as saved, this opens the workspace and
                    // finishes. Otherwise it counts as another download start under retryCount.
                    openOrDownload(template)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Progress values of 0 or below and above 100 are ignored, so the ring never
                // resets or overflows from this callback.
                if (progress in 1..100) {
                    try {
                        binding.progressBarDownloadCover.setProgress(progress.toFloat())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The preview bitmap is released and the download receiver unregistered. A failure in either
     * step is logged, and super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            binding.imageViewCoverPreview.setImageBitmap(null)
            unregisterReceiver(downloadReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Handles back in three ways. If the layoutTrans overlay is visible, the running download is
     * cancelled and the download card is restored. If the loading dialog is showing, only the
     * dialog is dismissed with true. Otherwise any download is cancelled and the screen finishes.
     */
    val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.layoutTrans.visibility == View.VISIBLE) {
                // If no downloader exists, the overlay stays visible and the back press does
                // nothing.
                if (loadingListener != null) {
                    loadingListener!!.cancel()
                    binding.layoutTrans.visibility = View.GONE
                    // The ring is reset to 0 so that the next download starts from an empty ring.
                    binding.progressBarDownloadCover.setProgress(0f)
                    binding.cardViewDownloadCover.visibility = View.VISIBLE
                    binding.cardViewDownloadCoverUI.visibility = View.GONE
                }
            } else if (loadingDialog != null && loadingDialog!!.isShowing) {
                dismissLoadingDialog(true)
            } else {
                if (loadingListener != null) {
                    loadingListener!!.cancel()
                }
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow runs the same logic as the back gesture. The super result is
            // still returned, so the item is not marked as consumed here.
            backPressCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The rewarded-ad timer runs on this handler. loadRewardedAd posts adTimeoutTask when no ad is
     * ready, and the ad callbacks remove it once the ad loads or fails.
     */
    val delayHandler: Handler = Handler()
    val adTimeoutTask: UiTask2 = UiTask2(this, 1)

    /**
     * Unlocks a locked template with an ad. When the PREF_KEY_DOWNLOAD_PROMPT value is 1 or 2, a
     * rewarded ad is used, and only a dismissed ad whose reward was earned saves the record and
     * downloads. For any other stored value, or on failure, loadFullScreenAd is called; it checks
     * the same value and then only shows the failed-ad snackbar.
     */
    fun loadRewardedAd(content: ContentData) {
        try {
            pendingContent = content
            showLoadingDialog(MyApplication.instance.appContext!!.getString(StringResources.please_wait))
            showPendingDialog()
            val promptKey = Constants2.PREF_KEY_DOWNLOAD_PROMPT
            if (mStoreUserData.getInt(promptKey) == 1 || mStoreUserData.getInt(promptKey) == 2) {
                // The listener is installed before show or load is called so that this attempt's
                // callbacks reach it. rewardEarned belongs to this listener object, so each
                // attempt starts at false.
                MyApplication.instance.admobUtils.rewardListener = object : AdsManager.RewardListener {
                    var rewardEarned: Boolean = false

                    override fun onRewardEarned() {
                        try {
                            rewardEarned = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The timeout is cancelled first so it cannot fire after the ad arrives. The
                    // ad is then shown unless one is already on screen.
                    override fun onAdLoaded() {
                        try {
                            if (delayHandler != null && adTimeoutTask != null) {
                                delayHandler.removeCallbacks(adTimeoutTask)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dismissLoadingDialog(false)
                        if (!MyApplication.instance.admobUtils.rewardedShowing) {
                            MyApplication.instance.admobUtils.showRewarded(getActivity(), MyApplication.instance.appContext!!.getString(StringResources.admob_video_id))
                        }
                    }

                    // On failure the listener is cleared and a new rewarded ad is requested for
                    // next time. The flow then falls back to an interstitial.
                    override fun onAdFailed() {
                        try {
                            if (delayHandler != null && adTimeoutTask != null) {
                                delayHandler.removeCallbacks(adTimeoutTask)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        MyApplication.instance.admobUtils.rewardListener = null
                        MyApplication.instance.admobUtils.loadRewarded(MyApplication.instance.appContext!!.getString(StringResources.admob_video_id))
                        loadFullScreenAd(content)
                    }

                    // The next ad is always reloaded. Closing the ad without earning the reward
                    // leaves the template locked and starts no download.
                    override fun onAdDismissed() {
                        MyApplication.instance.admobUtils.rewardListener = null
                        MyApplication.instance.admobUtils.loadRewarded(MyApplication.instance.appContext!!.getString(StringResources.admob_video_id))
                        try {
                            if (rewardEarned) {
                                // retryCount is reset so the unlocked template gets a full set of
                                // four download starts.
                                retryCount = 0
                                saveTemplateRecord()
                                openOrDownload(content)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // An ad that is already loaded is shown at once. Otherwise one is requested and
                // adTimeoutTask is posted to run after 6000 ms unless a callback removes it first.
                if (MyApplication.instance.admobUtils.rewardedLoaded) {
                    if (!MyApplication.instance.admobUtils.rewardedShowing) {
                        MyApplication.instance.admobUtils.showRewarded(getActivity(), MyApplication.instance.appContext!!.getString(StringResources.admob_video_id))
                    }
                    dismissLoadingDialog(false)
                } else {
                    MyApplication.instance.admobUtils.loadRewarded(MyApplication.instance.appContext!!.getString(StringResources.admob_video_id))
                    delayHandler.postDelayed(adTimeoutTask, 6000)
                }
            } else {
                loadFullScreenAd(content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MyApplication.instance.admobUtils.rewardListener = null
            MyApplication.instance.admobUtils.loadRewarded(MyApplication.instance.appContext!!.getString(StringResources.admob_video_id))
            loadFullScreenAd(content)
        }
    }

    /**
     * Timer for the interstitial path. adFailTask is posted after 6000 ms when no interstitial is
     * ready and removed by either interstitial callback.
     */
    val adFailHandler: Handler = Handler()
    val adFailTask: RetryRunnable = RetryRunnable(this, 0)

    /**
     * Fallback unlock through an interstitial ad. It runs only when PREF_KEY_DOWNLOAD_PROMPT is 1
     * or 2; otherwise it shows the failed-ad snackbar and returns. Closing the interstitial always
     * saves the unlocked record and calls openOrDownload, since no reward has to be earned.
     */
    fun loadFullScreenAd(content: ContentData) {
        try {
            val promptKey = Constants2.PREF_KEY_DOWNLOAD_PROMPT
            if (mStoreUserData.getInt(promptKey) != 1 && mStoreUserData.getInt(promptKey) != 2) {
                dismissLoadingDialog(false)
                val message = MyApplication.instance.appContext!!.getString(StringResources.failed_to_load_video_ad)
                try {
                    val bar = Snackbar.make(binding.layoutMainDownload, message, Snackbar.LENGTH_SHORT)
                    val barView = bar.view
                    barView.setBackgroundResource(DrawableIds.drawable_snackbar)
                    ViewCompat.setOnApplyWindowInsetsListener(barView, SnackbarStyle(4))
                    (barView.findViewById<View>(ResourceIds.snackbar_text) as TextView).setPadding(32, 16, 32, 16)
                    bar.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            // The listener is installed before the ad is shown so that its dismissal triggers the
            // unlock.
            MyApplication.instance.admobUtils.adListener = object : AdsManager.InterstitialListener {
                override fun onAdLoaded() {
                    try {
                        if (adFailHandler != null && adFailTask != null) {
                            adFailHandler.removeCallbacks(adFailTask)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dismissLoadingDialog(false)
                    MyApplication.instance.admobUtils.showInterstitial(getActivity(), MyApplication.instance.appContext!!.getString(StringResources.admob_download_full_id))
                }

                // On a failed interstitial the timer is removed, the listener cleared and the
                // dialog closed. Only a snackbar tells the user; nothing is unlocked.
                override fun onAdFailed() {
                    try {
                        if (adFailHandler != null && adFailTask != null) {
                            adFailHandler.removeCallbacks(adFailTask)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    MyApplication.instance.admobUtils.adListener = null
                    dismissLoadingDialog(false)
                    val message = MyApplication.instance.appContext!!.getString(StringResources.failed_to_load_video_ad)
                    try {
                        val bar = Snackbar.make(binding.layoutMainDownload, message, Snackbar.LENGTH_SHORT)
                        val barView = bar.view
                        barView.setBackgroundResource(DrawableIds.drawable_snackbar)
                        ViewCompat.setOnApplyWindowInsetsListener(barView, SnackbarStyle(4))
                        (barView.findViewById<View>(ResourceIds.snackbar_text) as TextView).setPadding(32, 16, 32, 16)
                        bar.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdDismissed() {
                    MyApplication.instance.admobUtils.adListener = null
                    saveTemplateRecord()
                    openOrDownload(content)
                }
            }
            // A ready interstitial is shown at once. Otherwise the code only posts adFailTask for
            // 6000 ms and does not request an interstitial itself.
            if (MyApplication.instance.admobUtils.interstitialLoaded) {
                dismissLoadingDialog(false)
                MyApplication.instance.admobUtils.showInterstitial(getActivity(), MyApplication.instance.appContext!!.getString(StringResources.admob_download_full_id))
            } else {
                adFailHandler.postDelayed(adFailTask, 6000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MyApplication.instance.admobUtils.adListener = null
            dismissLoadingDialog(false)
            val message = MyApplication.instance.appContext!!.getString(StringResources.failed_to_load_video_ad)
            try {
                val bar = Snackbar.make(binding.layoutMainDownload, message, Snackbar.LENGTH_SHORT)
                val barView = bar.view
                barView.setBackgroundResource(DrawableIds.drawable_snackbar)
                ViewCompat.setOnApplyWindowInsetsListener(barView, SnackbarStyle(4))
                (barView.findViewById<View>(ResourceIds.snackbar_text) as TextView).setPadding(32, 16, 32, 16)
                bar.show()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * discountOfferEnabled is true only between onResume and onPause, so only while this screen is
     * in the foreground.
     */
    override fun onResume() {
        super.onResume()
        discountOfferEnabled = true
    }

    override fun onPause() {
        discountOfferEnabled = false
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Billing is set up on every start with purchaseListener, so purchase events reach this
        // screen even after it returns from another activity.
        initBilling(getActivity(), purchaseListener)
    }

    val purchaseListener: BillingProcessor.IBillingHandler = object : BillingProcessor.IBillingHandler {
        override fun onBillingInitialized() {}

        // After purchase history is restored, owned purchases are reloaded and the button label
        // recomputed. An ACTION_SAVED_UPDATED broadcast is sent, and a runnable is posted to run
        // after 280 ms.
        override fun onPurchaseHistoryRestored() {
            try {
                resetBilling()
                Handler().postDelayed(DelayedActivityRunnable(this@CoverDownloadActivity, 0), 280)
                updateButtonState()
                sendBroadcast(Intent().setAction(Constants2.ACTION_SAVED_UPDATED))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {}

        // The monthly subscription id is ignored here. Any other product purchase broadcasts a
        // template update, calls openOrDownload on this template, shows the purchase snackbar, and
        // logs analytics when purchase info is present.
        override fun onProductPurchased(productId: String, info: PurchaseInfo?) {
            try {
                if (productId != Constants2.SKU_SUBSCRIPTION_MONTHLY) {
                    runOnUiThread(DispatchRunnable12(this@CoverDownloadActivity, 5, productId))
                    getActivity().sendBroadcast(Intent().setAction(Constants.ACTION_TEMPLATE_UPDATED).putExtra("item", templateContent))
                    openOrDownload(templateContent!!)
                    val message = MyApplication.instance.appContext!!.getString(StringResources.purchase_message)
                    try {
                        val bar = Snackbar.make(binding.layoutMainDownload, message, Snackbar.LENGTH_SHORT)
                        val barView = bar.view
                        barView.setBackgroundResource(DrawableIds.drawable_snackbar)
                        ViewCompat.setOnApplyWindowInsetsListener(barView, SnackbarStyle(4))
                        (barView.findViewById<View>(ResourceIds.snackbar_text) as TextView).setPadding(32, 16, 32, 16)
                        bar.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (info != null) {
                        Analytics.logPurchase(this@CoverDownloadActivity, commonViewModel, info)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs only when billing is initialised. It clears the cached language, purchaseChecked and
     * the stored template id and name, then reloads owned purchases from Google. queryPurchases
     * runs whether that reload succeeds or fails; on success syncPurchasedTemplates runs first.
     */
    fun resetBilling() {
        try {
            if (billingProcessor == null || !billingProcessor!!.isInitialized) {
                return
            }
            language = ""
            purchaseChecked = false
            mStoreUserData.putString(Constants.PREF_KEY_TEMPLATE_ID, "")
            mStoreUserData.putString(Constants.PREF_KEY_TEMPLATE_NAME, "")
            billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                override fun onPurchasesSuccess() {
                    try {
                        if (billingProcessor != null && billingProcessor!!.isInitialized) {
                            syncPurchasedTemplates(billingProcessor!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // queryPurchases is placed in finally so the subscription query still runs
                        // if syncing the owned templates throws.
                        queryPurchases(this@CoverDownloadActivity)
                    }
                }

                override fun onPurchasesError() {
                    queryPurchases(this@CoverDownloadActivity)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when the value actually changes. Turning the offer on dismisses this screen's
     * snackbar and broadcasts ACTION_SNACKBAR_DISMISS so that other screens can do the same.
     */
    override fun onResult(enabled: Boolean) {
        if (specialOfferEnabled != enabled) {
            specialOfferEnabled = enabled
            if (enabled) {
                if (snackbar != null && snackbar!!.isShownOrQueued) {
                    snackbar!!.dismiss()
                }
                sendBroadcast(Intent(Constants2.ACTION_SNACKBAR_DISMISS))
            }
        }
    }

    /**
     * Looks up the product s asynchronously and writes the purchase label with its price into the
     * button. Only the first details entry is used. A null or empty list, or a lookup error, shows
     * the purchase label without a price, and nothing happens while billing is not ready.
     */
    fun loadPrice(s: String) {
        try {
            if (billingProcessor != null && billingProcessor!!.isInitialized) {
                billingProcessor!!.getPurchaseListingDetailsAsync(s, object : BillingProcessor.ISkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
                        try {
                            if (!list.isNullOrEmpty()) {
                                val details = list[0]
                                val label = MyApplication.instance.appContext!!.getString(StringResources.purchase_template)
                                getActivity()
                                var price = details.priceText
                                try {
                                    // Prices with zero cents are shown without the decimal part
                                    if (price.endsWith(".00", true) || price.endsWith(",00", true)) {
                                        price = TextTrimmer.dropLastThree(price)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The result is the purchase_template string, one space, then the
                                // price text.
                                binding.textViewDownloadContent.text = "$label $price"
                            } else {
                                binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.purchase_template)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSkuDetailsError(error: String?) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.purchase_template)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks this template as unlocked in TemplateTable. An existing row only gets isLock 0 and
     * keeps its other fields. A new row is filled from templateContent with lock and update flags
     * at 0, without paid_at or deleteEntry. The row is saved and ACTION_TEMPLATE_UPDATED is
     * broadcast with the content id.
     */
    fun saveTemplateRecord() {
        try {
            val title = templateContent!!.title
            var savedTemplate = try {
                Select.from(TemplateTable::class.java).where("templateName=?", title).fetchSingle() as TemplateTable?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (savedTemplate != null) {
                savedTemplate.isLock = 0
            } else {
                savedTemplate = TemplateTable()
                savedTemplate.templateName = templateContent!!.title
                if (templateContent!!.categories != null) {
                    savedTemplate.categoryId = templateContent!!.categories!!.id.toString()
                    savedTemplate.categoryName = templateContent!!.categories!!.name
                }
                savedTemplate.new_created_at = Calendar.getInstance().timeInMillis.toString()
                savedTemplate.updateAvailable = 0
                savedTemplate.server_updated_at = templateContent!!.updated_at.toString()
                savedTemplate.updated_at = Calendar.getInstance().timeInMillis.toString()
                savedTemplate.packExist = templateContent!!.packExist
                savedTemplate.serverId = templateContent!!.id.toString()
                savedTemplate.isPaid = templateContent!!.paid
                savedTemplate.isLock = 0
                savedTemplate.isPortrait = if (templateContent!!.preview_image!!.files.original.height > templateContent!!.preview_image!!.files.original.width) 1 else 0
                savedTemplate.json = FaqHelper.createGson().toJson(templateContent)
            }
            savedTemplate.save()
            getActivity().sendBroadcast(Intent()
                .setAction(Constants2.ACTION_TEMPLATE_UPDATED)
                .putExtra("contentId", templateContent!!.id))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the route for this template, checking in this order: offline leads to scheduleRetry;
     * isSetupDone leads straight to openOrDownload; a paid template is opened if owned or sent to
     * purchaseSku if billing is ready; a locked template goes to loadRewardedAd; anything else
     * opens or downloads. For example, paid 1 with lock 1 and not owned goes to purchase, and the
     * lock is never checked.
     */
    fun startDownloadFlow() {
        try {
            val isConnected = try {
                val connectivityManager = getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
                false
            }
            if (!isConnected) {
                scheduleRetry()
            } else if (MyApplication.instance.isSetupDone) {
                openOrDownload(templateContent!!)
            } else if (templateContent!!.paid == 1) {
                var ownedPaid = false
                if (billingProcessor != null && billingProcessor!!.isInitialized) {
                    val ownedSkus = billingProcessor!!.listOwnedProducts()
                    for (index in 0 until ownedSkus.size) {
                        if (templateKey == ownedSkus[index]) {
                            ownedPaid = true
                            break
                        }
                    }
                }
                if (ownedPaid) {
                    openOrDownload(templateContent!!)
                } else if (billingProcessor != null && billingProcessor!!.isInitialized) {
                    purchaseSku(billingProcessor!!, templateKey)
                }
            } else if (templateContent!!.lock == 1) {
                loadRewardedAd(templateContent!!)
            } else {
                openOrDownload(templateContent!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts UiTask with code 11 to run after 1000 ms on a Handler created on the calling thread.
     * openOrDownload, startDownloadFlow and onCreate use it when offline or when download starts
     * are used up.
     */
    fun scheduleRetry() {
        try {
            Handler().postDelayed(UiTask(11, this), 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        // Read by the listeners of this screen before they cast their host.
        const val INIT_MARKER = 0
        const val NO_INDEX = 0

        /**
         * Returns "" for null or empty input. Otherwise the first character is uppercased and the
         * rest lowercased with Kotlin's locale-independent lowercase(); for example, "sUMMER sale"
         * becomes "Summer sale".
         */
        @JvmStatic
        fun capitalize(str: String?): String {
            return when {
                TextUtils.isEmpty(str) -> ""
                else -> str!![0].uppercaseChar().toString() + str.substring(1).lowercase()
            }
        }

        /**
         * Requests listing details for the monthly, yearly and lifetime subscription ids in one
         * async call, with results handled by ActivitySkuQueryListener. Nothing is requested while
         * billing is not initialised.
         */
        @JvmStatic
        fun queryPurchases(activity: CoverDownloadActivity) {
            try {
                val inventTypes = ArrayList<String>().apply {
                    add(Constants2.SKU_SUBSCRIPTION_MONTHLY)
                    add(Constants2.SKU_SUBSCRIPTION_YEARLY)
                    add(Constants2.SKU_SUBSCRIPTION_LIFETIME)
                }
                if (activity.billingProcessor != null && activity.billingProcessor!!.isInitialized) {
                    activity.billingProcessor!!.getSubscriptionsListingDetailsAsync(inventTypes, ActivitySkuQueryListener(activity))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Requests listing details for the six in-app product ids in one async call, with results
         * handled by SkuPurchaseListener. Nothing is requested while billing is not initialised.
         */
        @JvmStatic
        fun queryInventory(activity: CoverDownloadActivity) {
            try {
                val productIds = ArrayList<String>().apply {
                    add(Constants2.SKU_INAPP_1)
                    add(Constants2.SKU_INAPP_2)
                    add(Constants2.SKU_INAPP_3)
                    add(Constants2.SKU_INAPP_4)
                    add(Constants2.SKU_INAPP_5)
                    add(Constants2.SKU_INAPP_6)
                }
                if (activity.billingProcessor != null && activity.billingProcessor!!.isInitialized) {
                    activity.billingProcessor!!.getPurchaseListingDetailsAsync(productIds, SkuPurchaseListener(activity))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Stores the activity's purchaseChecked under PREF_KEY_FLAG and sends ACTION_SAVED_UPDATED
         * only when the stored value changed. updateTemplateButton runs in finally, so the label
         * is refreshed even if storing fails.
         */
        @JvmStatic
        fun persistFlag(activity: CoverDownloadActivity) {
            try {
                val key = Constants2.PREF_KEY_FLAG
                val previous = activity.mStoreUserData.getBoolean(key)
                activity.mStoreUserData.putBoolean(key, activity.purchaseChecked)
                if (previous != activity.purchaseChecked) {
                    activity.sendBroadcast(Intent().setAction(Constants2.ACTION_SAVED_UPDATED))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                activity.updateTemplateButton()
            }
        }
    }

    /**
     * Second pass over the button label after billing data has arrived. It replaces the cases that
     * updateButtonState left blank with a spinner by a price from loadPrice, or by the download
     * label when the template is owned or isSetupDone is true. A row without saved files for an
     * unpaid template leaves the text unchanged. progressBarPaid is hidden at the end.
     */
    fun updateTemplateButton() {
        try {
            val title = templateContent!!.title
            val contentTable = try {
                Select.from(TemplateTable::class.java).where("templateName=?", title).fetchSingle() as TemplateTable?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (contentTable != null) {
                if (StorageHelper.isImageSaved(getActivity(), templateContent!!)) {
                    // Files are saved but not recognised as purchased, so the price label is
                    // loaded. An update or open label is shown only when the purchase or
                    // isSetupDone allows it.
                    if (!isTemplatePurchased(templateContent!!) && !MyApplication.instance.isSetupDone) {
                        loadPrice(templateKey)
                    } else if (contentTable.updateAvailable == 1) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.update_template0)
                    } else {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.open_template)
                    }
                } else if (templateContent!!.paid == 1) {
                    var ownedPaid = false
                    if (billingProcessor!!.isInitialized) {
                        val ownedSkus = billingProcessor!!.listOwnedProducts()
                        for (x in 0 until ownedSkus.size) {
                            if (templateKey == ownedSkus[x]) {
                                ownedPaid = true
                                break
                            }
                        }
                    }
                    // isSetupDone is checked before ownership, so in that case the owned scan
                    // above does not change the label.
                    if (MyApplication.instance.isSetupDone) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                    } else if (ownedPaid) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                    } else {
                        loadPrice(templateKey)
                    }
                }
            } else if (templateContent!!.paid == 1) {
                try {
                    var ownedPaid = false
                    if (billingProcessor!!.isInitialized) {
                        val ownedSkus = billingProcessor!!.listOwnedProducts()
                        for (x in 0 until ownedSkus.size) {
                            if (templateKey == ownedSkus[x]) {
                                ownedPaid = true
                                break
                            }
                        }
                    }
                    if (MyApplication.instance.isSetupDone) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                    } else if (ownedPaid) {
                        binding.textViewDownloadContent.text = MyApplication.instance.appContext!!.getString(StringResources.download_template0)
                    } else {
                        // The price is fetched only after owned purchases load successfully. On an
                        // error the label keeps whatever text it already had.
                        billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                            override fun onPurchasesSuccess() {
                                try {
                                    loadPrice(templateKey)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onPurchasesError() {}
                        })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The spinner shown by updateButtonState is hidden on every path that reaches this
            // line, including the ones that are still waiting for loadPrice's async result.
            binding.progressBarPaid.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
