/*
 * Hides a view group once its animation ends and ignores start and repeat events.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

class HideAfterAnimationListener(group: ViewGroup) : Animation.AnimationListener {
    val view: View = group

    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // Detaches the finished animation from the view before it is removed from layout with
        // GONE.
        this.view.clearAnimation()
        this.view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
