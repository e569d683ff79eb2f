/*
 * Builds a view outline from the target's outer circle: an oval spanning center plus or minus
 * radius on each axis, made translucent by the circle's alpha and shifted down by SHADOW_DIM.
 */
package unnamed

import android.annotation.TargetApi
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CircleOutlineProvider(val target: TabLayout2) : ViewOutlineProvider() {
    @TargetApi(21)
    override fun getOutline(view: View, outline: Outline) {
        // With no center yet, the outline is left unset.
        if (target.mOuterCircleCenter == null) {
            return
        }

        outline.setOval(
            (target.mOuterCircleCenter!![0] - target.mOuterCircleRadius).toInt(),
            (target.mOuterCircleCenter!![1] - target.mOuterCircleRadius).toInt(),
            (target.mOuterCircleCenter!![0] + target.mOuterCircleRadius).toInt(),
            (target.mOuterCircleCenter!![1] + target.mOuterCircleRadius).toInt()
        )
        // Maps the 0–255 alpha onto the 0–1 range Outline takes; 255 gives 1.0 and 128 about 0.5.
        outline.alpha = target.mOuterCircleAlpha / 255.0f
        outline.offset(0, target.SHADOW_DIM)
    }
}
