/*
 * On each animator frame, stores the Float value at index in the shared values array, then
 * invalidates for redraw.
 */
package unnamed

import android.animation.ValueAnimator

class DrawableAnimatorUpdateListener(@JvmField val view: AnimationState,
    @JvmField val index: Int) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    view.values[index] = animation.animatedValue as Float
    view.invalidateSelf()
  }
}
