/*
 * Handles select, edit and delete actions on the colors of one palette row. If the list already
 * has a selected item, select and edit both save that palette under the row's trimmed name and
 * then clear the selection. Otherwise they report to the list's listener, if one is set. Delete
 * removes the color from the PaletteColorTable and from the row's color list, notifies the nested
 * adapter, then posts a PaletteReorderRunnable on the row view.
 */
package unnamed

import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Delete
import unnamed.PaletteColorAdapter.OnColorActionListener

class PaletteItemCallback(
    val position: Int,
    val itemId: Long,
    val adapterData: PaletteListAdapter.PaletteViewHolder,
    val list: PaletteListAdapter,
    val itemView: PaletteItemBinding4
) : OnColorActionListener {
    override fun onColorSelected(pos: Int) {
        if (list.hasSelectedItem) {
            //Save current
            list.savePalette(itemId, itemView.textViewPaletteName.text.toString().trim(), position, false)
            list.resetSelection()
        } else {
            //Empty color slot
            if (adapterData.colors.get(pos).isEmpty == 1) {
                if (list.hasSelectedItem) list.resetSelection()
                // A row holding 30 colors still notifies the listener; a row holding 31 does not.
                if (adapterData.colors.size <= 30) {
                    list.listener?.onPaletteNameChanged(position,itemView.textViewPaletteName.text.toString().trim(), itemId)
                }
            }
        }
    }

    override fun onColorEdit(pos: Int) {
        try {
            // Any exception from saving or from the listener is printed and not rethrown.
            if (list.hasSelectedItem) {
                //Save current
                list.savePalette(
                    itemId,
                    itemView.textViewPaletteName.text.toString().trim(),
                    position, false
                )
                list.resetSelection()
            } else {
                //Edit selected color
                list.listener?.onPaletteChanged(position, itemId, adapterData.colors.get(pos).id, itemView.textViewPaletteName.text.toString().trim())
            }
        }catch (e: Exception) { e.printStackTrace() }
    }

    override fun onColorDelete(pos: Int) {
        try {
            val className: Long = adapterData.colors.get(pos).id
            try {
                // A failed database delete is printed only, so the in-memory removal below still
                // runs.
                Delete.from(PaletteColorTable::class.java).where("id='" + className + "'").execute()
            }catch (ex: Exception) { ex.printStackTrace() }
            adapterData.colors.removeAt(pos)
            if (adapterData.colorAdapter != null) {
                // This is called after removeAt, so the adapter's data already reflects the
                // shorter list.
                adapterData.colorAdapter!!.notifyItemRemoved(pos)

                // The runnable is queued on the view's message queue, so it runs after the removal
                // notification has been handled.
                itemView.root.post(
                    PaletteReorderRunnable(
                        adapterData,
                        list,
                        itemView,
                        itemId
                    )
                )
            }
        }catch (e: Exception) { e.printStackTrace() }
    }
}
