/*
 * Repeats an action on the selected element for as long as a finger stays down. ACTION_DOWN
 * schedules PressRunnable after 100 ms, and the runnable calls scaleFrame(false) for text or
 * zoom(false) otherwise. It then reposts itself every 100 ms until ACTION_UP or ACTION_CANCEL
 * removes it.
 */
package unnamed

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class LongPressTouchListener(activity: WorkSpaceActivity) : View.OnTouchListener {
    internal class PressRunnable(
        private val activity: WorkSpaceActivity,
        private val listener: LongPressTouchListener
    ) : Runnable {
        /**
         * An exception, including one from a handler that is already null, ends the repetition
         * because the repost is then skipped.
         */
        override fun run() {
            try {
                if (activity.selectedElementType === ElementType.TX) {
                    activity.textArtView?.scaleFrame(false)
                } else {
                    activity.stickerView?.zoom(false)
                }
                //long-press speed
                listener.handler!!.postDelayed(this, 100)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val pressTask = PressRunnable(activity, this)
    private var handler: Handler? = null
    override fun onTouch(
        view: View?,
        motionEvent: MotionEvent?
    ): Boolean {
        if (motionEvent != null) {
            try {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Only one Handler and one pending task exist per press, so a second DOWN
                        // before UP schedules nothing more.
                        if (handler == null) {
                            // The no-argument Handler binds to the calling thread's looper, so the
                            // task runs on the thread that delivered the touch.
                            handler = Handler()
                            //long-press delay
                            handler!!.postDelayed(pressTask, 100)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (handler != null) {
                        handler!!.removeCallbacks(pressTask)
                        // Clearing the handler lets the next DOWN start a fresh schedule.
                        handler = null
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returning false leaves the event unconsumed for the view's own handling.
        return false
    }
}
