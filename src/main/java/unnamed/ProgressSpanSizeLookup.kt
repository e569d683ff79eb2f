/*
 * Makes progress rows in the search fragment's grid span 3 columns, and every other position 1.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes

internal class ProgressSpanSizeLookup(val fragment: StickerSearchFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Positions out of range get 1. For example, position 5 in a 5-item list never indexes the
        // differ's list.
        return if (position > -1 && position < fragment.mGraphicsListAdapter.differ.currentList.size && fragment.mGraphicsListAdapter.differ.currentList[position].viewType == AdapterItemTypes.TYPE_PROGRESS) {
            3
        } else
            1
    }
}
