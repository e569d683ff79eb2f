/*
 * Rebuilds a matrix on each frame from three separate animators, applying a uniform scale and then
 * the X and Y translation, and then calls onUpdate.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Matrix

class MatrixAnimatorListener(
    val matrix: Matrix,
    val scaleAnimator: ValueAnimator,
    val translateXAnimator: ValueAnimator,
    val translateYAnimator: ValueAnimator,
    val onUpdate: Action
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        matrix.reset()
        // Reset, then preScale, then postTranslate means points are scaled before they move; for
        // example, scale 2 with translation (10, 5) maps (1, 1) to (12, 7).
        matrix.preScale(scaleAnimator.animatedValue as Float, scaleAnimator.animatedValue as Float)
        matrix.postTranslate(
            translateXAnimator.animatedValue as Float,
            translateYAnimator.animatedValue as Float
        )
        onUpdate.invoke()
    }
}
