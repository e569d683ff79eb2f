/*
 * Applies one frame of an expanding ring animation to a TabLayout2. From the fraction it scales
 * the outer circle's radius and alpha and rebuilds its path. It then sets the target circle and
 * text values and invalidates the drawing bounds.
 */
package unnamed

import android.graphics.Path
import kotlin.math.min

class RingExpandUpdateListener(val view: TabLayout2) : UpdateListener {
    override fun onUpdate(fraction: Float) {

        val outerCircleRadius: Float = view.mCalculatedOuterCircleRadius * fraction
        // True when this frame's radius is larger than the previous one. recalculate() then runs
        // after the new values are stored, not before.
        val shouldAlsoHideTouchTarget =
            outerCircleRadius > view.mOuterCircleRadius
        if (!shouldAlsoHideTouchTarget) {
            view.recalculate()
        }
        // The alpha ramps at 1.5 times the fraction and caps at 0.96 * 255 = 244.8. From fraction
        // 2/3 onward it stays at 244 after toInt.
        val backgroundAlphaMax = 0.96f * 255f
        view.mOuterCircleRadius = outerCircleRadius
        view.mOuterCircleAlpha = min(
            backgroundAlphaMax, 1.5f * fraction * backgroundAlphaMax
        ).toInt()
        view.mOuterCirclePath!!.reset()
        view.mOuterCirclePath!!.addCircle(
            view.mOuterCircleCenter!![0].toFloat(), view.mOuterCircleCenter!![1]
                .toFloat(), view.mOuterCircleRadius, Path.Direction.CW
        )
        view.targetCircleAlpha =
            min(255f, 1.5f * fraction * 255f).toInt()
        if (shouldAlsoHideTouchTarget) {
            view.targetCircleRadius =
                view.TARGET_RADIUS * min(
                    1.0f, 1.5f * fraction
                )
        } else {
            view.targetCircleRadius =
                view.TARGET_RADIUS * fraction
            view.targetCirclePulseRadius =
                view.targetCirclePulseRadius * fraction
        }
        val innerContentAlpha: Float
        // Text stays hidden until 0.7, then ramps linearly: fraction 0.85 gives 0.5, which is
        // alpha 127.
        innerContentAlpha = if (fraction < 0.7f) {
            0f
        } else {
            (fraction - 0.7f) / 0.3f
        }
        view.textAlpha =
            (255f * innerContentAlpha).toInt()
        if (shouldAlsoHideTouchTarget) {
            view.recalculate()
        }
        view.invalidate(view.mDrawingBounds)
        if (view.targetOutlineProvider != null) {
            view.invalidateOutline()
        }
    }

}
