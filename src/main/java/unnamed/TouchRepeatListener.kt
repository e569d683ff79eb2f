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
                    val tb = activity.selectedTextView
                    if (tb != null) {
                        var r = if (tb.rotation < 0f) tb.rotation + 360f else tb.rotation
                        r -= 1f
                        if (r < 0) {
                            r += 360f
                        }
                        tb.rotateView(r)

                        (activity.findCachedViewById(ResourceIds.textViewRotateValue) as AppCompatTextView).text =
                            Math.round(r)
                                .toString()

                        (activity.findCachedViewById(ResourceIds.seekBarRotateView) as AppCompatSeekBar).progress =
                            Math.round(
                                r
                            )
                    }
                } else {
                    val im =
                        activity.selectedSticker
                    if (im != null) {

                        im.rotateBy(-1f)

                        val progress =
                            WorkSpaceActivity.rotationToProgress(
                                im.currentRotation
                            )
                        (activity.findCachedViewById(ResourceIds.seekBarRotateView) as AppCompatSeekBar).progress =
                            progress

                        (activity.findCachedViewById(ResourceIds.textViewRotateValue) as AppCompatTextView).text =
                            (activity.findCachedViewById(ResourceIds.seekBarRotateView) as AppCompatSeekBar).progress.toString()
                    }
                }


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

        return false
    }

}
