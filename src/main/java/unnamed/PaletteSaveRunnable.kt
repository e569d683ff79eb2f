package unnamed

import android.view.View

/**
 * Runs after a colour was deleted from a palette and the palettes were saved again: as
 * onBindViewHolder does, the edit button shows only while the palette has a real colour besides the
 * placeholder slot. paletteId is the palette of the row.
 */
class PaletteSaveRunnable(
    private val holder: PaletteListAdapter.PaletteViewHolder,
    private val binding: PaletteItemBinding4,
    private val paletteId: Long
) : Runnable {

    override fun run() {
        binding.imageViewPaletteEdit.visibility = if (holder.colors.size > 1) View.VISIBLE else View.GONE
    }
}
