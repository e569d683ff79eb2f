package unnamed

import android.view.View

/**
 * A tap on a colour swatch of the colour lists: hands the position on to the adapter's item click
 * listener.
 */
class PaletteColorClickListener(private val adapter: PaletteAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClickListener?.onItemClick(null, view, position, view.id.toLong())
    }
}
