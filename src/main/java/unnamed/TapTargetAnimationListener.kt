/*
 * On each animator update, pulses the view's target circle from the animated value and then
 * redraws. As the value rises below 0.5 the inner circle grows; from 0.5 up it shrinks back while
 * a halo expands and fades.
 */
package unnamed

class TapTargetAnimationListener(private val view: TabLayout2) : FloatAnimator.UpdateListener {

    override fun onAnimationUpdate(animationScaleValue: Float) {
        with(view) {
            // Example: 0.75 gives pulse 0.5, so the halo radius is 1.5 * TARGET_RADIUS at alpha
            // 127, and pulseRadiusDelta 0.5 adds half of TARGET_PULSE_RADIUS to the inner circle.
            val pulse = if (animationScaleValue < 0.5f) {
                0f
            } else {
                (animationScaleValue - 0.5f) / 0.5f
            }
            setTargetCirclePulseRadius(getTARGET_RADIUS() * (1f + pulse))
            setTargetCirclePulseAlpha((255 * (1f - pulse)).toInt())

            val pulseRadiusDelta = if (animationScaleValue < 0.5f) {
                animationScaleValue / 0.5f
            } else {
                (1f - animationScaleValue) / 0.5f
            }
            setTargetCircleRadius(
                getTARGET_RADIUS() + getTARGET_PULSE_RADIUS() * pulseRadiusDelta)

            if (getMOuterCircleRadius() != getMCalculatedOuterCircleRadius()) {
                setMOuterCircleRadius(getMCalculatedOuterCircleRadius())
            }
            recalculateDrawingBounds()
            invalidate(getMDrawingBounds())
            if (customOutline != null) {
                invalidateOutline()
            }
        }
    }
}
