/*
 * Applies a fixed visibility to a view once its animation ends, clearing the animation first;
 * start and repeat events are ignored.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

class VisibilityAnimationListener(view: ViewGroup, val visibility: Int) :
    Animation.AnimationListener {

    val view: View = view

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.clearAnimation()
        view.visibility = visibility
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}
