/*
 * Shows gradient swatches in a RecyclerView, inflating the separator layout for view type 1 and
 * the gradient layout for every other type. Each gradient row loads its preview drawable by name,
 * shows a selected background when flagged, shows a status icon for paid items until setup is
 * done, and gets a click listener. selectResource sets the selection by resource name and then
 * rebinds the whole list. clearSelection calls it with an empty string.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.model.GradientItem
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import unnamed.R.layout as LayoutResources
import unnamed.ViewIds as ResourceIds

/**
 * Selection is kept in two places: each item's isSelected flag and selectedIndex. selectResource
 * updates both, a click (GradientItemClickListener) the flags.
 */
class GradientPaletteAdapter(activity: AppCompatActivity, stringsList: ArrayList<GradientItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items = ArrayList<GradientItem>()
    @JvmField
    var selectedIndex: Int = 0
    @JvmField
    var itemClickListener: AdapterView.OnItemClickListener? = null
    @JvmField
    val activity: Activity = activity

    init {
        items = stringsList
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == LINE_SEPARATOR) {
            val view = LayoutInflater.from(activity).inflate(LayoutResources.adapter_item_line_separator, parent, false)
            holder = SeparatorViewHolder(view)

        } else {
            val view = LayoutInflater.from(activity).inflate(LayoutResources.adapter_item_gradient, parent, false)
            holder = GradientViewHolder(view)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val list = items
            if (holder is GradientViewHolder) {
                val itemView = holder.itemView

                val imageViewStatus = itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewStatus)
                // The icon shows only when isPaid is 1 and setup is not done. A free item, or any
                // item once setup is done, hides it.
                imageViewStatus.visibility = if (list[position].isPaid == 1) if (MyApplication.instance.isSetupDone()) View.GONE else View.VISIBLE else View.GONE

                val imageViewColor: CircleImageView = itemView.findViewById(ResourceIds.imageViewTextColor)
                // The drawable is looked up by its name at every bind, and getIdentifier returns 0
                // when no drawable has that name.
                val prev = activity.resources.getIdentifier(list[position].prev, "drawable", activity.packageName)
                imageViewColor.setImageResource(prev)

                if (list[position].isSelected) {
                    itemView.findViewById<CircleImageView>(ResourceIds.imageViewTextColor)
                            .setBackgroundResource(DrawableResources.drawable_color_selected_1)
                } else {
                    // Resource 0 removes the background, so a row that is reused after being
                    // selected loses its highlight.
                    itemView.findViewById<CircleImageView>(ResourceIds.imageViewTextColor)
                            .setBackgroundResource(0)
                }

                // The click uses the position captured at bind time (GradientItemClickListener).
                itemView.setOnClickListener(GradientItemClickListener(this, position))
            }
        } catch (e: Exception) {
            // A failure such as an out-of-range position is only printed, and the row keeps
            // whatever it showed before.
            e.printStackTrace()
        }
    }

    fun selectResource(resource: String): Int {
        val list = items
        try {
            // Reset first so that a call with no match returns -1.
            selectedIndex = -1
            for (i in list.indices) {
                // The loop visits every item, so all other flags are cleared. With duplicates
                // every match is flagged and the last index wins: for [a, b, a], selecting "a"
                // flags 0 and 2 and returns 2.
                selectedIndex = if (resource == list[i].resource) {
                    list[i].isSelected = true
                    i
                } else {
                    list[i].isSelected = false
                    continue
                }
            }

            // Rebinds all rows, so every row's background reflects the new flags.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return selectedIndex
    }

    inner class GradientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {

        /**
         * View type value that selects the separator layout in onCreateViewHolder.
         */
        private const val LINE_SEPARATOR = 1

        @JvmStatic
        fun clearSelection(sp: GradientPaletteAdapter) {
            sp.selectResource("")
        }
    }
}
