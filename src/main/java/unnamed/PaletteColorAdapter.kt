/*
 * Shows a palette's colours as circular swatches in a RecyclerView, with any entry flagged isEmpty
 * == 1 drawn as an add-colour slot. Each row gets a click listener built from this adapter and the
 * row's position: AddPaletteClickListener for the slot and DispatchingClickListener for colours.
 * The selection marker appears on colours whose paletteId equals selectedPaletteId. The list is
 * held by reference and exposed through colors, so changes made elsewhere appear after the
 * matching notify call.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.PaletteColorTable

class PaletteColorAdapter(
    mActivity: Activity,
    private val mStringsList: ArrayList<PaletteColorTable>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until a caller sets it.
     */
    var listener: OnColorActionListener? = null

    /**
     * Starts at -1; the marker shows on each colour whose paletteId equals this value.
     */
    @JvmField
    var selectedPaletteId: Long = -1

    /** The palette's colours as shown, the add-colour slot included. */
    val colors: ArrayList<PaletteColorTable>
        get() = mStringsList

    override fun getItemCount(): Int {
        return mStringsList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any failure is printed, such as a colorName that Color.parseColor can't read, and the
        // row is left partly bound.
        try {
            val list = mStringsList
            if (holder is ColorViewHolder) {
                val h = holder.binding
                if (list[position].isEmpty == 1) {
                    (h.pendingView as AppCompatImageView).visibility = View.GONE
                    (h.key as AppCompatImageView).setImageResource(R.drawable.ic_add_palette_color)
                    (h.adapter as ConstraintLayout).setOnClickListener(AddPaletteClickListener(this, position))
                } else {
                    val circleShape = GradientDrawable()
                        .apply {
                            shape = GradientDrawable.OVAL
                            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                            // throws IllegalArgumentException for anything else.
                            setColor(Color.parseColor(list[position].colorName))
                        }
                    (h.key as AppCompatImageView).setImageDrawable(circleShape)
                    (h.pendingView as AppCompatImageView).visibility =
                        if (selectedPaletteId == list[position].paletteId)
                                View.VISIBLE
                        else View.GONE
                    (h.adapter as ConstraintLayout).setOnClickListener(DispatchingClickListener(this, position))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(
            PaletteItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_item_color_palette_child, parent, false)
            )
        )
    }

    inner class ColorViewHolder(item: PaletteItemBinding) :
        RecyclerView.ViewHolder(item.adapter as ConstraintLayout) {
        /**
         * Binds again from the same root view given to the ViewHolder, so both refer to one
         * inflated layout.
         */
        val binding: PaletteItemBinding = PaletteItemBinding.bind(item.adapter as ConstraintLayout)

    }

    /**
     * Each callback receives the adapter position of the colour acted on.
     */
    interface OnColorActionListener {
        fun onColorSelected(position: Int)
        fun onColorEdit(position: Int)
        fun onColorDelete(position: Int)
    }
}
