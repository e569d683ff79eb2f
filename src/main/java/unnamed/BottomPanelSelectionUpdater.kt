/*
 * Runnable that clears the bringSelection value of two bottom panel items of the activity and then
 * redraws the whole panel. Nothing happens when position is at or past the size of the item list.
 */
package unnamed

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.model.BottomPanelItem
import kotlin.jvm.internal.Ref

class BottomPanelSelectionUpdater(
    private val position: Int,
    private val targetIndex: Int,
    private val activity: WorkSpaceActivity,
    private val positionRef: Ref.IntRef
) : Runnable {
    public override fun run() {
        val items: List<BottomPanelItem?>? = activity.bottomPanelItems
        if (position < items!!.size) {
            items[position]!!.bringSelection = -1
            // This is 0 only when positionRef.element is 0 or below. For example, an element of 1
            // gives 1 - 1 = 0, which is not below 0, so the value is -1.
            items[targetIndex]!!.bringSelection = (
                if (positionRef.element - 1
                    < 0
                ) 0 else -1
            )
            activity.bottomPanelAdapter.notifyDataSetChanged()
        }
    }
}
