/*
 * When the animation ends, posts WorkSpaceTask4 with code 3 for the activity 1.5 seconds later.
 * Start and repeat events are ignored.
 */
package unnamed

import android.os.Handler
import android.view.animation.Animation
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class WorkspaceAnimationListener(private val activity: WorkSpaceActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        try {

            // A no-argument Handler uses the looper of the thread that ends the animation, so the
            // task runs on that thread.
            val handler1 = Handler()
            handler1.postDelayed(WorkSpaceTask4(3,activity), 1500)

        }catch(e:Exception){
            e.printStackTrace()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
