package unnamed

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

/**
 * Waits for the editor's swap tooltip to be laid out at the place UiActionRunnable gave it, then
 * shows it with the zoom-in animation. It runs once: the listener removes itself.
 */
class SwapTooltipLayoutListener(private val activity: WorkSpaceActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val tooltip = activity.findCachedViewById(ViewIds.frameSwapToolTips) as FrameLayout
        tooltip.viewTreeObserver.removeOnGlobalLayoutListener(this)
        try {
            tooltip.visibility = View.VISIBLE
            val zoomIn = AnimationUtils.loadAnimation(activity.getActivity(), AnimationResources.zoom_in_new)
            // AnimationEndListener hides the tooltip 2 s after it has come in.
            zoomIn.setAnimationListener(AnimationEndListener(activity))
            tooltip.startAnimation(zoomIn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
