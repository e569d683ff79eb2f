package unnamed

import android.view.View

/**
 * A tap on one part of the saved post's list: hands the part's position on to the adapter's item
 * click listener.
 */
class PostClickListener(private val adapter: PostCoverAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClickListener?.onItemClick(null, view, position, view.id.toLong())
    }
}
