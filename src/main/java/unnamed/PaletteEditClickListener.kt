/*
 * Handles a click on a palette row. Clicks closer than 600 ms to the time stored in
 * Constants2.lastClickTime are ignored. Otherwise it hides the keyboard and saves the row's
 * trimmed name through savePalette. It then calls updateSelection with the current selected id and
 * the clicked palette's id.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.db.PaletteTable
import unnamed.Constants as Constants2

class PaletteEditClickListener(
    val outer: PaletteListAdapter.PaletteViewHolder,
    val host: PaletteListAdapter,
    val position: Int,
    val binding: PaletteItemBinding4
) : View.OnClickListener {

    override fun onClick(view: View) {
        val clickedIndex = position
        val holder = outer
        val adapter = host
        val itemBinding = binding
        try {
            // Ignore clicks that follow the previous one within 600 ms
            if (SystemClock.elapsedRealtime() - Constants2.lastClickTime >= 600L) {
                Constants2.lastClickTime = SystemClock.elapsedRealtime()
                holder.hideKeyboard()
                // The item at position must be a PaletteTable; any other type throws
                // ClassCastException, which is caught and printed.
                val table = adapter.items[clickedIndex] as PaletteTable
                adapter.savePalette(table.id, itemBinding.textViewPaletteName.text.toString().trim(), clickedIndex, false)
                adapter.updateSelection(adapter.selectedPaletteId, (adapter.items[clickedIndex] as PaletteTable).id, holder.colorAdapter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
