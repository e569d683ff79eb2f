/*
 * Shows one bitmap sticker through a private transform matrix and lets the user move, scale,
 * rotate, flip, tint, recolor and outline it. onDraw maps the bitmap's four corners through that
 * matrix, draws the bitmap, and positions the delete, duplicate, rotate, scale and move handle
 * rectangles on those corners. onTouchEvent hit-tests the same rectangles, so its targets follow
 * the last draw. ACTION_DOWN or ACTION_POINTER_DOWN picks one mode flag, and each ACTION_MOVE
 * posts a translate, scale or rotate onto the matrix for that flag. mBitmap is the drawn copy and
 * mOriginalBitmap the unrecolored source, and the host hears about taps, deletes, duplicates and
 * rotation starts through OperationListener.
 */
package com.dravorio.maker.instagram.post.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff.Mode
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sqrt
import unnamed.ColorResources
import unnamed.DrawableIds
import unnamed.ImageFileUtils

/**
 * Most members dereference mBitmap with !!, so a bitmap must be set first, through
 * setBitmapWithTransform, setImageResource or replaceBitmap.
 */
class StickerView : AppCompatImageView {

    /**
     * The bitmap that is drawn, hit-tested and measured. Flips, recoloring and gradients replace
     * it with new bitmaps.
     */
    var mBitmap: Bitmap? = null
    var mApplyBitmap: Bitmap? = null
    lateinit var duplicateIcon: Bitmap
    lateinit var deleteIcon: Bitmap
    lateinit var scaleIcon: Bitmap
    lateinit var rotateIcon: Bitmap
    lateinit var moveIcon: Bitmap
    /**
     * Unrecolored source kept beside mBitmap. setBGColor copies from it when colorStringName is
     * empty.
     */
    var mOriginalBitmap: Bitmap? = null
    var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var isGradientEnabled = false
    /**
     * Receives a copy of savedMatrix on each multi-touch move.
     */
    val tempMatrix = Matrix()
    var gradientResourceName = ""
    lateinit var deleteRect: Rect
    lateinit var scaleRect: Rect
    lateinit var rotateRect: Rect
    lateinit var moveRect: Rect
    lateinit var duplicateRect: Rect
    var tintColorName = ""
    var tintColor = 0
    /**
     * Fraction from 0 to 1 used as the tint's alpha. It is rounded after multiplying by 255, so
     * 0.5 gives 128.
     */
    var tintAlpha = 0.5f
    var centerX = 0f
    var centerY = 0f
    var currentWidth = 0f
    var currentHeight = 0f
    var deleteWidth = 0
    var deleteHeight = 0
    var scaleWidth = 0
    var scaleHeight = 0
    var rotateWidth = 0
    var rotateHeight = 0
    var duplicateWidth = 0
    var moveWidth = 0
    var moveHeight = 0
    var duplicateHeight = 0
    var image = 0
    var logo = 0
    var mIsclick = 0
    var drawBorder = 0
    var borderColor = "#000000"
    /**
     * Stroke color of the outline drawn in onDraw. It defaults to opaque black.
     */
    var borderColorHEX = 0xff000000.toInt()
    var borderAlpha = 0xff
    /**
     * Outline stroke width in pixels. The border rectangle is also shifted by half of it,
     * depending on borderPosition.
     */
    var mBorderSize = 50.0f
    /**
     * -1 puts the stroke inside the sticker, 0 centers it on the edge and 1 puts it outside. Any
     * other value, including this default, leaves the border RectF at zero size.
     */
    var borderPosition = -2
    var borderUpdated = false
    var outerBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    lateinit var linePaint: Paint
    var mInnerBorderBitmap: Bitmap? = null
    lateinit var fillPaint: Paint
    var filterName = ""
    lateinit var circlePaint: Paint
    var pictureFilePath = ""
    lateinit var bitmapPaint: Paint
    var storedPictureFilePath = ""
    lateinit var iconPaint: Paint
    var outerBorderSize = 0f
    lateinit var movePaint: Paint
    var widthDelta = 0f
    /**
     * Screen width in pixels. setBitmapWithTransform derives minScale and maxScale from it.
     */
    var viewSize = 0
    var heightDelta = 0f
    val midPoint = PointF()
    /**
     * Scratch array that onDraw reuses to read the matrix values.
     */
    val arrayOfFloat: FloatArray = FloatArray(9)
    private var listener: OperationListener? = null
    var baseHeight = 0f
    /**
     * Angle in degrees from the previous touch event. Rotation moves apply the change from it.
     */
    var lastRotateDegree = 0f
    var mScaleFactor = 1.0f
    var isMultiTouch = false
    /**
     * Pointer span captured at ACTION_POINTER_DOWN. Multi-touch scale is the current span divided
     * by it, so scaling is relative to the gesture start.
     */
    var oldDist = 1.0f
    /**
     * A second pointer counts as a pinch only when the span is greater than this many pixels.
     */
    val minPinchDistance = 1.0f
    /**
     * Snapshot of the matrix taken when a drag or pinch starts. Pinch rotation accumulates into
     * it.
     */
    var savedMatrix = Matrix()
    /**
     * Distance from the touch to the sticker center at the previous event while the scale handle
     * is dragged.
     */
    var scaleDistance = 0f
    /**
     * onDraw writes this and onTouchEvent reads it. While true, touches on the delete, rotate and
     * duplicate handles are ignored.
     */
    var optionHidden = false
    var isPinchScale = false
    var isRotating = false
    /**
     * The sticker's own transform. Inside this class and its companion, the name refers to this
     * field rather than View.getMatrix().
     */
    private val matrix = Matrix()
    /**
     * currentBorderScale reads its scale.
     */
    val borderMatrix = Matrix()
    var isTranslating = false
    var touchX = 0f
    var touchY = 0f
    /**
     * Switches drawing of the outline and handles, and switches onTouchEvent between tap-only and
     * editing behavior.
     */
    var inEdit = false
    /**
     * minScale and maxScale are set in setBitmapWithTransform. When no target size is given, their
     * mean becomes the initial scale.
     */
    var minScale = 0.5f
    var maxScale = 5.0f
    var stickerId: Long = 0
    /**
     * Guide views are hidden on down, up and cancel, and shown again on every move.
     */
    var verticalDash: HorizontalDashView? = null
    var horizontalDash: HorizontalDashView? = null
    /**
     * Fill color that colorizeBitmap paints into the sticker's opaque area.
     */
    var bgColor = Color.parseColor("#8d6b48")
    /**
     * Opacity from 0 to 1. onDraw converts it to bitmapPaint alpha.
     */
    var stickerAlpha = 1.0f
    var flipX = -1
    var flipY = -1
    var colorStringName = ""

    lateinit var gestureDetector: GestureDetector

    val bitmap: Bitmap?
        get() = mBitmap

    companion object {
        @JvmStatic
        fun nudge(view: StickerView?, l: Boolean, u: Boolean, r: Boolean, d: Boolean, which: Int) {
            var l = l
            var u = u
            var r = r
            var d = d
            if (which and 0x01 != 0) l = false
            if (which and 0x02 != 0) u = false
            if (which and 0x04 != 0) r = false
            if (which and 0x08 != 0) d = false
            val matrix = view!!.matrix
            try {
                if (l) matrix.postTranslate(-10f, 0f)
                if (u) matrix.postTranslate(0f, -10f)
                if (r) matrix.postTranslate(10f, 0f)
                if (d) matrix.postTranslate(0f, 10f)
                view.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun getTwoPointAngle(src: MotionEvent): Float {
            val x = src.getX(0) - src.getX(1)
            val y = src.getY(0) - src.getY(1)
            val radians = atan2(y.toDouble(), x.toDouble())
            return Math.toDegrees(radians).toFloat()
        }

        @JvmStatic
        fun setBitmapWithDefaults(
            view: StickerView?,
            bitmap: Bitmap?,
            cx: Double,
            cy: Double,
            tx: Double,
            ty: Double,
            degrees: Double,
            which: Int
        ) {
            // Bits in `which` zero individual arguments: 0x02 cx, 0x04 cy, 0x08 tx, 0x10 ty and
            // 0x20 degrees. Bit 0x40 selects rotation about the target center. The left and right
            // options are always false here.
            view!!.setBitmapWithTransform(
                bitmap,
                if (which and 0x02 != 0) 0.0 else cx,
                if (which and 0x04 != 0) 0.0 else cy,
                if (which and 0x08 != 0) 0.0 else tx,
                if (which and 0x10 != 0) 0.0 else ty,
                if (which and 0x20 != 0) 0.0 else degrees,
                which and 0x40 != 0,
                false,
                false
            )
        }

        /**
         * Returns the straight distance between two pointers, for example 5 for (0,0) and (3,4).
         * It returns 0 unless exactly two pointers are down.
         */
        fun getPointerSpan(src: MotionEvent): Float {
            var span = 0f
            if (src.pointerCount == 2) {
                val x = src.getX(0) - src.getX(1)
                val y = src.getY(0) - src.getY(1)
                span = sqrt((x * x + y * y).toDouble()).toFloat()
            }
            return span
        }

        /**
         * Tests the first pointer against the rectangle with inclusive edges. A null rectangle
         * throws.
         */
        fun isEventInRect(src: MotionEvent, cgRect: Rect?): Boolean {
            val left = cgRect!!.left
            val right = cgRect.right
            val top = cgRect.top
            val bottom = cgRect.bottom
            val x = src.getX(0)
            val y = src.getY(0)
            return ((left <= x && x <= right) && (top <= y && y <= bottom))
        }
    }


    constructor(activity: androidx.appcompat.app.AppCompatActivity) : super(activity, null) {
        init()
    }

    /**
     * A null context throws here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init()
    }

    /**
     * The tag is the creation time in milliseconds. The handle icons and their sizes are lateinit
     * and are assigned only in setBitmapWithTransform.
     */
    fun init() {
        tag = java.lang.Long.valueOf(System.currentTimeMillis()).toString()
        deleteRect = Rect()
        scaleRect = Rect()
        rotateRect = Rect()
        duplicateRect = Rect()
        moveRect = Rect()
        linePaint = Paint()
        linePaint.color = ContextCompat.getColor(
            context, ColorResources.black
        )
        linePaint.isAntiAlias = true
        linePaint.isDither = true
        linePaint.style = Paint.Style.STROKE
        // Line width is 0.7 dp, so 2.1 px at density 3.
        linePaint.strokeWidth = 0.7f * Resources.getSystem().displayMetrics.density
        fillPaint = Paint()
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.RED
        circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.isDither = true
        circlePaint.style = Paint.Style.FILL
        circlePaint.color = Color.BLACK
        bitmapPaint = Paint()
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isDither = true
        bitmapPaint.isFilterBitmap = true
        iconPaint = Paint()
        iconPaint.isAntiAlias = true
        iconPaint.isDither = true
        iconPaint.isFilterBitmap = true
        movePaint = Paint()
        movePaint.isAntiAlias = true
        movePaint.isDither = true
        movePaint.isFilterBitmap = true
        viewSize = ImageFileUtils.screenWidth
        ScaleGestureDetector(context, ScaleListener())
        // This detector is fed only while the view is not in edit mode, so it serves only to
        // report taps.
        gestureDetector = GestureDetector(context, GestureListener())
    }

    /**
     * value[2] and value[5] are where the matrix maps the bitmap's (0,0). midPoint becomes half of
     * the touch plus that point. A touch at (100,60) with the origin mapped to (20,40) gives
     * (60,50).
     */
    fun updateMidPoint(src: MotionEvent) {
        val value = FloatArray(9)
        matrix.getValues(value)
        val tranX = value[0] * 0f + value[1] * 0f + value[2]
        val tranY = value[3] * 0f + value[4] * 0f + value[5]
        val x = src.getX(0) + tranX
        val y = src.getY(0) + tranY
        midPoint[x / 2f] = y / 2f
    }

    /**
     * A null bitmap is ignored. The old displayed and original bitmaps are recycled, and the new
     * one becomes both. Tint and alpha are then reapplied to the paint, while the matrix keeps its
     * scale and position.
     */
    fun replaceBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        try {
            if (this.mBitmap != null && !this.mBitmap!!.isRecycled) this.mBitmap!!.recycle()
            if (mOriginalBitmap != null && !mOriginalBitmap!!.isRecycled) mOriginalBitmap!!.recycle()
            this.mBitmap = bitmap
            mOriginalBitmap = bitmap
            updateTintFilter()
            applyAlpha(stickerAlpha)
            if (currentRotation != 0f) {
                rotateBy(360 - currentRotation)
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Zooming out stops once currentSize reports a width of 100 px or less. The factor is based on
     * the View's width, not the sticker's: with a 1000 px view, one step out scales by 0.99 and
     * one step in by 1.01, about the sticker center.
     */
    fun zoom(out: Boolean) {
        try {
            if (currentSize[0] <= 100f && out) {
                return
            }
            val center = PointF()
            getCenter(center)
            val scale =
                (if (out) width.toFloat() - 10f else width.toFloat() + 10f) / width.toFloat()
            matrix.postScale(scale, scale, center.x, center.y)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The angle posted is currentRotation plus degrees, and it pivots on the center from
     * getCenter.
     */
    fun rotateBy(degrees: Float) {
        try {
            val rotation = currentRotation + degrees
            val center = PointF()
            getCenter(center)
            matrix.postRotate(rotation, center.x, center.y)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives the angle in degrees of the touch, measured around where the bitmap's top-left corner
     * lands on screen. With that corner at (100,100), a touch at (200,200) gives 45.
     */
    fun getTouchAngle(src: MotionEvent): Float {
        val value = FloatArray(9)
        matrix.getValues(value)
        val tranX = value[0] * 0f + value[1] * 0f + value[2]
        val tranY = value[3] * 0f + value[4] * 0f + value[5]
        val x = (src.getX(0) - tranX).toDouble()
        return Math.toDegrees(atan2((src.getY(0) - tranY).toDouble(), x)).toFloat()
    }

    /**
     * Resets the matrix and recycles both previous bitmaps. cx and cy are target sizes in pixels
     * and tx and ty are the offset, with 0 meaning the default. When right is true, the drawn copy
     * is filled with bgColor while mOriginalBitmap keeps the given bitmap. A null bitmap throws.
     */
    fun setBitmapWithTransform(
        bitmap: Bitmap?,
        cx: Double,
        cy: Double,
        tx: Double,
        ty: Double,
        degrees: Double,
        center: Boolean,
        left: Boolean,
        right: Boolean
    ) {
        matrix.reset()
        if (this.mBitmap != null && !this.mBitmap!!.isRecycled) {
            this.mBitmap!!.recycle()
        }
        if (mOriginalBitmap != null && !mOriginalBitmap!!.isRecycled) {
            mOriginalBitmap!!.recycle()
        }
        this.mBitmap = if (right) {
            colorizeBitmap(bitmap!!)
        } else {
            bitmap
        }
        mOriginalBitmap = bitmap
        val h =
            hypot(this.mBitmap!!.width.toDouble(), this.mBitmap!!.height.toDouble()).toInt()

        // The longer side sets the scale range. With viewSize 1080 and a 500x300 bitmap,
        // viewSize/8 is 135, so minScale is 135/500 = 0.27 and maxScale is 2160/500 = 4.32. A side
        // shorter than viewSize/8 gets minScale 1, and a side longer than viewSize gets maxScale
        // 2.
        if (this.mBitmap!!.width >= this.mBitmap!!.height) {
            minScale =
                if (this.mBitmap!!.width < viewSize / 8f) 1f else (viewSize / 8f) * 1.0f / this.mBitmap!!.width
            maxScale =
                if (this.mBitmap!!.width > viewSize) 2f else (2f * viewSize.toFloat()) / this.mBitmap!!.width
        } else {
            minScale =
                if (this.mBitmap!!.height < viewSize / 8f) 1f else (viewSize / 8f) * 1.0f / this.mBitmap!!.height
            maxScale =
                if (this.mBitmap!!.height > viewSize) 2f else (2f * viewSize.toFloat()) / this.mBitmap!!.height
        }

        // Icons are decoded on every call. Each handle's size is its icon's pixel size, since
        // multiplying by 1.0 changes nothing.
        duplicateIcon = BitmapFactory.decodeResource(resources, DrawableIds.ic_sticker_duplicate_2)
        deleteIcon = BitmapFactory.decodeResource(resources, DrawableIds.ic_sticker_delete_2)
        scaleIcon = BitmapFactory.decodeResource(resources, DrawableIds.ic_sticker_scale_2)
        rotateIcon = BitmapFactory.decodeResource(resources, DrawableIds.ic_sticker_rotate_2)
        moveIcon = BitmapFactory.decodeResource(resources, DrawableIds.ic_sticker_move_2)
        var width = (deleteIcon.width * 1.0f).toInt()
        var width2 = (deleteIcon.height * 1.0f).toInt()
        deleteWidth = width
        deleteHeight = width2
        width = (scaleIcon.width * 1.0f).toInt()
        width2 = (scaleIcon.height * 1.0f).toInt()
        scaleWidth = width
        scaleHeight = width2
        width = (rotateIcon.width * 1.0f).toInt()
        width2 = (rotateIcon.height * 1.0f).toInt()
        rotateWidth = width
        rotateHeight = width2
        width = (duplicateIcon.width * 1.0f).toInt()
        width2 = (duplicateIcon.height * 1.0f).toInt()
        duplicateWidth = width
        duplicateHeight = width2
        width = (moveIcon.width * 1.0f).toInt()
        width2 = (moveIcon.height * 1.0f).toInt()
        moveWidth = width
        moveHeight = width2
        // With cx = 200 on a 500 px wide bitmap, scaleX is 0.4. With cx = 0, both axes take
        // (minScale + maxScale) / 2, for example 2.295 with the range above.
        val targetWidth = if (cx == 0.0) this.mBitmap!!.width else cx.roundToInt()
        val targetHeight = if (cy == 0.0) this.mBitmap!!.height else cy.roundToInt()
        val scaleX =
            if (cx == 0.0) (minScale + maxScale) / 2f else targetWidth.toFloat() / this.mBitmap!!.width
        val scaleY =
            if (cy == 0.0) (minScale + maxScale) / 2f else targetHeight.toFloat() / this.mBitmap!!.height
        // Scaling is applied about the origin before the translation, so tx and ty give the
        // on-screen top-left corner before rotation.
        matrix.preScale(scaleX, scaleY, 0f, 0f)
        matrix.postTranslate(
            if (tx == 0.0) 0f else tx.toFloat(),
            if (ty == 0.0) 0f else ty.toFloat()
        )
        // center takes priority over left. center rotates by `degrees` and left by 360 minus
        // `degrees`, both about the target box's middle shifted by tx and ty. Otherwise the
        // rotation is 360 minus `degrees` about (tx, ty).
        when {
            center -> {
                matrix.postRotate(
                    degrees.toFloat(),
                    targetWidth / 2f + tx.toFloat(),
                    targetHeight / 2f + ty.toFloat()
                )
            }
            left -> {
                matrix.postRotate(
                    360f - degrees.toFloat(),
                    targetWidth / 2f + tx.toFloat(),
                    targetHeight / 2f + ty.toFloat()
                )
            }
            else -> {
                matrix.postRotate(360f - degrees.toFloat(), tx.toFloat(), ty.toFloat())
            }
        }
        invalidate()
    }

    /**
     * Only stores the value and redraws. onDraw turns 0.5 into paint alpha 128.
     */
    fun applyAlpha(a: Float) {
        stickerAlpha = a
        invalidate()
    }

    /**
     * Stores the value without redrawing, so the change shows on the next draw.
     */
    fun applyBorderPosition(position: Int) {
        try {
            borderPosition = position
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A fully transparent color in SRC_ATOP leaves pixels unchanged, so the first filter clears
     * any earlier tint. If tintColorName is set, the filter then blends tintColor over opaque
     * pixels. With tintAlpha 0.5, the tint's alpha is 128.
     */
    fun updateTintFilter() {
        try {
            bitmapPaint.colorFilter =
                PorterDuffColorFilter(ColorUtils.setAlphaComponent(0xff000000.toInt(), 0), Mode.SRC_ATOP)
            invalidate()
            if (tintColorName.isNotEmpty()) {
                bitmapPaint.colorFilter = PorterDuffColorFilter(
                    ColorUtils.setAlphaComponent(
                        tintColor, (
                            tintAlpha * 255
                        ).roundToInt()
                    ), Mode.SRC_ATOP
                )
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With two pointers this is their span. With one pointer it is the distance to the sticker
     * center: center (300,300) and touch (400,300) give 100.
     */
    fun getTouchDistance(src: MotionEvent): Float {
        val point = PointF()
        getCenter(point)
        return (if (src.pointerCount == 2) {
            hypot((src.getX(0) - src.getX(1)).toDouble(), (src.getY(0) - src.getY(1)).toDouble())
        } else {
            hypot((src.getX(0) - point.x).toDouble(), (src.getY(0) - point.y).toDouble())
        }).toFloat()
    }

    /**
     * Length of the first column of borderMatrix, which is its x scale whatever the rotation.
     */
    val currentBorderScale: Float
        get() {
            val value = FloatArray(9)
            borderMatrix.getValues(value)
            return sqrt((value[0] * value[0]) + (value[3] * value[3])).toDouble()
                .toFloat()
        }

    /**
     * Multiplying by 57.2957… converts radians to degrees, and the result is rounded to whole
     * degrees. Android stores -sin in value[1], so after postRotate(30) this returns -30. onDraw
     * therefore rotates by -currentRotation to line the border up with the sticker.
     */
    val currentRotation: Float
        get() {
            val value = FloatArray(9)
            matrix.getValues(value)
            return (atan2(
                    value[1].toDouble(),
                    value[0].toDouble()
                ) * 57.29577951308232).roundToInt().toFloat()
        }

    /**
     * Length of the mapped x axis, so rotation does not affect it. Scale 2 with any angle gives 2.
     * Under non-uniform scaling it reports only the x scale.
     */
    val currentScale: Float
        get() {
            val value = FloatArray(9)
            matrix.getValues(value)
            return sqrt((value[0] * value[0]) + (value[3] * value[3])).toDouble()
                .toFloat()
        }

    /**
     * Multiplies the View's own x and y scale by the bitmap size and currentScale. For an
     * untransformed View, a 400x300 bitmap at scale 0.5 gives 200x150.
     */
    val currentSize: FloatArray
        get() {
            val value = FloatArray(9)
            // The view's own transformation matrix, not the sticker matrix
            getMatrix().getValues(value)
            return floatArrayOf(
                value[0] * mBitmap!!.width * this.currentScale,
                value[4] * mBitmap!!.height * this.currentScale
            )
        }

    /**
     * Returns value[2] and value[5], the screen position of the bitmap's top-left corner.
     */
    val currentTrans: FloatArray
        get() {
            val value = FloatArray(9)
            matrix.getValues(value)
            val trans = floatArrayOf(value[2], value[5])
            val cMatrix = FloatArray(9)
            val rMatrix = Matrix(matrix)
            val currentSize = currentSize
            rMatrix.preRotate(
                -this.currentRotation,
                currentSize[0] / 2f + trans[0],
                currentSize[1] / 2f + trans[1]
            )
            rMatrix.getValues(cMatrix)
            return trans
        }

    /**
     * Builds a mirrored copy of mBitmap about its center. mOriginalBitmap is left as it is, and a
     * bitmap with zero width or height is skipped.
     */
    fun flip(horizontal: Boolean, vertical: Boolean) {

        if (mBitmap != null) {
            val width = mBitmap!!.width
            val height = mBitmap!!.height
            val bitmap2 = mBitmap
            if (bitmap2 == null) {
                return
            }
            if (width > 0 && height > 0) {
                val matrix = Matrix()
                matrix.postScale(
                    if (horizontal) -1.0f else 1.0f,
                    if (vertical) -1.0f else 1.0f,
                    width / 2f,
                    height / 2f
                )
                mBitmap = Bitmap.createBitmap(bitmap2, 0, 0, width, height, matrix, true)
                invalidate()
            }
        }
    }

    /**
     * Same as flip(true, false), but without the zero-size check.
     */
    fun flipHorizontal() {
        if (mBitmap != null) {
            val width = mBitmap!!.width
            val height = mBitmap!!.height
            val matrix = Matrix()
            matrix.postScale(-1f, 1f, width / 2f, height / 2f)
            val bitmap2 = mBitmap
            if (bitmap2 == null) {
                return
            }
            mBitmap = Bitmap.createBitmap(bitmap2, 0, 0, width, height, matrix, true)
            invalidate()
        }
    }

    /**
     * Same as flip(false, true), but without the zero-size check.
     */
    fun flipVertical() {
        if (mBitmap != null) {
            val width = mBitmap!!.width
            val height = mBitmap!!.height
            val matrix = Matrix()
            matrix.postScale(1f, -1f, width / 2f, height / 2f)
            val bitmap2 = mBitmap
            if (bitmap2 == null) {
                return
            }
            mBitmap = Bitmap.createBitmap(bitmap2, 0, 0, width, height, matrix, true)
            invalidate()
        }
    }

    /**
     * The four points are where the matrix maps the bitmap corners: 1 is (0,0), 2 is (w,0), 3 is
     * (0,h) and 4 is (w,h). The handle rectangles computed here are what onTouchEvent hit-tests.
     */
    public override fun onDraw(canvas: Canvas) {
        if (mBitmap != null) {
            canvas.save()
            val value = arrayOfFloat
            matrix.getValues(value)
            val tx1 = value[0] * 0f + value[1] * 0f + value[2]
            val ty1 = value[3] * 0f + value[4] * 0f + value[5]
            val tx2 = value[0] * mBitmap!!.width + value[1] * 0f + value[2]
            val ty2 = value[3] * mBitmap!!.width + value[4] * 0f + value[5]
            val tx3 = value[0] * 0f + value[1] * mBitmap!!.height + value[2]
            val ty3 = value[3] * 0f + value[4] * mBitmap!!.height + value[5]
            val tx4 = value[0] * mBitmap!!.width + value[1] * mBitmap!!.height + value[2]
            val ty4 = value[3] * mBitmap!!.width + value[4] * mBitmap!!.height + value[5]
            bitmapPaint.alpha = (stickerAlpha * 255).roundToInt()
            canvas.drawBitmap(mBitmap!!, matrix, bitmapPaint)
            // Each rectangle is centered on a corner and sized to its icon: duplicate at corner 2,
            // scale at 4, rotate at 3 and delete at 1. Integer halving turns a 45 px icon into 22
            // px on each side.
            duplicateRect.left = (tx2 - duplicateWidth / 2).toInt()
            duplicateRect.right = (duplicateWidth / 2 + tx2).toInt()
            duplicateRect.top = (ty2 - duplicateHeight / 2).toInt()
            duplicateRect.bottom = (duplicateHeight / 2 + ty2).toInt()
            scaleRect.left = (tx4 - scaleWidth / 2).toInt()
            scaleRect.right = (tx4 + scaleWidth / 2).toInt()
            scaleRect.top = (ty4 - scaleHeight / 2).toInt()
            scaleRect.bottom = (scaleHeight / 2 + ty4).toInt()
            rotateRect.left = (tx3 - rotateWidth / 2).toInt()
            rotateRect.right = (tx3 + rotateWidth / 2).toInt()
            rotateRect.top = (ty3 - rotateHeight / 2).toInt()
            rotateRect.bottom = (rotateHeight / 2 + ty3).toInt()
            deleteRect.left = (tx1 - deleteWidth / 2).toInt()
            deleteRect.right = (deleteWidth / 2 + tx1).toInt()
            deleteRect.top = (ty1 - deleteHeight / 2).toInt()
            deleteRect.bottom = (deleteHeight / 2 + ty1).toInt()
            // The midpoint of the 1–4 diagonal is the center under any matrix. widthDelta and
            // heightDelta are the screen offsets from corner 2 to corner 4. For an unrotated
            // 200x100 sticker at the origin, the move handle sits at (100,150), 50 px below the
            // bottom edge.
            centerX = tx1 + (tx4 - tx1) / 2f
            centerY = ty1 + (ty4 - ty1) / 2f
            currentWidth = tx4 - tx2
            currentHeight = ty4 - ty2
            widthDelta = tx4 - tx2
            heightDelta = ty4 - ty2
            moveRect.left = (centerX + widthDelta - moveWidth / 2).toInt()
            moveRect.right = (centerX + widthDelta + moveWidth / 2).toInt()
            moveRect.top = (centerY + heightDelta - moveHeight / 2).toInt()
            moveRect.bottom = (centerY + heightDelta + moveHeight / 2).toInt()

            centerX = (tx1 + tx4) / 2f
            centerY = (ty1 + ty4) / 2f
            try {
                if (drawBorder == 1) {
                    borderPaint.color = borderColorHEX
                    borderPaint.style = Paint.Style.STROKE
                    borderPaint.strokeWidth = mBorderSize
                    borderPaint.alpha = borderAlpha
                    borderPaint.isAntiAlias = true
                    borderPaint.isDither = true

                    // The canvas is turned by -currentRotation about corner 1, which undoes the
                    // sign flip of currentRotation. An axis-aligned rectangle starting at corner 1
                    // then lies along the rotated sticker.
                    val w: Float = mBitmap!!.width * currentScale
                    val h: Float = mBitmap!!.height * currentScale

                    canvas.save()
                    canvas.rotate(-currentRotation, tx1, ty1)
                    val cgRect = RectF()
                    when (borderPosition) {
                        -1 -> {
                            cgRect.left = tx1 + (mBorderSize / 2)
                            cgRect.top = ty1 + (mBorderSize / 2)
                            cgRect.right = cgRect.left + w - mBorderSize
                            cgRect.bottom = cgRect.top + h - mBorderSize
                        }
                        0 -> {
                            cgRect.left = tx1
                            cgRect.top = ty1
                            cgRect.right = w + tx1
                            cgRect.bottom = h + ty1
                        }
                        // Growing the rectangle by half the stroke on each side puts the whole
                        // stroke outside the sticker.
                        1 -> {
                            cgRect.left = (tx1 - (mBorderSize / 2))
                            cgRect.top = (ty1 - (mBorderSize / 2))
                            cgRect.right = cgRect.left + w + mBorderSize
                            cgRect.bottom = cgRect.top + h + mBorderSize
                        }
                    }

                    canvas.drawRect(cgRect, borderPaint)
                    canvas.restore()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The outline joins corners 1–2–4–3, and 10 px dots mark the middle of each edge.
            if (inEdit) {
                canvas.drawLine(tx1, ty1, tx2, ty2, linePaint)
                canvas.drawLine(tx2, ty2, tx4, ty4, linePaint)
                canvas.drawLine(tx3, ty3, tx4, ty4, linePaint)
                canvas.drawLine(tx3, ty3, tx1, ty1, linePaint)
                canvas.drawCircle((tx1 + tx2) / 2f, (ty1 + ty2) / 2f, 10f, circlePaint)
                canvas.drawCircle((tx2 + tx4) / 2f, (ty2 + ty4) / 2f, 10f, circlePaint)
                canvas.drawCircle((tx3 + tx4) / 2f, (ty3 + ty4) / 2f, 10f, circlePaint)
                canvas.drawCircle((tx3 + tx1) / 2f, (ty3 + ty1) / 2f, 10f, circlePaint)

                // At density 3, the small-sticker limit is 180 px on either side. Because
                // optionHidden is written here, which handles respond to touch depends on the last
                // frame drawn.
                val width: Float = mBitmap!!.width * currentScale
                val height: Float = mBitmap!!.height * currentScale
                // Small stickers only get the move and scale handles
                if (height < 60 * Resources.getSystem().displayMetrics.density || width < 60 * Resources.getSystem().displayMetrics.density) {
                    canvas.drawBitmap(moveIcon, null, moveRect, movePaint)
                    canvas.drawBitmap(scaleIcon, null, scaleRect, iconPaint)
                    optionHidden = true
                } else {
                    canvas.drawBitmap(deleteIcon, null, deleteRect, iconPaint)
                    canvas.drawBitmap(duplicateIcon, null, duplicateRect, iconPaint)
                    canvas.drawBitmap(rotateIcon, null, rotateRect, iconPaint)
                    canvas.drawBitmap(moveIcon, null, moveRect, movePaint)
                    canvas.drawBitmap(scaleIcon, null, scaleRect, iconPaint)
                    optionHidden = false
                }
            }
            canvas.restore()
        }
    }

    /**
     * Outside edit mode, only touches on the sticker body are consumed, and they go to the tap
     * detector. Returning false lets other touches reach views beneath. isPointInSticker needs
     * mBitmap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var r = true
        if (!inEdit) {
            if (mBitmap != null && isPointInSticker(event)) {
                gestureDetector.onTouchEvent(event)
                return true
            }
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                verticalDash?.visibility = View.GONE
                horizontalDash?.visibility = View.GONE
                // The first matching target wins, in this order: delete, scale (padded 20 px),
                // rotate, move, duplicate, then the body. The scale and move checks ignore
                // optionHidden because those handles are drawn at every size.
                when {
                    isEventInRect(event, deleteRect) && !optionHidden -> {
                        if (listener != null) {
                            // Delete sets no mode, so later moves in this gesture change nothing.
                            listener!!.onDelete()
                        }
                    }
                    event.getX(0) >= scaleRect.left - 20 && event.getX(0) <= scaleRect.right + 20 && event.getY(
                        0
                    ) >= scaleRect.top - 20 && event.getY(0) <= scaleRect.bottom + 20 -> {
                        isPinchScale = true
                        lastRotateDegree = getTouchAngle(event)
                        updateMidPoint(event)
                        scaleDistance = getTouchDistance(event)
                    }
                    isTouchOnRotate(event) && !optionHidden -> {
                        isRotating = true
                        lastRotateDegree = getTouchAngle(event)
                        updateMidPoint(event)
                        scaleDistance = getTouchDistance(event)
                        listener!!.onRotateStart(this)
                    }
                    isTouchOnMove(event) -> {
                        isTranslating = true
                        touchX = event.getX(0)
                        touchY = event.getY(0)
                    }
                    isEventInRect(event, duplicateRect) && !optionHidden -> {
                        listener?.onDuplicate(this)
                    }
                    // Dragging the body behaves like the move handle, and it also snapshots the
                    // matrix.
                    isPointInSticker(event) -> {
                        isTranslating = true
                        touchX = event.getX(0)
                        touchY = event.getY(0)
                        savedMatrix.set(matrix)
                    }
                    else -> {
                        r = false
                    }
                }
                // Any hit, including delete and duplicate, reports onTouchHandled. When nothing is
                // hit, r stays false and Android sends this view no further events of the gesture.
                if (r) {
                    if (listener != null) listener!!.onTouchHandled(this)
                }
            }
            // newDist and oldDist hold the same span. A second pointer cancels any single-pointer
            // mode, and a pinch starts only if the pointers are more than 1 px apart.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val newDist = getPointerSpan(event)
                oldDist = getPointerSpan(event)
                if (newDist > minPinchDistance) {
                    lastRotateDegree = getTwoPointAngle(event)
                    isMultiTouch = true
                    savedMatrix.set(matrix)
                    updateMidPoint(event)
                } else {
                    isMultiTouch = false
                }
                isTranslating = false
                isPinchScale = false
                isRotating = false
            }
            // Clears every mode so the next gesture starts clean.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPinchScale = false
                isRotating = false
                isTranslating = false
                isMultiTouch = false

                verticalDash?.visibility = View.GONE
                horizontalDash?.visibility = View.GONE
            }
            MotionEvent.ACTION_MOVE -> {
                // The rotation change since the last event is doubled and accumulated in
                // savedMatrix. The matrix is then rebuilt as savedMatrix scaled by span/oldDist,
                // so the scale never compounds: a start span of 200 and a current span of 300 give
                // 1.5 times the saved matrix.
                if (isMultiTouch) {
                    if (event.pointerCount > 1) {
                        val twoPointAngle = getTwoPointAngle(event)
                        val p = PointF()
                        getCenter(p)
                        savedMatrix.postRotate(
                            (twoPointAngle - lastRotateDegree) * 2,
                            p.x,
                            p.y
                        )
                        val newScale = getPointerSpan(event) / oldDist
                        matrix.set(savedMatrix)
                        tempMatrix.set(savedMatrix)
                        getCenter(p)
                        matrix.postScale(newScale, newScale, p.x, p.y)
                        lastRotateDegree = getTwoPointAngle(event)
                        invalidate()
                    }
                } else if (isPinchScale) {
                    // scaleDistance is refreshed every move, so each step scales by the ratio to
                    // the previous distance. Moving from 100 to 110 px from the center scales by
                    // 1.1.
                    val scale = getTouchDistance(event) / scaleDistance
                    scaleDistance = getTouchDistance(event)
                    val p = PointF()
                    getCenter(p)
                    matrix.postScale(scale, scale, p.x, p.y)
                    invalidate()
                } else if (isRotating) {
                    // The change in touch angle is doubled and applied about the center.
                    // getTouchAngle measures that angle around the mapped top-left corner, not the
                    // center.
                    val twoPointAngle = getTouchAngle(event)
                    val p = PointF()
                    getCenter(p)
                    matrix.postRotate(
                        (twoPointAngle - lastRotateDegree) * 2,
                        p.x,
                        p.y
                    )
                    lastRotateDegree = getTouchAngle(event)
                    invalidate()
                } else if (isTranslating) {
                    // Each move shifts by the distance since the previous event, then remembers
                    // the new position.
                    val x = event.getX(0)
                    val y = event.getY(0)
                    val p = PointF()
                    getCenter(p)
                    matrix.postTranslate(x - touchX, y - touchY)
                    touchX = x
                    touchY = y
                    invalidate()
                }
                // Guides are shown on every move, even one that changes no mode.
                verticalDash?.visibility = View.VISIBLE
                horizontalDash?.visibility = View.VISIBLE
            }
        }
        // Only an ACTION_DOWN that hit nothing returns false.
        return r
    }

    /**
     * SRC_IN keeps each source pixel's alpha and replaces its color with bgColor. A pixel at half
     * alpha becomes bgColor at half alpha when bgColor is opaque. The result is a new bitmap, and
     * the input is not recycled.
     */
    fun colorizeBitmap(bmp: Bitmap): Bitmap {
        val colorized = Bitmap.createBitmap(bmp.width, bmp.height, bmp.config)
        val canvas = Canvas(colorized)
        val colorPaint = Paint()
        colorPaint.isAntiAlias = true
        colorPaint.isFilterBitmap = true
        colorPaint.isDither = true
        colorPaint.colorFilter = PorterDuffColorFilter(bgColor, Mode.SRC_IN)
        canvas.drawBitmap(bmp, 0f, 0f, colorPaint)
        return colorized
    }

    // The touch is inside when the four triangles it forms with the corners add up to the sticker's area
    fun isPointInSticker(event: MotionEvent): Boolean {
        val value = FloatArray(9)
        matrix.getValues(value)
        val x00 = value[0] * 0f + value[1] * 0f + value[2]
        val y00 = value[3] * 0f + value[4] * 0f + value[5]
        val x01 = value[0] * mBitmap!!.width + value[1] * 0f + value[2]
        val y01 = value[3] * mBitmap!!.width + value[4] * 0f + value[5]
        val x10 = value[0] * 0f + value[1] * mBitmap!!.height + value[2]
        val y10 = value[3] * 0f + value[4] * mBitmap!!.height + value[5]
        val x11 = value[0] * mBitmap!!.width + value[1] * mBitmap!!.height + value[2]
        val y11 = value[3] * mBitmap!!.width + value[4] * mBitmap!!.height + value[5]
        val pointX = FloatArray(4)
        val pointY = FloatArray(4)
        pointX[0] = x00
        pointY[0] = y00
        pointX[1] = x01
        pointY[1] = y01
        pointX[2] = x11
        pointY[2] = y11
        pointX[3] = x10
        pointY[3] = y10
        val u = event.getX(0)
        val v = event.getY(0)
        // Corners run 0 (0,0), 1 (w,0), 2 (w,h), 3 (0,h) around the perimeter. a to d are the side
        // lengths, and e to h are the touch's distances to corners 0 to 3. Each triangle's area
        // comes from Heron's formula, with p as the half perimeter. For a 100x100 sticker at the
        // origin, a touch at (50,50) gives 4 × 2500 = 10000, which equals a·b. A touch at (150,50)
        // gives 15000, so it is outside.
        val a = hypot((pointX[0] - pointX[1]).toDouble(), (pointY[0] - pointY[1]).toDouble())//w
        val b = hypot((pointX[1] - pointX[2]).toDouble(), (pointY[1] - pointY[2]).toDouble())//h
        val c = hypot((pointX[3] - pointX[2]).toDouble(), (pointY[3] - pointY[2]).toDouble())
        val d = hypot((pointX[0] - pointX[3]).toDouble(), (pointY[0] - pointY[3]).toDouble())
        val e = hypot((u - pointX[0]).toDouble(), (v - pointY[0]).toDouble())
        val f = hypot((u - pointX[1]).toDouble(), (v - pointY[1]).toDouble())
        val g = hypot((u - pointX[2]).toDouble(), (v - pointY[2]).toDouble())
        val h = hypot((u - pointX[3]).toDouble(), (v - pointY[3]).toDouble())
        var p1 = (a + e + f) / 2
        var p2 = (b + f + g) / 2
        val p3 = (c + g + h) / 2
        val p4 = (d + h + e) / 2
        val v1 = sqrt((p1 - f) * ((p1 - e) * ((p1 - a) * p1)))
        p1 = v1 + sqrt((p2 - g) * ((p2 - f) * ((p2 - b) * p2)))
        p1 += sqrt((p3 - h) * ((p3 - g) * ((p3 - c) * p3)))
        p1 += sqrt((p4 - e) * ((p4 - h) * ((p4 - d) * p4)))
        // The tolerance is half a square pixel, compared with the area a·b.
        return Math.abs(a * b - p1) < 0.5
    }

    /**
     * Uses the move rectangle grown by 20 px on every side with inclusive edges, so a 48 px icon
     * gives an 88 px target.
     */
    fun isTouchOnMove(src: MotionEvent): Boolean {
        val left = moveRect.left - 20
        val top = moveRect.top - 20
        val right = moveRect.right + 20
        val bottom = moveRect.bottom + 20
        val x = src.getX(0)
        val y = src.getY(0)
        return ((left <= x && x <= right) && (top <= y && y <= bottom))
    }

    /**
     * Uses the rotate rectangle grown by 20 px on every side, like isTouchOnMove.
     */
    fun isTouchOnRotate(src: MotionEvent): Boolean {
        val left = rotateRect.left - 20
        val top = rotateRect.top - 20
        val right = rotateRect.right + 20
        val bottom = rotateRect.bottom + 20
        val x = src.getX(0)
        val y = src.getY(0)
        return ((left <= x && x <= right) && (top <= y && y <= bottom))
    }

    /**
     * Midpoint between the mapped (0,0) and (w,h). A 100x50 bitmap shifted by (10,20) gives
     * (60,45).
     */
    fun getCenter(point: PointF) {
        val value = FloatArray(9)
        matrix.getValues(value)
        val x1 = value[0] * 0f + value[1] * 0f + value[2]
        val y1 = value[3] * 0f + value[4] * 0f + value[5]
        val x2 = value[0] * mBitmap!!.width + value[1] * mBitmap!!.height + value[2]
        val y2 = value[3] * mBitmap!!.width + value[4] * mBitmap!!.height + value[5]
        val x = (x1 + x2) / 2
        val y = (y1 + y2) / 2
        point[x] = y
    }

    /**
     * With colorStringName set, the current mBitmap is refilled with `color` and the gradient flag
     * is cleared. Otherwise `color` is ignored and mBitmap becomes a copy of the original cropped
     * to the current size. That crop throws if the current size is larger than the original.
     */
    fun setBGColor(color: Int) {
        if (colorStringName.isNotEmpty()) {
            bgColor = color
            isGradientEnabled = false
            val colorizedBitmap = colorizeBitmap(mBitmap!!)
            mBitmap = colorizedBitmap
            invalidate()
            return
        }
        var originalCopy: Bitmap? =
            mOriginalBitmap!!.copy(mOriginalBitmap!!.config, mOriginalBitmap!!.isMutable)
        originalCopy = Bitmap.createBitmap(
            originalCopy!!,
            0,
            0,
            this.mBitmap!!.width,
            this.mBitmap!!.height
        )
        mBitmap = originalCopy
        invalidate()
    }

    /**
     * The gradient is stretched to the sticker's size and drawn first. Drawing the sticker over it
     * with DST_IN then keeps gradient pixels only where the sticker is opaque, scaled by its
     * alpha.
     */
    fun setGradientBitmap(bitmap: Bitmap) {
        try {
            isGradientEnabled = true
            val gradientBitmap = bitmap
            val overlayBitmap = Bitmap.createBitmap(
                this.mBitmap!!.width,
                this.mBitmap!!.height,
                Bitmap.Config.ARGB_8888
            )
            val b = Bitmap.createScaledBitmap(
                bitmap,
                this.mBitmap!!.width,
                this.mBitmap!!.height,
                true
            )
            try {
                val myCanvas = Canvas(overlayBitmap)
                myCanvas.drawBitmap(b, 0f, 0f, null)
                myCanvas.drawBitmap(this.mBitmap!!, 0f, 0f,
                    Paint().apply {
                        isAntiAlias = true
                        xfermode = PorterDuffXfermode(Mode.DST_IN)
                    }
                )
                // The bitmap passed in is recycled here, so callers must not use it afterwards.
                // The old mBitmap is recycled only when it is not also the original.
                if (!gradientBitmap.isRecycled) gradientBitmap.recycle()
                if (b != null && !b.isRecycled) b.recycle()
                if (this.mBitmap != null && this.mBitmap !== mOriginalBitmap && !this.mBitmap!!.isRecycled) this.mBitmap!!.recycle()
                this.mBitmap = overlayBitmap
                invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 510 is 0x1FE, which sets every bit from 0x02 through 0x100. All values are therefore zeroed
     * and center rotation is chosen, giving the default scale, no offset and no rotation.
     */
    override fun setImageResource(resId: Int) {
        setBitmapWithDefaults(
            this,
            BitmapFactory.decodeResource(resources, resId),
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            510
        )
    }

    /**
     * Also switches onTouchEvent between tap-only and editing handling.
     */
    fun setInEditMode(flag: Boolean) {
        inEdit = flag
        invalidate()
    }

    fun setOperationListener(listener: OperationListener?) {
        this.listener = listener
    }


    /**
     * Callbacks fire only on the listener set through setOperationListener, and only while it is
     * not null.
     */
    interface OperationListener {
        fun onDelete()
        fun onRotateStart(view: StickerView)
        fun onDuplicate(view: StickerView)
        fun onTap(view: StickerView)
        fun onTouchHandled(view: StickerView)
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * Applies the detector's scale factor for this event about its focus point.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mScaleFactor = detector.scaleFactor
            matrix.postScale(mScaleFactor, mScaleFactor, detector.focusX, detector.focusY)
            invalidate()
            return true
        }

        /**
         * Returning true lets the detector go on to deliver onScale events.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
        }
    }

    inner class GestureListener : SimpleOnGestureListener() {
        /**
         * Called once the double-tap timeout has passed. It reports the tap for a touch on the
         * sticker outside edit mode.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            listener?.onTap(this@StickerView)
            return true
        }

        override fun onDoubleTap(event: MotionEvent): Boolean {
            return super.onDoubleTap(event)
        }
    }
}
