package unnamed

import android.view.KeyEvent
import android.widget.TextView

/**
 * The keyboard's action key on a palette's name field: closes the keyboard (which also takes the
 * focus off the field). The name itself is saved by the field's key listener and the row's buttons.
 */
class PaletteNameEditorActionListener(private val holder: PaletteListAdapter.PaletteViewHolder) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        holder.hideKeyboard()
        return false
    }
}
