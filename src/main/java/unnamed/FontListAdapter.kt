/*
 * Shows user-added fonts in a RecyclerView. Each item is a UserFontTable whose fontFile path gives
 * both the displayed name (file name without extension) and the typeface used to render it.
 * FontViewHolder binds the card's child views once and fails fast if either is missing.
 * onBindViewHolder then fills them for each position. Every item uses the same layout, which
 * createHolder wraps in a FontViewHolder.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.db.UserFontTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.textart.AutoResizeTextView
import java.io.File

class FontListAdapter : ItemListAdapter<Any?> {

    constructor(
        context: AppCompatActivity, listItems: ArrayList<Any?>,
        recyclerView: RecyclerView, fabScrollTarget: FloatingActionButton?, viewType: Int,
    ) : super(context, listItems, recyclerView, AdapterItemTypes.TYPE_ITEM, fabScrollTarget, viewType)

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Ids come from item hash codes, so equal items share an id; a position past the end yields
     * -1.
     */
    override fun getItemId(position: Int): Long {
        return if (position < listItems.size) {
            listItems[position].hashCode().toLong()
        } else {
            -1L
        }
    }

    inner class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AdapterItemFontBinding

        init {
            // Remembers which child view was missing for the error message
            var missingId = R.id.imageViewDeleteFont
            val imageViewDeleteFont = ViewBindings.findChildViewById(itemView, missingId) as AppCompatImageView?
            var textViewFontName: AutoResizeTextView? = null
            // The name view is searched only after the delete icon is found, so the thrown message
            // names the first view that is absent.
            if (imageViewDeleteFont != null) {
                missingId = R.id.textViewFontName
                textViewFontName = ViewBindings.findChildViewById(itemView, missingId) as AutoResizeTextView?
            }
            if (imageViewDeleteFont == null || textViewFontName == null) {
                val resourceName = itemView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            binding = AdapterItemFontBinding(itemView as CardView, imageViewDeleteFont, textViewFontName)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is FontViewHolder -> {

                val a1 = viewHolder
                val mSource = listItems[position] as UserFontTable
                val t = a1.binding

                t.textViewFontName.text = FileHelper.getNameWithoutExtension(File(mSource.fontFile!!))
                // Both this line and the one above require fontFile to be non-null, and the file
                // is read again on each bind.
                t.textViewFontName.typeface = Typeface.createFromFile(File(mSource.fontFile!!))

                // The listener receives the position at bind time together with this adapter.
                t.imageViewDeleteFont.setOnClickListener(DeleteFontClickListener(position, this))
            }
        }
    }

    override fun getItemType(item: Any?): Int {
        return R.layout.adapter_item_font
    }

    override fun createHolder(itemView: View?, viewType: Int): RecyclerView.ViewHolder {
        return FontViewHolder(itemView!!)
    }
}
