/*
 * Lowers the rotation of the selected text or sticker by one degree every 100 ms while a view is
 * pressed. onTouch creates a Handler on press and posts the shared RotateRepeater. The repeater
 * rotates the element, updates the rotate seek bar and value label, and reposts itself through the
 * listener's handler. Release or cancel removes the pending post and clears the handler. Touch
 * events are never consumed.
 */
package unnamed

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import unnamed.ViewIds as ResourceIds

class TouchRepeatListener(activity: WorkSpaceActivity) : View.OnTouchListener {

    val repeater: RotateRepeater = RotateRepeater(activity, this)
    var handler: Handler? = null

    // Rotates the selected element by one degree and reschedules itself while the touch is held
    class RotateRepeater (val activity: WorkSpaceActivity, val touchListener: TouchRepeatListener) : Runnable{
        override fun run() {
            try {
                if (activity.currentElementType == ElementType.TX) {
                    val textView = activity.selectedTextView
                    if (textView != null) {
                        // Normalises into 0..360 before stepping down, e.g. -10 becomes 350 then
                        // 349, and 0 becomes -1, which wraps to 359.
                        var rotation = if (textView.rotation < 0f) textView.rotation + 360f else textView.rotation
                        rotation -= 1f
                        if (rotation < 0) {
                            rotation += 360f
                        }
                        textView.rotateView(rotation)

                        (activity.findCachedViewById(ResourceIds.textViewRotateValue) as AppCompatTextView).text =
                            Math.round(rotation)
                                .toString()

                        (activity.findCachedViewById(ResourceIds.seekBarRotateView) as AppCompatSeekBar).progress =
                            Math.round(
                                rotation
                            )
                    }
                } else {
                    val sticker =
                        activity.selectedSticker
                    if (sticker != null) {

                        // Stickers are rotated relatively by -1, and the seek bar progress is
                        // derived from the sticker's resulting rotation; the label then copies
                        // that progress.
                        sticker.rotateBy(-1f)

                        val progress =
                            WorkSpaceActivity.rotationToProgress(
                                sticker.currentRotation
                            )
                        (activity.findCachedViewById(ResourceIds.seekBarRotateView) as AppCompatSeekBar).progress =
                            progress

                        (activity.findCachedViewById(ResourceIds.textViewRotateValue) as AppCompatTextView).text =
                            (activity.findCachedViewById(ResourceIds.seekBarRotateView) as AppCompatSeekBar).progress.toString()
                    }
                }


                // Reschedules itself; ACTION_UP removes this callback before nulling the handler,
                // so the handler is set whenever this runs.
                touchListener.handler!!.postDelayed(this, 100)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null)return false
        try {

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    try {


                        // Only the first press schedules the repeater, so a repeated ACTION_DOWN
                        // cannot start a second chain; the first step comes after 100 ms.
                        if (handler == null) {
                            handler = Handler()
                            handler!!.postDelayed(repeater, 100)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    try {
                        if (handler != null) {
                            // Removing the pending post stops the chain, and nulling the handler
                            // lets the next press start a new one.
                            handler!!.removeCallbacks(repeater)
                            handler = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else ->
                    return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning false leaves the event unconsumed, so other touch handling on the view still
        // runs.
        return false
    }

}
