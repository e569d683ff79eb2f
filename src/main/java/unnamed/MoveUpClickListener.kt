package unnamed

import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.db.PaletteTable
import unnamed.Constants
import unnamed.Constants as Util

class MoveUpClickListener(
    val holder: PaletteListAdapter.PaletteViewHolder,
    val adapter: PaletteListAdapter,
    val position: Int,
    val binding: PaletteItemBinding4
) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            // Ignore clicks that come within 600 ms of the last accepted one
            if (SystemClock.elapsedRealtime() - Util.lastClickTime < 600L)
                return
            // The timestamp is shared through Constants, so one accepted click throttles every listener
            // that checks it.
            Util.lastClickTime = SystemClock.elapsedRealtime()

            holder.hideKeyboard()

            // Saves the trimmed name typed into the field.
            val id = ((adapter.items[position]) as PaletteTable).id
            val paletteName = binding.textViewPaletteName.text.toString().trim()
            adapter.savePalette(id, paletteName, position, false)

            // In selection mode the click only clears the selection; the listener is not told.
            if (adapter.hasSelectedItem)
                adapter.resetSelection()
            else {
                (adapter.listener)?.onPaletteSelected(position, ((adapter.items[position]) as PaletteTable).id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
