package unnamed

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

/**
 * Posted 120 ms after the adjust sub panel of a sticker (mode 2), an image sticker (3) or a
 * palette sticker (1) was prepared: the sub panel slides up with the rotate panel, which shows the
 * sticker's rotation, and the size and nudge buttons.
 */
class AdjustPanelTask(val mode: Int, val activity: WorkSpaceActivity) : Runnable {
    override fun run() {
        ViewAnimations.slideUpLayout(activity.getActivity(), activity.findCachedViewById(ViewIds.layoutSubPanel) as ConstraintLayout)
        val progress = WorkSpaceActivity.rotationToProgress(activity.selectedSticker?.currentRotation ?: 0f)
        (activity.findCachedViewById(ViewIds.seekBarRotateView) as AppCompatSeekBar).progress = progress
        (activity.findCachedViewById(ViewIds.textViewRotateValue) as AppCompatTextView).text = progress.toString()
        activity.findCachedViewById(ViewIds.layoutRotatePanel)?.visibility = android.view.View.VISIBLE
        activity.findCachedViewById(ViewIds.layoutViewSize)?.visibility = android.view.View.VISIBLE
        activity.findCachedViewById(ViewIds.layoutViewNudge)?.visibility = android.view.View.VISIBLE
    }
}
