package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets the text field of TextWorkSpaceActivity scroll its own lines: while a finger is down the
 * parents may not take the gesture, and lifting the finger gives it back. The touch is not
 * consumed, so the field still moves its cursor and selection.
 */
class TextTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
