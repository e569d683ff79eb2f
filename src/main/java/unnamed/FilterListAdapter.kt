/*
 * Shows a list of filter entries in a RecyclerView, choosing one of three row layouts from each
 * item's viewType and drawing the selected entry differently. The adapter holds the caller's own
 * list, and selection lives in each item's isSelected flag, so selectByName changes that shared
 * state and then rebinds every row through notifyDataSetChanged. Row taps are not handled here:
 * each bound row forwards its position to itemClickListener, which the owner sets.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.model.FilterItem
import unnamed.ViewIds as ResourceIds

class FilterListAdapter(
    thumbnailItems: ArrayList<FilterItem>,
    activity: AppCompatActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives every row tap with a null parent view and the adapter position as both position and
     * id; taps do nothing while it is null.
     */
    var itemClickListener: AdapterView.OnItemClickListener? = null
    val filterItems: List<FilterItem>
    val activity: Activity = activity

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder switches on the value returned here, so each item's viewType decides
        // which layout its row gets.
        return filterItems[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val filters = filterItems
            if (holder is ImageFilterHolder) {
                val itemView = holder.itemView
                val filterItem = filters[position]
                // Row 0 never shows a thumbnail, whatever its thumbDrawable holds.
                if (position == 0) {
                    itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewImageFilter).visibility = View.GONE
                } else {
                    itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewImageFilter).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewImageFilter).setImageResource(filterItem.thumbDrawable)
                }
                itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFilterName).text = filterItem.filterName
                // A selected row gets a black label background; other rows get the item's own
                // itemColor, which setBackgroundColor takes as a color value rather than a
                // resource id.
                if (filterItem.isSelected) {
                    itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFilterName).setBackgroundColor(
                        ContextCompat.getColor(activity, ColorResources.black)
                    )
                    itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFilterName).isSelected = true
                } else {
                    itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFilterName).setBackgroundColor(filterItem.itemColor)
                    itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFilterName).isSelected = false
                }
                // The lambda captures the position from this bind, so it reports the index the row
                // had when it was last bound.
                itemView.setOnClickListener { view ->
                    itemClickListener?.onItemClick(null, view, position, position.toLong())
                }
            } else if (holder is NoneFilterHolder) {
                val itemView = holder.itemView
                val filterItem2 = filters[position]
                if (filterItem2.isSelected) {
                    itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewFilterNone).isSelected = true
                    itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFilterNone).isSelected = true
                } else {
                    itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewFilterNone).isSelected = false
                    itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFilterNone).isSelected = false
                }
                itemView.setOnClickListener { view ->
                    itemClickListener?.onItemClick(null, view, position, position.toLong())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        // -2 is the "none" entry, -1 a blank separator, anything else a filter item
        when (viewType) {
            -2 -> {
                viewHolder = NoneFilterHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_image_filter_none, viewGroup, false))
            }
            -1 -> {
                viewHolder = SeparatorHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_filter_blank_separator, viewGroup, false))
            }
            else -> {
                viewHolder = ImageFilterHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_image_filter_new, viewGroup, false))
            }
        }
        return viewHolder
    }

    /**
     * Clears every item's flag, then selects each item whose name matches ignoring case. It
     * returns the last matching index, or 0 when nothing matches or the list is empty. For
     * example, with names None, Sepia and Mono, selectByName("sepia") selects index 1 and returns
     * 1. An empty name selects index 0 instead. Any exception is printed, and the index found so
     * far is returned.
     */
    fun selectByName(filterName: String): Int {
        val filters = filterItems
        var selectedIndex = 0
        try {
            val filters2 = filters
            for (i in filters2.indices) {
                if (filters2[i].isSelected) {
                    filters2[i].isSelected = false
                }
                if (filterName.length > 0) {
                    if (filters2[i].filterName.equals(filterName, true)) {
                        filters2[i].isSelected = true
                        selectedIndex = i
                    }
                } else {
                    filters2[0].isSelected = true
                    selectedIndex = 0
                }
            }
            // Rebinds all rows so that both the old and the new selection are redrawn.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return selectedIndex
    }

    init {
        filterItems = thumbnailItems
    }

    inner class ImageFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class SeparatorHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class NoneFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
