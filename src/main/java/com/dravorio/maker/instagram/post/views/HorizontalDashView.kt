/*
 * Draws a dashed line along the top edge, or along the left edge when the view is taller than it
 * is wide. The stroke width, color and dash pattern are set once in init.
 */
package com.dravorio.maker.instagram.post.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import unnamed.ColorResources

class HorizontalDashView : View {

    private lateinit var paint: Paint
    private lateinit var path: Path
    private lateinit var dashEffect: DashPathEffect
    private var density = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    fun init(context: Context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        density = context.resources.displayMetrics.density
        paint = Paint()
        paint.style = Paint.Style.STROKE

        // This is 2 dp in pixels: at density 3 the stroke is 6 px, and since the stroke is
        // centered on the edge, only half of it shows.
        paint.strokeWidth = 2 * density
        paint.color =
            ContextCompat.getColor(context, ColorResources.text_color_selected)
        path = Path()
        // Dash and gap lengths are in pixels and are not scaled by density.
        dashEffect = DashPathEffect(floatArrayOf(8f, 4f, 8f, 4f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.pathEffect = dashEffect

        val currentHeight = measuredHeight
        val currentWidth = measuredWidth

        // A square view counts as horizontal.
        if (currentHeight <= currentWidth) {
            // horizontal
            path.moveTo(0f, 0f)
            path.lineTo(currentWidth.toFloat(), 0f)
            canvas.drawPath(path, paint)
        } else {
            path.moveTo(0f, 0f)
            path.lineTo(0f, currentHeight.toFloat())
            canvas.drawPath(path, paint)
        }
    }
}
