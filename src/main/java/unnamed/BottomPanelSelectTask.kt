package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

/** Posted after a bottom panel tap: the panel scrolls to the tapped item (-1 gives the first). */
class BottomPanelSelectTask(val position: Int, val activity: WorkSpaceActivity) : Runnable {
    override fun run() {
        (activity.findCachedViewById(ViewIds.recyclerViewBottomPanel) as RecyclerView)
            .smoothScrollToPosition(if (position != -1) position else 0)
    }
}
