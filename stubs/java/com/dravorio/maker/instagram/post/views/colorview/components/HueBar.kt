// Part of the stand-in for the colour-picker library moved into ...views.colorview (see Base.kt):
// a horizontal hue bar (0..360 degrees) for the controller's colour.
package com.dravorio.maker.instagram.post.views.colorview.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils

class HueBar : Base {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onSelectionStart() {}
    override fun onSelectionEnd() {}

    override fun drawLayers(c: Canvas) {
        val colors = IntArray(7) { ColorUtils.HSLToColor(floatArrayOf(it * 60f % 360f, 1f, 0.5f)) }
        colors[6] = colors[0]
        layersPaint.style = Paint.Style.FILL
        layersPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        c.drawRect(0f, 0f, width.toFloat(), height.toFloat(), layersPaint)
        layersPaint.shader = null
        layersPaint.color = borderColor
        layersPaint.style = Paint.Style.STROKE
        layersPaint.strokeWidth = borderStrokeWidth
        c.drawRect(0f, 0f, width.toFloat(), height.toFloat(), layersPaint)
    }

    override fun drawSelector(c: Canvas) {
        selectorPaint.color = ColorUtils.HSLToColor(floatArrayOf(controller?.hsl?.get(0) ?: 0f, 1f, 0.5f))
        selectorPaint.style = Paint.Style.FILL
        c.drawCircle(selectorX, selectorY, selectorRadius, selectorPaint)
        super.drawSelector(c)
    }

    override fun moveSelector(x: Float, y: Float) {
        if (width == 0) return
        selectorX = x.coerceIn(0f, width.toFloat())
        selectorY = halfHeight
        val hsl = controller?.hsl ?: return
        controller?.setHsl(selectorX / width * 360f, hsl[1], hsl[2], this)
        onUpdateListener?.onUpdate(this)
        invalidate()
    }

    override fun onColorChanged() {
        val hsl = controller?.hsl
        if (hsl != null) selectorX = hsl[0] / 360f * width
        selectorY = halfHeight
        refresh()
    }

    override fun refresh() {
        invalidate()
    }
}
