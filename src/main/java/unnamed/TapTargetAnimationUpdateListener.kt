/*
 * On each animation frame, turns a progress value from 0 to 1 into a pulse. The outer circle grows
 * and fades, and the target circle shrinks and fades while its pulse ring expands. The drawing
 * bounds are then recomputed and invalidated.
 */
package unnamed

import android.graphics.Path

internal class TapTargetAnimationUpdateListener(private val targetView: PulseHolder) : FloatAnimatorBuilder.UpdateListener {

    override fun onUpdate(value: Float) {
        // mult reaches 1 at half progress, so the outer circle and the text finish fading by 0.5.
        // At 0.25 the radius is 1.1 times the calculated radius, and the alpha is 0.96 × 0.5 ×
        // 255, truncated to 122.
        val mult = Math.min(1f, value * 2f)
        targetView.mOuterCircleRadius = targetView.mCalculatedOuterCircleRadius * (1f + 0.2f * mult)
        val pulseOuterCircleMultiplier = 1f - mult
        targetView.mOuterCircleAlpha = (0.96f * pulseOuterCircleMultiplier * 255f).toInt()
        targetView.mOuterCirclePath!!.reset()
        targetView.mOuterCirclePath!!.addCircle(targetView.mOuterCircleCenter!![0].toFloat(), targetView.mOuterCircleCenter!![1].toFloat(), targetView.mOuterCircleRadius, Path.Direction.CW)
        val circleMult3 = 1f - value
        targetView.targetCircleRadius = targetView.TARGET_RADIUS * circleMult3
        targetView.targetCircleAlpha = (circleMult3 * 255f).toInt()
        targetView.targetCirclePulseRadius = (value + 1f) * targetView.TARGET_RADIUS
        // Scales the previous frame's pulse alpha, so the fade compounds from frame to frame
        // instead of starting from a fixed value.
        targetView.targetCirclePulseAlpha = (circleMult3 * targetView.targetCirclePulseAlpha.toFloat()).toInt()
        targetView.textAlpha = (pulseOuterCircleMultiplier * 255f).toInt()
        targetView.calculateDrawingBounds()
        targetView.invalidate(targetView.mDrawingBounds)
        // The outline is invalidated only when an outline provider is set.
        if (targetView.mOutlineProvider != null) {
            targetView.invalidateOutline()
        }
    }
}
