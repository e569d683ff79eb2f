/*
 * Hides the workspace activity's palette tooltip frame when an animation ends; start and repeat
 * events do nothing.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import unnamed.ViewIds as ResourceIds

class ToolTipHideListener(activity: WorkSpaceActivity) :
    Animation.AnimationListener {
    val wac: WorkSpaceActivity = activity
    override fun onAnimationStart(animation: Animation) {}
    /**
     * GONE, unlike INVISIBLE, also removes the frame from layout.
     */
    override fun onAnimationEnd(animation: Animation) {
        (wac.findCachedViewById(ResourceIds.framePaletteToolTips) as FrameLayout).setVisibility(View.GONE)
    }

    override fun onAnimationRepeat(animation: Animation) {}

}
