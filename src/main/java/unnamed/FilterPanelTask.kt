package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

/**
 * Run once the filter panel of an image sticker is up (mode 0): the filter list shows the
 * sticker's filter as selected.
 */
class FilterPanelTask(val mode: Int, val activity: WorkSpaceActivity) : Runnable {
    override fun run() {
        val sticker = activity.selectedSticker ?: return
        val list = activity.findCachedViewById(ViewIds.recyclerViewImageFilters) as RecyclerView
        val adapter = list.adapter as? FilterListAdapter ?: return
        val position = adapter.selectByName(sticker.filterName)
        list.post(RecyclerScrollRunnable(activity, position, 2))
    }
}
