/*
 * Tells a GridLayoutManager how many columns each graphics list position spans, by reading the
 * view type of the item in the fragment's adapter differ list.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes

class GraphicsSpanSizeLookup(val owner: GraphicsListFragment) : GridLayoutManager.SpanSizeLookup()
{
    // progress items span the full row of three columns
    override fun getSpanSize(position: Int): Int
    {
        // Positions outside the current list get one column instead of being indexed, so a lookup
        // during a list swap cannot go out of bounds. The enum view type is compared by identity,
        // and !! throws if the entry itself is null.
        return if (position < 0 || position >= owner.mGraphicsListAdapter.differ.currentList.size || owner.mGraphicsListAdapter.differ.currentList[position]!!.viewType !== AdapterItemTypes.TYPE_PROGRESS)
        {
            1
        } else 3
    }
}
