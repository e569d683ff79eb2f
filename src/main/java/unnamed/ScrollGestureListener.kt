/*
 * Marks the owner as scrolling, forwards each scroll gesture's distances to its handler, and
 * consumes the event.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

class ScrollGestureListener(@JvmField val owner: GestureOwner) :
    GestureDetector.SimpleOnGestureListener() {
  override fun onScroll(
      e1: MotionEvent,
      e2: MotionEvent,
      distanceX: Float,
      distanceY: Float): Boolean {
    owner.scrolling = true
    owner.handler.onScroll(distanceX, distanceY)
    return true
  }
}
