/*
 * Shows a Drawable as a CropShape sized by the drawable's intrinsic size, drawn only while visible
 * is true.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

open class DrawableSticker internal constructor(val drawable: Drawable?) : CropShape() {
    final override fun getWidth(): Int = drawable!!.intrinsicWidth

    final override fun getHeight(): Int = drawable!!.intrinsicHeight

    var selected = false
    val bounds: Rect
    val sticky = true

    var visible = false

    /**
     * Save and restore keep transformMatrix from affecting later drawing on the same canvas.
     */
    final override fun draw(canvas: Canvas) {
        if (visible) {
            canvas.save()
            canvas.concat(transformMatrix)
            drawable!!.bounds = bounds
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    init {
        Color.parseColor("#8d6b48")
        Paint()
        // bounds is fixed when the sticker is built, so a later change in intrinsic size is not
        // picked up.
        bounds = Rect(0, 0, getWidth(), getHeight())
        drawable!!.setVisible(false, false)
    }
}
