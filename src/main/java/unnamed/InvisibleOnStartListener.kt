/*
 * Animation listener that makes the given view group invisible as soon as an animation starts;
 * repeat and end events do nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

class InvisibleOnStartListener(group: ViewGroup?) : Animation.AnimationListener {
    private val view: View? = group

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {
        // Throws NullPointerException if the listener was built with a null group; INVISIBLE keeps
        // the view's layout space.
        view!!.visibility = View.INVISIBLE
    }
}
