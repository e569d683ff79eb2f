/*
 * When an animation ends, schedules a DispatchRunnable built from the activity, code 9 and the
 * layout to run two seconds later; start and repeat events do nothing.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

class LayoutAnimationListener(activity: AppCompatActivity, layout: FrameLayout) : Animation.AnimationListener {

    val activity: Activity = activity
    val layout: View = layout

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        try {
            // A Handler made without a Looper uses the calling thread's looper; if that thread has
            // none, the constructor throws and the catch below swallows it.
            val handler = Handler()
            handler.postDelayed(DispatchRunnable(activity, 9, layout), 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
