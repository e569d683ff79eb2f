package unnamed

import android.view.View

/**
 * Click on one sticker of the grid: hands the position on to the adapter's item click listener.
 */
class StickerClickListener(private val adapter: StickersAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClickListener?.onItemClick(null, view, position, view.id.toLong())
    }
}
