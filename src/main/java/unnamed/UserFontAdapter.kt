/*
 * Lists user-added fonts in a RecyclerView, one row per UserFontTable. Each row shows the font
 * file's name drawn in that font, with an underline view marking the selected one. FontViewHolder
 * looks up the row views once and throws if any is missing. onBindViewHolder fills those views and
 * reports a row tap through itemClickListener, passing the position as both position and id.
 * selectFont sets the selected flag on every entry and redraws the whole list.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.UserFontTable
import com.dravorio.maker.instagram.post.textart.AutoResizeTextView
import unnamed.ViewIds
import unnamed.ViewIds as ResourceIds

class UserFontAdapter(
    private val activity: AppCompatActivity,
    private val mStringsList: ArrayList<UserFontTable>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: AdapterView.OnItemClickListener? = null

    override fun getItemCount(): Int = mStringsList.size

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val itemViewHolder = holder as UserFontAdapter.FontViewHolder
            if (position == -1) return
            // The label is the file name without its extension, so fonts/Bold.ttf shows Bold.
            val s = java.io.File(mStringsList[position].fontFile).nameWithoutExtension
            val binding = itemViewHolder.binding
            (binding.textViewFont as AutoResizeTextView).text = s
            val textView = binding.textViewFont as AutoResizeTextView
            textView.postDelayed(DispatchRunnable10(itemViewHolder, 4, s), 100)
            textView.isSelected = mStringsList[position].isSelected
            (binding.imageViewFont as AppCompatImageView).visibility = 8
            val root = when(binding.variant) {
                1 -> binding.root as ConstraintLayout
                else -> binding.root as ConstraintLayout
            }
            // The listener is read at tap time, so one set after binding still gets taps, and a
            // null listener ignores them.
            root.setOnClickListener { view -> itemClickListener?.onItemClick(null, view, position, position.toLong()) }
            // createFromFile throws for a missing or unreadable file. The catch then skips the
            // underline update below, leaving its earlier state.
            textView.typeface = Typeface.createFromFile(java.io.File(mStringsList[position].fontFile))
            (binding.viewLineSelection as View).visibility = if (mStringsList[position].isSelected) View.VISIBLE else View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class FontViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: FontItemBinding = bind(view)

        /**
         * Each required view is looked up by id, and a missing one throws NullPointerException
         * naming the resource, so a broken layout fails when the holder is created.
         */
        private fun bind(view: View): FontItemBinding {
            var id = ResourceIds.imageViewFont
            val imageViewFont = view.findViewById<AppCompatImageView>(id) ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(id)}")

            id = ResourceIds.textViewFont
            val textViewFont = view.findViewById<AutoResizeTextView>(id) ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(id)}")

            id = ResourceIds.viewLineSelection
            val viewLineSelection = view.findViewById<View>(id) ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(id)}")

            val binding = FontItemBinding(view as ConstraintLayout, imageViewFont, textViewFont, viewLineSelection, 2)
            // The minimum text size is 16 divided by scaledDensity, so at scaledDensity 2.0 it is
            // 8.
            view.findViewById<AutoResizeTextView>(ViewIds.textViewFont).minTextSize = 16f / Resources.getSystem().displayMetrics.scaledDensity
            return binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_item_text_font_user, parent, false)
        return FontViewHolder(view)
    }

    /**
     * Delegates to selectFont, so looking up an index also changes the selection and redraws the
     * list.
     */
    fun indexOfFont(fontName: String): Int = selectFont(fontName)

    /**
     * Returns the index of the last entry whose fontName matches, or 0 when none matches; with no
     * match every entry ends deselected. For example, with entries A, B, B, selecting B returns 2
     * and marks both B entries.
     */
    fun selectFont(fontName: String): Int {
        var index = 0
        try {
            for (i in mStringsList.indices) {
                if (fontName == mStringsList[i].fontName) {
                    index = i
                }
                mStringsList[i].isSelected = fontName == mStringsList[i].fontName
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return index
    }
}
