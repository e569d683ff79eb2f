/*
 * Turns a held press into repeated edits of the workspace's selected element. On ACTION_DOWN,
 * onTouch creates a Handler and schedules RepeatTask after 100 ms. Each run applies one step and
 * reposts itself on that same handler. ACTION_UP or ACTION_CANCEL removes the pending task and
 * clears the handler. The handler field is the state the two classes share: RepeatTask reaches it
 * through the listener, and the null check stops a second ACTION_DOWN from starting a parallel
 * loop.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.enums.SubPanelType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.StickerView

/**
 * While a touch is held, nudges the current element every 100 ms until ACTION_UP or ACTION_CANCEL.
 */
class RepeatTouchListener2(
    activity: WorkSpaceActivity
) : View.OnTouchListener {

    /**
     * Holds a value only between an ACTION_DOWN and the next ACTION_UP or ACTION_CANCEL.
     */
    private var handler: Handler? = null
    private val repeatTask = RepeatTask(activity, this)

    class RepeatTask(
        private val activity: WorkSpaceActivity,
        private val touchListener: RepeatTouchListener2
    ) : Runnable {
        override fun run() {
            try {
                // For a text element in the shadow sub-panel, each step lowers the shadow's
                // horizontal offset by 1, so ten steps (about one second of holding) lower it by
                // 10. Otherwise the text view gets moveByDirection(0). Any other element type is
                // nudged as a sticker.
                if (activity.selectedElementType == ElementType.TX) {
                    activity.mCurrentTextArtView?.let { view ->
                        if (activity.selectedSubPanel == SubPanelType.SHADOW) {
                            view.setShadowDx(view.shadowDx - 1)
                        } else {
                            view.moveByDirection(0)
                        }
                    }
                } else {
                    StickerView.nudge(activity.selectedSticker, true, false, false, false, 14)
                }
                // Keep repeating while the touch is held
                touchListener.handler!!.postDelayed(this, 100L)
            } catch (e: Exception) {
                // An exception in one step is only printed, and the task is not reposted, so the
                // repetition stops until the next press.
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        motionEvent?.let { event ->
            try {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (handler == null) {
                            handler = Handler().also {
                                it.postDelayed(repeatTask, 100L)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handler?.let {
                            it.removeCallbacks(repeatTask)
                            handler = null
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs after this listener.
        return false
    }
}
