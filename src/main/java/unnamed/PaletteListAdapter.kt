/*
 * Shows saved colour palettes as cards, each with an editable name, a five-column grid of its
 * colours read from the PaletteColorTable store, and up, down, edit and delete icons.
 * onBindViewHolder rebuilds a row's colour list and a new PaletteColorAdapter on every bind, and
 * gives the position, palette id, holder, binding and this adapter to small listener objects that
 * call back in. savePalette writes names and list order to the store. updateSelection and
 * resetSelection keep one selected id that this adapter shares with the colour adapters it
 * creates. A palette id of -1 marks a row that has not been saved yet.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings as ViewFinder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.views.CustomEditText
import unnamed.ViewIds as ResourceIds

/**
 * The RecyclerView is force-unwrapped before it reaches the base class, so passing null throws
 * here rather than later.
 */
class PaletteListAdapter(activity: AppCompatActivity, stringsList: ArrayList<Any>,
                         view: RecyclerView?,
                         button: FloatingActionButton?, itemCount: Int) : ItemListAdapter<Any>(activity,
    stringsList, view!!, AdapterItemTypes.TYPE_ITEM, button, itemCount) {
    var listener: PaletteItemListener? = null
    var hasSelectedItem = false
    /**
     * A value of -1 means nothing is selected. Each bind copies it into the new
     * PaletteColorAdapter, so a change only shows once rows are rebound.
     */
    var selectedPaletteId: Long = -1

    /** The palettes shown, as the row listeners read them. */
    val items: ArrayList<Any>
        get() = extraItems

    /**
     * The row count comes straight from extraItems, so any change to that list needs a matching
     * notify call before the next layout.
     */
    override fun getItemCount(): Int {
        return extraItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaletteViewHolder) {
            val binding: PaletteItemBinding4 = holder.binding
            binding.textViewPaletteName.hint = MyApplication.getInstance().appContext!!.getString(StringResources.color_palette_5)
            val paletteName = (extraItems[position] as PaletteTable).getName()
            binding.textViewPaletteName.setText(paletteName)
            var colors = ArrayList<PaletteColorTable>()
            val paletteId: Long
            // An id of -1 is an unsaved row, so no query runs and the grid shows only the
            // placeholder added below.
            if ((extraItems[position] as PaletteTable).getId() == -1L) {
                paletteId = (extraItems[position] as PaletteTable).getId()
            } else {
                val id: Long = (extraItems[position] as PaletteTable).getId()
                try {
                    // The newest colours come first because of "id DESC". The id is a Long put
                    // into the where clause as text.
                    val selectCommand = Select.from(PaletteColorTable::class.java).where("palette_id='$id'").orderBy("id DESC")
                    colors = selectCommand.fetch() as ArrayList<PaletteColorTable>
                } catch (e: Exception) {
                    // a failed query leaves the palette without colors
                }
                paletteId = (extraItems[position] as PaletteTable).getId()
            }
            // Holders are reused for other positions, so the old colours are cleared before this
            // palette's colours are loaded.
            holder.colors.clear()
            if (colors.size > 0) {
                holder.colors.addAll(colors)
            }
            // With a single palette there is nothing to reorder, so the up and down arrows are
            // removed from the layout.
            if (extraItems.size > 1) {
                binding.imageViewPaletteUp.visibility = View.VISIBLE
                binding.imageViewPaletteDown.visibility = View.VISIBLE
            } else {
                binding.imageViewPaletteUp.visibility = View.GONE
                binding.imageViewPaletteDown.visibility = View.GONE
            }
            // While a palette has fewer than 30 colours, a placeholder flagged empty goes first in
            // the grid. For example, 4 stored colours give 5 cells with the placeholder at index
            // 0, while 30 stored colours give 30 cells and no placeholder.
            if (holder.colors.size < 30) {
                val temp = PaletteColorTable()
                temp.setEmpty(1) // add a dummy item
                holder.colors.add(0, temp)
            }
            var delete = View.VISIBLE
            // The list size is 1 only when no colours are stored and the placeholder stands alone.
            // So the edit icon is hidden for palettes with no colours, and for palettes whose
            // isEmpty is 1.
            if ((extraItems[position] as PaletteTable).isEmpty == 1 || holder.colors.size == 1) {
                delete = View.GONE
            }
            binding.imageViewPaletteEdit.visibility = delete
            // A new layout manager and colour adapter are made on every bind, so the grid never
            // keeps colours from the position this holder showed before.
            val layoutManager = GridLayoutManager(activity, 5)
            binding.recyclerViewPaletteColors.layoutManager = layoutManager
            holder.colorAdapter = PaletteColorAdapter(activity!!, holder.colors)
            holder.colorAdapter!!.selectedPaletteId = selectedPaletteId
            binding.recyclerViewPaletteColors.adapter = holder.colorAdapter
            // Every listener set from here down captures position and paletteId at bind time.
            // After items move, the rows must be rebound before the listeners see the new
            // positions.
            holder.colorAdapter!!.listener = PaletteItemCallback(position, paletteId, holder, this, binding)
            binding.textViewPaletteName.onFocusChangeListener = FocusChangeListener(this, binding, paletteId, position)
            binding.textViewPaletteName.setKeyImeChangeListener(EditorActionListener(position, paletteId, holder, this, binding))
            binding.textViewPaletteName.setOnEditorActionListener(PaletteNameEditorActionListener(holder))
            binding.textViewPaletteName.post(IndexedRunnable(3, binding))
            val deleteListener = EditDeleteClickListener(holder, this, position, binding)
            binding.root.setOnClickListener(deleteListener)
            val editListener = MoveUpClickListener(holder, this, position, binding)
            binding.imageViewPaletteDelete.setOnClickListener(editListener)
            // For three palettes, row 0 gets the inactive up icon and a disabled up arrow, and row
            // 2 gets the inactive down icon and a disabled down arrow.
            binding.imageViewPaletteUp.setImageResource(if (position == 0) DrawableIds.ic_palette_up_inactive else DrawableIds.ic_palette_up)
            binding.imageViewPaletteDown.setImageResource(if (position == extraItems.size - 1) DrawableIds.ic_palette_down_inactive else DrawableIds.ic_palette_down)
            val enableUpButton: Boolean = position != 0
            binding.imageViewPaletteUp.isEnabled = enableUpButton
            val enableDownButton: Boolean = position != extraItems.size - 1
            binding.imageViewPaletteDown.isEnabled = enableDownButton
            binding.imageViewPaletteUp.setOnClickListener(PaletteItemClickListener(holder, this, position, binding))
            binding.imageViewPaletteDown.setOnClickListener(PaletteRenameClickListener(holder, this, position, binding))
            binding.imageViewPaletteEdit.setOnClickListener(PaletteEditClickListener(holder, this, position, binding))
        }
    }

    /**
     * Every item uses the same layout, so one holder type serves all rows.
     */
    override fun getItemType(item: Any?): Int {
        return R.layout.adapter_item_color_palette
    }

    override fun createHolder(item: View?, viewType: Int): RecyclerView.ViewHolder {
        return PaletteViewHolder(item)
    }

    inner class PaletteViewHolder(view: View?) : RecyclerView.ViewHolder(
        view!!) {
        val binding: PaletteItemBinding4
        val colors: ArrayList<PaletteColorTable>

        var colorAdapter: PaletteColorAdapter? = null

        init {
            binding = run {
                // The root of the inflated layout must be a CardView, or this cast throws.
                val cardView = view as CardView
                // id of the view being looked up, reported when it is missing
                var id: Int = ResourceIds.imageViewPaletteDelete
                val imageViewPaletteDelete = ViewFinder.findChildViewById(view, id) as AppCompatImageView?
                if (imageViewPaletteDelete != null) {
                    id = ResourceIds.imageViewPaletteDown
                    val imageViewPaletteDown = ViewFinder.findChildViewById(view, id) as AppCompatImageView?
                    if (imageViewPaletteDown != null) {
                        id = ResourceIds.imageViewPaletteEdit
                        val imageViewPaletteEdit = ViewFinder.findChildViewById(view, id) as AppCompatImageView?
                        if (imageViewPaletteEdit != null) {
                            id = ResourceIds.imageViewPaletteUp
                            val imageViewPaletteUp = ViewFinder.findChildViewById(view, id) as AppCompatImageView?
                            if (imageViewPaletteUp != null) {
                                id = ResourceIds.layoutContents
                                // layoutContents and layoutPaletteOptions are checked only for
                                // presence and are not kept in the binding.
                                if ((ViewFinder.findChildViewById(view, id) as LinearLayoutCompat?) != null) {
                                    id = ResourceIds.layoutPaletteOptions
                                    if ((ViewFinder.findChildViewById(view, id) as ConstraintLayout?) != null) {
                                        id = ResourceIds.recyclerViewPaletteColors
                                        val colorsRecyclerView = ViewFinder.findChildViewById(view, id) as RecyclerView?
                                        if (colorsRecyclerView != null) {
                                            id = ResourceIds.textViewPaletteName
                                            val paletteName = ViewFinder.findChildViewById(view, id) as CustomEditText?
                                            if (paletteName != null) {
                                                return@run PaletteItemBinding4(cardView, imageViewPaletteDelete, imageViewPaletteDown, imageViewPaletteEdit,
                                                    imageViewPaletteUp, colorsRecyclerView, paletteName)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // id still holds the last id tried, which is the first one not found. If
                // imageViewPaletteEdit is absent, the message names imageViewPaletteEdit.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // The list starts empty and is filled by onBindViewHolder on each bind.
            colors = ArrayList()
        }

        /**
         * Clears focus from the name field and hides the soft keyboard using the card's window
         * token. Any exception is printed and otherwise ignored.
         */
        fun hideKeyboard() {
            try {
                val editText: CustomEditText = binding.textViewPaletteName
                editText.clearFocus()
                val keyboardHiderView: View = binding.root
                val service = Context.INPUT_METHOD_SERVICE
                val imm = activity!!.getSystemService(service) as InputMethodManager
                imm.hideSoftInputFromWindow(keyboardHiderView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                activity!!.hideSystemBars()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the shared selection and rebinds every row, so each new colour adapter receives -1.
     */
    fun resetSelection() {
        hasSelectedItem = false
        selectedPaletteId = -1
        notifyDataSetChanged()
    }

    /**
     * Renames the stored palette with this id, or creates one at position when none exists and
     * needsCreateNew is true. It then rewrites the stored order of all saved rows to match the
     * list.
     */
    fun savePalette(paletteIndex: Long,
                    paletteName: String,
                    position: Int,
                    needsCreateNew: Boolean) {
        try {
            // A blank or whitespace-only name skips saving, but the reordering below still runs.
            if (paletteName.trim().length > 0) {
                var paletteEntity = PaletteRepository.getPaletteById(paletteIndex)
                if (paletteEntity != null) {
                    paletteEntity.setName(paletteName)
                    paletteEntity.save()
                    extraItems[position] = paletteEntity
                } else {
                    if (needsCreateNew) {
                        paletteEntity = PaletteTable()
                        paletteEntity.setName(paletteName)
                        paletteEntity.setPaletteOrder(position)
                        val palettes: List<PaletteTable> = PaletteRepository.getPalettes()
                        // When no palettes are stored yet, the new palette is saved as the
                        // selected one.
                        if (palettes.size == 0) {
                            paletteEntity.setSelected(1)
                        }
                        paletteEntity.save()
                        extraItems[position] = paletteEntity
                    }
                }
            }
            // Unsaved rows keep their place in the list but are not written. For [A id 5, unsaved
            // -1, B id 7], A is saved with order 0 and B with order 2.
            for (i in 0 until extraItems.size) {
                if ((extraItems[i] as PaletteTable).getId() != -1L) {
                    (extraItems[i] as PaletteTable).setPaletteOrder(i)
                    (extraItems[i] as PaletteTable).save()
                }
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebinds the row of the palette with id paletteIndex. It then toggles the colour adapter's
     * selection and mirrors the result into this adapter's fields.
     */
    fun updateSelection(paletteIndex: Long, colorIndex: Long, colorAdapter: PaletteColorAdapter?) {
        try {
            for (i in extraItems.indices) {
                if (paletteIndex == (extraItems[i] as PaletteTable).getId()) {
                    // Only the first row with a matching id is refreshed. That rebind happens on a
                    // later layout pass, so it reads the selectedPaletteId set below.
                    notifyItemChanged(i)
                    break
                }
            }
            if (colorAdapter != null) {
                // Choosing the selected colour again clears the selection. With 12 selected,
                // colorIndex 12 gives -1 and hasSelectedItem false, while colorIndex 15 gives 15
                // and true.
                colorAdapter.selectedPaletteId = if (colorAdapter.selectedPaletteId == colorIndex) -1L else colorIndex
                colorAdapter.notifyDataSetChanged()
                selectedPaletteId = colorAdapter.selectedPaletteId
                hasSelectedItem = selectedPaletteId != -1L
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface PaletteItemListener {
        fun onPaletteChanged(colorId: Int, paletteIndex: Long, colorIndex: Long, paletteName: String?)
        fun onPaletteSelected(paletteId: Int, paletteIndex: Long)
        fun onPaletteNameChanged(paletteId: Int, paletteName: String?, paletteIndex: Long)
        fun onPaletteDeleted(paletteId: Int)
        fun onPaletteMoved(paletteId: Int)
    }

    /**
     * The base class holds the activity and the list, and onBindViewHolder reads both through
     * activity and extraItems.
     */
    init {
        this.activity = activity
        this.extraItems = stringsList
    }
}
