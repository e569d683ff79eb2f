/*
 * Runs after a palette row changes. It makes sure the row's colors include an empty placeholder
 * and saves each palette's list position as its order, skipping id -1. Then it posts a
 * PaletteSaveRunnable with the same holder, binding and timestamp.
 */
package unnamed

import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable

class PaletteReorderRunnable(
    val holder: PaletteListAdapter.PaletteViewHolder,
    val adapter: PaletteListAdapter,
    val binding: PaletteItemBinding4,
    val timestamp: Long
) : Runnable {
    override fun run() {
        val colors = holder.colors
        // The slot is added only to a non-empty list under 30 colors. For example, 29 colors grow
        // to 30, while 0 or 30 colors are left alone.
        if (colors.isNotEmpty() && colors.size < 30) {
            var hasEmpty = false
            for (color in colors) {
                if (color.isEmpty() == 1) {
                    hasEmpty = true
                    break
                }
            }
            // Put an empty placeholder slot at the front when none exists yet
            if (!hasEmpty) {
                val emptyColor = PaletteColorTable()
                emptyColor.setEmpty(1)
                colors.add(0, emptyColor)
                holder.colorAdapter!!.notifyDataSetChanged()
            }
        }
        // Store the current position of every saved palette
        for (i in adapter.extraItems.indices) {
            val paletteTable = adapter.extraItems[i] as PaletteTable
            // Entries with id -1 are not saved but still use up an index, so stored orders can
            // skip numbers.
            if (paletteTable.id != -1L) {
                val table = adapter.extraItems[i] as PaletteTable
                table.setPaletteOrder(i)
                val item = adapter.extraItems[i] as PaletteTable
                item.save()
            }
        }
        binding.root.post(PaletteSaveRunnable(holder, binding, timestamp))
    }
}
