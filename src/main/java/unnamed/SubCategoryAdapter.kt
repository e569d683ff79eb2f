/*
 * RecyclerView adapter for subcategory items that tracks a single selected position. Binding is
 * deferred: each bind posts a BindingTask to the item's parent layout, so row content is filled on
 * a later turn of the UI queue. selectItem keeps the items' isSelected flags in step with the
 * position and redraws every row.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.model.SubCatItem

internal class SubCategoryAdapter(activity: AppCompatActivity, var stringsList: ArrayList<SubCatItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * -1 means no item is selected.
     */
    var selectedPosition = -1
    val activity: Activity = activity

    override fun getItemCount(): Int {
        return stringsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // A holder of any other type fails the cast; the exception is printed and the row is
            // left unbound.
            val viewHolder = holder as SubCatViewHolder
            viewHolder.itemView.findViewById<ConstraintLayout>(ViewIds.layoutSubCatParent).post(BindingTask(position, viewHolder, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.adapter_item_subcategory_panel, parent, false)
        return SubCatViewHolder(view)
    }

    fun selectItem(selectedPosition: Int) {
        try {
            // Selecting the current position again does nothing. An out-of-range index throws
            // after all flags are cleared; the exception is only printed, and no redraw follows.
            if (this.selectedPosition != selectedPosition) {
                this.selectedPosition = selectedPosition
                for (index in stringsList.indices) stringsList[index].isSelected = false
                if (selectedPosition != -1) stringsList[selectedPosition].isSelected = true
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class SubCatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
