/*
 * Shows the saved color palettes in a list and lets the user reorder them, delete them, add empty
 * ones and edit their colors. onCreate binds the views, loads the palette rows sorted by
 * palette_order into paletteItems, and then calls setupRecyclerView, which builds the adapter and
 * wires its item callbacks. Reorder callbacks swap entries in paletteItems, notify the adapter of
 * the move, and then post a PaletteOrderSaver. Color editing happens in a bottom sheet built by
 * showColorPicker. Its binding and dialog are kept in fields so that hideKeyboard and the back
 * handler can reach them. Scroll events drive the fab's visibility and the app bar's elevation.
 */
package com.dravorio.maker.instagram.post.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.views.CustomEditText
import com.dravorio.maker.instagram.post.views.colorview.components.Base
import java.util.Random
import unnamed.BillingBaseActivity
import unnamed.BrandKitBinding
import unnamed.CancelClickListener
import unnamed.ActionClickListener3
import unnamed.ActivityClickListener
import unnamed.ColorPaletteBinding
import unnamed.ColorPickerBinding
import unnamed.ColorPickerController
import unnamed.Color2
import unnamed.Constants
import unnamed.DispatchRunnable11
import unnamed.ListScrollRunnable
import unnamed.ErrorResultHelper
import unnamed.ModeClickListener
import unnamed.MultiModeClickListener
import unnamed.PaletteDeleteClickListener
import unnamed.PaletteListAdapter
import unnamed.PaletteOrderSaver
import unnamed.PaletteSaveClickListener
import unnamed.ViewIds
import android.widget.AdapterView
import unnamed.StringResources
import unnamed.hideSystemBars
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat
import unnamed.R
import androidx.activity.OnBackPressedCallback
import unnamed.Constants as Constants2
import unnamed.ViewIds as ResourceIds

class ColorPaletteActivity : BillingBaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached; updateFabVisibility and
     * updateAppBarElevation still check isInitialized before reading it.
     */
    lateinit var mBinding: ColorPaletteBinding
    /**
     * Set only by setupRecyclerView; stays null if that setup throws, and addEmptyPalette relies
     * on this to rebuild the list.
     */
    var paletteAdapter: PaletteListAdapter? = null
    /**
     * Replaced on every showBrandKitDialog call; onPaletteNameChanged reads it so it does not open
     * a second dialog while one is showing.
     */
    var brandKitDialog: BottomSheetDialog? = null
    /**
     * Holds only the most recent picker sheet, because each showColorPicker call creates a new
     * dialog and overwrites this reference.
     */
    var colorPickerDialog: BottomSheetDialog? = null
    var colorPickerBinding: ColorPickerBinding? = null
    /**
     * Holds PaletteTable rows and inserted placeholders; positions here are the positions passed
     * to the adapter's notify calls.
     */
    val paletteItems = ArrayList<Any>()
    /**
     * On back, any open picker is dismissed first. The same press then either clears the adapter's
     * selection or, when nothing is selected or there is no adapter, finishes the activity.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val dialog = colorPickerDialog
            if (dialog != null && dialog.isShowing) dialog.dismiss()
            val adapter = paletteAdapter
            if (adapter?.hasSelectedItem == true) adapter.resetSelection() else finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout's views by hand; a missing required view fails with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_color_palette, null, false)
        // Returns Nothing, so it can sit on the right side of each elvis below and leave the
        // looked-up view non-null.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBarLayout =
            ViewBindings.findChildViewById(view, ViewIds.appbarLayoutColorPalette) as AppBarLayout?
                ?: missingView(ResourceIds.appbarLayoutColorPalette)
        val buttonEmptyPalettes =
            ViewBindings.findChildViewById(view, ViewIds.buttonEmptyPalettes) as AppCompatButton?
                ?: missingView(ResourceIds.buttonEmptyPalettes)
        // The result is not stored; the lookup only makes onCreate fail early when this view is
        // absent from the layout.
        ViewBindings.findChildViewById(view, ViewIds.collapsingToolbarLayoutColorPalette) as CollapsingToolbarLayout?
            ?: missingView(ResourceIds.collapsingToolbarLayoutColorPalette)
        ViewBindings.findChildViewById(view, ViewIds.constraintLayout1) as ConstraintLayout?
            ?: missingView(ResourceIds.constraintLayout1)
        ViewBindings.findChildViewById(view, ViewIds.coordinatorLayoutColorPalette) as CoordinatorLayout?
            ?: missingView(ResourceIds.coordinatorLayoutColorPalette)
        val fabToTheTop =
            ViewBindings.findChildViewById(view, ViewIds.fabToTheTop) as FloatingActionButton?
                ?: missingView(ResourceIds.fabToTheTop)
        val frameLayout1 =
            ViewBindings.findChildViewById(view, ViewIds.frameLayout1) as FrameLayout?
                ?: missingView(ResourceIds.frameLayout1)
        val rootLayout = view as ConstraintLayout
        val layoutPaletteEmpty =
            ViewBindings.findChildViewById(view, ViewIds.layoutPaletteEmpty) as LinearLayoutCompat?
                ?: missingView(ResourceIds.layoutPaletteEmpty)
        val recyclerViewColorPalette =
            ViewBindings.findChildViewById(view, ViewIds.recyclerViewColorPalette) as RecyclerView?
                ?: missingView(ResourceIds.recyclerViewColorPalette)
        val textViewPaletteEmptyMessage =
            ViewBindings.findChildViewById(view, ViewIds.textViewPaletteEmptyMessage) as AppCompatTextView?
                ?: missingView(ResourceIds.textViewPaletteEmptyMessage)
        val textViewTitle =
            ViewBindings.findChildViewById(view, ViewIds.textViewTitle) as AppCompatTextView?
                ?: missingView(ResourceIds.textViewTitle)
        val toolBarColorPalette =
            ViewBindings.findChildViewById(view, ViewIds.toolBarColorPalette) as Toolbar?
                ?: missingView(ResourceIds.toolBarColorPalette)

        mBinding = ColorPaletteBinding(
            rootLayout, appBarLayout, buttonEmptyPalettes, fabToTheTop, frameLayout1,
            rootLayout, layoutPaletteEmpty, recyclerViewColorPalette, textViewPaletteEmptyMessage,
            textViewTitle, toolBarColorPalette
        )
        setContentView(rootLayout)

        // Registered with this activity as owner, so the callback is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        setSupportActionBar(mBinding.toolBarColorPalette)
        supportActionBar?.apply { setTitle(""); setDisplayHomeAsUpEnabled(true) }

        // Rows come back in ascending palette_order. If the query throws, whatever
        // ErrorResultHelper.fromError returns for the error is added in their place.
        paletteItems.clear()
        paletteItems.addAll(try {
            @Suppress("UNCHECKED_CAST")
            Select.from(PaletteTable::class.java)
                .orderBy("palette_order ASC")
                .fetch() as ArrayList<PaletteTable>
        } catch (e: Exception) {
            ErrorResultHelper.fromError(e)
        })

        // Must run after paletteItems is filled, because it sets the empty-state visibility from
        // the list's size.
        setupRecyclerView()

        // The fab starts hidden; updateFabVisibility shows it once the list has scrolled far
        // enough.
        mBinding.fabToTheTop.apply { hide(); setOnClickListener(ModeClickListener(mBinding, this@ColorPaletteActivity, 0)) }
        mBinding.buttonEmptyPalettes.setOnClickListener(ActivityClickListener(1, this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_color_palette, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard()
                // Same rule as the back callback: the first tap clears a selection, and a later
                // tap with nothing selected closes the screen.
                paletteAdapter?.let { adapter ->
                    if (adapter.hasSelectedItem) adapter.resetSelection() else finish()
                } ?: finish()
            }
            ResourceIds.action_add_palette -> {
                hideKeyboard()
                // Any selection is cleared before the runnable is posted, so the add step runs on
                // a list with nothing selected.
                paletteAdapter?.let { if (it.hasSelectedItem) it.resetSelection() }
                mBinding.recyclerViewColorPalette.post(DispatchRunnable11(8, this))
            }
        }
        // The return value is the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Texts are set on every resume, not once, so they are read from the application context
        // each time the screen returns. A failure, such as a null context on the !! below, is only
        // logged and leaves the old text.
        try {
            mBinding.textViewTitle.text =
                MyApplication.instance.appContext!!.getString(StringResources.title_color_palette)
            mBinding.textViewPaletteEmptyMessage.text =
                MyApplication.instance.appContext!!.getString(StringResources.warning_message)
            mBinding.buttonEmptyPalettes.text =
                MyApplication.instance.appContext!!.getString(StringResources.warning_action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupRecyclerView() {
        try {
            val binding = mBinding
            // Empty-state layout shows only when there are no rows; for example, 0 rows gives
            // VISIBLE and 3 rows gives GONE.
            binding.layoutPaletteEmpty.visibility = if (paletteItems.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerViewColorPalette.apply {
                layoutManager = LinearLayoutManager(getActivity())
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                adapter = PaletteListAdapter(
                    getActivity(), paletteItems,
                    binding.recyclerViewColorPalette, binding.fabToTheTop, Constants2.scrollThreshold
                ).also { paletteAdapter = it }

                // Safe to force-unwrap here because the also block above has just stored the
                // adapter.
                val listAdapter = paletteAdapter!!

                listAdapter.itemClickListener = AdapterView.OnItemClickListener { _, _, _, _ -> }
                listAdapter.listener = object : PaletteListAdapter.PaletteItemListener {

                    // Despite the name, this opens a delete confirmation whose delete button gets
                    // the palette's id, list position and the binding.
                    override fun onPaletteSelected(position: Int, paletteId: Long) {
                        if (paletteAdapter != null) {
                            showConfirmDialog(
                                MyApplication.instance.appContext!!.getString(StringResources.delete_palette_title),
                                MyApplication.instance.appContext!!.getString(StringResources.delete_palette_message),
                                MyApplication.instance.appContext!!.getString(StringResources.label_cancel),
                                MyApplication.instance.appContext!!.getString(StringResources.label_delete),
                                true,
                                PaletteDeleteClickListener(this@ColorPaletteActivity, paletteId, position, binding),
                                CancelClickListener()
                            )
                        }
                    }

                    override fun onPaletteNameChanged(position: Int, paletteName: String?, paletteId: Long) {
                        // If setup is done, the picker always opens. Otherwise it opens only while
                        // the palette has fewer than 2 colors. For example, 1 stored color opens
                        // the picker, while 2 or more show the brand kit dialog instead.
                        if (MyApplication.instance.isSetupDone()) {
                            showColorPicker(paletteName ?: "", paletteId, position, false, -1L)
                        } else {
                            val colors = try {
                                @Suppress("UNCHECKED_CAST")
                                Select.from(PaletteColorTable::class.java)
                                    .where("palette_id='$paletteId'")
                                    .orderBy("id DESC")
                                    .fetch() as ArrayList<PaletteColorTable>
                            } catch (e: Exception) {
                                // On a failed query, only the size of the fallback result decides
                                // the branch below.
                                ErrorResultHelper.fromError(e)
                            }
                            if (colors.size >= 2) {
                                val dialog = brandKitDialog
                                // Keeps a second brand kit sheet from stacking on top of one that
                                // is already visible.
                                if (dialog == null || !dialog.isShowing) showBrandKitDialog()
                            } else {
                                showColorPicker(paletteName ?: "", paletteId, position, false, -1L)
                            }
                        }
                    }

                    override fun onPaletteChanged(position: Int, paletteId: Long, paletteColorId: Long, paletteName: String?) {
                        // Passing true and the color id makes showColorPicker load that stored
                        // color instead of a random one.
                        showColorPicker(paletteName ?: "", paletteId, position, true, paletteColorId)
                    }

                    override fun onPaletteMoved(position: Int) {
                        val adapter = paletteAdapter
                        // The guard ensures position + 1 exists. For example, with 3 rows,
                        // position 1 swaps rows 1 and 2, and position 2 does nothing.
                        if (adapter != null && paletteItems.size - 1 > position) {
                            paletteItems[position].also {
                                paletteItems[position] = paletteItems[position + 1]
                                paletteItems[position + 1] = it
                            }
                            adapter.notifyItemMoved(position, position + 1)
                            // Posted so the order is saved after the move notification has been
                            // handled by the list.
                            binding.recyclerViewColorPalette.post(
                                PaletteOrderSaver(this@ColorPaletteActivity, adapter, binding, position)
                            )
                        }
                    }

                    override fun onPaletteDeleted(position: Int) {
                        // Moves the row one place up by swapping it with its predecessor. For
                        // example, position 2 swaps with 1, and position 0 is ignored because it
                        // has no row above it.
                        if (position > 0) {
                            paletteAdapter?.let { nonNullAdapter ->
                                paletteItems[position].also {
                                    paletteItems[position] = paletteItems[position - 1]
                                    paletteItems[position - 1] = it
                                }
                                nonNullAdapter.notifyItemMoved(position, position - 1)
                                binding.recyclerViewColorPalette.post(
                                    PaletteOrderSaver(this@ColorPaletteActivity, nonNullAdapter, binding, position)
                                )
                            }
                        }
                    }
                }

                // Taps on the list go through a gesture detector so that a confirmed single tap
                // can close the keyboard and clear the selection.
                setOnTouchListener(GestureTouchListener())
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        try {
                            // Both updates run on every scroll delta, so the fab and the elevation
                            // follow the list as it moves.
                            updateFabVisibility()
                            updateAppBarElevation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        try {
                            // Updates the fab again when scrolling starts or stops.
                            updateFabVisibility()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
            // Sets the app bar's elevation once for the initial scroll offset, before any scroll
            // event arrives.
            updateAppBarElevation()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard() {
        try {
            // Clears focus from the picker's hex field, if a picker has been built, before the
            // keyboard is dismissed.
            colorPickerBinding?.rectangularHSL?.findViewById<CustomEditText>(ResourceIds.editTextPaletteColor)
                ?.clearFocus()
            val context = getActivity()
            val parentLayout = mBinding.layoutColorPaletteParent
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the root layout's window token, so the keyboard is hidden whichever view in the
            // window has focus.
            inputMethodManager.hideSoftInputFromWindow(parentLayout.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            getActivity().hideSystemBars()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addEmptyPalette() {
        try {
            // The placeholder is a new PaletteTable marked with isEmpty = 1 and inserted at the
            // top. Indexes of existing rows shift up by one.
            paletteItems.add(0, PaletteTable().apply { isEmpty = 1 })
            val adapter = paletteAdapter
            if (adapter != null) {
                adapter.notifyItemInserted(0)
                // After notifying the insert at 0, a scroll to position 0 is posted so the new row
                // comes into view.
                mBinding.recyclerViewColorPalette.post(ListScrollRunnable(this, 0))
            } else {
                // With no adapter yet, a full setup is run instead, and it picks up the new row
                // from paletteItems.
                setupRecyclerView()
            }

            // After an insertion the list holds at least one row, so this hides the empty-state
            // layout.
            mBinding.layoutPaletteEmpty.visibility =
                if (paletteItems.isEmpty()) View.VISIBLE else View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showColorPicker(paletteName: String, paletteId: Long, position: Int, showDeleteButton: Boolean, paletteColorId: Long) {
        try {
            // Every call inflates a new binding and a new dialog and replaces the fields that
            // hideKeyboard and the back handler use.
            val pickerBinding = ColorPickerBinding.inflate(LayoutInflater.from(getActivity()))

            val hslView = pickerBinding.rectangularHSL
            colorPickerBinding = pickerBinding

            colorPickerDialog = BottomSheetDialog(getActivity(), R.style.TransparentDialog1).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(true)
                // Dragging is disabled so the sheet cannot be swiped away while the color is being
                // picked.
                behavior.isDraggable = false
                setContentView(pickerBinding.rootLayout)
                show()
            }

            val random = Random()
            // Fully opaque color with each of red, green and blue drawn from 0 to 255.
            val randomColor = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))

            // An existing color is loaded only when showDeleteButton is true. A missing row or a
            // failed query falls back to the random color.
            val color = if (showDeleteButton) {
                val paletteColor: PaletteColorTable? =
                    try {
                        Select.from(PaletteColorTable::class.java)
                            .where("id='$paletteColorId'")
                            .fetchSingle() as PaletteColorTable?
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                if (paletteColor != null) Color2(paletteColor.colorName) else Color2(randomColor)
            } else {
                Color2(randomColor)
            }

            ColorPickerController(color).also {
                // The color view is set before setController, so the controller already has it
                // when it is attached to the HSL view.
                it.colorView = hslView.mBinding.colorView
                hslView.setController(it)
                it.listener = ColorWindowListener()
                val colorWindows = it.colorWindows
                // Refreshes the color and the view of each color window so they all show the
                // starting color before the user interacts.
                for (index in 0 until colorWindows.size) {
                    val base = colorWindows[index] as Base
                    base.updateColor()
                    base.updateView()
                }
                it.updateFocus(null)
            }

            hslView.mBinding.editTextPaletteColor.apply {

                // Caps the hex field at 7 characters.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))

                setKeyImeChangeListener(ImeChangeListener(pickerBinding, this@ColorPaletteActivity))

                setOnEditorActionListener(PaletteHexActionListener(pickerBinding, this@ColorPaletteActivity))
            }

            pickerBinding.buttonClose.setOnClickListener(
                MultiModeClickListener(pickerBinding, 2, this@ColorPaletteActivity)
            )

            // Receives paletteColorId, which is -1 when a new color is being added, together with
            // the palette id, its list position and its name.
            pickerBinding.buttonSave.setOnClickListener(
                PaletteSaveClickListener(
                    pickerBinding, paletteColorId, paletteId, this, position, paletteName
                )
            )

            pickerBinding.layoutColorPicker.requestFocus()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateFabVisibility() {
        try {
            // The guard lets scroll callbacks call this safely before onCreate has assigned the
            // binding.
            if (::mBinding.isInitialized) {
                // NO_POSITION means no row is visible, and in that case the fab is left unchanged.
                val firstVisible = (mBinding.recyclerViewColorPalette.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The fab shows once the first visible row's index reaches
                // Constants2.scrollThreshold and hides below it.
                if (firstVisible != RecyclerView.NO_POSITION && firstVisible >= Constants2.scrollThreshold)
                    mBinding.fabToTheTop.show()
                else if (firstVisible != RecyclerView.NO_POSITION)
                    mBinding.fabToTheTop.hide()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBrandKitDialog() {
        try {
            // Builds a new binding and a new sheet on each call, then stores the sheet in
            // brandKitDialog so callers can check whether it is showing.
            val binding = BrandKitBinding.inflate(LayoutInflater.from(getActivity()))
            val buttonUpgrade = binding.buttonUpgrade

            binding.textViewTitle.text =
                MyApplication.instance.appContext!!.getString(StringResources.title_brand_kit)

            binding.textViewPalette1.text =
                MyApplication.instance.appContext!!.getString(StringResources.color_palette_1)

            binding.textViewPalette2.text =
                MyApplication.instance.appContext!!.getString(StringResources.color_palette_2)

            binding.textViewPalette6.text =
                MyApplication.instance.appContext!!.getString(StringResources.color_palette_6)

            binding.textViewPalette7.text =
                MyApplication.instance.appContext!!.getString(StringResources.color_palette_7)

            buttonUpgrade.text =
                MyApplication.instance.appContext!!.getString(StringResources.label_get_with_puzzlestar)

            brandKitDialog = BottomSheetDialog(getActivity(), R.style.TransparentDialog)
                .also { it.setContentView(binding.rootLayout) }
            brandKitDialog!!.setCancelable(false)
            brandKitDialog!!.setCanceledOnTouchOutside(true)
            brandKitDialog!!.behavior.isDraggable = false
            brandKitDialog!!.show()

            // The click listener is attached after show(), so the button works only once the
            // dialog is on screen.
            buttonUpgrade.setOnClickListener(ActionClickListener3(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAppBarElevation() {
        try {
            if (::mBinding.isInitialized) {
                // Elevation follows the scroll offset divided by 8 using integer division, and any
                // offset above 80 gives 8f. For example, an offset of 40 gives 5f, and 200 gives
                // 8f.
                if (mBinding.recyclerViewColorPalette.computeVerticalScrollOffset() > 80) {
                    ViewCompat.setElevation(mBinding.appbarLayoutColorPalette, 8f)
                } else {
                    ViewCompat.setElevation(
                        mBinding.appbarLayoutColorPalette,
                        (mBinding.recyclerViewColorPalette.computeVerticalScrollOffset() / 8).toFloat()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        const val defaultPosition = 0
    }

    inner class GestureTouchListener : View.OnTouchListener {
        val gestureDetector: GestureDetector =
            GestureDetector(getActivity(), TapGestureListener())

        /**
         * Returns whatever the detector returns, so whether the touch is consumed depends on the
         * gesture.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

        inner class TapGestureListener :
            GestureDetector.SimpleOnGestureListener() {
            /**
             * Only a confirmed single tap is acted on, so a double tap or a scroll does not clear
             * the selection.
             */
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                hideKeyboard()
                paletteAdapter?.let {
                    if (it.hasSelectedItem) it.resetSelection()
                }
                return super.onSingleTapConfirmed(e)
            }
        }
    }
}
