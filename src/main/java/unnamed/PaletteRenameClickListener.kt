/*
 * Saves the trimmed name typed in a palette row under that palette's id. It then clears the
 * adapter's selection if there is one, or else tells its listener the row position. A timestamp
 * shared through Constants throttles repeated clicks, and exceptions are printed instead of
 * rethrown.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.db.PaletteTable

class PaletteRenameClickListener(
    private val holder: PaletteListAdapter.PaletteViewHolder,
    private val adapter: PaletteListAdapter,
    private val position: Int,
    private val binding: PaletteItemBinding4
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            // Ignore clicks that follow the previous one within 600 ms
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600L) {
                Constants.lastClickTime = SystemClock.elapsedRealtime()
                holder.hideKeyboard()



                // The position is fixed when the listener is built, so items must still hold a
                // PaletteTable there. Otherwise the cast throws, and the catch below handles it.
                val id = (adapter.items[position] as PaletteTable).id
                val newName = binding.textViewPaletteName.text.toString().trim()
                adapter.savePalette(
                    id,
                    newName,
                    position, false
                )
                if (adapter.hasSelectedItem) {
                    adapter.resetSelection()
                } else {
                    adapter.listener?.let {
                        (adapter.items[position] as PaletteTable).id
                        it.onPaletteMoved(position)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
