/*
 * Repeats a one-step nudge of the workspace's selected element every 100 ms for as long as a
 * finger stays down. For selected text art, it lowers the shadow dy by one when the shadow
 * sub-panel is open and otherwise moves the text by direction 1. Any other element type nudges the
 * selected sticker through StickerView.nudge. onTouch starts the chain on down, stops it on up or
 * cancel, and always returns false.
 */
package unnamed

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.enums.SubPanelType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.StickerView

class LongPressTouchListener2(activity: WorkSpaceActivity) : View.OnTouchListener {
    /**
     * A single repeater instance is reused, so removeCallbacks can find and remove exactly the
     * runnable that was posted.
     */
    private val repeater = LongPressRepeater(activity, this)

    private var handler: Handler? = null

    private class LongPressRepeater(
        private val activity: WorkSpaceActivity,
        private val touchListener: LongPressTouchListener2
    ) : Runnable {
        override fun run() {
            try {
                if (activity.selectedElementType == ElementType.TX) {
                    activity.selectedTextArt?.let { textArt ->
                        if (activity.selectedSubPanel == SubPanelType.SHADOW) {
                            textArt.setShadowDy(textArt.shadowDy - 1)
                        } else {
                            textArt.moveByDirection(1)
                        }
                    }
                } else
                    StickerView.nudge(activity.selectedSticker, false, true, false, false, 13)
                // Reschedules itself, so the chain ends only when removeCallbacks runs on finger
                // up or cancel.
                touchListener.handler!!.postDelayed(this, 100L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        try {
            when (motionEvent?.action) {
                // The null check stops a second down from starting another repeat chain.
                MotionEvent.ACTION_DOWN -> {
                    if (this.handler == null) {
                        // The no-argument Handler binds to the calling thread's Looper, so repeats
                        // run on the thread that delivers touches; the first repeat fires after
                        // 100 ms, so a shorter tap changes nothing.
                        this.handler = Handler()
                        this.handler?.postDelayed(this.repeater, 100L)
                    }
                }
                // Clearing the handler lets the next down start a new chain.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    this.handler?.let {
                        it.removeCallbacks(this.repeater)
                        this.handler = null
                    }
                }
                else -> return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
