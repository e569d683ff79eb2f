package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A swatch's click, reported to the listener of the adapter that bound it (ColorListAdapter or
 * ColorListAdapter2) with the position captured at bind time and that row's item id.
 */
class ColorItemClickListener(val adapter: RecyclerView.Adapter<*>, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = when (adapter) {
            is ColorListAdapter -> adapter.onItemClickListener
            is ColorListAdapter2 -> adapter.onItemClickListener
            else -> null
        }
        listener?.onItemClick(null, v, position, adapter.getItemId(position))
    }
}
