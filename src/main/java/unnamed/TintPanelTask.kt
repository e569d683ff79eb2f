package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

/**
 * Posted 120 ms after the tint sub panel of an image sticker was prepared (mode 2): the sub panel
 * slides up with the tint list, scrolled to the sticker's tint.
 */
class TintPanelTask(val mode: Int, val activity: WorkSpaceActivity) : Runnable {
    override fun run() {
        ViewAnimations.slideUpLayout(activity.getActivity(), activity.findCachedViewById(ViewIds.layoutSubPanel) as ConstraintLayout)
        val tints = activity.findCachedViewById(ViewIds.recyclerViewTextTints) as RecyclerView
        ViewAnimations.fadeInGroup(activity.getActivity(), tints)
        val position = activity.tintAdapter?.selectColor(activity.selectedSticker?.tintColorName ?: "") ?: -1
        tints.post(TintScrollRunnable(position, 2, activity))
    }
}
