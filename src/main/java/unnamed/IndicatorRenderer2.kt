/*
 * Base for renderers, holding a color theme, an anti-aliased paint and a mutable offset that
 * starts at zero.
 */
package unnamed

import android.graphics.Paint

abstract class IndicatorRenderer2(val options: ColorTheme) {
    val helper: Helper = Helper()
    val paint: Paint = Paint().apply {
        isAntiAlias = true
    }
    var offset: Float = 0.0f

    inner class Helper {}
}
