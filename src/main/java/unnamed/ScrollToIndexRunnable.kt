/*
 * Smoothly scrolls one of two WorkSpaceActivity lists to the index held in indexRef. Mode 0
 * targets recyclerViewTextColors, and any other mode targets recyclerViewGradients.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import kotlin.jvm.internal.Ref
import unnamed.ViewIds as ResourceIds

class ScrollToIndexRunnable(val activity: WorkSpaceActivity, val indexRef: Ref.IntRef, val mode: Int) : Runnable {

    /**
     * The index is read when run executes, so later writes to indexRef take effect; -1 scrolls to
     * position 0.
     */
    override fun run() {
        when (mode) {
            0 -> {
                (activity.findCachedViewById(ResourceIds.recyclerViewTextColors) as RecyclerView)
                    .smoothScrollToPosition(if (indexRef.element != -1) indexRef.element else 0)

            }

            else -> {
                (activity.findCachedViewById(ResourceIds.recyclerViewGradients) as RecyclerView)
                    .smoothScrollToPosition(if (indexRef.element != -1) indexRef.element else 0)
            }
        }
    }
}
