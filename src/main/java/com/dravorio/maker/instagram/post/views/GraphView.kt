/*
 * A view that can be dragged and pinch-zoomed, drawing a star of black circles around a movable
 * origin. Touches update offsetX and offsetY for dragging and also feed a ScaleGestureDetector
 * whose listener updates scale. Each change calls invalidate, so onDraw repaints with the canvas
 * scaled first and translated second.
 */
package com.dravorio.maker.instagram.post.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import kotlin.math.max
import kotlin.math.min

class GraphView(context: Context, attributes: AttributeSet) : View(context, attributes) {

    private val scaleDetector: ScaleGestureDetector
    private var scale = 1f
    private val minScale = 0.1f
    private val maxScale = 10f
    private val paint: Paint
    private val radius = 100f
    private var lastX = 0f
    private var lastY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private var firstDraw = true
    private var dragging = false


    init {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        paint = Paint()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()

        // Initialize offset variables only on the first draw
        if (firstDraw) {
            // Width and height are known by the first draw, so the origin starts at the view
            // center; later draws keep the dragged offset.
            offsetX = width / 2f
            offsetY = height / 2f
            firstDraw = false
        }

        // The translation is applied after scaling, so the origin lands on screen at offset times
        // scale: with scale 2 and offsetX 300 it sits at x 600. Zoom pivots on the top-left
        // corner.
        val centerX = offsetX
        val centerY = offsetY

        // Scale the canvas
        canvas.scale(scale, scale)

        // Draw the graph
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#000000")

        // Move the origin to the current offset
        canvas.translate(centerX, centerY)

        // Draw a circle at the origin
        canvas.drawCircle(0f, 0f, radius, paint)

        // Draw circles in all directions starting from the origin
        for (i in 2..40 step 2) {
            // i runs 2, 4 … 40, so each of 20 rings adds 8 circles, 161 counting the origin.
            // Centers sit 2·radius apart, so neighbours on an axis touch.
            canvas.drawCircle(i * radius, 0f, radius, paint)
            canvas.drawCircle(-i * radius, 0f, radius, paint)
            canvas.drawCircle(0f, i * radius, radius, paint)
            canvas.drawCircle(0f, -i * radius, radius, paint)
            canvas.drawCircle(i * radius, i * radius, radius, paint)
            canvas.drawCircle(i * radius, -i * radius, radius, paint)
            canvas.drawCircle(-i * radius, i * radius, radius, paint)
            canvas.drawCircle(-i * radius, -i * radius, radius, paint)
        }

        canvas.restore()

        canvas.width
        canvas.height

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentX = event.x
        val currentY = event.y

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                lastX = currentX
                lastY = currentY
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val dx = (currentX - lastX)
                    val dy = (currentY - lastY)
                    // Divided by scale so the content follows the finger: at scale 2, a 10 px drag
                    // adds 5 to offsetX, which shows as 10 px on screen.
                    offsetX += dx / scale
                    offsetY += dy / scale
                    invalidate()

                    lastX = currentX
                    lastY = currentY
                }
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Resets the anchor to the pointer that stays down, so the next move, read from
                // index 0, does not jump by the gap between the fingers.
                val remainingIndex = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remainingIndex)
                lastY = event.getY(remainingIndex)
            }
        }

        // Pass touch events to the scale detector to handle zooming
        scaleDetector.onTouchEvent(event)

        // Returning true after ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true
    }


    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.scaleFactor
            // Clamped to 0.1–10: at scale 9, a factor of 1.5 gives 13.5, which is stored as 10.
            scale = max(minScale, min(scale, maxScale))
            invalidate()
            return true
        }
    }
}
