/*
 * When an animation ends, schedules a WorkSpaceSwitchTask built with 6 and the activity to run two
 * seconds later.
 */
package unnamed

import android.os.Handler
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class AnimationEndListener(val activity: WorkSpaceActivity) :
    AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        try {
            // Handler() with no arguments binds to the calling thread's Looper, and any exception
            // is only printed.
            Handler().postDelayed(
                WorkSpaceSwitchTask(6, activity),
                2000L
            )
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
