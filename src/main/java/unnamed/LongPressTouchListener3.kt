/*
 * Repeats an edit on the selected element every 100 ms while a view is held down. ACTION_DOWN
 * creates the Handler and posts the repeater once. The repeater applies one step and reposts
 * itself through the same handler, so the chain runs until ACTION_UP or ACTION_CANCEL removes its
 * callbacks and clears the handler field that both classes share.
 */
package unnamed

import android.os.Handler
import android.view.MotionEvent
import android.view.View

import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.enums.SubPanelType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.StickerView

class LongPressTouchListener3(activity: WorkSpaceActivity) : View.OnTouchListener {
    val repeater: LongPressRepeater
    var handler: Handler? = null
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        try {
            when (event.action) {
                // The null check keeps a second DOWN from starting a parallel repeat chain.
                MotionEvent.ACTION_DOWN -> if (handler == null) {
                    // The no-argument Handler binds to the current thread's Looper, so the
                    // repeater runs on the thread that delivered the touch.
                    handler = Handler()
                    handler!!.postDelayed(repeater, 100)
                }
                // Only ACTION_UP or ACTION_CANCEL stops the repeat and clears the handler.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (handler != null) {
                        handler!!.removeCallbacks(repeater)
                        handler = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning false leaves the touch unconsumed, so the view's other touch handling still
        // runs.
        return false
    }

    /** Repeats the current adjustment every 100 ms while the touch is held. */
    class LongPressRepeater(val activity: WorkSpaceActivity, val outer: LongPressTouchListener3) : Runnable {
        override fun run() {
            try {
                if (activity.selectedElementType == ElementType.TX) {
                    val textPanel = activity.mCurrentTextArtView
                    if (textPanel != null) {
                        // In the shadow sub-panel each tick adds 1 to shadowDx, so a one-second
                        // hold shifts it by about 10; otherwise the text moves by direction 2.
                        if (activity.selectedSubPanel == SubPanelType.SHADOW) textPanel
                            .setShadowDx(textPanel
                                .shadowDx +
                                        1) else textPanel
                            .moveByDirection(2)
                    }
                } else {
                    val sticker = activity.selectedSticker
                    if (sticker != null) {
                        StickerView.nudge(sticker, false, false, true, false, 11)
                    }
                }
                outer.handler!!.postDelayed(this, 100)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    init {
        repeater = LongPressRepeater(activity, this)
    }
}
