/*
 * Shows a row of selectable aspect-ratio tiles in a RecyclerView, each with an image, a label and
 * a container. Every container gets the same width-to-height ratio, computed once at construction
 * from the screen width and the list size. Binding copies each item's selection flag onto its
 * image and label. A tap reports the position to itemClickListener, moves the selected flag from
 * selectedPosition to the tapped item and redraws every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.model.AspectRatioItem

class AspectRatioAdapter(
    val activity: Activity,
    stringsList : ArrayList<AspectRatioItem>
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing this list later does not recompute itemWidthRatio, which depends only on the list
     * passed to the constructor.
     */
    var items: ArrayList<AspectRatioItem> = stringsList
    val itemWidthRatio: Double

    inner class AspectRatioViewHolder(inflatedBinding: ItemAspectRatioBinding) :
        RecyclerView.ViewHolder(inflatedBinding.root as ConstraintLayout) {
        /**
         * Binds again from itemView, so the binding given to the constructor only supplies the
         * root view.
         */
        val binding = ItemAspectRatioBinding.bind(itemView)
    }

    init {
        val tileWidth = FaqHelper.getScreenWidth(activity) * 0.1555555555555556
        val noOfColumns = if (stringsList.size <= 6) {
            FaqHelper.getScreenWidth(activity).toFloat() / stringsList.size.toFloat()
        } else {
            FaqHelper.getScreenWidth(activity).toFloat() / 5.5f
        }
        // Screen width cancels out of this ratio. With 4 items it is 1 / (4 × the tile fraction
        // above), and with more than 6 items it is 1 / (5.5 × that fraction). An empty list
        // divides by zero in floating point and gives an infinite ratio.
        itemWidthRatio = noOfColumns / tileWidth
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        try {
            (holder as AspectRatioViewHolder).run {
                val cs = ConstraintSet()
                val binding = binding
                cs.clone(binding.layout as ConstraintLayout)
                val imageView = binding.container
                val image = binding.image
                try {
                    // The "W" prefix makes ConstraintLayout derive the container's width from its
                    // height, so width = height × itemWidthRatio.
                    cs.setDimensionRatio(
                        (imageView as ConstraintLayout).id,
                        "W, $itemWidthRatio:1"
                    )
                    cs.applyTo(binding.layout as ConstraintLayout)
                    (image as AppCompatImageView).setImageResource(items[position].resId)
                    (binding.label as AppCompatTextView).text = items[position].name
                    if (items[position].isSelected) {
                        image.isSelected = true
                        (binding.label as AppCompatTextView).isSelected = true
                    } else {
                        image.isSelected = false
                        (binding.label as AppCompatTextView).isSelected = false
                    }
                    (binding.root as ConstraintLayout).setOnClickListener {
                        itemClickListener?.onItemClick(
                            null,
                            null, position,
                            position.toLong()
                        )
                        // selectedPosition starts at 0, so the first tap clears item 0's flag;
                        // position is the value captured when the row was bound.
                        items[selectedPosition].isSelected = false
                        items[position].isSelected = true
                        selectedPosition = position
                        // Rebinds every row so both the old and the new selection redraw.
                        notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AspectRatioViewHolder(
            ItemAspectRatioBinding.bind(
                LayoutInflater.from(activity)
                    .inflate(R.layout.adapter_item_aspect_ratio, parent, false)
            )
        )
    }

    var itemClickListener: AdapterView.OnItemClickListener? = null
    var selectedPosition = 0
}
