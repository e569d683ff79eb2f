/*
 * Adapts a list of ColorNameItem entries into rows for a RecyclerView, either separator rows or
 * color swatches, chosen by each item's itemType. A swatch is loaded through Glide with a
 * GradientDrawable filled from the item's colorName. A selected item also gets a highlight
 * background. selectColor updates isSelected on every item, records the matching index and redraws
 * all rows. The item click listener is bound per row.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.model.ColorNameItem
import unnamed.ViewIds as ResourceIds

class ColorListAdapter(activity: AppCompatActivity, stringsList: ArrayList<ColorNameItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var colorItems: ArrayList<ColorNameItem> = stringsList
    var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Index of the last item matched by selectColor, or -1 when nothing matched; it is 0 until
     * selectColor first runs.
     */
    var selectedPosition = 0
    val activity: Activity = activity

    companion object {
        @JvmStatic
        fun clearSelection(adapter: ColorListAdapter) {
            adapter.selectColor("")
        }
    }

    override fun getItemCount(): Int {
        return this.colorItems.size
    }


    /**
     * Only TextColorViewHolder rows are bound, and separator rows keep their inflated layout. Any
     * exception is printed, which leaves the row partly bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        try {
            val items = this.colorItems
            if (holder is TextColorViewHolder) {
                val itemView = holder.itemView
                val requestBuilder = Glide.with(MyApplication.instance().applicationContext).load("")
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = 1
                gradientDrawable.setColor(items[i].colorName)
                val colorRequest = requestBuilder.r(gradientDrawable)

                colorRequest.apply(
                    RequestOptions().D(DownsampleStrategy.b, zm()).h()
                        .u(DownsampleStrategy.b, cm(), true)
                ).into(itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewTextColor))


                // Setting resource 0 removes the highlight. This matters because a recycled view
                // can still carry the background from a row it showed earlier.
                if (items[i].isSelected) {
                    itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewTextColor)
                        .setBackgroundResource(DrawableIds.drawable_color_selected_1)
                } else {
                    itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewTextColor)
                        .setBackgroundResource(0)
                }

                // The listener captures the bound position i. It is replaced on every bind, so a
                // recycled view reports its current row.
                itemView.setOnClickListener(
                    ColorItemClickListener(this, i)
                )


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The type comes from getItemViewType: 1 inflates a separator, and any other value inflates a
     * color swatch.
     */
    override fun onCreateViewHolder(view: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (i == 1) {
            holder = SeparatorViewHolder(
                LayoutInflater.from(this.activity).inflate(
                    LayoutIds.adapter_item_line_separator,
                    view, false
                )
            )
        } else {
            holder = TextColorViewHolder(
                LayoutInflater.from(this.activity).inflate(
                    LayoutIds.adapter_item_text_color,
                    view, false
                )
            )
        }
        return holder
    }

    override fun getItemViewType(i: Int): Int {
        return this.colorItems[i].itemType
    }


    inner class TextColorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each item whose colorCode matches s per StringChecks.equalsIgnoreCase is marked selected,
     * and all other items are cleared. When codes repeat, every match is marked and the returned
     * index is the last one. Example: codes ["#fff", "#000"] and s = "#000" give 1.
     * notifyDataSetChanged redraws every row so stale highlights disappear.
     */
    fun selectColor(s: String): Int {
        val items = this.colorItems
        try {
            // Resetting first makes the result -1 when no item matches, or when an exception stops
            // the loop before any match.
            this.selectedPosition = -1
            for (i in 0 until items.size) {
                if (StringChecks.equalsIgnoreCase(
                        s,
                        items[i].colorCode, true
                    )
                ) {
                    items[i].isSelected = true
                    this.selectedPosition = i
                } else {
                    items[i].isSelected = false
                }
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return selectedPosition
    }


}
