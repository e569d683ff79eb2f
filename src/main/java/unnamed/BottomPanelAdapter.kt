/*
 * Shows BottomPanelItem entries in a RecyclerView and keeps at most one of them selected by
 * setting isSelected on the items themselves. Each cell gets a minimum width of the screen width
 * divided by 5.5. Binding sets only that width, then posts a ViewBindTask with the position,
 * holder and adapter to the cell's container, so that work runs later from the view's queue.
 * setSelectedPosition updates the flags and then redraws every row.
 */
package unnamed

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.model.BottomPanelItem
import kotlin.math.roundToInt

class BottomPanelAdapter(activity: AppCompatActivity, stringsList: ArrayList<BottomPanelItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: AdapterView.OnItemClickListener? = null
    val activity: Activity = activity
    val items: ArrayList<BottomPanelItem> = stringsList
    /**
     * -1 means no item is selected, and setSelectedPosition is the only method that writes it.
     */
    private var selectedPosition = -1
    val itemWidth: Float

    init {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A screen 1080 px wide gives 1080 / 5.5 ≈ 196.4, rounded to 196 px when binding, so about
        // five and a half cells span the screen.
        itemWidth = displayMetrics.widthPixels.toFloat() / 5.5f
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The stable id is the position itself, so an id follows a slot in the list rather than a
     * particular item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(_holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val holder = _holder as ViewHolder
            val binding = holder.binding
            binding.container.setMinWidth(itemWidth.roundToInt())
            binding.container.post(ViewBindTask(position, holder, this@BottomPanelAdapter))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BottomPanelItemBinding.bind(LayoutInflater.from(activity).inflate(R.layout.adapter_item_bottom_panel, parent, false))
        return ViewHolder(binding)
    }

    fun setSelectedPosition(position: Int) {
        try {
            // A new, valid position clears all flags and marks that item; -1 clears all flags. If
            // the position is already selected, no flags change. For example, with 2 selected,
            // passing 4 clears item 2 and marks item 4. A position at or beyond items.size throws
            // after the clear, so selectedPosition keeps its old value and no redraw happens.
            if (selectedPosition != position && position != -1) {
                if (selectedPosition != -1 && selectedPosition < items.size) {
                    items[selectedPosition].isSelected = false
                }
                for (i in items.indices) {
                    items[i].isSelected = false
                }
                items[position].isSelected = true
                selectedPosition = position
            } else if (position == -1) {
                for (i in items.indices) {
                    items[i].isSelected = false
                }
                selectedPosition = position
            }
            // This redraws every row, even when the position passed is already the selected one.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class ViewHolder(binding: BottomPanelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding = BottomPanelItemBinding.bind(binding.root)
    }
}
