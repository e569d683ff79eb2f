package com.dravorio.maker.instagram.post.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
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

/**
 * The template editor. Extras: "item" (the template's ContentData), "isPortrait", "serverId",
 * "templateName"; "isDraft" and "isEdit" with "path"/"fileName" for a draft or a saved image;
 * "isBlank" with "blankType" for an empty canvas. The elements of the template live in
 * mergedLayout; the bottom panel holds the tools of the selected element and the sub panel their
 * options.
 */
class WorkSpaceActivity : BillingBaseActivity() {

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
    fun applyTextCase(type: TextCaseType, fromUser: Boolean) {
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
    }

    /**
     * Moves on from the workspace. SCREEN_SAVED_PREVIEW saves the work as an image and opens it
     * in the saved preview.
     */
    fun openScreen(screen: Int) {
        if (screen == SCREEN_SAVED_PREVIEW) {
            saveWork()
        }
    }

    /**
     * Draws the template into a bitmap and saves it with SaveBitmapTask. Selection handles are
     * taken off first so that they are not drawn.
     */
    fun saveWork() {
        try {
            hideControls()
            val merged = findCachedViewById(ViewIds.mergedLayout) as RelativeLayout
            if (merged.width <= 0 || merged.height <= 0) return
            showLoadingDialog(MyApplication.instance.appContext!!.getString(StringResources.label_loading))
            showPendingDialog()
            val bitmap = Bitmap.createBitmap(merged.width, merged.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            merged.draw(canvas)
            SaveBitmapTask(bitmap, this).execute()
        } catch (e: Exception) {
            e.printStackTrace()
            dismissLoadingDialog(false)
        }
    }

    /** The filter picked in the image-filters list: DispatchRunnable12 scrolls the list to it. */
    class ImageFilterCallback(@JvmField val position: Int)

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
                val name = System.currentTimeMillis().toString() + "_" + rows + "X" + cols + ".jpg"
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
}
