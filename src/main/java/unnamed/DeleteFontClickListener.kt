package unnamed

import android.view.View

/**
 * The delete icon of a row of the user fonts list (FontListAdapter): the tap goes to the list's
 * item click listener with the row's position, which asks whether to delete that font.
 */
class DeleteFontClickListener(val position: Int, val adapter: FontListAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.itemClickListener?.onItemClick(null, view, position, position.toLong())
    }
}
