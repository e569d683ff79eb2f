/*
 * RecyclerView adapter that shows one text row per font type, labelled with its typeName and
 * highlighted through its isSelected flag. It holds the caller's list itself, so selectFontType
 * changes flags on those shared items and then redraws every row. Rows are inflated from the host
 * activity, and each bound row gets a click listener that carries the adapter and the row's
 * position.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.FontTypeTable
import java.util.ArrayList

class FontStyleAdapter(hostActivity: AppCompatActivity?, stringsList: ArrayList<FontTypeTable>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var fontTypes = ArrayList<FontTypeTable>()
    val activity: Activity?
    var onItemClickListener: AdapterView.OnItemClickListener? = null

    override fun getItemCount(): Int {
        return fontTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws if no activity was passed, since the activity is the only inflation context.
        val contactView = LayoutInflater.from(
            activity
                ?: throw UninitializedPropertyAccessException("lateinit property activity has not been initialized")
        ).inflate(
            R.layout.adapter_item_font_style, parent, false
        )
        return FontStyleViewHolder(
            contactView
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = fontTypes
        try {
            // The cast assumes one holder type; any exception here is printed and leaves the row
            // unbound.
            val item = (holder as FontStyleViewHolder).itemView
            (item.findViewById<View>(R.id.textViewFontStyle) as AppCompatTextView).text =
                items[position].typeName
            (item.findViewById<View>(R.id.textViewFontStyle) as AppCompatTextView).isSelected =
                items[position].isSelected
            // Each bind replaces the listener, so it holds the current position.
            item.setOnClickListener(FontStyleClickListener(this, position, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class FontStyleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        activity = hostActivity
        fontTypes = stringsList
    }

    /**
     * With exactly one item, that item is selected whatever the name; with two or more, only items
     * whose typeName equals typeName exactly are selected. An empty list throws at items[0], the
     * catch prints it, and the refresh is skipped.
     */
    fun selectFontType(typeName: String) {
        val items = fontTypes
        try {
            if (items.size > 1) {
                for (i in 0 until items.size) {
                    items[i].isSelected = typeName == items[i].typeName
                }
            } else {
                items[0].isSelected = true
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
