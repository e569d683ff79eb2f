/*
 * Rotates the selected text view or sticker one degree every 100 ms for as long as a touch is
 * held. ACTION_DOWN creates a Handler and posts RotateRepeatTask after 100 ms. Each run rotates
 * the element, syncs the rotate seek bar and its label, then reposts itself through the listener's
 * handler. ACTION_UP or ACTION_CANCEL removes the pending task and clears the handler, which ends
 * the chain. Every touch returns false, so the view still gets the events itself.
 */
package unnamed

import kotlin.math.roundToInt
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.StickerView

/**
 * Listener for continuous rotation of selected view (sticker or text)
 */
class RotateTouchListener(
    activity: WorkSpaceActivity
) : View.OnTouchListener {

    /**
     * Non-null only while a press is repeating; the null check on ACTION_DOWN stops a second down
     * event from starting a second chain.
     */
    var handler: Handler? = null
    /**
     * The same task instance is posted and removed, so removeCallbacks(repeatTask) matches what
     * was posted.
     */
    val repeatTask = RotateRepeatTask(activity, this)

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        
        try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (handler == null) {
                        handler = Handler()
                        handler!!.postDelayed(repeatTask, 100L)
                    }
                    return false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (handler != null) {
                        handler!!.removeCallbacks(repeatTask)
                        handler = null
                    }
                    return false
                }
                else -> return false
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    class RotateRepeatTask(
        private val activity: WorkSpaceActivity,
        private val touchListener: RotateTouchListener
    ) : Runnable {
        override fun run() {
            try {
                // Text rotation is computed as an absolute angle here, while stickers below are
                // rotated by a relative step.
                if (activity.selectedElementType == ElementType.TX) {
                    if (activity.selectedTextView != null) {
                        var currentRotation = activity.selectedTextView!!.rotation

                        // For a start angle in [-360, 360) the result lands in (0, 360]: -90
                        // becomes 270 and then 271, and 359.5 becomes 360.5 and then 0.5.
                        if (currentRotation < 0.0f) {

                            currentRotation += 360.0f
                        }

                        currentRotation += 1.0f

                        if (currentRotation > 360.0f) {
                            currentRotation -= 360.0f
                        }

                        activity.selectedTextView!!.rotateView(currentRotation)

                        activity.findViewById<AppCompatTextView>(R.id.textViewRotateValue).text =
                            currentRotation.roundToInt().toString()

                        // For text, the seek bar progress is the rounded angle itself, with no
                        // rotationToProgress mapping.
                        activity.findViewById<AppCompatSeekBar>(R.id.seekBarRotateView).progress =
                            currentRotation.roundToInt()
                    }
                } else {
                    if (activity.selectedSticker != null) {
                        activity.selectedSticker!!.rotateBy(1.0f)
                        val selectedSticker: StickerView = activity.selectedSticker!!
                        // For stickers, progress comes from rotationToProgress and the label
                        // copies that progress, so the label and the seek bar match.
                        activity.findViewById<AppCompatSeekBar>(R.id.seekBarRotateView).progress =
                            WorkSpaceActivity.rotationToProgress(selectedSticker.currentRotation)

                        activity.findViewById<AppCompatTextView>(R.id.textViewRotateValue).text =
                            activity.findViewById<AppCompatSeekBar>(R.id.seekBarRotateView).progress.toString()
                    }
                }

                // Reposting through the listener's handler keeps a single chain that
                // removeCallbacks can cancel; if the handler is already null, the !! throws and
                // the catch ends the chain.
                touchListener.handler!!.postDelayed(this, 100L)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
