/*
 * Hides the activity's cached frameSwapToolTips frame by setting it GONE when the animation ends;
 * start and repeat events do nothing.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class TooltipHideListener(@JvmField val activity: WorkSpaceActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        (activity.findCachedViewById(R.id.frameSwapToolTips) as FrameLayout).visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
