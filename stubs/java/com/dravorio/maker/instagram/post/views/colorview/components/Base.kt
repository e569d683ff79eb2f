// Stand-in for the base "colour window" view of the colour-picker library that the app moved into
// ...views.colorview (its Circular component is in src/main/java next to this package). No registry
// serves that library with this API; written from its callers (Circular.kt, ColorPaletteActivity,
// ColorWindowListener): a view that draws layers and a selector, turns touches into moveSelector
// calls, focuses itself in its ColorPickerController and tells an OnUpdateListener about changes.
package com.dravorio.maker.instagram.post.views.colorview.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.ColorPickerController

abstract class Base : View {

    /** Called after the selector moved by a touch. */
    interface OnUpdateListener {
        fun onUpdate(window: Base)
    }

    /** The colour shown by the selector (the controller's current colour). */
    class ColorHolder {
        var color: Int = Color.WHITE
    }

    var controller: ColorPickerController? = null
    var onUpdateListener: OnUpdateListener? = null

    val colorHolder = ColorHolder()
    val layersPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var borderColor: Int = Color.LTGRAY
    var borderStrokeWidth: Float = 2f * resources.displayMetrics.density
    var selectorRadius: Float = 10f * resources.displayMetrics.density
    var selectorX = 0f
    var selectorY = 0f
    var halfWidth = 0f
    var halfHeight = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    abstract fun onSelectionStart()
    abstract fun onSelectionEnd()
    abstract fun drawLayers(c: Canvas)
    abstract fun moveSelector(x: Float, y: Float)
    abstract fun refresh()
    abstract fun onColorChanged()

    /** Draws a white ring around the selector; subclasses fill it first. */
    open fun drawSelector(c: Canvas) {
        selectorPaint.color = Color.WHITE
        selectorPaint.style = Paint.Style.STROKE
        selectorPaint.strokeWidth = borderStrokeWidth
        c.drawCircle(selectorX, selectorY, selectorRadius, selectorPaint)
    }

    /** Takes the controller's current colour. */
    open fun updateColor() {
        controller?.let { colorHolder.color = it.argb }
    }

    /** Puts the selector where the current colour is and redraws. */
    open fun updateView() {
        onColorChanged()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        halfWidth = w / 2f
        halfHeight = h / 2f
        updateColor()
        updateView()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLayers(canvas)
        drawSelector(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                controller?.updateFocus(this)
                onSelectionStart()
                moveSelector(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> moveSelector(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveSelector(event.x, event.y)
                onSelectionEnd()
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }
}
