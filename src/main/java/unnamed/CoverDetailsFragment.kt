package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.anjlab.android.iab.v3.PurchaseInfo
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.util.Calendar

/**
 * The details sheet of a template, opened by BillingBaseActivity.showContentDetails with the
 * template as "item" and its list position as "index": the preview, the title and one action.
 * The action opens the template in the editor when it is saved and allowed, otherwise downloads it
 * first (ZipDownloader, with progress and a cancel icon); a paid template that is not bought leads
 * to the Pro screen. Offline, a retry is scheduled. It works like CoverDownloadActivity, in a sheet.
 * The click handling is in the tree's multi-mode listeners: ClickHandler (the action),
 * ViewClickRouter (cancel) and ClickHandler2 (try Pro).
 */
class CoverDetailsFragment : BottomSheetDialogFragment(), ZipDownloader.ZipDownloadListener {

    var contentData: ContentData? = null
    var position: Int = -1
    lateinit var mBinding: FragmentCoverDetailsBinding
    var zipDownloader: ZipDownloader? = null
    var snackbar: Snackbar? = null
    @set:JvmName("setDownloadEnabledFlag")
    var isDownloadEnabled = true

    /** The binding once the view exists, else null. */
    val binding: FragmentCoverDetailsBinding?
        get() = if (this::mBinding.isInitialized) mBinding else null

    /** The app's user preferences (the store every screen reads its keys from). */
    val preferences: PreferencesStore
        get() = PreferencesStore(requireActivity())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentCoverDetailsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            position = args.getInt("index", -1)
            @Suppress("DEPRECATION")
            contentData = args.getSerializable("item") as ContentData?
        }
        val data = contentData ?: return
        mBinding.textViewCoverTitle.text = data.title
        val preview = data.preview_image
        if (preview != null) {
            Glide.with(this).load(preview.folder_path + preview.name).into(mBinding.imageViewPreviewCover)
        }
        mBinding.downloadCard.setOnClickListener(ClickHandler(3, this))
        mBinding.imageViewDownloadCancel.setOnClickListener(ViewClickRouter(2, this))
        mBinding.textViewTryNow.text = MyApplication.instance.appContext!!.getString(R.string.label_pro)
        mBinding.textViewTryNow.setOnClickListener(ClickHandler2(2, this))
        updateUiState()
    }

    fun setDownloadEnabled(enabled: Boolean) {
        isDownloadEnabled = enabled
        if (this::mBinding.isInitialized) {
            mBinding.downloadCard.isEnabled = enabled
        }
    }

    /**
     * The action's label follows the template's state: open when saved (update when the server has
     * a newer one), download otherwise. The Pro button shows only while Pro is not bought.
     */
    fun updateUiState() {
        try {
            val data = contentData ?: return
            if (!this::mBinding.isInitialized) return
            val saved = findTemplateRow(data)
            val context = MyApplication.instance.appContext!!
            mBinding.textViewDownloadContent.text = when {
                saved != null && StorageHelper.isImageSaved(requireActivity(), data) ->
                    if (saved.updateAvailable == 1) context.getString(StringResources.update_template0)
                    else context.getString(StringResources.open_template)
                else -> context.getString(StringResources.download_template0)
            }
            mBinding.textViewTryNow.visibility = if (MyApplication.instance.isSetupDone()) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Downloads the template when online (a paid template that is not bought leads to the Pro
     * screen instead); offline, a retry is scheduled.
     */
    fun startDownloadFlow() {
        try {
            val data = contentData ?: return
            if (!isOnline()) {
                scheduleRetry()
                return
            }
            val host = requireActivity() as BillingBaseActivity
            if (data.paid == 1 && !MyApplication.instance.isSetupDone() && !host.isTemplatePurchased(data)) {
                // The Pro screen of the "try now" button; its listener's 600 ms guard would drop a
                // second click right after this one.
                startActivity(Intent(host, if (MyApplication.instance.hideSaleIfExcluded()) ProSaleActivity::class.java else ProActivity::class.java)
                    .putExtra("fromTag", "button_try_now").putExtra("fromValue", "Template - Try Now"))
                return
            }
            if (data.lock == 1 && !MyApplication.instance.isSetupDone() && findTemplateRow(data) == null) {
                loadRewardedAd(data)
                return
            }
            openOrDownloadTemplate(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Opens the template when its files are saved, otherwise downloads them first. */
    fun openOrDownloadTemplate(data: ContentData) {
        try {
            if (findTemplateRow(data) != null && StorageHelper.isImageSaved(requireActivity(), data)) {
                openContent(data)
                return
            }
            if (!isOnline()) {
                scheduleRetry()
                return
            }
            val downloader = ZipDownloader(requireActivity())
            downloader.listener = this
            zipDownloader = downloader
            setDownloadEnabled(false)
            mBinding.progressView.progress = 0
            mBinding.downloadCard.visibility = View.INVISIBLE
            mBinding.progressCard.visibility = View.VISIBLE
            downloader.startDownload(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A locked template is unlocked by a rewarded ad, as on CoverDownloadActivity; when none loads
     * within 6 s or it fails, DispatchRunnable4 (6) reports the failed video ad.
     */
    fun loadRewardedAd(data: ContentData) {
        val ads = MyApplication.instance.admobUtils
        val adId = MyApplication.instance.appContext!!.getString(StringResources.admob_video_id)
        showLoading(true)
        ads.rewardListener = object : AdsManager.RewardListener {
            var rewardEarned = false
            override fun onRewardEarned() {
                rewardEarned = true
            }
            override fun onAdLoaded() {
                adHandler.removeCallbacks(adTimeoutTask)
                if (!ads.rewardedShowing) ads.showRewarded(requireActivity(), adId)
            }
            override fun onAdFailed() {
                adHandler.removeCallbacks(adTimeoutTask)
                adTimeoutTask.run()
            }
            override fun onAdDismissed() {
                ads.rewardListener = null
                ads.loadRewarded(adId)
                if (rewardEarned && isAdded) openOrDownloadTemplate(data) else showLoading(false)
            }
        }
        if (ads.rewardedLoaded) {
            if (!ads.rewardedShowing) ads.showRewarded(requireActivity(), adId)
        } else {
            ads.loadRewarded(adId)
            adHandler.postDelayed(adTimeoutTask, 6000)
        }
    }

    val adHandler = Handler()
    val adTimeoutTask = DispatchRunnable4(6, this)

    /** Opens the saved template in the editor and closes the sheet. */
    fun openContent(data: ContentData) {
        try {
            val original = data.preview_image?.files?.original
            startActivity(
                Intent(requireActivity(), WorkSpaceActivity::class.java)
                    .putExtra("item", data)
                    .putExtra("isPortrait", original != null && original.height > original.width)
                    .putExtra("serverId", data.id.toString())
                    .putExtra("templateName", data.title)
            )
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Pro was bought on the host screen: the Pro button goes and the action shows its new state. */
    fun updatePremiumUi() = updateUiState()

    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** A single template bought on the host screen ("template_" + title): open or download it now. */
    fun onTemplatePurchased(productId: String, details: PurchaseInfo?) {
        updateUiState()
        val data = contentData ?: return
        if (isAdded) openOrDownloadTemplate(data)
    }

    fun showLoading(show: Boolean) {
        if (!this::mBinding.isInitialized) return
        mBinding.progressCard.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.downloadCard.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    /** Tries the action again one second later (the retry snackbar and offline taps end here). */
    fun scheduleRetry() {
        try {
            val view = view ?: return
            showMessage(MyApplication.instance.appContext!!.getString(StringResources.no_internet))
            Handler().postDelayed({ if (isAdded) updateUiState() }, 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStatusChanged(contentData: ContentData?, status: Int, percentage: Int) {
        if (!isAdded || !this::mBinding.isInitialized) return
        when (status) {
            1 -> if (percentage in 1..100) mBinding.progressView.progress = percentage
            3 -> {
                zipDownloader = null
                setDownloadEnabled(true)
                showLoading(false)
                if (contentData != null) {
                    saveTemplateRow(contentData)
                    openContent(contentData)
                }
            }
            -1, -2 -> {
                zipDownloader = null
                setDownloadEnabled(true)
                showLoading(false)
                showMessage(
                    MyApplication.instance.appContext!!.getString(
                        if (status == -2) StringResources.download_canceled else StringResources.something_wrong
                    )
                )
            }
        }
    }

    private fun findTemplateRow(data: ContentData): TemplateTable? {
        return try {
            Select.from(TemplateTable::class.java).where("templateName=?", data.title).fetchSingle()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Records the downloaded template, as CoverDownloadActivity does when a download ends. */
    private fun saveTemplateRow(data: ContentData) {
        try {
            var row = findTemplateRow(data)
            if (row == null) {
                row = TemplateTable()
                row.templateName = data.title
                row.new_created_at = Calendar.getInstance().timeInMillis.toString()
            }
            row.serverId = data.id.toString()
            row.categoryId = data.category_id.toString()
            row.isPaid = data.paid
            row.isLock = data.lock
            row.updateAvailable = 0
            row.server_updated_at = data.updated_at
            row.updated_at = Calendar.getInstance().timeInMillis.toString()
            row.json = FaqHelper.createGson().toJson(data)
            row.save()
            requireActivity().sendBroadcast(
                Intent().setAction(Constants.ACTION_TEMPLATE_UPDATED).putExtra("contentId", data.id)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isOnline(): Boolean {
        return try {
            val manager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
        } catch (e: Exception) {
            false
        }
    }

    private fun showMessage(message: String) {
        try {
            val bar = Snackbar.make(mBinding.layoutParentCoverDetails, message, Snackbar.LENGTH_SHORT)
            val barView = bar.view
            barView.setBackgroundResource(DrawableIds.drawable_snackbar)
            ViewCompat.setOnApplyWindowInsetsListener(barView, SnackbarStyle(4))
            barView.findViewById<TextView>(ViewIds.snackbar_text).setPadding(32, 16, 32, 16)
            snackbar = bar
            bar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        // Read by the listeners of this sheet before they cast their host.
        const val COMPANION_STATE = 0
        const val ZERO = 0
    }
}
