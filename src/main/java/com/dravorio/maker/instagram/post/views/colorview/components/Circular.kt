/*
 * Turns touches on a circular picker into polar coordinates around the view's centre, and draws a
 * border ring and a selector dot. moveSelector converts a point into an angle in degrees and a
 * distance capped at radius. It then places the selector, passes both values to distanceRange and
 * angleRange, notifies onUpdateListener and redraws. Both ranges are lateinit and are filled by
 * readAttributes in each constructor, so they exist before any move.
 */
package com.dravorio.maker.instagram.post.views.colorview.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import kotlin.math.atan2
import kotlin.math.sqrt
import unnamed.AttributeIds
import unnamed.RangeValue

internal class Circular : Base {
    internal var angle = 0f
    internal var distance = 0f
    internal var radius = 0f

    lateinit var distanceRange: RangeValue
    lateinit var angleRange: RangeValue

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    override fun onSelectionStart() {}

    override fun drawLayers(c: Canvas) {
        layersPaint.shader = null
        layersPaint.color = borderColor
        layersPaint.strokeWidth = borderStrokeWidth
        layersPaint.style = Paint.Style.STROKE
        // The extra 1 places the ring just outside the radius that moveSelector clamps the
        // selector to.
        c.drawCircle(halfWidth, halfHeight, radius + 1, layersPaint)
    }

    override fun drawSelector(c: Canvas) {
        selectorPaint.color = colorHolder.color
        selectorPaint.style = Paint.Style.FILL
        c.drawCircle(selectorX, selectorY, selectorRadius, selectorPaint)
        // The fill is drawn first so whatever the base class draws lands on top of it.
        super.drawSelector(c)
    }

    override fun onSelectionEnd() {}

    override fun refresh() {
        invalidate()
    }

    override fun onColorChanged() {
        refresh()
    }

    override fun moveSelector(x: Float, y: Float) {
        val cX = halfWidth
        val cY = halfHeight
        val mX = x - cX
        val mY = (y - cY).toDouble()

        var newAngle = atan2(mY, mX.toDouble()) * (180 / Math.PI)

        // atan2 yields -180 to 180, and this shift makes it 0 to 360. For example, a touch
        // straight above the centre gives -90, which is stored as 270, because screen y grows
        // downward.
        if (newAngle < 0) newAngle += 360.0

        val tmpDistance = sqrt(mY * mY + mX * mX).toFloat()

        // Points outside the circle are projected back onto its edge
        val newDistance = if (tmpDistance >= radius) {
            // p scales the centre-to-touch offset down to exactly radius. For example, with radius
            // 50 and a touch 100 away, p is 0.5, which puts the selector halfway between the
            // centre and the touch.
            val p = radius / tmpDistance
            selectorX = p * x + (1 - p) * cX
            selectorY = p * y + (1 - p) * cY
            radius
        } else {
            selectorX = x
            selectorY = y
            tmpDistance
        }

        angle = newAngle.toFloat()
        distance = newDistance
        distanceRange.setCurrentFromFraction(radius, newDistance)
        angleRange.setCurrentFromFraction(360f, angle)

        onUpdateListener?.let {
            it.onUpdate(this)
        }
        invalidate()
    }

    fun readAttributes(context: Context) = readAttributes(context, null)

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The defaults apply when an attribute is absent or attrs is null, so both ranges fall
        // back to 0 to 100.
        val ta = context.obtainStyledAttributes(attrs, AttributeIds.Circular)
        val minDis = ta.getFloat(AttributeIds.Circular_distance_range_lower, 0f)
        val maxDis = ta.getFloat(AttributeIds.Circular_distance_range_upper, 100f)
        val minAng = ta.getFloat(AttributeIds.Circular_angle_range_lower, 0f)
        val maxAng = ta.getFloat(AttributeIds.Circular_angle_range_upper, 100f)

        distanceRange = RangeValue(minDis, maxDis)
        angleRange = RangeValue(minAng, maxAng)

        ta.recycle()
    }
}
