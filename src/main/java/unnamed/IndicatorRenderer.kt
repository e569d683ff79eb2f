/*
 * Exposes radius as the inherited offset truncated toward zero, e.g. 7.9 becomes 7.
 */
package unnamed

import android.graphics.RectF

class IndicatorRenderer(indicatorOptions: ColorTheme) : BaseIndicatorRenderer(indicatorOptions) {
    private val drawOval = RectF()

  val radius: Int
        get() = offset.toInt()
}
