/*
 * Repeats a zoom step while a view is held down. Pressing starts a RepeatTask that scales the
 * selected text frame or sticker and reposts itself every 100 ms, and releasing or cancelling
 * removes it. The listener's handler field is shared state: non-null means a repeat loop is
 * running, and RepeatTask reads it to reschedule.
 */
package unnamed

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class RepeatTouchListener(activity: WorkSpaceActivity) : OnTouchListener {

    val repeater: RepeatTask = RepeatTask(activity, this)
    var handler: Handler? = null
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        try {
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    try {
                        // A second ACTION_DOWN while a loop is already running does not start
                        // another one.
                        if (handler == null) {
                            handler = Handler()
                            handler!!.postDelayed(repeater, 100)
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // itself.
                    false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    try {
                        if (handler == null) return false
                        handler!!.removeCallbacks(repeater)
                        // Clearing the handler lets the next press start a fresh loop.
                        handler = null
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                    false
                }

                else -> false
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return false
    }

    class RepeatTask(
        val activity: WorkSpaceActivity,
        val listener: RepeatTouchListener
    ) :
        Runnable {
        override fun run() {
            try {
                // Text elements are scaled through the text sticker view, and any other type zooms
                // the sticker view. A null target skips the step but still reschedules.
                if (activity.selectedElementType == ElementType.TX) {
                    if (activity.textStickerView != null) {
                        activity.textStickerView!!.scaleFrame(true)
                    }
                } else if (activity.stickerView != null) {
                    activity.stickerView!!.zoom(true)
                }
                listener.handler!!.postDelayed(this, 100)
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

}
