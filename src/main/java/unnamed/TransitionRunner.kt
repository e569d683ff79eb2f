package unnamed

import android.view.View
import android.view.animation.Animation

/** Shows a hidden panel with its entry animation. */
object TransitionRunner {

    /** The view becomes visible and plays animation; listenerAnimation gets an empty listener. */
    @JvmStatic
    fun start(view: View, animation: Animation, listenerAnimation: Animation) {
        listenerAnimation.setAnimationListener(EmptyAnimationListener())
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
