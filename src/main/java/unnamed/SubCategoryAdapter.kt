package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.model.SubCatItem

/**
 * selectedPosition holds the selected row, and -1 means no row is selected.
 */
internal class SubCategoryAdapter(activity: androidx.appcompat.app.c, var stringsList: ArrayList<SubCatItem>) : RecyclerView.e<RecyclerView.z>() {
    var itemClickListener: AdapterView.OnItemClickListener? = null
    var selectedPosition = -1
    val activity: Activity = activity

    override fun c(): Int {
        return stringsList.size
    }

    override fun k(holder: RecyclerView.z, position: Int) {
        try {
            val viewHolder = holder as SubCatViewHolder
            // Binding is posted to the item's parent layout. Any exception, such as a holder of
            // another type, is printed and ignored.
            viewHolder.a_4.findViewById<ConstraintLayout>(ViewIds.layoutSubCatParent).post(BindingTask(position, viewHolder, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun m(parent: RecyclerView, viewType: Int): RecyclerView.z {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.adapter_item_subcategory_panel, parent, false)
        return SubCatViewHolder(view)
    }

    fun selectItem(selectedPosition: Int) {
        try {
            // Selecting the position that is already selected does nothing.
            if (this.selectedPosition != selectedPosition) {
                this.selectedPosition = selectedPosition
                // Every flag is cleared first so at most one item is selected. Passing -1 leaves
                // all items cleared.
                for (index in stringsList.indices) stringsList[index].isSelected = false
                if (selectedPosition != -1) stringsList[selectedPosition].isSelected = true
                f()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class SubCatViewHolder(itemView: View) : RecyclerView.z(itemView)
}
