// Part of the stand-in for the colour-picker library moved into ...views.colorview (see Base.kt):
// the rectangular saturation (x) / lightness (y, top = light) area for the controller's hue.
package com.dravorio.maker.instagram.post.views.colorview.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils

class HslRectangle : Base {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onSelectionStart() {}
    override fun onSelectionEnd() {}

    override fun drawLayers(c: Canvas) {
        val hue = controller?.hsl?.get(0) ?: 0f
        val w = width.toFloat()
        val h = height.toFloat()
        // Columns of equal saturation, drawn as vertical light-to-dark gradients.
        val columns = 32
        val columnWidth = w / columns
        layersPaint.style = Paint.Style.FILL
        for (i in 0 until columns) {
            val s = (i + 0.5f) / columns
            val top = ColorUtils.HSLToColor(floatArrayOf(hue, s, 1f))
            val middle = ColorUtils.HSLToColor(floatArrayOf(hue, s, 0.5f))
            val bottom = ColorUtils.HSLToColor(floatArrayOf(hue, s, 0f))
            layersPaint.shader = LinearGradient(0f, 0f, 0f, h, intArrayOf(top, middle, bottom), null, Shader.TileMode.CLAMP)
            c.drawRect(i * columnWidth, 0f, (i + 1) * columnWidth + 1, h, layersPaint)
        }
        layersPaint.shader = null
        layersPaint.color = borderColor
        layersPaint.style = Paint.Style.STROKE
        layersPaint.strokeWidth = borderStrokeWidth
        c.drawRect(0f, 0f, w, h, layersPaint)
    }

    override fun drawSelector(c: Canvas) {
        selectorPaint.color = colorHolder.color
        selectorPaint.style = Paint.Style.FILL
        c.drawCircle(selectorX, selectorY, selectorRadius, selectorPaint)
        super.drawSelector(c)
    }

    override fun moveSelector(x: Float, y: Float) {
        if (width == 0 || height == 0) return
        selectorX = x.coerceIn(0f, width.toFloat())
        selectorY = y.coerceIn(0f, height.toFloat())
        val hsl = controller?.hsl ?: return
        controller?.setHsl(hsl[0], selectorX / width, 1f - selectorY / height, this)
        onUpdateListener?.onUpdate(this)
        invalidate()
    }

    override fun onColorChanged() {
        val hsl = controller?.hsl
        if (hsl != null) {
            selectorX = hsl[1] * width
            selectorY = (1f - hsl[2]) * height
        }
        refresh()
    }

    override fun refresh() {
        invalidate()
    }

}
