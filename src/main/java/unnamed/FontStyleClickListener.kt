package unnamed

import android.view.View

/**
 * A row click of a font list. Mode 0 (the only one used) is a FontStyleAdapter row: the click goes
 * to the adapter's onItemClickListener with the position captured at bind time as both position
 * and id. A host of the wrong type fails at the cast.
 */
class FontStyleClickListener(val host: Any, val position: Int, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            else -> {
                val adapter = host as FontStyleAdapter
                adapter.onItemClickListener?.onItemClick(null, v, position, position.toLong())
            }
        }
    }
}
