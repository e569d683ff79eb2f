package unnamed

import android.view.View

/**
 * A swatch's click, reported to the adapter's onItemClickListener with the position captured at
 * bind time and that row's item id.
 */
class ColorItemClickListener(val adapter: ColorListAdapter2, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClickListener?.onItemClick(null, v, position, adapter.getItemId(position))
    }
}
