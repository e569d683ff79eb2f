/*
 * Handles a click on one palette row. After a 600 ms gap check it hides the keyboard and saves the
 * palette under the trimmed name typed in the row. It then either clears the adapter's selection
 * or passes the position to the listener's onPaletteDeleted. The position is fixed when the
 * listener is built, so the adapter's items must still hold a PaletteTable at that index when the
 * click arrives.
 */
package unnamed

import android.os.SystemClock
import android.view.View

import com.dravorio.maker.instagram.post.db.PaletteTable
import unnamed.Constants
import unnamed.Constants as Constants2

class PaletteItemClickListener(
    val owner: PaletteListAdapter.PaletteViewHolder,
    val adapter: PaletteListAdapter,
    val position: Int,
    val binding: PaletteItemBinding4
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val position = this.position
        val owner = this.owner
        val adapter = this.adapter
        val binding = this.binding
        try {
            // Ignore clicks that follow the previous one within 600 ms
            if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600L) {
                // The timestamp is kept in Constants, so the 600 ms gap applies to every click
                // that reads it, not just this item.
                Constants2.lastClickTime = SystemClock.elapsedRealtime()
                owner.hideKeyboard()
                // The cast and index lookup can throw if the list has shrunk or changed type; the
                // catch below then drops the click.
                val palette = adapter.items[position] as PaletteTable
                adapter.savePalette(
                    palette.id,
                    binding.textViewPaletteName.text.toString().trim(),
                    position,
                    false
                )
                // Only one branch runs per click: an active selection is cleared, and the listener
                // is told nothing.
                if (adapter.hasSelectedItem) {
                    adapter.resetSelection()
                } else {
                    val listener = adapter.listener
                    if (listener != null) {
                        val paletteItem = adapter.items[position] as PaletteTable
                        paletteItem.id
                        listener.onPaletteDeleted(position)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in save, cast or callback is printed and swallowed, so the click just
            // has no further effect.
            e.printStackTrace()
        }
    }
}
