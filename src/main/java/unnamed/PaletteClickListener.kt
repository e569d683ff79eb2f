package unnamed

import android.view.View
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity

/**
 * Taps in the palette chooser. On a row of PaletteAdapter2 (target the adapter, index the row's
 * position) the tap goes on to the adapter's item click listener; as that listener of the chooser
 * screen (target ColorPaletteDisplayActivity, index 0) the tapped palette becomes the selected one.
 */
class PaletteClickListener(private val target: Any, private val index: Int) :
    View.OnClickListener, AdapterView.OnItemClickListener {

    override fun onClick(view: View) {
        val adapter = target as PaletteAdapter2
        adapter.itemClickListener?.onItemClick(null, view, index, view.id.toLong())
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = target as ColorPaletteDisplayActivity
        activity.paletteAdapter?.selectPalette(position)
    }
}
