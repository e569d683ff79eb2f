/*
 * Handles the confirm button of a delete-palette dialog. It removes the palette from storage and
 * drops it from the activity's list and adapter. It then renumbers the saved palettes that remain
 * and posts a follow-up runnable on the binding's root view.
 */
package unnamed

import android.content.DialogInterface
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity

class PaletteDeleteClickListener(
    private val activity: ColorPaletteActivity,
    private val list_id: Long,
    private val itemIndex: Int,
    private val holder: ColorPaletteBinding
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        val listId = list_id
        val pos = itemIndex
        val act = activity
        val h = holder
        dialog?.dismiss()
        // With no adapter nothing is deleted, and a failed storage delete also returns before the
        // list changes, so the screen and storage stay in step.
        val adapter = act.paletteAdapter ?: return
        try {
            PaletteRepository.delete(listId)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val list = act.paletteItems
        try {
            list.removeAt(pos)
            adapter.notifyItemRemoved(pos)
            // Renumber the remaining saved palettes so their order stays contiguous
            for (i in list.indices) {
                // Entries with id -1 are skipped and keep their order; deleting index 1 of saved
                // palettes A, B, C leaves A at order 0 and C at order 1.
                if ((list[i] as PaletteTable).id != -1L) {
                    (list[i] as PaletteTable).paletteOrder = i
                    (list[i] as PaletteTable).save()
                }
            }
            // Posting queues the runnable on the UI thread, so it runs after this click handler
            // returns.
            h.root.post(PaletteDeleteRunnable(adapter, act, h))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
