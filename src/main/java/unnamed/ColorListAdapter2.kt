/*
 * Backs a RecyclerView list of colour swatches mixed with separator rows: item type 1 inflates a
 * separator, and any other type inflates a tappable circular swatch. Binding builds an oval
 * GradientDrawable from the item's colour, hands it to Glide as the placeholder, and adds a ring
 * background to selected items. selectColor sets the selection flags and redraws the whole list,
 * and each swatch's click listener receives the adapter and the row's position. The adapter holds
 * the caller's list itself, not a copy, so outside changes to it show on the next refresh.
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
import com.bumptech.glide.request.RequestOptions
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.model.ColorNameItem
import java.util.ArrayList

class ColorListAdapter2(hostActivity: AppCompatActivity?, stringsList: ArrayList<ColorNameItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * After init this is the caller's own list, so the adapter and the caller share one list.
     */
    var colorItems = ArrayList<ColorNameItem>()
    /**
     * Used only as the inflation context; onCreateViewHolder throws if it is null.
     */
    val activity: Activity?
    var onItemClickListener: AdapterView.OnItemClickListener? = null

    override fun getItemCount(): Int {
        return colorItems.size
    }

    /**
     * Ids come from each item's hashCode widened to Long, and RecyclerView uses them because init
     * calls setHasStableIds(true).
     */
    override fun getItemId(position: Int): Long {
        return colorItems[position].hashCode().toLong()
    }

    /**
     * The item's itemType picks the holder: 1 means separator, and anything else means swatch.
     */
    override fun getItemViewType(position: Int): Int {
        return colorItems[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder
        if (viewType == 1) {
            view = SeparatorViewHolder(
                LayoutInflater.from(
                    activity
                        ?: throw UninitializedPropertyAccessException("lateinit property activity has not been initialized")
                ).inflate(
                    R.layout.adapter_item_line_separator,
                    parent,
                    false
                )
            )
        } else {
            view = TextColorViewHolder(
                LayoutInflater.from(
                    activity
                        ?: throw UninitializedPropertyAccessException("lateinit property activity has not been initialized")
                ).inflate(
                    R.layout.adapter_item_text_color,
                    parent,
                    false
                )
            )
        }
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = colorItems
        // Any exception during binding is printed and swallowed rather than thrown to
        // RecyclerView; separator holders get no binding at all.
        try {
            if (holder is TextColorViewHolder) {
                val item = holder.itemView
                // Glide is given an empty source; the colour reaches the view only through the
                // placeholder drawable set below.
                val requestBuilder =
                    Glide.with(MyApplication.getInstance().applicationContext).load("")
                val colorName = items[position].colorName
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.OVAL
                // The oval is filled with the item's colorName value.
                drawable.setColor(colorName)
                val colorRequest = requestBuilder.placeholder(drawable)
                // dontAnimate suppresses the transition, and circleCrop followed by centerInside
                // shapes the result.
                val options = RequestOptions().dontAnimate()
                colorRequest.apply(
                    options.circleCrop().centerInside()
                )
                    .into(item.findViewById<AppCompatImageView>(R.id.imageViewTextColor))
                // Holders are recycled, so the else branch must clear the ring with resource 0;
                // otherwise a row could keep an earlier item's highlight.
                if (items[position].isSelected) {
                    item.findViewById<AppCompatImageView>(R.id.imageViewTextColor).setBackgroundResource(
                        R.drawable.drawable_color_selected_1
                    )
                } else {
                    item.findViewById<AppCompatImageView>(R.id.imageViewTextColor).setBackgroundResource(
                        0
                    )
                }
                // Each bind replaces the listener with one bound to the current position.
                item.setOnClickListener(ColorItemClickListener(this, position))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class TextColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    init {
        activity = hostActivity
        colorItems = stringsList
        /**
         * Stable ids must be enabled before the adapter has observers, which holds during
         * construction.
         */
        setHasStableIds(true)
    }

    /**
     * Returns the index of the last item that matches, or -1 if none does. For example, with codes
     * #FFF and #000 and colorName "#fff", index 0 is selected, index 1 is cleared, and 0 is
     * returned; every row then redraws.
     */
    fun selectColor(colorName: String): Int {
        val items = colorItems
        var selectedPosition = -1
        try {
            for (i in items.indices) {
                if (colorName.equals(items[i].colorCode, ignoreCase = true)) {
                    items[i].isSelected = true
                    selectedPosition = i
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
