/*
 * RecyclerView adapter for a flat list of palette rows that mixes palette headers with color
 * swatches. The itemType of each row picks the holder. Type 1 gets a header holder showing the
 * palette name. Any other type gets a swatch holder that draws an oval filled with the row's
 * parsed color, with a ring background when the row is selected. selectColorCode marks the rows
 * whose colorName matches, refreshes the whole list and returns the chosen position, or -1. Both
 * holders bind their views by ID on creation and throw a NullPointerException naming any missing
 * view.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import unnamed.ViewIds as ResourceIds

class PaletteAdapter(activity: AppCompatActivity, palettes: ArrayList<PaletteColorTable>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  val palettes: ArrayList<PaletteColorTable>

  val activity: Activity

  var onItemClickListener: AdapterView.OnItemClickListener? = null

  /**
   * Holds -1 when no color row matched the last selectColorCode call.
   */
  var selectedPosition: Int

  public override fun getItemCount(): Int {
    return this.palettes.size
  }

  public override fun getItemViewType(position: Int): Int {
    // This value reaches onCreateViewHolder as viewType.
    return this.palettes.get(position).itemType
  }

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    try {
      // A bad colorName makes Color.parseColor throw IllegalArgumentException. The catch below
      // then leaves that row unbound instead of crashing.
      if (holder is ColorViewHolder) {
        val binding = holder.binding
        val color = Color.parseColor(this.palettes.get(position).colorName)
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.OVAL)
        drawable.setColor(color)
        (binding.imageViewColorPaletteShow as AppCompatImageView).setImageDrawable(drawable)
        (binding.imageViewColorPaletteShow as AppCompatImageView).setBackgroundResource(if (this.palettes.get(position).isSelected) DrawableIds.drawable_color_selected_1 else 0)
        (binding.root as ConstraintLayout).setOnClickListener(PaletteColorClickListener(this, position))
      } else if (holder is HeaderViewHolder) {
        (holder.binding.textViewPaletteName as AppCompatTextView).setText(this.palettes.get(position).paletteName)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Only 1 means header. Every other type, including types other than 0, is inflated as a color
    // swatch.
    if (viewType == 1) {
      val itemView = LayoutInflater.from(this.activity).inflate(
        R.layout.adapter_item_color_palette_header,
        parent,
        false
      )
      val holder: RecyclerView.ViewHolder = HeaderViewHolder(itemView)
      return holder
    } else {
      val itemView = LayoutInflater.from(this.activity).inflate(
        R.layout.adapter_item_color_palette_show,
        parent,
        false
      )
      val holder: RecyclerView.ViewHolder = ColorViewHolder(itemView)
      return holder
    }
  }

  /**
   * Only rows with itemType 0 are matched and updated. Matching ignores case, so "#ff0000" selects
   * a row named "#FF0000". If several rows match, all are marked selected and the returned
   * position is the last one.
   */
  fun selectColorCode(colorCode: String): Int {
    selectedPosition = -1
    try {
      val size = this.palettes.size
      for (i in 0 ..< size) {
        if (this.palettes.get(i).itemType == 0) {
          if (colorCode.equals(this.palettes.get(i).colorName, ignoreCase = true)) {
            this.palettes.get(i).isSelected = true
            selectedPosition = i
          } else {
            this.palettes.get(i).isSelected = false
          }
        }
      }
      // Redraws every row, so both the old and the new selection rings change.
      notifyDataSetChanged()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return this.selectedPosition
  }
  inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: PaletteHeaderBinding

    /**
     * Throws while the holder is being built, so an incomplete header layout fails when the row is
     * created rather than when it is bound.
     */
    init {
      val textViewPaletteNameId = ResourceIds.textViewPaletteName
      val textViewPaletteName = ViewBindings.findChildViewById(view, textViewPaletteNameId) as AppCompatTextView?
      if (textViewPaletteName == null) {
        val resourceName = view.getResources().getResourceName(textViewPaletteNameId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      binding = PaletteHeaderBinding(view as ConstraintLayout, textViewPaletteName)
    }
  }
  inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ColorPaletteShowBinding

    /**
     * Swatch rows follow the same rule, requiring the image view and a ConstraintLayout root.
     */
    init {
      val imageViewColorPaletteShowId = ResourceIds.imageViewColorPaletteShow
      val imageViewColorPaletteShow = ViewBindings.findChildViewById(view, imageViewColorPaletteShowId) as AppCompatImageView?
      if (imageViewColorPaletteShow == null) {
        val resourceName = view.getResources().getResourceName(imageViewColorPaletteShowId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      binding = ColorPaletteShowBinding(view as ConstraintLayout, imageViewColorPaletteShow)
    }
  }
  init {
    this.activity = activity
    this.palettes = palettes
    // No row is selected until selectColorCode runs.
    selectedPosition = -1
  }
  companion object {
    @JvmStatic
    fun clearSelection(adapter: PaletteAdapter) {
      adapter.selectColorCode("")
    }
  }
}
