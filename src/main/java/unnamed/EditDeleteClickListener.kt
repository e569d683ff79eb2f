package unnamed

import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.db.PaletteTable

/**
 * A tap on a palette's card outside its buttons: closes the keyboard, saves the typed name and
 * clears an active colour selection. Taps within 600 ms of the last accepted click are ignored.
 */
class EditDeleteClickListener(
    private val holder: PaletteListAdapter.PaletteViewHolder,
    private val adapter: PaletteListAdapter,
    private val position: Int,
    private val binding: PaletteItemBinding4
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) return
            Constants.lastClickTime = SystemClock.elapsedRealtime()
            holder.hideKeyboard()
            val palette = adapter.items[position] as PaletteTable
            adapter.savePalette(palette.id, binding.textViewPaletteName.text.toString().trim(), position, false)
            if (adapter.hasSelectedItem) adapter.resetSelection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
