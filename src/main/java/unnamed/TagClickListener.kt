package unnamed

import android.view.View

/**
 * A tap on a tag of the search screen: hands the tag's position on to the adapter's item click
 * listener.
 */
class TagClickListener(private val adapter: TagAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemClickListener?.onItemClick(null, view, position, view.id.toLong())
    }
}
