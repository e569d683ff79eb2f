package com.dravorio.maker.instagram.post.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.DragEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.FontTable
import com.dravorio.maker.instagram.post.db.FontTypeTable
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.enums.SubPanelType
import com.dravorio.maker.instagram.post.enums.TextCaseType
import com.dravorio.maker.instagram.post.model.BottomPanelItem
import com.dravorio.maker.instagram.post.model.ColorNameItem
import com.dravorio.maker.instagram.post.model.ElementStyleItem
import com.dravorio.maker.instagram.post.model.FrameItem
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import com.dravorio.maker.instagram.post.model.FilterItem
import androidx.lifecycle.ViewModelProvider
import com.dravorio.maker.instagram.post.views.EmptyImageView
import com.dravorio.maker.instagram.post.views.ScaleImageView
import com.dravorio.maker.instagram.post.views.StickerView

import java.io.File

import kotlin.math.max
import kotlin.math.roundToInt

import unnamed.AnimationResources
import unnamed.BillingBaseActivity
import unnamed.BottomPanelAdapter
import unnamed.ColorListAdapter2
import unnamed.Constants
import unnamed.DrawableIds
import unnamed.FilterItemClickListener
import unnamed.FilterListAdapter
import unnamed.FontItemClickListener
import unnamed.FontListAdapter2
import unnamed.FontStyleAdapter
import unnamed.ImageFileUtils
import unnamed.WorkSpaceClickHandler
import unnamed.WorkSpaceResultListener
import unnamed.InvisibleOnStartListener
import unnamed.R
import unnamed.SkuDetailsListener
import unnamed.StorageHelper
import unnamed.StringResources
import unnamed.SubCategoryAdapter
import unnamed.TextArtView
import unnamed.UiActionRunnable
import unnamed.UserFontAdapter
import unnamed.ViewIds
import kotlin.jvm.internal.Ref
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.model.ContentItem
import com.dravorio.maker.instagram.post.views.HorizontalDashView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ColorUtils2
import unnamed.WorkSpaceSnapshotTask
import unnamed.WorkSpaceClickListener
import unnamed.WorkSpaceClickListener2
import unnamed.WorkSpaceClickListener3
import unnamed.WorkSpaceClickListener4
import unnamed.WorkSpaceClickListener7
import unnamed.StickerResultCallback
import unnamed.StickerResultCallback3
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity
import android.app.Dialog
import android.widget.AdapterView
import android.widget.SeekBar
import unnamed.BottomPanelAction
import unnamed.FontListClickListener
import unnamed.FontNameComparator
import unnamed.SubPanelClickListener
import unnamed.ToolbarClickListener
import unnamed.TouchRepeatListener
import unnamed.HexHintFocusListener
import unnamed.RotateTouchListener
import unnamed.RepeatTouchListener
import unnamed.RepeatTouchListener2
import unnamed.LongPressTouchListener
import unnamed.LongPressTouchListener2
import androidx.activity.result.ActivityResult
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.UserFontTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import unnamed.ActivityResultHelper
import unnamed.PaletteAdapter
import unnamed.PaletteRepository

/**
 * The template editor. Extras: "item" (the template's ContentData), "isPortrait", "serverId",
 * "templateName"; "isDraft" and "isEdit" with "path"/"fileName" for a draft or a saved image;
 * "isBlank" with "blankType" for an empty canvas. The elements of the template live in
 * mergedLayout; the bottom panel holds the tools of the selected element and the sub panel their
 * options.
 */
class WorkSpaceActivity : BillingBaseActivity(), TextArtView.EditListener, TextArtView.ViewChangeListener,
    ScaleImageView.ImageTouchListener {

    companion object {
        const val CLASS_MARKER = 0
        const val COMPANION = 0
        const val COMPANION_STATE = 0
        const val DEFAULT_VALUE = 0
        const val FONT_POSITION = 0
        const val INIT_MARKER = 0
        const val RESULT_CODE = 0
        const val classInit = 0
        const val classInitMarker = 0
        const val defaultPosition = 0
        const val initialFlag = 0

        const val initMarker = 0
        const val STATIC_MARKER = 0
        const val INIT_FLAG = 0

        @JvmStatic
        fun refreshLayers(activity: WorkSpaceActivity, position: Int, select: Boolean, animate: Boolean, mask: Int) =
            activity.refreshLayers(position)

        @JvmStatic
        fun refreshTools(activity: WorkSpaceActivity, position: Int, show: Boolean, mask: Int) =
            activity.refreshControls(position, if ((mask and 2) != 0) false else show)

        // openScreen code that saves the work and shows the saved preview.
        const val SCREEN_SAVED_PREVIEW = 11

        /**
         * The rotate seek bar runs from 0 to 360, so a rotation is folded into that range first:
         * -90 gives 270.
         */
        @JvmStatic
        fun rotationToProgress(rotation: Float): Int {
            var degrees = rotation % 360f
            if (degrees < 0f) degrees += 360f
            return degrees.roundToInt()
        }

        /**
         * Mode 0 while the work is drawn for saving: its elements take no touches; any other
         * mode gives them back.
         */
        @JvmStatic
        fun updateWorkSpaceMode(mode: Int, activity: WorkSpaceActivity) {
            val merged = activity.findCachedViewById(ViewIds.mergedLayout) as RelativeLayout? ?: return
            for (i in 0 until merged.childCount) {
                merged.getChildAt(i).isEnabled = mode != 0
            }
            if (mode != 0) activity.isCreatingPuzzle = false
        }

        /** No cell is selected: the selection and the image tools go (position -1). */
        @JvmStatic
        fun updateCellSelection(activity: WorkSpaceActivity, position: Int, select: Boolean, animate: Boolean, mask: Int) {
            ImageFileUtils.selectedPosition = position
            activity.clearSelection()
            activity.selectedImageView = null
            activity.hideSubPanels()
        }

        @JvmStatic
        fun updateCellControls(activity: WorkSpaceActivity, position: Int, show: Boolean, mask: Int) {
            activity.refreshControls(position, show)
        }

        @JvmStatic
        fun refreshColorPalette(activity: WorkSpaceActivity) = activity.loadPaletteColors()

        // Steps of the start-up chain and its runnables.
        const val STATIC_FLAG = 0
        const val CLASS_INIT = 0
        const val staticState = 0
        const val sharedState = 0
        const val ownerCode = 0

        /** The option panels (fonts, opacity, rotate and size controls, colours) get their lists and listeners. */
        @JvmStatic
        fun initOptionPanels(activity: WorkSpaceActivity) {
            activity.initPanels()
            activity.initChainButtons()
            activity.initOptionListeners()
        }

        /** The delayed start is over: the loading cover goes. */
        @JvmStatic
        fun handleDelayedStart(activity: WorkSpaceActivity) = hideLoading(activity)

        /** The filter list, laid out, starts at its first filter. */
        @JvmStatic
        fun handlePostedTask(activity: WorkSpaceActivity) =
            (activity.findCachedViewById(ViewIds.recyclerViewImageFilters) as RecyclerView).scrollToPosition(0)

        @JvmStatic
        fun runPendingUpdate(activity: WorkSpaceActivity) = activity.applyPendingItem()

        @JvmStatic
        fun updateState(activity: WorkSpaceActivity) = activity.refreshControls()

        @JvmStatic
        fun hideLoading(activity: WorkSpaceActivity) {
            activity.dismissLoadingDialog(false)
            activity.setLoading(false)
        }

        @JvmStatic
        fun selectImage(activity: WorkSpaceActivity, imageView: ScaleImageView) {
            activity.selectImage(imageView)
        }

        // Calls with default arguments from Java: each bit of mask marks a parameter that takes
        // its default (bit 0 the first one).
        @JvmStatic
        fun hideSubPanels(activity: WorkSpaceActivity, position: Int, animate: Boolean, mask: Int) {
            activity.hideSubPanels(
                if ((mask and 1) != 0) -1 else position,
                if ((mask and 2) != 0) false else animate,
            )
        }

        @JvmStatic
        fun updateTopPanel(activity: WorkSpaceActivity, position: Int, animate: Boolean, mask: Int) =
            hideSubPanels(activity, position, animate, mask)

        @JvmStatic
        fun selectPanelDefault(activity: WorkSpaceActivity, position: Int, animate: Boolean, mask: Int) =
            hideSubPanels(activity, position, animate, mask)

        @JvmStatic
        fun openPanelWithDefaults(activity: WorkSpaceActivity, position: Int, animate: Boolean, mask: Int) =
            hideSubPanels(activity, position, animate, mask)

        @JvmStatic
        fun showBottomPanel(activity: WorkSpaceActivity, itemPosition: Int, sameType: Boolean, animate: Boolean, mask: Int) {
            activity.showBottomPanel(
                if ((mask and 1) != 0) 0 else itemPosition,
                if ((mask and 2) != 0) false else sameType,
                if ((mask and 4) != 0) false else animate,
            )
        }

        @JvmStatic
        fun updateBottomPanel(activity: WorkSpaceActivity, itemPosition: Int, sameType: Boolean, animate: Boolean, mask: Int) =
            showBottomPanel(activity, itemPosition, sameType, animate, mask)

        @JvmStatic
        fun showPanelDefault(activity: WorkSpaceActivity, itemPosition: Int, sameType: Boolean, animate: Boolean, mask: Int) =
            showBottomPanel(activity, itemPosition, sameType, animate, mask)

        @JvmStatic
        fun showSubPanelWithDefaults(activity: WorkSpaceActivity, itemPosition: Int, sameType: Boolean, animate: Boolean, mask: Int) =
            showBottomPanel(activity, itemPosition, sameType, animate, mask)
    }

    // The template opened from the list, when there is one.
    @JvmField var contentData: ContentData? = null
    @JvmField var frameItem: FrameItem? = null
    @JvmField var templateName: String = ""
    @JvmField var serverId: String = ""
    @JvmField var isPortrait: Boolean = false
    @JvmField var isDraft: Boolean = false
    @JvmField var isEditMode: Boolean = false
    // The loader draws each sticker from its unflipped picture, so StickerStateApplier flips it by
    // its stored flips.
    @JvmField var applyFlip: Boolean = true
    @JvmField var editPath: String = ""
    @JvmField var editFileName: String = ""
    @JvmField var isBlank: Boolean = false
    @JvmField var blankType: Int = 0

    // True once the work differs from what was opened.
    @JvmField var hasChanges: Boolean = false

    // The selection: its kind and the view of each kind that is selected.
    @JvmField var selectedElementType: ElementType = ElementType.NONE
    @JvmField var selectedSubPanel: SubPanelType = SubPanelType.NONE
    @JvmField var selectedView: View? = null
    @JvmField var mCurrentTextArtView: TextArtView? = null
    @JvmField var selectedSticker: StickerView? = null
    @JvmField var selectedImageView: ScaleImageView? = null
    @JvmField var selectedShapeView: View? = null
    @JvmField var selectedLayerView: View? = null
    @JvmField var selectedFrameView: View? = null
    // The style copied from an element, to be pasted on another.
    @JvmField var selectedStyleItem: ElementStyleItem? = null
    // The image whose tint the tint list changes.
    @JvmField var tintView: ScaleImageView? = null

    @JvmField val bottomPanelItems: ArrayList<BottomPanelItem> = ArrayList()
    lateinit var bottomPanelAdapter: BottomPanelAdapter
    @JvmField internal var subCategoryAdapter: SubCategoryAdapter? = null
    lateinit var thumbnailAdapter: FilterListAdapter
    @JvmField var tintAdapter: ColorListAdapter2? = null
    @JvmField var fontAdapter: FontListAdapter2? = null
    @JvmField var myFontsAdapter: UserFontAdapter? = null
    // The adapter of the sub panel list that is showing.
    @JvmField var currentAdapter: RecyclerView.Adapter<*>? = null
    @JvmField var fontStyleAdapter: FontStyleAdapter? = null

    @JvmField val fontList: ArrayList<FontTable> = ArrayList()
    // The same list, read under a second name.
    @JvmField val fontsList: ArrayList<FontTable> = fontList
    // The types (styles) of the font whose style panel is open.
    @JvmField val fontTypeList: ArrayList<FontTypeTable> = ArrayList()
    @JvmField val colorNames: ArrayList<ColorNameItem> = ArrayList()

    // Other names the callers use for the same selection.
    var selectedTextView: TextArtView?
        get() = mCurrentTextArtView
        set(value) {
            mCurrentTextArtView = value
        }
    var currentTextArtView: TextArtView?
        get() = mCurrentTextArtView
        set(value) {
            mCurrentTextArtView = value
        }
    var stickerView: StickerView?
        get() = selectedSticker
        set(value) {
            selectedSticker = value
        }
    var currentSticker: StickerView?
        get() = selectedSticker
        set(value) {
            selectedSticker = value
        }
    var selectedStickerView: StickerView?
        get() = selectedSticker
        set(value) {
            selectedSticker = value
        }
    var selectedFrame: FrameItem?
        get() = frameItem
        set(value) {
            frameItem = value
        }
    val fontsAdapter: FontListAdapter2?
        get() = fontAdapter
    val store
        get() = mStoreUserData

    private val viewCache = HashMap<Int, View>()

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // An open sub panel closes first.
            if (findCachedViewById(ViewIds.layoutSubPanel)?.visibility == View.VISIBLE) {
                hideSubPanels()
                return
            }
            // Leaving keeps the work as a draft.
            saveDraft()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_space)
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        val toolbar = findCachedViewById(ViewIds.toolBarWorkSpace) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationIcon(DrawableIds.ic_back)

        readExtras(intent)

        bottomPanelAdapter = BottomPanelAdapter(mActivity, bottomPanelItems)
        (findCachedViewById(ViewIds.recyclerViewBottomPanel) as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = bottomPanelAdapter
        }
        initMainPanel()
        ImageFileUtils.reset()
        // A draft's frame is its own file; a template's is read by setupTemplate.
        if (framePath.isNotEmpty()) {
            try {
                frameItem = Gson().fromJson(File(framePath).readText(), FrameItem::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A blank canvas is an empty frame (GetBlankItem) of blankType rows, three tiles across
        // like the templates.
        if (isBlank && frameItem == null) frameItem = com.dravorio.maker.instagram.post.model.GetBlankItem.getBlankItem(blankType, 3, "$blankType")
        if (!isDraft && !isBlank && serverId.isNotEmpty()) contentId = serverId
        contentViewModel = ViewModelProvider(this).get(ContentViewModel::class.java)
        lifecycleScope.launch { setupTemplate() }
    }

    private fun readExtras(intent: Intent?) {
        val extras = intent?.extras ?: return
        isDraft = extras.getBoolean("isDraft", false)
        isEditMode = extras.getBoolean("isEdit", false)
        isPortrait = extras.getBoolean("isPortrait", false)
        isBlank = extras.getBoolean("isBlank", false)
        blankType = extras.getInt("blankType", 0)
        serverId = extras.getString("serverId", "") ?: ""
        templateName = extras.getString("templateName", "") ?: ""
        editPath = extras.getString("path", "") ?: ""
        editFileName = extras.getString("fileName", "") ?: ""
        if (isDraft) {
            draftItem = extras.getSerializable("item") as DraftTemplateTable?
            draftItem?.let {
                serverId = it.serverId
                templateName = it.templateName
                framePath = it.templateImage
            }
        }
        if (!isDraft) {
            contentData = extras.getSerializable("item") as ContentData?
            contentData?.let {
                if (serverId.isEmpty()) serverId = it.id.toString()
                if (templateName.isEmpty()) templateName = it.title
            }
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

    fun findCachedView(id: Int): View? = findCachedViewById(id)

    fun getCachedView(id: Int): View? = findCachedViewById(id)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Billing is set up on every start, because onStop ends the connection.
        initBilling(mActivity, billingListener)
    }

    val billingListener = object : BillingProcessor.IBillingHandler {
        override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
            language = productId
            purchaseChecked = true
            mStoreUserData.putString(Constants.KEY_LANGUAGE, productId)
            sendBroadcast(Intent().setAction(Constants.ACTION_PURCHASE_UPDATED))
        }

        override fun onPurchaseHistoryRestored() {}

        override fun onBillingError(errorCode: Int, error: Throwable?) {
            hideLoading(this@WorkSpaceActivity)
        }

        // The owned one-time products are checked again; SkuDetailsListener stores them.
        override fun onBillingInitialized() {
            val billingManager = billingProcessor ?: return
            if (billingManager.isInitialized) {
                val skuList = ArrayList<String>()
                skuList.add(Constants.SKU_LIFETIME)
                skuList.add(Constants.SKU_LIFETIME_OFFER)
                skuList.add(Constants.SKU_LIFETIME_SALE)
                billingManager.getPurchaseListingDetailsAsync(skuList, SkuDetailsListener(this@WorkSpaceActivity))
            }
        }
    }

    /**
     * Shows or hides the loading cover over the workspace, which also blocks its taps.
     */
    fun setLoading(show: Boolean) {
        (findCachedViewById(ViewIds.layoutLoadingWorkSpace) as FrameLayout?)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Takes the editing handles and the selection border off the current selection. The
     * selection fields are left for the caller.
     */
    fun clearSelection() {
        selectedSticker?.setInEditMode(false)
        mCurrentTextArtView?.hideControls()
        (findCachedViewById(ViewIds.selectedBorder) as RelativeLayout?)?.visibility = View.GONE
    }

    fun clearCurrentSelection() = clearSelection()

    fun resetSelection() = clearSelection()

    /**
     * Takes the editing handles off every element of the workspace.
     */
    fun hideControls() {
        val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout? ?: return
        for (i in 0 until merged.childCount) {
            when (val child = merged.getChildAt(i)) {
                is StickerView -> child.setInEditMode(false)
                is TextArtView -> child.hideControls()
            }
        }
        (findCachedViewById(ViewIds.selectedBorder) as RelativeLayout?)?.visibility = View.GONE
    }

    /**
     * Puts the editing handles on the new selection and shows its rotation in the rotate
     * controls.
     */
    fun refreshControls() {
        val rotation = when {
            selectedElementType == ElementType.TX && mCurrentTextArtView != null -> {
                mCurrentTextArtView!!.showControls()
                // The spacing bars (-20..20 steps) show the text's spacing.
                (findCachedViewById(ViewIds.seekBarTextLineHeight) as AppCompatSeekBar?)?.progress = mCurrentTextArtView!!.lineSpacing + 20
                (findCachedViewById(ViewIds.seekBarTextCharSpace) as AppCompatSeekBar?)?.progress = mCurrentTextArtView!!.latterSpacing + 20
                mCurrentTextArtView!!.rotation
            }
            selectedSticker != null -> {
                selectedSticker!!.setInEditMode(true)
                selectedSticker!!.currentRotation
            }
            else -> selectedView?.rotation ?: 0f
        }
        val progress = rotationToProgress(rotation)
        (findCachedViewById(ViewIds.seekBarRotateView) as AppCompatSeekBar?)?.progress = progress
        (findCachedViewById(ViewIds.textViewRotateValue) as AppCompatTextView?)?.text = progress.toString()
    }

    fun refreshSelection() = refreshControls()

    fun updateSelectionUi() = refreshControls()

    fun isSubPanelVisible(type: SubPanelType): Boolean {
        return findCachedViewById(ViewIds.layoutSubPanel)?.visibility == View.VISIBLE && selectedSubPanel == type
    }

    fun isSubPanelShown(type: SubPanelType): Boolean = isSubPanelVisible(type)

    fun isSubPanelOpen(type: SubPanelType): Boolean = isSubPanelVisible(type)

    /**
     * Shows or hides the sub panel above the bottom panel. A hidden sub panel has no type and no
     * selected category.
     */
    fun toggleSubPanel(show: Boolean) {
        val subPanel = findCachedViewById(ViewIds.layoutSubPanel) as ConstraintLayout? ?: return
        if (show) {
            if (subPanel.visibility != View.VISIBLE) {
                subPanel.visibility = View.VISIBLE
                subPanel.startAnimation(AnimationUtils.loadAnimation(mActivity, AnimationResources.anim_up))
            }
        } else {
            subPanel.visibility = View.GONE
            selectedSubPanel = SubPanelType.NONE
            subCategoryAdapter?.selectItem(-1)
        }
    }

    fun setSubPanelShown(show: Boolean) = toggleSubPanel(show)

    fun hideSubPanel(show: Boolean) = toggleSubPanel(show)

    /**
     * Closes the sub panel and selects position in the bottom panel, -1 for none.
     */
    @JvmOverloads
    fun hideSubPanels(position: Int = -1, animate: Boolean = false) {
        val subPanel = findCachedViewById(ViewIds.layoutSubPanel) as ConstraintLayout?
        if (animate && subPanel != null && subPanel.visibility == View.VISIBLE) {
            val slideDown = AnimationUtils.loadAnimation(mActivity, AnimationResources.anim_down)
            slideDown.setAnimationListener(InvisibleOnStartListener(subPanel))
            subPanel.startAnimation(slideDown)
        }
        toggleSubPanel(false)
        if (::bottomPanelAdapter.isInitialized) {
            bottomPanelAdapter.setSelectedPosition(position)
        }
    }

    /**
     * Shows the bottom panel of the selected element. When the element kind changed, the panel
     * scrolls back to itemPosition.
     */
    @JvmOverloads
    fun showBottomPanel(itemPosition: Int = 0, sameType: Boolean = false, animate: Boolean = false) {
        val panel = findCachedViewById(ViewIds.recyclerViewBottomPanel) as RecyclerView? ?: return
        if (panel.visibility != View.VISIBLE) {
            panel.visibility = View.VISIBLE
            if (animate) {
                panel.startAnimation(AnimationUtils.loadAnimation(mActivity, AnimationResources.fade_in_2))
            }
        }
        if (!sameType && itemPosition in 0 until bottomPanelItems.size) {
            panel.scrollToPosition(itemPosition)
        }
        refreshBottomPanel()
    }

    /**
     * Redraws the bottom panel after its items changed.
     */
    fun refreshBottomPanel() {
        if (::bottomPanelAdapter.isInitialized) {
            bottomPanelAdapter.notifyDataSetChanged()
        }
    }

    fun updateBottomPanel() = refreshBottomPanel()

    /**
     * Selects an image cell of the template: it gets the selection border, the tint list works on
     * it, and the bottom panel shows the image tools.
     */
    fun selectImage(imageView: ScaleImageView) {
        val sameType = selectedElementType == ElementType.MASK
        clearSelection()
        mCurrentTextArtView = null
        selectedSticker = null
        selectedView = imageView
        selectedImageView = imageView
        tintView = imageView
        selectedElementType = ElementType.MASK
        val border = findCachedViewById(ViewIds.selectedBorder) as RelativeLayout?
        if (border != null) {
            border.layoutParams = imageView.layoutParams
            border.visibility = View.VISIBLE
        }
        refreshControls()
        showBottomPanel(0, sameType)
    }

    /**
     * Gives the selected text a new shadow offset, keeping its radius, colour and opacity.
     */
    fun updateShadow(dx: Float, dy: Float) {
        val textArtView = mCurrentTextArtView ?: return
        textArtView.setShadow(textArtView.shadowRadius, dx, dy, textArtView.shadowColorHex, textArtView.shadowOpacity)
        hasChanges = true
    }

    /**
     * Sets the letter case of the selected text and marks the matching format button.
     */
    fun applyTextCase(textCase: TextCaseType, layerEnabled: Boolean) {
        val type = textCase
        val fromUser = layerEnabled
        mCurrentTextArtView?.setTextCase(type)
        val none = type == TextCaseType.NONE || type == TextCaseType.DEFAULT
        (findCachedViewById(ViewIds.imageViewFormatNone) as AppCompatImageView?)?.isSelected = none
        (findCachedViewById(ViewIds.imageViewFormatCaps) as AppCompatImageView?)?.isSelected = type == TextCaseType.UPPER_CASE
        (findCachedViewById(ViewIds.imageViewFormatTitle) as AppCompatImageView?)?.isSelected = type == TextCaseType.TITLE_CASE
        (findCachedViewById(ViewIds.imageViewFormatSmall) as AppCompatImageView?)?.isSelected =
            !none && type != TextCaseType.UPPER_CASE && type != TextCaseType.TITLE_CASE
        if (fromUser) {
            hasChanges = true
        }
    }

    /**
     * Opens the style list of the font at position in fontList, with the style of fontName
     * ("Family Style") selected.
     */
    fun showFontTypes(position: Int, fontName: String, fontTypes: ArrayList<FontTypeTable>) {
        fontTypeList.clear()
        fontTypeList.addAll(fontTypes)
        val adapter = FontStyleAdapter(mActivity, fontTypeList)
        adapter.onItemClickListener = FontItemClickListener(position, this)
        fontStyleAdapter = adapter
        val list = findCachedViewById(ViewIds.recyclerViewFontStyle) as RecyclerView
        list.adapter = adapter

        // The style is what follows the family name.
        val familyName = fontList[position].fontName
        val typeName = fontName.removePrefix(familyName).trim()
        adapter.selectFontType(typeName)
        val selected = Ref.IntRef()
        selected.element = fontTypeList.indexOfFirst { it.typeName == typeName }
        list.post(UiActionRunnable(this, 6, selected))

        val layoutFontStyle = findCachedViewById(ViewIds.layoutFontStyle) as LinearLayoutCompat
        if (layoutFontStyle.visibility != View.VISIBLE) {
            layoutFontStyle.isEnabled = true
            layoutFontStyle.isClickable = true
            layoutFontStyle.visibility = View.VISIBLE
            layoutFontStyle.startAnimation(AnimationUtils.loadAnimation(mActivity, AnimationResources.anim_up))
        }
    }

    fun showFontStyles(position: Int, fontName: String, fontTypes: ArrayList<FontTypeTable>) =
        showFontTypes(position, fontName, fontTypes)

    /**
     * A sticker changed (for example its border): the work has changes and the bottom panel
     * shows the sticker's new state.
     */
    fun onStickerUpdated() {
        hasChanges = true
        refreshBottomPanel()
        updateBorderPanel()
    }

    /**
     * Moves on from the workspace. SCREEN_SAVED_PREVIEW saves the work as an image
     * (WorkSpaceSnapshotTask) and opens it in the saved preview.
     */
    fun openScreen(screen: Int) {
        if (screen == SCREEN_SAVED_PREVIEW) {
            saveWork(screen)
        }
    }

    // The grid of the template in cells, and its size in template pixels (cells × CELL_SIZE).
    @JvmField var rows: Int = 0
    @JvmField var columns: Int = 0
    @JvmField var workSpaceWidth: Int = 0
    @JvmField var workSpaceHeight: Int = 0
    val puzzleWidth: Int
        get() = workSpaceWidth
    val puzzleHeight: Int
        get() = workSpaceHeight
    // True while the work is being drawn into the picture that is saved.
    @JvmField var isCreatingPuzzle: Boolean = false
    // The draft that was opened ("isDraft"); its frame is read from framePath.
    @JvmField var draftItem: DraftTemplateTable? = null
    @JvmField var framePath: String = ""
    // The content item each element view of mergedLayout was made from, in the frame's order.
    @JvmField val elementItems = LinkedHashMap<View, ContentItem>()

    // The loading cover gives way after 10 seconds if the template has not finished loading by then.
    @JvmField val loadingHandler = Handler(Looper.getMainLooper())
    @JvmField val loadingTimeout = Runnable { setLoading(false) }

    /** The user's fonts again, after FontsActivity changed them. */
    fun refreshMyFonts() {
        userFonts.clear()
        userFonts.addAll(Select.from(UserFontTable::class.java).fetch())
        myFontsAdapter?.notifyDataSetChanged()
    }

    // ---- The start-up chain: SetupTemplateAction, LayoutReadyListener, WorkSpaceActionRunnable2, WorkSpaceTask3 ----

    // The image filters of the filter list (JsonUtils.getFilters), under both names its users read.
    @JvmField val filterList = ArrayList<FilterItem>()
    @JvmField val filterItems: ArrayList<FilterItem> = filterList
    // The colour lists of the colour and shadow panels (WorkSpaceTask3 fills them): the text
    // colours, the gradients, the template's hex colours and its picked colours.
    @JvmField val textColorItems = ArrayList<ColorNameItem>()
    @JvmField var textColorAdapter: ColorListAdapter2? = null
    @JvmField val gradientItems = ArrayList<com.dravorio.maker.instagram.post.model.GradientItem>()
    @JvmField var gradientAdapter: unnamed.GradientPaletteAdapter? = null
    @JvmField val hexColorItems = ArrayList<ColorNameItem>()
    @JvmField var hexColorAdapter: ColorListAdapter2? = null
    @JvmField val pickColorItems = ArrayList<ColorNameItem>()
    @JvmField var pickColorAdapter: ColorListAdapter2? = null
    // The tints of the tint list (tintAdapter): the colour names under the name WorkSpaceTask3 fills them by.
    @JvmField val tintColorItems: ArrayList<ColorNameItem> = colorNames
    // The grid over the workspace: a cell per tile, in the template's ratio.
    @JvmField var gridColumnCount: Int = 0
    @JvmField var gridRowCount: Int = 0
    @JvmField var ratioWidth: Int = 0
    @JvmField var ratioHeight: Int = 0
    // The template whose view is counted on the server ("-1": none, as for a draft or a blank canvas).
    @JvmField var contentId: String = "-1"
    @JvmField var contentViewModel: ContentViewModel? = null

    /** A colour of the frame joins the text colours, once. */
    fun applyColor(color: Int, colorCode: String) {
        if (textColorItems.none { it.colorCode.equals(colorCode, true) }) addTextColor(color, colorCode)
    }

    fun addTextColor(color: Int, colorName: String) {
        textColorItems.add(ColorNameItem(color, colorName, false))
    }

    fun addHexColor(color: Int, colorCode: String) {
        hexColorItems.add(ColorNameItem(color, colorCode, false))
    }

    fun addPickColor(color: Int, colorCode: String) {
        pickColorItems.add(ColorNameItem(color, colorCode, false))
    }

    /** The bottom panel's hint is over: it scrolls back to its first tool, and it is not shown again. */
    fun updateSticker() {
        (findCachedViewById(ViewIds.recyclerViewBottomPanel) as RecyclerView).smoothScrollToPosition(0)
        getPreference().putBoolean(Constants.KEY_PANEL_HINT, true)
    }

    /** The add-hex tooltip shows once, over the hex code list. */
    fun applyPendingUpdate() {
        getPreference().putBoolean(Constants.KEY_HEX_CODE, true)
        val toolTips = findCachedViewById(ViewIds.frameAddHexToolTips) as FrameLayout
        toolTips.visibility = View.VISIBLE
        toolTips.startAnimation(AnimationUtils.loadAnimation(mActivity, AnimationResources.zoom_in_new))
    }

    /** The sub panel's list shows its items again. */
    fun refreshSubPanel() {
        currentAdapter?.notifyDataSetChanged()
    }

    fun showProgress(show: Boolean) = setLoading(show)

    /**
     * The buttons whose listeners the chain's classes hold: the user's fonts open FontsActivity to
     * add fonts (WorkSpaceClickHandler 0), the flip button flips the selection vertically (2).
     */
    fun initChainButtons() {
        findCachedViewById(ViewIds.imageViewAddFonts)?.setOnClickListener(WorkSpaceClickHandler(0, this))
        findCachedViewById(ViewIds.imageViewFlipVertical)?.setOnClickListener(WorkSpaceClickHandler(2, this))
    }

    /** The tag of the element that is selected ("" with none). */
    val selectedElement: String
        get() = selectedView?.tag?.toString() ?: ""

    /** The picture through the lookup table of the filter list's entry at position; "None" has none. */
    fun applyFilter(picture: Bitmap, position: Int): Bitmap {
        val table = filterItems[position].drawable
        return if (table == -1) picture else unnamed.LutFilter(mActivity).applyLut(picture, BitmapFactory.decodeResource(resources, table))
    }

    /**
     * A filter of the filter list on an image cell: its picture (the cell's slot of
     * ImageFileUtils.pendingFiles) is drawn again through the filter's lookup table (LutFilter).
     */
    inner class ImageFilterTask(
        private val filterName: String,
        private val imageView: ScaleImageView,
        private val position: Int,
        mask: Int,
    ) : CoroutineAsyncTask<Void, Void, Bitmap?>() {
        override fun doInBackground(vararg params: Void): Bitmap? {
            return try {
                val index = imageView.tag as Int
                val path = if (index in 0 until ImageFileUtils.pendingFiles.size) ImageFileUtils.pendingFiles[index] else ""
                if (path.isEmpty()) null else BitmapFactory.decodeFile(path)?.let { applyFilter(it, position) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: Bitmap?) {
            if (result == null) return
            imageView.setImageBitmap(result)
            imageView.filterName = filterName
            elementItems[imageView]?.filterName = filterName
            thumbnailAdapter.selectByName(filterName)
            hasChanges = true
        }
    }

    /** A filter of the filter list on a sticker: its picture file is drawn again through the filter. */
    inner class StickerFilterTask(
        private val filterName: String,
        private val sticker: StickerView,
        private val position: Int,
    ) : CoroutineAsyncTask<Void, Void, Bitmap?>() {
        override fun doInBackground(vararg params: Void): Bitmap? {
            return try {
                val path = sticker.pictureFilePath
                if (File(path).exists()) BitmapFactory.decodeFile(path)?.let { applyFilter(it, position) } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: Bitmap?) {
            if (result == null) return
            sticker.replaceBitmap(result)
            sticker.filterName = filterName
            elementItems[sticker]?.filterName = filterName
            thumbnailAdapter.selectByName(filterName)
            sticker.invalidate()
            hasChanges = true
        }
    }

    /**
     * The workspace before its elements come (loadFrameContent): the size it was laid out at and
     * an empty mergedLayout.
     */
    fun setupWorkSpace() {
        val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
        val layoutWorkSpace = findCachedViewById(ViewIds.layoutWorkSpace) as RelativeLayout
        val width = if (layoutWorkSpace.width > 0) layoutWorkSpace.width else layoutWorkSpace.layoutParams.width
        val height = if (layoutWorkSpace.height > 0) layoutWorkSpace.height else layoutWorkSpace.layoutParams.height
        ImageFileUtils.screenWidth = width
        ImageFileUtils.screenHeight = height
        ratioType = rows
        gridColumnCount = columns
        gridRowCount = rows
        ratioWidth = workSpaceWidth
        ratioHeight = workSpaceHeight
        merged.removeAllViews()
        elementItems.clear()
    }

    /** Nothing is selected yet: the main panel shows. */
    fun setupLayers() {
        showElementPanel()
    }

    fun updateLayers() = refreshLayers(-1)

    /**
     * Lays out the elements of the frame from index start in mergedLayout: x, y, w and h are
     * fractions of the workspace. The background fills it, each mask becomes an image cell (tag:
     * its index among the masks, with an EmptyImageView tagged 100 + index; its picture goes in
     * that slot of ImageFileUtils.pendingFiles), stickers are StickerViews and texts TextArtViews
     * tagged with their index in the frame. Then the loading cover goes.
     */
    fun loadFrameContent(start: Int) {
        val frame = frameItem ?: return
        val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
        val width = ImageFileUtils.screenWidth
        val height = ImageFileUtils.screenHeight
        var maskIndex = frame.data.take(start).count { it.type == "mask" }
        for ((index, item) in frame.data.withIndex()) {
            if (index < start) continue
            val params = RelativeLayout.LayoutParams((item.w * width).roundToInt(), (item.h * height).roundToInt())
            params.leftMargin = (item.x * width).roundToInt()
            params.topMargin = (item.y * height).roundToInt()
            try {
                when (item.type) {
                    // A blank frame's background ("bobj") is its colour alone.
                    "bg", "bobj" -> {
                        val view = AppCompatImageView(mActivity)
                        view.scaleType = ImageView.ScaleType.FIT_XY
                        val background = if (item.type == "bobj") item.clr else item.bgc
                        if (background.isNotEmpty()) view.setBackgroundColor(Color.parseColor(ColorUtils2.normalizeColor(background)))
                        if (item.type == "bg" && item.img.isNotEmpty()) view.setImageBitmap(ImageFileUtils.loadBitmap(mActivity, item.img))
                        addElement(merged, view, RelativeLayout.LayoutParams(width, height), item)
                    }
                    "mask" -> {
                        val view = ScaleImageView(mActivity)
                        view.tag = maskIndex
                        view.mTag = maskIndex
                        view.rotation = item.agl.toFloat()
                        view.setMaskBitmap(ImageFileUtils.loadBitmap(mActivity, item.img))
                        // The cell shows its picture: the one added by the user (storedPath) or
                        // the template's own; with none, the empty placeholder shows.
                        val picture = when {
                            item.storedPath.isNotEmpty() && File(item.storedPath).exists() -> item.storedPath
                            item.picture.isNotEmpty() -> templateFile(item.picture)?.absolutePath ?: ""
                            else -> ""
                        }
                        if (maskIndex < ImageFileUtils.pendingFiles.size) ImageFileUtils.pendingFiles[maskIndex] = picture else ImageFileUtils.pendingFiles.add(picture)
                        addElement(merged, view, params, item)
                        if (picture.isNotEmpty()) view.setImageBitmap(BitmapFactory.decodeFile(picture))
                        // Its stored tint, and its filter (the filter list is filled before the frame loads).
                        if (item.tintColorName.isNotEmpty()) {
                            val tint = Color.parseColor(ColorUtils2.normalizeColor(item.tintColorName))
                            view.tintColor = tint
                            view.tintColorName = item.tintColorName
                            view.tintAlpha = item.tintAlpha
                            view.setColorFilter(Color.argb((Color.alpha(tint) * item.tintAlpha).roundToInt(), Color.red(tint), Color.green(tint), Color.blue(tint)), PorterDuff.Mode.SRC_ATOP)
                        }
                        // Its flips, as transformImage turns them.
                        if (item.flipX == 1) {
                            view.scaleX = -1f
                            view.flipX = 1
                        }
                        if (item.flipY == 1) {
                            view.scaleY = -1f
                            view.flipY = 1
                        }
                        val filterIndex = filterItems.indexOfFirst { it.filterName.equals(item.filterName, true) }
                        if (picture.isNotEmpty() && filterIndex > 0) ImageFilterTask(item.filterName, view, filterIndex, 4).execute()
                        view.setImageTouchListener(this)
                        val empty = EmptyImageView(mActivity)
                        empty.tag = 100 + maskIndex
                        empty.visibility = if (picture.isEmpty()) View.VISIBLE else View.GONE
                        merged.addView(empty, RelativeLayout.LayoutParams(params))
                        maskIndex++
                    }
                    "tx" -> addTextElement(merged, item, index, params)
                    else -> {
                        // Stickers, logos and shapes: the bitmap is placed by the sticker's matrix
                        // over the whole workspace.
                        val bitmap = if (File(item.img).exists()) BitmapFactory.decodeFile(item.img) else ImageFileUtils.loadBitmap(mActivity, item.img)
                        val view = StickerView(mActivity)
                        view.image = item.isImage
                        view.mIsclick = item.clk
                        // Its picture's file, which the filter and the crop read, as for an added sticker.
                        view.pictureFilePath = if (File(item.img).exists()) item.img else templateFile(item.img)?.absolutePath ?: ""
                        view.storedPictureFilePath = item.storedPath
                        view.setBitmapWithTransform(bitmap, params.width.toDouble(), params.height.toDouble(),
                            params.leftMargin.toDouble(), params.topMargin.toDouble(), item.agl, true, false, false)
                        if (item.clr.isNotEmpty()) view.setBGColor(Color.parseColor(ColorUtils2.normalizeColor(item.clr)))
                        view.setInEditMode(false)
                        addElement(merged, view, RelativeLayout.LayoutParams(width, height), item)
                        // Its stored filter, tint, flips, opacity and border (StickerStateApplier).
                        view.post(unnamed.StickerStateApplier(view, item, this))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ImageFileUtils.loadedCount = maskIndex
        loadingHandler.removeCallbacks(loadingTimeout)
        setLoading(false)
    }

    private fun addElement(merged: RelativeLayout, view: View, params: RelativeLayout.LayoutParams, item: ContentItem) {
        // A sticker draws its opacity itself (stickerAlpha, from StickerStateApplier).
        if (view !is StickerView) view.alpha = item.viewAlpha
        merged.addView(view, params)
        elementItems[view] = item
    }

    /** A file of the template's folder, whatever picture type it was saved as. */
    private fun templateFile(name: String): File? {
        val dir = File(StorageHelper.getImageDirectory(mActivity), templateName)
        return listOf("png", "webp", "jpg", "jpeg").map { File(dir, "$name.$it") }.firstOrNull { it.exists() }
    }

    /**
     * A text of the frame: font, colour, alignment (L, C, R), case and angle; a double tap opens
     * it in TextWorkSpaceActivity.
     */
    private fun addTextElement(merged: RelativeLayout, item: ContentItem, index: Int, params: RelativeLayout.LayoutParams) {
        val textArtView = TextArtView(mActivity, merged, HorizontalDashView(mActivity, null), HorizontalDashView(mActivity, null),
            params.width, params.height, 20f)
        // The view's tag (TextArtView's own field "tag" stands beside it).
        textArtView.tag = "tx_$index"
        textArtView.setTag("tx_$index")
        textArtView.textView.text = item.txt
        textArtView.fontName = item.font
        val fontPath = StorageHelper.findFontPath(mActivity, item.font)
        if (fontPath.isNotEmpty()) {
            textArtView.typeFace = Typeface.createFromFile(fontPath)
            textArtView.textView.typeface = textArtView.typeFace
        }
        if (item.clr.isNotEmpty()) {
            textArtView.textColor = Color.parseColor(ColorUtils2.normalizeColor(item.clr))
            textArtView.textView.setTextColor(textArtView.textColor)
        }
        textArtView.gravityIndex = when (item.aln) { "L" -> 0; "R" -> 2; else -> 1 }
        textArtView.textView.gravity = when (textArtView.gravityIndex) { 0 -> Gravity.START or Gravity.CENTER_VERTICAL; 2 -> Gravity.END or Gravity.CENTER_VERTICAL; else -> Gravity.CENTER }
        if (item.lh != 0.0) textArtView.setLineSpacing(item.lh.roundToInt())
        if (item.ls != 0.0) textArtView.setLatterSpacing(item.ls.roundToInt())
        textArtView.setTextCase(TextCaseType.valueOf(item.textFormat))
        textArtView.rotation = item.agl.toFloat()
        // Its shadow, and its gradient once the text has its size.
        if (item.shadowEnabled == 1) {
            textArtView.isShadowVisible = true
            textArtView.setShadow(item.shadowRadius, item.shadowDX, item.shadowDY, item.shadowColorName, item.shadowAlpha)
        }
        if (item.isGradient == 1) textArtView.post { paintGradient(textArtView, item.gradientResourceName) }
        if (item.flipX == 1) textArtView.flipHorizontal()
        if (item.flipY == 1) textArtView.flipVertical()
        textArtView.editListener = this
        textArtView.viewChangeListener = this
        textArtView.hideControls()
        addElement(merged, textArtView, params, item)
    }

    /** A text was tapped: it becomes the selection. */
    override fun onViewTapped(tag: String) {
        val textArtView = (findCachedViewById(ViewIds.mergedLayout) as RelativeLayout).findViewWithTag<TextArtView>(tag) ?: return
        clearSelection()
        selectedSticker = null
        selectedView = textArtView
        mCurrentTextArtView = textArtView
        selectedElementType = ElementType.TX
        refreshControls()
    }

    override fun onTextChanged(str: String) {
        hasChanges = true
    }

    override fun onViewRemoved() {
        hasChanges = true
        // TextArtView calls this before it takes itself off mergedLayout, so its item leaves the
        // frame once it is off.
        findCachedViewById(ViewIds.mergedLayout)?.post {
            elementItems.filterKeys { it.parent == null }.forEach { (view, item) ->
                elementItems.remove(view)
                frameItem?.data?.remove(item)
            }
        }
        mCurrentTextArtView = null
        selectedElementType = ElementType.NONE
    }

    override fun onViewRotationStarted() {}

    /** A touch on an image cell: its slot (its mTag) becomes the selected one, and the cell the selection. */
    override fun onDown2(widget: ScaleImageView, event: MotionEvent) {
        ImageFileUtils.selectedPosition = widget.mTag
        selectImage(widget)
    }

    override fun onDoubleTap2(event: MotionEvent) {}

    override fun onDrag2(view: View, event: DragEvent) {}

    override fun onLongPress2(widget: ScaleImageView, event: MotionEvent) {}

    override fun onSingleTapConfirmed2(widget: ScaleImageView, event: MotionEvent) {}

    override fun onViewReleased() {
        hasChanges = true
        refreshControls()
    }

    /** A text was double tapped: TextWorkSpaceActivity edits it and its result is applied. */
    override fun onTextDoubleTapped(tag: String) {
        val textArtView = (findCachedViewById(ViewIds.mergedLayout) as RelativeLayout).findViewWithTag<TextArtView>(tag) ?: return
        val intent = Intent(mActivity, TextWorkSpaceActivity::class.java)
            .putExtra("font", textArtView.fontName)
            .putExtra("text", textArtView.textView.text.toString())
            .putExtra("textTag", tag)
            .putExtra("textIndex", tag.substringAfter("_").toIntOrNull() ?: -1)
            .putExtra("align", textArtView.gravityIndex)
        activityLauncher.launch(intent, WorkSpaceActivityResultListener(this))
        overridePendingTransition(0, 0)
    }

    // Calls of WorkSpaceActivityResultListener after a text came back.
    fun refreshControls(position: Int, comp: Boolean = false) {
        if (position < 0 || !comp) clearSelection()
    }

    fun refreshLayers(position: Int) {
        refreshBottomPanel()
    }

    fun showSubPanel(type: SubPanelType) {
        if (type == SubPanelType.NONE) hideSubPanels() else selectedSubPanel = type
    }

    /** Selects the element whose tag is tag; a text gets its controls. */
    fun selectLayer(tag: String, newLayer: Boolean) {
        hasChanges = true
        onViewTapped(tag)
    }

    var selectedItem: ContentItem?
        get() = selectedView?.let { elementItems[it] }
        set(value) {
            if (value == null) {
                clearSelection()
                selectedView = null
                mCurrentTextArtView = null
                selectedElementType = ElementType.NONE
            }
        }

    // ---- The colour picker, the hex input and the preview button ----

    // False once the selected element took a colour from the picker (ActivityClickListener5).
    @JvmField var isElementColorDefault: Boolean = true
    // What the picker's cancel (ClickHandler3) puts back, as it was when the picker opened
    // (ColorPickerOpenListener): the gradient of the selected text (editMode, editTarget) or the
    // plain colour of the selection (inputText).
    @JvmField var editMode: Boolean = false
    @JvmField var editTarget: String = ""
    @JvmField var inputText: String = ""

    // Other names the picker's, the hex input's and the preview's listeners use.
    val templateId: String
        get() = templateName
    val rowCount: Int
        get() = rows
    val columnCount: Int
        get() = columns

    fun findView(id: Int): View? = findCachedViewById(id)

    /** The selected element: a text, a sticker or an image cell; null for none. */
    fun getCurrentElement(): View? = selectedView

    /**
     * A plain colour ("#RRGGBB") on the selected text (on its shadow while the shadow panel is
     * open), or on the selected sticker; the frame's item keeps it.
     */
    fun applyColor(colorCode: String) {
        val color = Color.parseColor(ColorUtils2.normalizeColor(colorCode))
        val textArtView = mCurrentTextArtView
        val sticker = selectedSticker
        if (selectedElementType == ElementType.TX && textArtView != null && selectedSubPanel == SubPanelType.SHADOW) {
            // The shadow takes it as it takes a colour of the text colour list.
            applyTextColor(String.format("#%06X", 0xFFFFFF and color))
            return
        } else if (selectedElementType == ElementType.TX && textArtView != null) {
            textArtView.applyTextColor(color, "")
        } else if (selectedElementType == ElementType.STK && sticker != null) {
            sticker.colorStringName = colorCode
            sticker.setBGColor(color)
        } else {
            return
        }
        selectedView?.let { elementItems[it]?.clr = colorCode }
        hasChanges = true
    }

    /** The colour typed in the hex input, on the selection. */
    fun updateColorHex(colorCode: String) = applyColor(colorCode)

    /** The picker's cancel: the selected text takes its gradient back. */
    fun applyEdit(gradient: String) = applyGradient(gradient)

    /** The picker's cancel: the selection takes its colour back. */
    fun applyInput(colorCode: String) = applyColor(colorCode)

    /** The picker's cancel is done: the picker closes. */
    fun finishAction() = closeColorPicker()

    /** Closes the colour picker and the cover that keeps the toolbar's taps off meanwhile. */
    fun closeColorPicker() {
        findCachedViewById(ViewIds.layoutColorPicker)?.visibility = View.GONE
        findCachedViewById(ViewIds.viewStubOverlayToolbar)?.visibility = View.GONE
    }

    /** Selects the tab at position of the sub panel's categories. */
    fun selectTab(position: Int) {
        subCategoryAdapter?.selectItem(position)
    }

    /**
     * ClickHandler3 mode 2, the toolbar's action beside the preview (mode 2 of
     * ActivityClickListener5): the work is saved and shown in the saved preview.
     */
    fun performAction() = openScreen(SCREEN_SAVED_PREVIEW)

    /** No image cell is selected (position -1): the selection and its border go. */
    fun selectFrame(position: Int) {
        if (position < 0 && selectedElementType == ElementType.MASK) {
            clearSelection()
            selectedView = null
            selectedImageView = null
            selectedElementType = ElementType.NONE
        }
    }

    /** No text is selected (position -1): its controls go. */
    fun selectTextArt(position: Int) {
        if (position < 0 && mCurrentTextArtView != null) {
            mCurrentTextArtView!!.hideControls()
            if (selectedElementType == ElementType.TX) {
                selectedView = null
                selectedElementType = ElementType.NONE
            }
            mCurrentTextArtView = null
        }
    }

    /** The handles of every element go before the work is drawn. */
    fun hideEditingControls() = hideControls()

    /**
     * The toolbar's preview button (ActivityClickListener5 mode 2), and the hex input: the hex
     * button opens it (WorkSpaceClickListener7), its cover closes it (WorkSpaceClickListener6),
     * Done applies the colour (HexColorEditorListener) and Back hides the keyboard
     * (HideKeyboardListener).
     */
    fun initPreviewAndHexInput() {
        findCachedViewById(ViewIds.imageViewPreview)?.setOnClickListener(unnamed.ActivityClickListener5(this, 2))
        findCachedViewById(ViewIds.imageViewAddHex)?.setOnClickListener(WorkSpaceClickListener7(0, this))
        findCachedViewById(ViewIds.layoutTrans)?.setOnClickListener(unnamed.WorkSpaceClickListener6(0, this))
        (findCachedViewById(ViewIds.editTextColor) as com.dravorio.maker.instagram.post.views.CustomEditText?)?.let {
            it.setOnEditorActionListener(unnamed.HexColorEditorListener(this))
            it.setKeyImeChangeListener(unnamed.HideKeyboardListener(this))
        }
    }

    /**
     * Runs beside PreviewExportTask: the workspace's grid overlay is taken off while the work is
     * drawn for the preview, and comes back once the export is over (the preview button is
     * enabled again).
     */
    inner class PreviewPrepareTask : CoroutineAsyncTask<Void, Void, Boolean>() {
        private var overlayVisibility = View.GONE

        override fun onPreExecute() {
            val overlay = findCachedViewById(ViewIds.overLayGridView) ?: return
            overlayVisibility = overlay.visibility
            overlay.visibility = View.GONE
        }

        override fun doInBackground(vararg params: Void): Boolean {
            val button = findCachedViewById(ViewIds.imageViewPreview) ?: return false
            val end = System.currentTimeMillis() + 10_000
            while (!button.isEnabled && System.currentTimeMillis() < end) {
                Thread.sleep(100)
            }
            return true
        }

        override fun onPostExecute(result: Boolean) {
            findCachedViewById(ViewIds.overLayGridView)?.visibility = overlayVisibility
        }
    }

    /**
     * Writes the frame with the elements as they are now into the drafts folder, with a picture
     * of the work beside it, and saves its DraftTemplateTable row (a draft that was opened is
     * updated).
     */
    fun saveDraft() {
        val frame = frameItem ?: return
        try {
            hideControls()
            val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
            val width = max(ImageFileUtils.screenWidth, 1)
            val height = max(ImageFileUtils.screenHeight, 1)
            for ((view, item) in elementItems) {
                val params = view.layoutParams as RelativeLayout.LayoutParams
                when (view) {
                    is TextArtView -> {
                        item.txt = view.textView.text.toString()
                        item.x = params.leftMargin.toDouble() / width
                        item.y = params.topMargin.toDouble() / height
                        item.w = params.width.toDouble() / width
                        item.h = params.height.toDouble() / height
                        item.agl = view.rotation.toDouble()
                        item.textFormat = view.textCase.name
                        item.font = view.fontName
                        item.shadowEnabled = if (view.isShadowVisible) 1 else 0
                        item.shadowRadius = view.shadowRadius
                        item.shadowDX = view.shadowDx
                        item.shadowDY = view.shadowDy
                        item.shadowColorName = view.shadowColorHex
                        item.shadowAlpha = view.shadowOpacity
                    }
                    is ScaleImageView -> {
                        val index = view.tag as Int
                        if (index in 0 until ImageFileUtils.pendingFiles.size) item.storedPath = ImageFileUtils.pendingFiles[index]
                        item.tintColorName = view.tintColorName
                        item.tintAlpha = view.tintAlpha
                    }
                    // A sticker's place from its matrix: its centre, and its width scaled from its
                    // picture's (a zoom keeps the item's aspect); the matrix reads its angle negated.
                    is StickerView -> {
                        val center = PointF()
                        view.getCenter(center)
                        val stickerWidth = view.mBitmap!!.width * view.currentScale.toDouble()
                        val stickerHeight = stickerWidth * item.h * height / (item.w * width)
                        item.x = (center.x - stickerWidth / 2) / width
                        item.y = (center.y - stickerHeight / 2) / height
                        item.w = stickerWidth / width
                        item.h = stickerHeight / height
                        item.agl = -view.currentRotation.toDouble()
                        item.viewAlpha = view.stickerAlpha
                        item.tintColorName = view.tintColorName
                        item.tintAlpha = view.tintAlpha
                        item.drawBorder = view.drawBorder
                        item.borderColor = view.borderColor
                        item.borderAlpha = view.borderAlpha
                        item.borderSize = view.mBorderSize
                        item.borderPosition = view.borderPosition
                    }
                }
            }
            // The frame is the user's edit now: its stored opacities and colours apply when it opens.
            frame.isEdit = 1
            frame.serverId = serverId
            frame.templateName = templateName
            val draft = draftItem ?: DraftTemplateTable()
            val directory = StorageHelper.getDraftDirectory(mActivity)
            val baseName = if (draft.templateImage.isNotEmpty()) File(draft.templateImage).nameWithoutExtension else templateName + "_" + System.currentTimeMillis()
            val jsonFile = File(directory, "$baseName.json")
            jsonFile.writeText(Gson().toJson(frame))
            if (merged.width > 0 && merged.height > 0) {
                val bitmap = Bitmap.createBitmap(merged.width, merged.height, Bitmap.Config.ARGB_8888)
                merged.draw(Canvas(bitmap))
                draft.previewPath = StorageHelper.saveBitmap(bitmap, "$baseName.png", directory).absolutePath
            }
            draft.serverId = serverId
            draft.templateName = templateName
            draft.templateImage = jsonFile.absolutePath
            draft.save()
            draftItem = draft
            // My projects (DraftsFragment) lists the kept or replaced draft.
            sendBroadcast(Intent(Constants.REFRESH_DRAFTS_DATA_LIST))
            hasChanges = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateDraft() = saveDraft()

    // Other names the toolbar's and tools' listeners use for the selection and its kind.
    var elementType: ElementType
        get() = selectedElementType
        set(value) {
            selectedElementType = value
        }
    val currentText: TextArtView?
        get() = mCurrentTextArtView
    fun updateShadowOffset(dx: Float, dy: Float) = updateShadow(dx, dy)

    fun updateShadowValues(dx: Float, dy: Float) = updateShadow(dx, dy)

    // The text that WorkSpaceClickListener4 adds: the new-text item as JSON, its height grown by
    // ratioType (the template's rows: a flat one-row canvas needs a taller box).
    @JvmField var currentContentItem: ContentItem? = null
    @JvmField var ratioType: Int = 0
    val textItemTemplateJson: String
        get() = Gson().toJson(newTextItem())

    /** Flips the sticker: direction 0 horizontally, any other vertically. */
    fun flipSticker(direction: Int, view: StickerView) = flipSticker(view, if (direction == 0) 1 else 0, 0, 0)

    /** Takes an element that is no image cell off the workspace and out of the frame. */
    fun removeElement(view: View) {
        val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
        elementItems.remove(view)?.let { frameItem?.data?.remove(it) }
        merged.removeView(view)
        if (selectedView == view) {
            clearSelection()
            selectedView = null
            selectedSticker = null
            mCurrentTextArtView = null
            selectedElementType = ElementType.NONE
        }
        hasChanges = true
    }

    /** Empties the image cell at position: its picture goes and its empty placeholder shows. */
    fun clearImageSlot(position: Int, changed: Boolean) {
        val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
        (merged.findViewWithTag<View>(position) as? ScaleImageView)?.setImageDrawable(null)
        merged.findViewWithTag<View>(100 + position)?.visibility = View.VISIBLE
        elementItems.entries.firstOrNull { it.key.tag == position }?.value?.storedPath = ""
        if (changed) hasChanges = true
    }

    // The leave dialog's item (DialogActionListener kinds 0, 1): a draft whose edits are to be
    // kept before the work is saved; nothing in the build sets one yet.
    @JvmField var pendingItem: DraftTemplateTable? = null

    fun applyPendingItem() {
        pendingItem?.let { draftItem = it }
        updateDraft()
    }

    /** The selection and its handles are taken off before the work is saved. */
    fun prepareForSave() {
        hideControls()
        clearSelection()
    }

    /** SCREEN_SAVED_PREVIEW: the work is drawn by WorkSpaceSnapshotTask and saved. */
    fun saveWork(screen: Int) {
        if (screen == SCREEN_SAVED_PREVIEW) {
            WorkSpaceSnapshotTask(this).execute()
        }
    }

    // Request codes of the pickers whose results ActivityResultHandler applies.
    @JvmField var imageRequestCode: Int = 10
    @JvmField var stickerRequestCode: Int = 12

    /**
     * The main panel, shown while nothing is selected: a new text, a sticker from
     * StickersActivity, a picture from the gallery as a sticker, a logo from LogosActivity.
     */
    private fun initMainPanel() {
        findCachedViewById(ViewIds.layoutAddText)?.setOnClickListener(WorkSpaceClickListener4(1, this))
        // The toolbar's save, the rotate-by-one, flip and title-case buttons.
        findCachedViewById(ViewIds.imageViewSave)?.setOnClickListener(WorkSpaceClickListener2(0, this))
        findCachedViewById(ViewIds.imageViewRotatePlus)?.setOnClickListener(WorkSpaceClickListener2(1, this))
        findCachedViewById(ViewIds.imageViewFlipHorizontal)?.setOnClickListener(WorkSpaceClickListener7(1, this))
        findCachedViewById(ViewIds.imageViewFormatTitle)?.setOnClickListener(WorkSpaceClickListener(1, this))
        findCachedViewById(ViewIds.imageViewFormatCaps)?.setOnClickListener(WorkSpaceClickListener(3, this))
        findCachedViewById(ViewIds.layoutSticker)?.setOnClickListener {
            hideSubPanels()
            activityLauncher.launch(Intent(mActivity, StickersActivity::class.java), StickerResultCallback3(this))
        }
        findCachedViewById(ViewIds.layoutStickerImage)?.setOnClickListener {
            ImageFileUtils.selectedPosition = -1
            pickImage(stickerRequestCode)
        }
        findCachedViewById(ViewIds.layoutLogo)?.setOnClickListener(WorkSpaceClickListener3(1, this))
    }

    /** A new text in the middle of the workspace, centred black, to be double tapped. */
    private fun newTextItem(): ContentItem {
        val item = ContentItem()
        item.type = "tx"
        item.w = 0.6
        item.h = 0.15
        item.x = 0.5 - item.w / 2
        item.y = 0.5 - item.h / 2
        item.txt = getString(StringResources.double_tap)
        item.clr = "#000000"
        item.aln = "C"
        item.font = fontList.firstOrNull()?.fontName ?: ""
        return item
    }

    /**
     * Adds a text of the frame to the workspace at index of mergedLayout (-1: on top) and selects
     * it when select is set.
     */
    fun addTextItem(item: ContentItem, select: Boolean, index: Int) {
        val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
        val frame = frameItem ?: return
        frame.data.add(item)
        val width = ImageFileUtils.screenWidth
        val height = ImageFileUtils.screenHeight
        val params = RelativeLayout.LayoutParams((item.w * width).roundToInt(), (item.h * height).roundToInt())
        params.leftMargin = (item.x * width).roundToInt()
        params.topMargin = (item.y * height).roundToInt()
        addTextElement(merged, item, frame.data.size - 1, params)
        val view = merged.getChildAt(merged.childCount - 1)
        if (index >= 0) {
            merged.removeView(view)
            merged.addView(view, index)
        }
        hasChanges = true
        if (select) onViewTapped(view.tag.toString())
    }

    /**
     * Adds a sticker (a picture file or a file of the template) to the workspace: centred at a
     * third of the workspace's width, and selected.
     */
    fun addSticker(item: ContentItem): StickerView? {
        val frame = frameItem ?: return null
        val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
        val bitmap = (if (File(item.img).exists()) BitmapFactory.decodeFile(item.img) else ImageFileUtils.loadBitmap(mActivity, item.img)) ?: return null
        val width = ImageFileUtils.screenWidth
        val height = ImageFileUtils.screenHeight
        if (item.w == 0.0 || item.h == 0.0) {
            item.w = 1.0 / 3
            item.h = item.w * width / height * bitmap.height / bitmap.width
            item.x = 0.5 - item.w / 2
            item.y = 0.5 - item.h / 2
        }
        frame.data.add(item)
        val view = StickerView(mActivity)
        view.image = item.isImage
        view.logo = item.isLogo
        view.mIsclick = item.clk
        view.pictureFilePath = item.img
        view.storedPictureFilePath = item.storedPath
        view.setBitmapWithTransform(bitmap, item.w * width, item.h * height, item.x * width, item.y * height, item.agl, true, false, false)
        view.setOperationListener(unnamed.StickerEventListener(this, view))
        view.stickerAlpha = item.viewAlpha
        addElement(merged, view, RelativeLayout.LayoutParams(width, height), item)
        hasChanges = true
        selectSticker(view)
        return view
    }

    fun selectSticker(view: StickerView) {
        clearSelection()
        mCurrentTextArtView = null
        selectedView = view
        selectedSticker = view
        selectedElementType = ElementType.STK
        refreshControls()
    }

    /** Takes the sticker off the workspace and out of the frame. */
    fun deleteSticker(view: StickerView) {
        val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
        elementItems.remove(view)?.let { frameItem?.data?.remove(it) }
        merged.removeView(view)
        if (selectedSticker == view) {
            selectedSticker = null
            selectedView = null
            selectedElementType = ElementType.NONE
        }
        hasChanges = true
    }

    /** A copy of the sticker, moved down and right by a twentieth of the workspace. */
    fun duplicateSticker(view: StickerView) {
        val item = elementItems[view] ?: return
        val copy = Gson().fromJson(Gson().toJson(item), ContentItem::class.java)
        copy.x += 0.05
        copy.y += 0.05
        addSticker(copy)
    }

    /** Flips the sticker: 1 horizontally, 0 vertically. */
    fun flipSticker(view: StickerView?, horizontal: Int, firstPosition: Int, secondPosition: Int) {
        val sticker = view ?: return
        if (horizontal == 1) sticker.flipHorizontal() else sticker.flipVertical()
        val item = elementItems[sticker]
        if (item != null && horizontal == 1) item.flipX = 1 - item.flipX
        if (item != null && horizontal != 1) item.flipY = 1 - item.flipY
        // The flip buttons show the sticker's own flips (1: flipped), as StickerStateApplier sets them.
        item?.let {
            sticker.flipX = it.flipX
            sticker.flipY = it.flipY
        }
        hasChanges = true
    }

    /**
     * Opens the gallery (MediaActivity); ActivityResultHandler puts the picked pictures in the
     * cell ImageFileUtils.selectedPosition, or adds the picture as a sticker.
     */
    fun pickImage(requestCode: Int) {
        val intent = Intent(mActivity, MediaActivity::class.java)
            .putExtra("isMultipleMode", requestCode == imageRequestCode && ImageFileUtils.pendingFiles.size > 1)
            .putExtra("maxSize", if (requestCode == imageRequestCode) max(ImageFileUtils.pendingFiles.size, 1) else 1)
        activityLauncher.launch(intent, ActivityResultHandler(requestCode, this))
    }

    // Calls of the pickers' result handlers with default arguments (mask as in hideSubPanels).
    fun updateSubPanel(type: SubPanelType) = showSubPanel(type)

    fun ImportImagesTask(index: Int, path: String, pathsList: ArrayList<String>?, singleMode: Boolean) =
        LoadImageTask(index, path, pathsList, singleMode)

    /** Adds the picked sticker; replace takes the selected sticker's place. */
    inner class StickerAddTask(
        private val item: ContentItem,
        private val fitCenter: Boolean,
        private val isLogo: Boolean,
        private val replace: Boolean,
        mask: Int,
    ) : CoroutineAsyncTask<Void?, Void?, Boolean>() {
        override fun doInBackground(vararg params: Void?): Boolean = File(item.img).exists() || templateFile(item.img) != null

        override fun onPostExecute(result: Boolean) {
            if (!result) return
            val old = selectedSticker
            if (replace && old != null) {
                elementItems[old]?.let {
                    item.x = it.x
                    item.y = it.y
                    item.w = it.w
                    item.h = it.h
                    item.agl = it.agl
                }
                deleteSticker(old)
            }
            if (isLogo) item.isLogo = 1
            addSticker(item)
        }
    }

    fun AddContentTask(item: ContentItem, isFittedToCenter: Boolean) = StickerAddTask(item, isFittedToCenter, false, false, 0)

    fun ContentTask(item: ContentItem, fitCenter: Boolean, isLogo: Boolean, replace: Boolean, mask: Int) =
        StickerAddTask(item, fitCenter, isLogo, replace, mask)

    /** The filter picked in the image-filters list: DispatchRunnable12 scrolls the list to it. */
    class ImageFilterCallback(@JvmField val position: Int)

    /** An editor step posted through DispatchRunnable15 (its other kinds); it runs while the editor is still open. */
    class PendingTask(@JvmField val action: Runnable) {
        companion object {
            @JvmStatic
            fun run(task: PendingTask, activity: WorkSpaceActivity) {
                if (!activity.isFinishing && !activity.isDestroyed) task.action.run()
            }
        }
    }

    /** An editor step posted to run later (DispatchRunnable kind 8); it runs while the editor is still open. */
    class ActionHolder(@JvmField val action: Runnable) {
        companion object {
            @JvmStatic
            fun runPosted(holder: ActionHolder, activity: WorkSpaceActivity) {
                if (!activity.isFinishing && !activity.isDestroyed) holder.action.run()
            }
        }
    }

    /**
     * Saves the rendered work to the cache folder under a name carrying the grid size
     * ("<time>_<rows>X<cols>.jpg"), then opens the saved preview, which cuts it into tiles.
     */
    class SaveBitmapTask(private val bitmap: Bitmap, private val activity: WorkSpaceActivity) :
        CoroutineAsyncTask<Void, Void, File?>() {

        override fun doInBackground(vararg params: Void): File? {
            return try {
                val rows = max(activity.frameItem?.row ?: 1, 1)
                val cols = max(activity.frameItem?.cols ?: 3, 1)
                // The saved preview and its grid overlay read the first number as the tiles across.
                val name = System.currentTimeMillis().toString() + "_" + cols + "X" + rows + ".jpg"
                StorageHelper.saveBitmap(bitmap, name, StorageHelper.getCacheDirectory(activity))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: File?) {
            activity.dismissLoadingDialog(false)
            if (result == null || !result.exists() || result.length() == 0L) {
                showSaveFailed()
                return
            }
            activity.hasChanges = false
            activity.startActivity(
                Intent(activity.mActivity, SavedPreviewActivity::class.java)
                    .putExtra("image", result.absolutePath)
                    .putExtra("serverId", activity.serverId)
            )
        }

        private fun showSaveFailed() {
            try {
                val layout = activity.findCachedViewById(ViewIds.layoutWorkSpace) ?: return
                val snackbar = Snackbar.make(layout, activity.getString(StringResources.failed_to_save_cover), Snackbar.LENGTH_SHORT)
                snackbar.view.setBackgroundResource(DrawableIds.drawable_snackbar)
                snackbar.view.findViewById<TextView>(ViewIds.snackbar_text).setPadding(32, 16, 32, 16)
                snackbar.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads the picture at path into the image cell index of the template. pathsList, when
     * given, is a queue of pictures to place one after another (FilterItemClickListener moves to
     * the next one); singleMode selects the cell once its picture is in.
     */
    inner class LoadImageTask(
        @JvmField val index: Int,
        @JvmField val path: String,
        @JvmField val pathsList: ArrayList<String>?,
        @JvmField val singleMode: Boolean,
    ) : CoroutineAsyncTask<Void, Void, Bitmap?>() {

        override fun onPreExecute() {
            setLoading(true)
        }

        override fun doInBackground(vararg params: Void): Bitmap? {
            return try {
                // The picture is decoded no larger than the memory tier allows on its longer side.
                val maxSide = ImageFileUtils.getMemoryTier(mActivity)
                val bounds = BitmapFactory.Options()
                bounds.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, bounds)
                var sample = 1
                while (max(bounds.outWidth, bounds.outHeight) / sample > maxSide) {
                    sample *= 2
                }
                val options = BitmapFactory.Options()
                options.inSampleSize = sample
                BitmapFactory.decodeFile(path, options)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: Bitmap?) {
            val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout?
            val imageView = merged?.findViewWithTag<View>(index) as? ScaleImageView
            if (result == null || imageView == null) {
                setLoading(false)
                return
            }
            imageView.setImageBitmap(result)
            if (index in 0 until ImageFileUtils.pendingFiles.size) {
                ImageFileUtils.pendingFiles[index] = path
            }
            ImageFileUtils.loadedCount++
            // The empty-cell placeholder of this cell is tagged 100 + index.
            (merged.findViewWithTag<View>(100 + index) as? EmptyImageView)?.visibility = View.GONE
            hasChanges = true
            FilterItemClickListener(imageView, this, this@WorkSpaceActivity).onClick(imageView)
        }
    }

    // ---- The bottom panel of the selected element and its sub panels ----

    // The pro dialog of a paid option (the sub panel's upgrade button closes it).
    @JvmField var proDialog: Dialog? = null
    // The element kind the bottom panel's items were built for; null before the first build.
    private var panelElementType: ElementType? = null

    // Other names the panel's listeners use for the selection.
    var currentElementType: ElementType
        get() = selectedElementType
        set(value) { selectedElementType = value }
    var element_type: ElementType
        get() = selectedElementType
        set(value) { selectedElementType = value }
    var sub_panel_type: SubPanelType
        get() = selectedSubPanel
        set(value) { selectedSubPanel = value }
    val textArtView: TextArtView?
        get() = mCurrentTextArtView
    val textStickerView: TextArtView?
        get() = mCurrentTextArtView
    val selectedTextArt: TextArtView?
        get() = mCurrentTextArtView
    val text_element_view: TextArtView?
        get() = mCurrentTextArtView
    val sticker_view: StickerView?
        get() = selectedSticker

    /**
     * The bottom panel's taps go to the listener of the selected element's kind, and its items
     * follow the selection: before a frame is drawn, a selection of another kind gets its items.
     * The font list, the opacity and rotate controls and the sub panel's buttons get their
     * listeners.
     */
    fun initPanels() {
        bottomPanelAdapter.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> onBottomPanelItemClick(position) }
        findCachedViewById(ViewIds.layoutWorkSpaceMain)?.viewTreeObserver?.addOnPreDrawListener {
            if (panelElementType != selectedElementType) showElementPanel()
            true
        }
        fontList.clear()
        fontList.addAll(MyApplication.instance.fontTables.filter { it.fontTypesList.isNotEmpty() }.sortedWith(FontNameComparator()))
        fontAdapter = FontListAdapter2(mActivity, fontList).also { it.itemClickListener = FontListClickListener(this) }
        (findCachedViewById(ViewIds.recyclerViewTextFonts) as RecyclerView?)?.let {
            it.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = fontAdapter
        }
        // The user's own fonts (my fonts), beside the font list.
        userFonts.addAll(Select.from(UserFontTable::class.java).fetch())
        myFontsAdapter = UserFontAdapter(mActivity, userFonts)
        // The list of the user's fonts panel, which WorkSpaceFontRunnable refreshes when it shows.
        currentAdapter = myFontsAdapter
        (findCachedViewById(ViewIds.recyclerViewMyFonts) as RecyclerView?)?.let {
            it.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = myFontsAdapter
        }
        findCachedViewById(ViewIds.imageViewCloseBottomPanelMain)?.setOnClickListener(SubPanelClickListener(0, this))
        findCachedViewById(ViewIds.imageViewRotateMinus)?.let {
            it.setOnClickListener(ToolbarClickListener(1, this))
            it.setOnTouchListener(TouchRepeatListener(this))
        }
        findCachedViewById(ViewIds.imageViewRotatePlus)?.setOnTouchListener(RotateTouchListener(this))
        // Size and nudge: a tap scales once, a held button repeats every 100 ms.
        findCachedViewById(ViewIds.layoutStickerScalePlus)?.let {
            it.setOnClickListener(ToolbarClickListener(0, this))
            it.setOnTouchListener(RepeatTouchListener(this))
        }
        findCachedViewById(ViewIds.layoutStickerScaleMinus)?.let {
            it.setOnClickListener(WorkSpaceClickListener3(0, this))
            it.setOnTouchListener(LongPressTouchListener(this))
        }
        findCachedViewById(ViewIds.layoutStickerMoveLeft)?.setOnTouchListener(RepeatTouchListener2(this))
        findCachedViewById(ViewIds.layoutStickerMoveUp)?.setOnTouchListener(LongPressTouchListener2(this))
        findCachedViewById(ViewIds.layoutStickerMoveDown)?.setOnClickListener(WorkSpaceClickListener4(0, this))
        (findCachedViewById(ViewIds.seekBarImageOpacity1) as AppCompatSeekBar?)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) applyOpacity(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        (findCachedViewById(ViewIds.editTextColor))?.onFocusChangeListener = HexHintFocusListener(this)
        initPreviewAndHexInput()
        findCachedViewById(ViewIds.imageViewColorPalette)?.setOnClickListener { openPalettes() }
        loadPaletteColors()
    }

    @JvmField val userFonts = ArrayList<UserFontTable>()

    // The colours of the selected palette (PaletteTable is_selected 1), listed in the palette panel.
    @JvmField val paletteColors = ArrayList<PaletteColorTable>()
    @JvmField var colorPaletteAdapter: PaletteAdapter? = null

    /** Reads the colours of the selected palette into the palette panel's list. */
    fun loadPaletteColors() {
        paletteColors.clear()
        val palette = PaletteRepository.getPalettes().firstOrNull { it.isSelected() == 1 }
        if (palette != null) {
            paletteColors.addAll(Select.from(PaletteColorTable::class.java).where("palette_id = ?", palette.id).fetch())
        }
        val list = findCachedViewById(ViewIds.recyclerViewColorPalette) as RecyclerView? ?: return
        if (colorPaletteAdapter == null) {
            // A colour of the palette goes on the selection (WorkSpaceItemClickListener 0).
            colorPaletteAdapter = PaletteAdapter(mActivity, paletteColors).also { it.onItemClickListener = unnamed.WorkSpaceItemClickListener(0, this) }
            list.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = colorPaletteAdapter
        }
        colorPaletteAdapter?.notifyDataSetChanged()
    }

    /**
     * The palette panel's button opens the user's palettes (ColorPaletteDisplayActivity); when the
     * chosen palette changed (RESULT_OK) the panel shows its colours.
     */
    fun openPalettes() {
        activityLauncher.launch(Intent(mActivity, ColorPaletteDisplayActivity::class.java), WorkSpaceResultListener(this))
    }

    /**
     * Fills the bottom panel with the tools of the selected element: a text, a sticker (of the
     * template, an image sticker or a plain one: BottomPanelAction's three layouts) or an image
     * cell. With nothing selected the panel is hidden.
     */
    fun showElementPanel() {
        panelElementType = selectedElementType
        bottomPanelItems.clear()
        val sticker = selectedSticker
        val items: List<Pair<Int, Int>> = when {
            selectedElementType == ElementType.TX -> listOf(
                DrawableIds.ic_edit_template to StringResources.label_edit, DrawableIds.ic_font_default to StringResources.option_font,
                DrawableIds.ic_text_color_default to StringResources.option_color, DrawableIds.ic_text_format_default to StringResources.option_format,
                DrawableIds.ic_text_opacity_default to StringResources.option_opacity, DrawableIds.ic_text_adjust_default to StringResources.label_adjust,
                DrawableIds.ic_text_shadow_default to StringResources.label_shadow, DrawableIds.ic_flip_h to StringResources.label_flip_h,
                DrawableIds.ic_flip_v to StringResources.label_flip_v, DrawableIds.ic_copy_style_default to StringResources.label_copy,
                DrawableIds.ic_paste_style_default to StringResources.label_paste)
            selectedElementType == ElementType.STK && sticker != null && sticker.mIsclick == 1 -> listOf(
                DrawableIds.ic_duplicate_default to StringResources.label_duplicate, DrawableIds.ic_del_img to StringResources.label_delete,
                DrawableIds.ic_text_color_default to StringResources.option_color, DrawableIds.ic_text_opacity_default to StringResources.option_opacity,
                DrawableIds.ic_image_adjust_default to StringResources.label_adjust, DrawableIds.ic_flip_h to StringResources.label_flip_h,
                DrawableIds.ic_flip_v to StringResources.label_flip_v, DrawableIds.ic_copy_style_default to StringResources.label_copy,
                DrawableIds.ic_paste_style_default to StringResources.label_paste)
            selectedElementType == ElementType.STK && sticker != null && sticker.image == 1 -> listOf(
                DrawableIds.ic_crop_image to StringResources.label_crop, DrawableIds.ic_img_replace_default to StringResources.option_replace,
                DrawableIds.ic_duplicate_default to StringResources.label_duplicate, DrawableIds.ic_filter_default to StringResources.option_filter,
                DrawableIds.ic_tint_default to StringResources.option_tint, DrawableIds.ic_del_img to StringResources.label_delete,
                DrawableIds.ic_sticker_border to StringResources.label_border, DrawableIds.ic_text_opacity_default to StringResources.option_opacity,
                DrawableIds.ic_image_adjust_default to StringResources.label_adjust, DrawableIds.ic_flip_h to StringResources.label_flip_h,
                DrawableIds.ic_flip_v to StringResources.label_flip_v, DrawableIds.ic_copy_style_default to StringResources.label_copy,
                DrawableIds.ic_paste_style_default to StringResources.label_paste)
            selectedElementType == ElementType.STK -> listOf(
                DrawableIds.ic_img_replace_default to StringResources.option_replace, DrawableIds.ic_duplicate_default to StringResources.label_duplicate,
                DrawableIds.ic_del_img to StringResources.label_delete, DrawableIds.ic_text_opacity_default to StringResources.option_opacity,
                DrawableIds.ic_image_adjust_default to StringResources.label_adjust, DrawableIds.ic_flip_h to StringResources.label_flip_h,
                DrawableIds.ic_flip_v to StringResources.label_flip_v, DrawableIds.ic_copy_style_default to StringResources.label_copy,
                DrawableIds.ic_paste_style_default to StringResources.label_paste)
            selectedElementType == ElementType.MASK -> listOf(
                DrawableIds.ic_img_replace_default to StringResources.option_replace, DrawableIds.ic_del_img to StringResources.label_delete,
                DrawableIds.ic_filter_default to StringResources.option_filter, DrawableIds.ic_tint_default to StringResources.option_tint,
                DrawableIds.ic_text_opacity_default to StringResources.option_opacity, DrawableIds.ic_image_adjust_default to StringResources.label_adjust,
                DrawableIds.ic_flip_h to StringResources.label_flip_h, DrawableIds.ic_flip_v to StringResources.label_flip_v,
                DrawableIds.ic_copy_style_default to StringResources.label_copy, DrawableIds.ic_paste_style_default to StringResources.label_paste)
            else -> emptyList()
        }
        for ((icon, name) in items) bottomPanelItems.add(BottomPanelItem(icon, getString(name), false))
        val panel = findCachedViewById(ViewIds.recyclerViewBottomPanel) as RecyclerView?
        panel?.visibility = if (bottomPanelItems.isEmpty()) View.GONE else View.VISIBLE
        findCachedViewById(R.id.layoutMainPanel)?.visibility = if (bottomPanelItems.isEmpty()) View.VISIBLE else View.GONE
        hideSubPanels()
        refreshBottomPanel()
    }

    /** A tap on the bottom panel goes to the listener of the selected element's kind. */
    private fun onBottomPanelItemClick(position: Int) {
        val sticker = selectedSticker
        when {
            selectedElementType == ElementType.STK && sticker != null ->
                BottomPanelAction(sticker.mIsclick == 1, position, this, sticker.image == 1, false).run()
            !onElementTabClick(position) -> bottomPanelAdapter.setSelectedPosition(position)
        }
    }

    /**
     * Opens the sub panel of type: true when its options are to be prepared. NONE closes the sub
     * panel; the type that is already open closes too.
     */
    fun openSubPanel(type: SubPanelType): Boolean {
        if (type == SubPanelType.NONE || isSubPanelVisible(type)) {
            hideSubPanels()
            return false
        }
        selectedSubPanel = type
        return true
    }

    /** The opacity panel shows the selection's opacity in percent. */
    fun showOpacityPanel() {
        val alpha = selectedSticker?.stickerAlpha ?: selectedView?.alpha ?: 1f
        (findCachedViewById(ViewIds.seekBarImageOpacity1) as AppCompatSeekBar?)?.progress = (alpha * 100).roundToInt()
        toggleSubPanel(true)
        findCachedViewById(ViewIds.layoutImageOpacity)?.visibility = View.VISIBLE
    }

    /** Opacity in percent for the selected sticker, text or image. */
    fun applyOpacity(percent: Int) {
        val alpha = percent / 100f
        val sticker = selectedSticker
        val view = if (selectedElementType == ElementType.STK && sticker != null) sticker else selectedView ?: return
        if (view is StickerView) view.applyAlpha(alpha) else view.alpha = alpha
        elementItems[view]?.viewAlpha = alpha
        hasChanges = true
    }

    fun prepareColorPanel(tint: Boolean) {
        setupColorPanel(tint)
        toggleSubPanel(true)
    }

    fun prepareAdjustPanel() {
        toggleSubPanel(true)
    }

    fun prepareBorderPanel() {
        setupBorderPanel()
        toggleSubPanel(true)
    }

    /** The border colour list shows the selected sticker's border colour. */
    fun updateBorderColor() {
        tintAdapter?.selectColor(selectedSticker?.borderColor ?: "")
    }

    fun updateStickerControls() = onStickerUpdated()

    fun updateImageBottomPanel(itemPosition: Int, sameType: Boolean, animate: Boolean) = showBottomPanel(itemPosition, sameType, animate)

    /**
     * copy: the sticker's style is kept to paste on another element of its kind; otherwise the
     * kept style is pasted on the sticker.
     */
    fun updateStickerState(copy: Boolean, type: ElementType, sticker: StickerView) {
        if (copy) {
            val style = ElementStyleItem()
            style.elementType = type
            style.elementTag = sticker.tag?.toString() ?: ""
            style.viewAlpha = sticker.stickerAlpha
            style.stickerType = if (sticker.mIsclick == 1) 1 else if (sticker.image == 1) 2 else if (sticker.logo == 1) 3 else 0
            style.tintColorName = sticker.tintColorName
            style.tintAlpha = sticker.tintAlpha
            style.filterName = sticker.filterName
            selectedStyleItem = style
        } else {
            val style = selectedStyleItem ?: return
            sticker.applyAlpha(style.viewAlpha)
            sticker.tintColorName = style.tintColorName
            sticker.tintAlpha = style.tintAlpha
            sticker.updateTintFilter()
            val filterIndex = filterItems.indexOfFirst { it.filterName.equals(style.filterName, true) }
            if (filterIndex >= 0) StickerFilterTask(style.filterName, sticker, filterIndex).execute()
            hasChanges = true
        }
        refreshBottomPanel()
    }

    /**
     * A font of the font list (or of the user's fonts): the selected text takes the typeface and
     * the name "Family Style" (the family alone when it has no style name).
     */
    fun applyFont(fontName: String, typeName: String, typeface: Typeface?) {
        val textArtView = mCurrentTextArtView ?: return
        textArtView.setFont(typeface)
        textArtView.fontName = if (typeName.isEmpty()) fontName else "$fontName $typeName"
        hasChanges = true
    }

    /** Leaving without keeping the work: the editor's state goes. */
    fun cleanUp() {
        hideControls()
        elementItems.clear()
        ImageFileUtils.reset()
    }

    /**
     * The crop screen (BottomPanelAction) answers under imageRequestCode with the cropped file as its data: it
     * replaces the selected image sticker through the sticker branch of ActivityResultHandler, which keeps the
     * original picture as the stored one.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val sticker = selectedSticker ?: return
        val path = data?.data?.path ?: return
        if (requestCode != imageRequestCode || resultCode != RESULT_OK) return
        val original = sticker.storedPictureFilePath.ifEmpty { sticker.pictureFilePath }
        ActivityResultHandler(stickerRequestCode, this).onActivityResult(androidx.activity.result.ActivityResult(resultCode,
            Intent().putExtra("path", path).putExtra("originalImagePath", original).putExtra("isReplace", true)))
    }

    // ---- The text, image-cell and colour panels: the text's and the image cell's tabs
    // (BottomPanelItemClickListener 0, ToolbarItemClickListener 0), the sub-category strips of the
    // colour, tint, shadow and border panels, and the colour lists ----

    // The entries of the sub-category strip (recyclerViewSubCategory); each panel refills them.
    @JvmField val subCategoryItems = ArrayList<com.dravorio.maker.instagram.post.model.SubCatItem>()

    // Set before the image cell's replace opens the gallery (ToolbarItemClickListener 0).
    @JvmField var panelState: Int = 0

    fun getPreferenceHelper(): unnamed.PreferencesStore = mStoreUserData

    fun getPrefs(): unnamed.PreferencesStore = mStoreUserData

    /** A tab opens its sub panel of type: true when its options are to be prepared. */
    fun selectSubPanel(type: SubPanelType): Boolean = openSubPanel(type)

    /** The text's edit tab: the text opens in the text editor. */
    fun editTextView(textArtView: TextArtView) = onTextDoubleTapped(textArtView.tag)

    /** The image cell's replace: requestCode is the gallery's (imageRequestCode). */
    fun showPanel(requestCode: Int) = pickImage(requestCode)

    /** The image cell's tabs move the bottom panel like showBottomPanel. */
    fun updateBottomPanel(itemPosition: Int, sameType: Boolean, animate: Boolean) = showBottomPanel(itemPosition, sameType, animate)

    /**
     * A colour of the text colour list (its name there, or a "#RRGGBB"): the selected sticker's
     * border takes it while the border panel is open; the selected text's shadow while the shadow
     * panel is open, else its letters; the frame's item keeps it as "#RRGGBB".
     */
    fun applyTextColor(colorCode: String) {
        val color = textColorItems.firstOrNull { it.itemType != 1 && it.colorCode.equals(colorCode, true) }?.colorName
            ?: Color.parseColor(ColorUtils2.normalizeColor(colorCode))
        val hex = String.format("#%06X", 0xFFFFFF and color)
        val sticker = selectedSticker
        if (selectedSubPanel == SubPanelType.BORDER && sticker != null) {
            sticker.borderColor = hex
            sticker.borderColorHEX = color
            sticker.invalidate()
            elementItems[sticker]?.borderColor = hex
            hasChanges = true
            return
        }
        val textArtView = mCurrentTextArtView ?: return
        if (selectedSubPanel == SubPanelType.SHADOW) {
            textArtView.setShadowColorHex(hex)
            elementItems[textArtView]?.shadowColorName = hex
        } else {
            textArtView.applyTextColor(color, "")
            elementItems[textArtView]?.clr = hex
        }
        hasChanges = true
    }

    /**
     * A gradient of the gradient list (the drawable of that name) fills the letters of the
     * selected text, drawn at the text's size; the frame's item keeps its name.
     */
    fun applyGradient(resource: String) {
        val textArtView = mCurrentTextArtView ?: return
        if (!paintGradient(textArtView, resource)) return
        selectedView?.let { elementItems[it] }?.let {
            it.isGradient = 1
            it.gradientResourceName = resource
        }
        hasChanges = true
    }

    /** The text's letters painted with the gradient drawable resource; false when there is none. */
    private fun paintGradient(textArtView: TextArtView, resource: String): Boolean {
        val id = if (resource.isEmpty()) 0 else resources.getIdentifier(resource, "drawable", packageName)
        val drawable = (if (id != 0) androidx.core.content.ContextCompat.getDrawable(mActivity, id) else null) ?: return false
        val width = max(textArtView.textView.width, 1)
        val height = max(textArtView.textView.height, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        textArtView.textView.paint.shader = android.graphics.BitmapShader(bitmap, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP)
        textArtView.hasShader = true
        textArtView.textShaderName = resource
        textArtView.textView.invalidate()
        return true
    }

    /**
     * The colour of the selection as the colour lists hold it: the text's, or its shadow's in
     * the shadow panel (its name in the text colours, else "#RRGGBB"); the tint of an image cell
     * or of a sticker in the tint panel, else the sticker's colour.
     */
    fun getSelectedColor(): String {
        val textArtView = mCurrentTextArtView
        val sticker = selectedSticker
        return when {
            selectedElementType == ElementType.TX && textArtView != null -> {
                val color = if (selectedSubPanel == SubPanelType.SHADOW) Color.parseColor(textArtView.shadowColorHex) else textArtView.textColor
                textColorItems.firstOrNull { it.itemType != 1 && it.colorName == color }?.colorCode ?: String.format("#%06X", 0xFFFFFF and color)
            }
            selectedElementType == ElementType.MASK -> selectedImageView?.tintColorName ?: ""
            sticker != null -> if (selectedSubPanel == SubPanelType.TINT) sticker.tintColorName else sticker.colorStringName
            else -> ""
        }
    }

    fun getCurrentColor(): String = getSelectedColor()

    /** The gradient of the selected text ("" for none). */
    fun getSelectedGradient(): String = mCurrentTextArtView?.textShaderName ?: ""

    /**
     * The sub-category strip gets names (the one at selected is selected) and the listener of the
     * panel that owns it; the strip's adapter is made once and shared by the panels.
     */
    private fun fillSubCategories(names: List<Int>, selected: Int, listener: AdapterView.OnItemClickListener) {
        subCategoryItems.clear()
        for (name in names) subCategoryItems.add(com.dravorio.maker.instagram.post.model.SubCatItem(getString(name), subCategoryItems.size == selected))
        val strip = findCachedViewById(ViewIds.recyclerViewSubCategory) as RecyclerView? ?: return
        val adapter = subCategoryAdapter ?: SubCategoryAdapter(mActivity, subCategoryItems).also {
            subCategoryAdapter = it
            strip.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            strip.adapter = it
        }
        adapter.selectedPosition = selected
        adapter.notifyDataSetChanged()
        adapter.itemClickListener = listener
    }

    /**
     * The colour tab (tint false: palette, colour, gradient, multi, hex, dropper) or the tint tab
     * of an image cell or a sticker (tint true: none, tint, multi, opacity) fills the strip;
     * TintPanelItemClickListener opens the panel of the tapped entry. The colour (or the tint)
     * entry is the one selected, its list shows first. A sticker's colour and tint tabs
     * (BottomPanelAction's prepareColorPanel) fill the strip the same way.
     */
    fun setupColorPanel(tint: Boolean) {
        fillSubCategories(if (tint) listOf(StringResources.label_none, StringResources.option_tint, StringResources.label_multi, StringResources.option_opacity)
            else listOf(StringResources.option_palette, StringResources.option_color, StringResources.label_gradient, StringResources.label_multi, StringResources.label_hex, StringResources.label_dropper),
            1, unnamed.TintPanelItemClickListener(this, tint))
    }

    fun setTintPanelVisible(tint: Boolean) = setupColorPanel(tint)

    /**
     * The image sticker's border tab (BottomPanelAction's prepareBorderPanel): none, position,
     * size, colour, opacity (EditorOptionClickListener 1).
     */
    fun setupBorderPanel() {
        fillSubCategories(listOf(StringResources.label_none, StringResources.label_position, StringResources.option_size,
            StringResources.option_color, StringResources.option_opacity), 0, unnamed.EditorOptionClickListener(1, this))
        updateBorderPanel()
    }

    /**
     * The font tab: the strip offers the user's fonts and the font list
     * (FavoritesAndFontsItemClickListener shows the tapped one); the font list shows the selected
     * text's font.
     */
    fun setupFontPanel() {
        val textArtView = mCurrentTextArtView ?: return
        fillSubCategories(listOf(StringResources.option_my_fonts, StringResources.option_font), 1, unnamed.FavoritesAndFontsItemClickListener(1, this))
        findCachedViewById(ViewIds.layoutMyFonts)?.visibility = View.GONE
        fontAdapter?.selectByName(textArtView.fontName)
        findCachedViewById(ViewIds.recyclerViewTextFonts)?.visibility = View.VISIBLE
    }

    /** The opacity tab: the opacity bar shows the selection's opacity in percent. */
    fun setupOpacityPanel() {
        val alpha = if (selectedElementType == ElementType.STK) selectedSticker?.stickerAlpha else selectedView?.alpha
        (findCachedViewById(ViewIds.seekBarImageOpacity1) as AppCompatSeekBar?)?.progress = ((alpha ?: 1f) * 100).roundToInt()
    }

    fun updateOpacityControls() = setupOpacityPanel()

    /** The adjust tab: its rotate bar shows the selection's rotation. */
    fun setupAdjustPanel() = refreshControls()

    /** The text's flip tabs: 1 flips it horizontally, 0 vertically. */
    fun applyElementAction(textArtView: TextArtView?, horizontal: Int, firstPosition: Int, secondPosition: Int) {
        val view = textArtView ?: return
        if (horizontal == 1) view.flipHorizontal() else view.flipVertical()
        elementItems[view]?.let {
            it.flipX = view.flipHorizontalState
            it.flipY = view.flipVerticalState
        }
        hasChanges = true
    }

    /** The image cell's flip tabs: 1 flips its picture horizontally, 0 vertically. */
    fun transformImage(imageView: ScaleImageView?, horizontal: Int, firstPosition: Int, secondPosition: Int) {
        val view = imageView ?: return
        if (horizontal == 1) view.scaleX = -view.scaleX else view.scaleY = -view.scaleY
        if (horizontal == 1) view.flipX = -view.flipX else view.flipY = -view.flipY
        elementItems[view]?.let {
            if (horizontal == 1) it.flipX = 1 - it.flipX else it.flipY = 1 - it.flipY
        }
        hasChanges = true
    }

    /**
     * The text's copy (copy true) keeps its style to paste on another text; paste (false) puts
     * the kept style on the text.
     */
    fun applyElementStyle(copy: Boolean, type: ElementType, textArtView: TextArtView) {
        if (copy) {
            val style = ElementStyleItem()
            style.elementType = type
            style.elementTag = textArtView.tag
            style.colorName = String.format("#%06X", 0xFFFFFF and textArtView.textColor)
            style.gradientName = textArtView.textShaderName
            style.isGradientEnabled = textArtView.hasShader
            style.fontName = textArtView.fontName
            style.viewAlpha = textArtView.alpha
            style.textGravityIndex = textArtView.gravityIndex
            style.latterSpacing = textArtView.latterSpacing
            style.lineSpacing = textArtView.lineSpacing
            style.textCaseIndex = textArtView.textCase
            style.isShadowEnabled = textArtView.isShadowVisible
            style.shadowRadius = textArtView.shadowRadius
            style.shadowDX = textArtView.shadowDx
            style.shadowDY = textArtView.shadowDy
            style.shadowColorName = textArtView.shadowColorHex
            style.shadowAlpha = textArtView.shadowOpacity
            selectedStyleItem = style
        } else {
            val style = selectedStyleItem ?: return
            textArtView.applyTextColor(Color.parseColor(style.colorName), "")
            textArtView.alpha = style.viewAlpha
            elementItems[textArtView]?.let {
                it.clr = style.colorName
                it.viewAlpha = style.viewAlpha
                it.aln = listOf("L", "C", "R")[style.textGravityIndex]
            }
            textArtView.setTextGravityIndex(style.textGravityIndex)
            textArtView.setTextCase(style.textCaseIndex)
            if (style.isShadowEnabled) {
                textArtView.applyDefaultShadow()
                textArtView.setShadow(style.shadowRadius, style.shadowDX, style.shadowDY, style.shadowColorName, style.shadowAlpha)
            } else {
                textArtView.clearShadow()
            }
            val sameText = mCurrentTextArtView
            mCurrentTextArtView = textArtView
            if (style.isGradientEnabled) applyGradient(style.gradientName)
            mCurrentTextArtView = sameText
            hasChanges = true
        }
    }

    /**
     * The image cell's copy (copy true) keeps its tint, filter and opacity to paste on another
     * cell; paste (false) puts them on the cell.
     */
    fun editElement(copy: Boolean, type: ElementType, imageView: ScaleImageView) {
        if (copy) {
            val style = ElementStyleItem()
            style.elementType = type
            style.viewAlpha = imageView.alpha
            style.tintColorName = imageView.tintColorName
            style.tintAlpha = imageView.tintAlpha
            style.filterName = imageView.filterName
            selectedStyleItem = style
        } else {
            val style = selectedStyleItem ?: return
            imageView.alpha = style.viewAlpha
            imageView.tintColorName = style.tintColorName
            imageView.tintAlpha = style.tintAlpha
            elementItems[imageView]?.viewAlpha = style.viewAlpha
            if (style.tintColorName.isNotEmpty()) {
                val tint = Color.parseColor(ColorUtils2.normalizeColor(style.tintColorName))
                imageView.tintColor = tint
                imageView.setColorFilter(Color.argb((Color.alpha(tint) * style.tintAlpha).roundToInt(), Color.red(tint), Color.green(tint), Color.blue(tint)), PorterDuff.Mode.SRC_ATOP)
            } else {
                imageView.clearColorFilter()
            }
            val filterIndex = filterItems.indexOfFirst { it.filterName.equals(style.filterName, true) }
            if (filterIndex >= 0) ImageFilterTask(style.filterName, imageView, filterIndex, 4).execute()
            hasChanges = true
        }
    }

    /** The image cell's delete asks first; yes empties the cell (DialogConfirmListener). */
    fun confirmRemoval(imageView: ScaleImageView, message: String) {
        androidx.appcompat.app.AlertDialog.Builder(mActivity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, unnamed.DialogConfirmListener(imageView, this))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** A colour panel other than multi was opened: no colour of the multi-colour panel stays selected. */
    fun clearMultiColorSelection() {
        val multiColors = findCachedViewById(ViewIds.layoutMultiColors) as android.view.ViewGroup? ?: return
        for (index in 0 until multiColors.childCount) multiColors.getChildAt(index).isSelected = false
    }

    /** The tint opacity bar shows the tint's opacity of the selected image cell or sticker in percent. */
    fun updateTintOpacityPanel() {
        val alpha = if (selectedElementType == ElementType.MASK) selectedImageView?.tintAlpha else selectedSticker?.tintAlpha
        (findCachedViewById(ViewIds.seekBarTintOpacity) as AppCompatSeekBar?)?.progress = ((alpha ?: 0.5f) * 100).roundToInt()
        (findCachedViewById(ViewIds.textViewTintOpacity) as TextView?)?.text = ((alpha ?: 0.5f) * 100).roundToInt().toString()
    }

    /** The shadow panel's opacity: the opacity bar shows the text shadow's opacity (0 to 255) in percent. */
    fun refreshTintOpacity() {
        val opacity = mCurrentTextArtView?.shadowOpacity ?: 255
        (findCachedViewById(ViewIds.seekBarTintOpacity) as AppCompatSeekBar?)?.progress = (opacity * 100f / 255f).roundToInt()
        (findCachedViewById(ViewIds.textViewTintOpacity) as TextView?)?.text = (opacity * 100f / 255f).roundToInt().toString()
    }

    /** The border panel's opacity: the opacity bar shows the border's opacity (0 to 255) in percent. */
    fun prepareTintPanel() {
        val opacity = selectedSticker?.borderAlpha ?: 255
        (findCachedViewById(ViewIds.seekBarTintOpacity) as AppCompatSeekBar?)?.progress = (opacity * 100f / 255f).roundToInt()
        (findCachedViewById(ViewIds.textViewTintOpacity) as TextView?)?.text = (opacity * 100f / 255f).roundToInt().toString()
    }

    /** The shadow panel's radius: the radius bar shows the text's shadow radius. */
    fun bindShadowRadius(textArtView: TextArtView) {
        (findCachedViewById(ViewIds.seekBarShadowRadius) as AppCompatSeekBar?)?.progress = textArtView.shadowRadius.roundToInt()
    }

    /** The radius label follows the radius bar. */
    fun refreshShadowControls() {
        val progress = (findCachedViewById(ViewIds.seekBarShadowRadius) as AppCompatSeekBar?)?.progress ?: return
        (findCachedViewById(ViewIds.textViewShadowRadius) as TextView?)?.text = progress.toString()
    }

    /** The shadow panel's angle: the nudge buttons move the shadow from its offset dx, dy. */
    fun bindShadowOffset(dx: Float, dy: Float) {
        mCurrentTextArtView?.let {
            it.shadowDx = dx
            it.shadowDy = dy
        }
    }

    /** The border panel shows the selected sticker's border: its position buttons and size. */
    fun updateBorderPanel() {
        val sticker = selectedSticker ?: return
        (findCachedViewById(ViewIds.seekBarStickerBorderSize) as AppCompatSeekBar?)?.progress = sticker.mBorderSize.roundToInt()
        findCachedViewById(ViewIds.imageViewBorderPositionIn)?.isSelected = sticker.drawBorder == 1 && sticker.borderPosition == -1
        findCachedViewById(ViewIds.imageViewBorderPositionCenter)?.isSelected = sticker.drawBorder == 1 && sticker.borderPosition == 0
        findCachedViewById(ViewIds.imageViewBorderPositionOut)?.isSelected = sticker.drawBorder == 1 && sticker.borderPosition == 1
    }

    /** The border's colour list shows the selected sticker's border colour. */
    fun updateColorPanel() = updateBorderColor()

    /** The sub panel is up: its strip shows the selected entry. */
    fun onSubPanelShown() {
        val position = subCategoryAdapter?.selectedPosition ?: return
        (findCachedViewById(ViewIds.recyclerViewSubCategory) as RecyclerView?)?.smoothScrollToPosition(max(position, 0))
    }

    /** The text colour list is up: it shows the selection's colour. */
    fun onTextColorsShown() {
        val position = textColorAdapter?.selectColor(getSelectedColor()) ?: return
        (findCachedViewById(ViewIds.recyclerViewTextColors) as RecyclerView?)?.smoothScrollToPosition(max(position, 0))
    }

    /**
     * The colour panel's dropper entry (TintPanelItemClickListener, WorkSpaceSwitchTask 4): the
     * colour-picker tooltip shows once (KEY_COLOR_PICKER) and hides 2 s later (WorkSpaceDelayedTask).
     */
    fun applyPendingChanges() {
        try {
            getPreferenceHelper().putBoolean(Constants.KEY_COLOR_PICKER, true)
            val toolTips = findCachedViewById(ViewIds.frameColorPickerToolTips) as FrameLayout
            toolTips.visibility = View.VISIBLE
            toolTips.startAnimation(AnimationUtils.loadAnimation(mActivity, AnimationResources.zoom_in_new))
            toolTips.postDelayed(unnamed.WorkSpaceDelayedTask(3, this), 2000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The user's fonts are for Pro: the upgrade screen opens. */
    fun showPurchaseDialog() {
        val proActivity = if (MyApplication.getInstance().hideSaleIfExcluded()) ProSaleActivity::class.java else ProActivity::class.java
        startActivity(Intent(mActivity, proActivity).putExtra("fromTag", "my_fonts").putExtra("fromValue", "My fonts"))
    }

    /**
     * The listeners of the option panels: the user's fonts (EditorOptionClickListener 0) and the
     * adjust panel's nudge right, repeated while held (LongPressTouchListener3), and the bars of
     * the shadow radius, the opacity (shadow, border, tint) and the border size. initPanels
     * (initOptionPanels) calls it at its end, once the font lists are made.
     */
    fun initOptionListeners() {
        myFontsAdapter?.itemClickListener = unnamed.EditorOptionClickListener(0, this)
        // The text style tab: align start, centre, end (TextArtView's gravity 0-2, the item's L, C,
        // R); line height (ActivityClickListener2) or letter spacing (WorkSpaceClickListener6 1),
        // each a bar of -20..20 steps around 0 for TextArtView.
        for ((id, index) in listOf(ViewIds.imageViewAlignStart to 0, ViewIds.imageViewAlignCenter to 1, ViewIds.imageViewAlignEnd to 2)) {
            findCachedViewById(id)?.setOnClickListener {
                mCurrentTextArtView?.let { text ->
                    text.setTextGravityIndex(index)
                    elementItems[text]?.aln = listOf("L", "C", "R")[index]
                    hasChanges = true
                }
            }
        }
        findCachedViewById(ViewIds.imageViewTextLineHeight)?.setOnClickListener(unnamed.ActivityClickListener2(this, 1))
        findCachedViewById(ViewIds.imageViewTextCharSpace)?.setOnClickListener(unnamed.WorkSpaceClickListener6(1, this))
        (findCachedViewById(ViewIds.seekBarTextLineHeight) as AppCompatSeekBar?)?.setOnSeekBarChangeListener(OptionBarListener { progress ->
            mCurrentTextArtView?.let { it.setLineSpacing(progress - 20); elementItems[it]?.lh = (progress - 20).toDouble() }
        })
        (findCachedViewById(ViewIds.seekBarTextCharSpace) as AppCompatSeekBar?)?.setOnSeekBarChangeListener(OptionBarListener { progress ->
            mCurrentTextArtView?.let { it.setLatterSpacing(progress - 20); elementItems[it]?.ls = (progress - 20).toDouble() }
        })
        // The border's place (StickerView draws -1 inside, 0 on the edge, 1 outside): outside is
        // SubPanelClickListener 1; inside and on the edge do the same with their value.
        findCachedViewById(ViewIds.imageViewBorderPositionOut)?.setOnClickListener(SubPanelClickListener(1, this))
        for ((id, position) in listOf(ViewIds.imageViewBorderPositionIn to -1, ViewIds.imageViewBorderPositionCenter to 0)) {
            findCachedViewById(id)?.setOnClickListener {
                selectedSticker?.let {
                    it.drawBorder = 1
                    it.applyBorderPosition(position)
                    it.invalidate()
                    updateStickerControls()
                }
            }
        }
        findCachedViewById(ViewIds.layoutStickerMoveRight)?.setOnTouchListener(unnamed.LongPressTouchListener3(this))
        (findCachedViewById(ViewIds.seekBarShadowRadius) as AppCompatSeekBar?)?.setOnSeekBarChangeListener(OptionBarListener { progress ->
            val textArtView = mCurrentTextArtView ?: return@OptionBarListener
            textArtView.setShadow(progress.toFloat(), textArtView.shadowDx, textArtView.shadowDy, textArtView.shadowColorHex, textArtView.shadowOpacity)
            elementItems[textArtView]?.shadowRadius = progress.toFloat()
            refreshShadowControls()
        })
        (findCachedViewById(ViewIds.seekBarTintOpacity) as AppCompatSeekBar?)?.setOnSeekBarChangeListener(OptionBarListener { progress ->
            applyTintOpacity(progress)
            (findCachedViewById(ViewIds.textViewTintOpacity) as TextView?)?.text = progress.toString()
        })
        (findCachedViewById(ViewIds.seekBarStickerBorderSize) as AppCompatSeekBar?)?.setOnSeekBarChangeListener(OptionBarListener { progress ->
            val sticker = selectedSticker ?: return@OptionBarListener
            sticker.mBorderSize = progress.toFloat()
            sticker.invalidate()
            elementItems[sticker]?.borderSize = progress.toFloat()
            (findCachedViewById(ViewIds.textViewStickerBorderSizePlus) as TextView?)?.text = progress.toString()
        })
        // The rotate bar (0 to 360) turns the selection to its angle: a text by its rotation, a
        // sticker through rotateBy, which turns it to the angle given (its matrix reads it negated).
        (findCachedViewById(ViewIds.seekBarRotateView) as AppCompatSeekBar?)?.setOnSeekBarChangeListener(OptionBarListener { progress ->
            if (selectedElementType == ElementType.TX) mCurrentTextArtView?.rotation = progress.toFloat() else selectedSticker?.rotateBy(-progress.toFloat())
            (findCachedViewById(ViewIds.textViewRotateValue) as AppCompatTextView?)?.text = progress.toString()
        })
    }

    /** A bar of the option panels moved by the user: the work has changes. */
    private inner class OptionBarListener(private val apply: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (!fromUser) return
            apply(progress)
            hasChanges = true
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * The opacity bar (percent) of the panel that shows it: the shadow of the selected text, the
     * border of the selected sticker, else the tint of the image cell or the sticker.
     */
    private fun applyTintOpacity(percent: Int) {
        val sticker = selectedSticker
        val imageView = selectedImageView
        when {
            selectedSubPanel == SubPanelType.SHADOW -> mCurrentTextArtView?.setShadowAlpha((percent * 255f / 100f).roundToInt())
            selectedSubPanel == SubPanelType.BORDER && sticker != null -> {
                sticker.borderAlpha = (percent * 255f / 100f).roundToInt()
                sticker.invalidate()
            }
            selectedElementType == ElementType.MASK && imageView != null -> {
                imageView.tintAlpha = percent / 100f
                val color = imageView.tintColor
                imageView.setColorFilter(Color.argb((imageView.tintAlpha * Color.alpha(color)).roundToInt(), Color.red(color), Color.green(color), Color.blue(color)), android.graphics.PorterDuff.Mode.SRC_ATOP)
            }
            sticker != null -> {
                sticker.tintAlpha = percent / 100f
                sticker.updateTintFilter()
                sticker.invalidate()
            }
        }
    }

    /**
     * A tap on the bottom panel of a text (BottomPanelItemClickListener 0) or an image cell
     * (ToolbarItemClickListener 0): onBottomPanelItemClick sends these taps here (false for the
     * other kinds, whose tabs go to BottomPanelAction).
     */
    fun onElementTabClick(position: Int): Boolean {
        when (selectedElementType) {
            ElementType.TX -> unnamed.BottomPanelItemClickListener(0, this).onItemClick(null, null, position, position.toLong())
            ElementType.MASK -> unnamed.ToolbarItemClickListener(0, this).onItemClick(null, null, position, position.toLong())
            else -> return false
        }
        return true
    }
}
