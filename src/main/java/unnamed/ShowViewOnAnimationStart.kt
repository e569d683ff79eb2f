package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

/**
 * Helper class which makes the passed view visible when the animation is started.
 */
class ShowViewOnAnimationStart(group: ViewGroup) : Animation.AnimationListener {
    val view: View = group

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {
        // Only the start callback acts, and nothing hides the view again at end or repeat.
        view.visibility = View.VISIBLE
    }
}
