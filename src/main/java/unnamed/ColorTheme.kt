/*
 * Holds shared sizes and colors: corner radius, spacing and margin all equal 8 dp rounded to whole
 * pixels, so density 2.75 gives 22.5, truncated to 22.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color

class ColorTheme {
    val cornerRadiusPx = run {
        val padding = Resources.getSystem().displayMetrics.density * 8f + 0.5f
        padding.toInt().toFloat()
    }
    val spacingPx = cornerRadiusPx
    val marginPx = spacingPx // same as corner default
    val shadowColor = Color.parseColor("#8C18171C")
    val strokeColor = Color.parseColor("#8C6C6D72")
    var strokeWidth = 0
    var lastWidth = 0
    var lastAlpha = 0f
}
