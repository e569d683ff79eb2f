/*
 * Runnable that writes each saved palette's list index into its paletteOrder and saves it. It then
 * redraws every row and scrolls the palette list to the given position.
 */
package unnamed

import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity

class PaletteOrderSaver(
    private val activity: ColorPaletteActivity,
    private val adapter: PaletteListAdapter,
    private val binding: ColorPaletteBinding,
    private val position: Int
) : Runnable {
    public override fun run() {
        var index: Int = 0
        for (item: Any? in activity.paletteItems) {
            val nextIndex: Int = ((index + 1))
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            val palette: PaletteTable = activity.paletteItems.get(index) as PaletteTable
            // Items with id -1 are neither renumbered nor saved, but the index still advances. The
            // stored orders therefore follow list positions with gaps: for [A, unsaved, B], A gets
            // 0 and B gets 2.
            if (palette.id != -1L) {
                (activity.paletteItems.get(index) as PaletteTable).paletteOrder = index
                (activity.paletteItems.get(index) as PaletteTable).save()
            }
            index = nextIndex
        }
        adapter.notifyItemRangeChanged(0, activity.paletteItems.size)
        binding.recyclerViewColorPalette.scrollToPosition(position)
    }
}
