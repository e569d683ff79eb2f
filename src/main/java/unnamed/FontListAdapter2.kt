/*
 * Lists fonts in a RecyclerView with a single row layout, showing each font's name in its own
 * typeface and marking the selected one. Selection is each FontTable's isSelected flag on the
 * caller's list. selectByName, also reached through positionOfFont, rewrites those flags and
 * rebinds every row, and taps go out through itemClickListener.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.FontTable
import unnamed.ViewIds as ResourceIds

class FontListAdapter2(
    activity: AppCompatActivity,
    stringsList: ArrayList<FontTable>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: AdapterView.OnItemClickListener? = null
    var fontTables: ArrayList<FontTable> = ArrayList()
    val activity: Activity = activity

    override fun getItemCount(): Int {
        return fontTables.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var fonts: ArrayList<FontTable>?
        var str: String
        try {
            fonts = fontTables
            holder as FontHolder
            if (position != -1) {
                // Only this one font name, matched ignoring case, is shown with its first word
                // replaced; every other font shows its stored name.
                str = if (fonts[position].fontName.equals("Google Sans", true)) {
                    fonts[position].fontName.replace("Google", "Product", true)
                } else {
                    fonts[position].fontName
                }
                holder.itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFont).text = str
                holder.itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFont).isSelected = fonts[position].isSelected
                // The indicator image appears only for fonts with more than one style, and then
                // mirrors the row's selection state.
                if (fonts[position].fontTypesList.size > 1) {
                    holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewFont).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewFont).isSelected = fonts[position].isSelected
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewFont).visibility = View.GONE
                }
                holder.itemView.setOnClickListener { view ->
                    itemClickListener?.onItemClick(null, view, position, position.toLong())
                }
                if (fonts[position].fontTypesList.size > 0) {
                    // The label uses the last entry of fontTypesList; when that list is empty, the
                    // typeface is left unchanged.
                    holder.itemView.findViewById<AppCompatTextView>(ResourceIds.textViewFont).typeface = fonts[position].fontTypesList[fonts[position].fontTypesList.size - 1].mTypeface
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the selection line shows only on
                // selected rows.
                var visibility = 0
                if (!fonts[position].isSelected) {
                    visibility = 8
                }
                holder.itemView.findViewById<View>(ResourceIds.viewLineSelection).visibility = visibility
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FontHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_text_font, parent, false))
    }

    /**
     * Delegates to selectByName, so looking up a position also moves the selection.
     */
    fun positionOfFont(fontName: String): Int = selectByName(fontName)

    /**
     * Marks every font whose name is a case-sensitive prefix of fontName and clears all others, so
     * "Roboto-Bold" selects an entry named "Roboto". Returns the last matching index, or -1 when
     * nothing matches, then rebinds all rows.
     */
    fun selectByName(fontName: String): Int {
        val fonts = fontTables
        var selectedIndex = -1
        try {
            var i = 0
            while (i < fonts.size) {
                val flag = fontName.startsWith(fontTables[i].fontName, false)
                if (flag) {
                    selectedIndex = i
                }
                fontTables[i].isSelected = flag
                i++
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return selectedIndex
    }

    init {
        fontTables = stringsList
        activity.resources.getStringArray(R.array.russian_lang)
    }

    inner class FontHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
