/*
 * Shows a bitmap through a matrix, lets the user pan and pinch-zoom it, and can clip it to the
 * alpha of a mask bitmap. Touches reach onTouchEvent, which first feeds the GestureDetector built
 * in initView, whose callbacks go to the ImageTouchListener. Then, only while
 * ImageFileUtils.selectedPosition equals mTag, it turns one-finger drags into translations and
 * two-finger spreads into zoomAround calls, each followed by clampMatrix. setFrame fits the image
 * to cover the view and records the smallest allowed scale, and setImageBitmap re-runs initView
 * and setFrame so the intrinsic size and fit follow each new bitmap. RotateTask builds a rotated
 * copy in doInBackground and installs it through setImageBitmap.
 */
package com.dravorio.maker.instagram.post.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.DragEvent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask

import kotlin.math.sqrt

import unnamed.DispatchRunnable4
import unnamed.ImageFileUtils
import unnamed.TaskRunnable5

class ScaleImageView : AppCompatImageView, View.OnTouchListener, View.OnDragListener {
    var originalFilePath: String? = null
    var maskFilePath: String? = null
    var rotationAngle = 0f
    var tempIndex = -2
    var tempScale = 0f
    var filterName = ""
    /**
     * Set from the view tag, parsed as an integer, on down and confirmed single-tap events; -1
     * means unset, in which case setFrame skips fitting.
     */
    var mTag = -1
    var adapterItemColorIndex = -1
    var flipX = -1
    var flipY = -1
    var tintColorName = ""
    var tintColor = 0
    var tintAlpha = 0.5f
    var thumbX = 30f

    /**
     * Fit scale from setFrame, or 1 after setImageBitmap; applyTransform divides by it, so it must
     * not be 0 when that method runs.
     */
    private var scaleFactor = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private var imageTouchListener: ImageTouchListener? = null
    var bgColor = Color.BLACK
        set(value) {
            field = value
            setImageBitmap(null)
            // applyColorFilter recycles the bitmap it is given, so a copy is passed to keep
            // maskBitmap usable; the view then shows the mask shape filled with the chosen color.
            // Throws if no mask has been set.
            setImageBitmap(applyColorFilter(maskBitmap!!.copy(Bitmap.Config.ARGB_8888, false), value))
        }
    /**
     * Already tinted by setMaskBitmap; when set, onDraw uses its alpha to clip the image,
     * stretched to the view's bounds.
     */
    private var maskBitmap: Bitmap? = null
    private lateinit var context: Context
    private var gestureDetector: GestureDetector? = null

    var mWidth = 0
    var mHeight = 0
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Equal to the cover-fit scale from setFrame, so zooming can never shrink the image below
     * filling the view.
     */
    private var minScale = 0f
    private val maxScale = 10.0f
    private var matrix: Matrix = Matrix()
    /**
     * Reused by mScale, mTranslateX and mTranslateY; each getter refills it from the current
     * matrix, so values read after a post* call reflect that call.
     */
    private val matrixValues = FloatArray(9)

    private var pinchDistance = 0f
    private var isPinching = false

    var translateX = 0f
    var translateY = 0f

    /**
     * Reads the view's own transform (getMatrix), not the image matrix, multiplies the intrinsic
     * size by its scale and then by currentScale; for an untransformed view this is the on-screen
     * image width and height. Needs a drawable.
     */
    fun getCurrentSize(): FloatArray {
        val values = FloatArray(9)
        getMatrix().getValues(values)

        val scaleX = drawable.intrinsicWidth * values[Matrix.MSCALE_X]
        val scaleY = drawable.intrinsicHeight * values[Matrix.MSCALE_Y]

        return floatArrayOf(scaleX * currentScale, scaleY * currentScale)
    }

    /**
     * Keeps the image covering the view: when the scaled image is larger, the translation is held
     * in [-(display - view), 0], so display width 1500, view 1000 and translate -700 is moved by
     * +200 to -500. When it is smaller, the two clamps push the translation to 0 and the centering
     * step adds half the gap, so display 800 in view 1000 ends at 100. Each test rereads the
     * matrix, so earlier corrections count in later ones.
     */
    fun clampMatrix() {
        val displayWidth = (mScale * imageWidth).toInt()
        val displayHeight = (mScale * imageHeight).toInt()

        // Clamp horizontally
        if (mTranslateX < -(displayWidth - mWidth)) {
            matrix.postTranslate(-(mTranslateX + displayWidth - mWidth), 0f)
        }
        if (mTranslateX > 0) {
            matrix.postTranslate(-mTranslateX, 0f)
        }

        // Clamp vertically
        if (mTranslateY < -(displayHeight - mHeight)) {
            matrix.postTranslate(0f, -(mTranslateY + displayHeight - mHeight))
        }
        if (mTranslateY > 0) {
            matrix.postTranslate(0f, -mTranslateY)
        }

        // Center horizontally if smaller than view
        if (displayWidth < mWidth) {
            val centerX = (mWidth - displayWidth) / 2
            matrix.postTranslate(centerX.toFloat(), 0f)
        }
        // Center vertically if smaller than view
        if (displayHeight < mHeight) {
            val centerY = (mHeight - displayHeight) / 2
            matrix.postTranslate(0f, centerY.toFloat())
        }

        imageMatrix = matrix
    }

    // Rescales relative to the stored scale factor, then moves the image to the given translation
    fun applyTransform(x: Float, y: Float, scale: Float) {
        // scaleFactor must be non-zero. With a stored scaleFactor of 2 and scale 3, the matrix is
        // scaled by 1.5 and 3 is stored.
        matrix.postScale(1f / scaleFactor * scale, 1f / scaleFactor * scale)
        scaleFactor = scale
        imageMatrix = matrix
        // postScale above also scaled the old translation, so mTranslateX is read after it; the
        // shift x - mTranslateX leaves the matrix translation exactly at (x, y).
        matrix.postTranslate(x - mTranslateX, y - mTranslateY)
        imageMatrix = matrix
    }

    /**
     * Length of the first matrix column, so it stays the true scale even if the matrix also
     * rotates: a pure scale of 2 gives sqrt(4 + 0) = 2.
     */
    val currentScale: Float
        get() {
            val values = FloatArray(9)
            matrix.getValues(values)
            val scaleX = values[Matrix.MSCALE_X]
            val skewY = values[Matrix.MSKEW_Y]
            return Math.sqrt((scaleX * scaleX + skewY * skewY).toDouble()).toFloat()
        }


    val mScale: Float
        get() {
            matrix.getValues(matrixValues)
            return matrixValues[Matrix.MSCALE_X]
        }

    val mTranslateX: Float
        get() {
            matrix.getValues(matrixValues)
            return matrixValues[Matrix.MTRANS_X]
        }

    val mTranslateY: Float
        get() {
            matrix.getValues(matrixValues)
            return matrixValues[Matrix.MTRANS_Y]
        }

    constructor(context: Context) : super(context, null) {
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        initView()
    }

    /**
     * Called from both constructors and after image changes. Image size and the touch and drag
     * listeners are taken only when a drawable is present; the GestureDetector is rebuilt on every
     * call.
     */
    fun initView() {
        scaleType = ScaleType.MATRIX
        drawable?.let {
            imageWidth = it.intrinsicWidth
            imageHeight = it.intrinsicHeight
            setOnTouchListener(this)
            setOnDragListener(this)
        }
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    imageTouchListener?.onDoubleTap2(e)
                    return super.onDoubleTap(e)
                }

                override fun onDown(e: MotionEvent): Boolean {
                    if (imageTouchListener != null) {
                        if (tag != null && tag.toString().isNotEmpty()) {
                            // toInt throws NumberFormatException if the tag is not an integer
                            // string.
                            mTag = tag.toString().toInt()
                        }
                        imageTouchListener?.onDown2(this@ScaleImageView, e)
                    }
                    // Returning false here means the detector does not report the down as
                    // consumed, so onTouchEvent goes on to record the touch start.
                    return false
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    imageTouchListener?.onLongPress2(this@ScaleImageView, e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (imageTouchListener != null) {
                        if (tag != null && tag.toString().isNotEmpty()) {
                            mTag = tag.toString().toInt()
                        }
                        imageTouchListener?.onSingleTapConfirmed2(this@ScaleImageView, e)
                    }
                    return true
                }
            })
    }

    /**
     * Clears the edit state kept on this view, then posts a DispatchRunnable4 to run about 16 ms
     * later; any exception is only printed.
     */
    fun reset() {
        try {
            originalFilePath = null
            filterName = ""
            rotationAngle = 0f
            tintColorName = ""
            tintColor = 0
            tintAlpha = 0.5f
            postDelayed(DispatchRunnable4(12, this), 16L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listener is called with !!, so a drag reaching this view before setImageTouchListener
     * throws. Action values 1 through 6 return true, which keeps the view receiving the drag; any
     * other value returns false.
     */
    override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
        imageTouchListener!!.onDrag2(view, dragEvent)
        when (dragEvent.getAction()) {
            1 -> {
                return true
            }
            2 -> {
                return true
            }
            3 -> {
                return true
            }
            4 -> {
                return true
            }
            5 -> {
                return true
            }
            6 -> {
                return true
            }
        }
        return false
    }

    /**
     * With a mask, the mask is drawn into an offscreen layer and the image is drawn over it with
     * SRC_IN, so only pixels where the mask has alpha survive, scaled by that alpha. The layer
     * makes SRC_IN blend against the mask alone, not against whatever lies behind the view.
     */
    override fun onDraw(canvas: Canvas) {
        val drawable = drawable

        if (maskBitmap == null || drawable == null) {
            super.onDraw(canvas)
            return
        }

        val view = this as View
        // The cast requires a BitmapDrawable; super.onDraw draws with this same paint, which is
        // why its xfermode is changed below.
        val paint = (drawable as BitmapDrawable).getPaint()
        val bounds = RectF(0.0f, 0.0f, view.getWidth().toFloat(), view.getHeight().toFloat())

        // Save the layer
        val sc: Int = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG)
        paint.setAntiAlias(true)
        paint.setFilterBitmap(false)

        // Draw the background
        canvas.drawARGB(0, 0, 0, 0)
        paint.setColor(Color.WHITE)

        // Draw the mask bitmap
        canvas.drawBitmap(
            maskBitmap!!,
            Rect(0, 0, maskBitmap!!.width, maskBitmap!!.height),
            bounds,
            null
        )

        paint.color = -0x1

        // Set the Transfer mode to be porter duff and source in
        val originalXfermode = paint.xfermode
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Draw bitmap
        super.onDraw(canvas)

        // The paint belongs to the drawable, so its old mode is restored; otherwise later draws
        // without a mask would still use SRC_IN.
        paint.xfermode = originalXfermode

        // Restore canvas
        canvas.restoreToCount(sc)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returns the base ImageView handling, not this class's override; when that returns false
        // the framework then calls onTouchEvent below.
        return super.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events the detector reports as handled stop here and neither pan nor zoom.
        gestureDetector?.let {
            if (it.onTouchEvent(event)) return true
        }

        // Only the view whose mTag matches the selected position moves; other views still consume
        // the event.
        if (ImageFileUtils.selectedPosition == -1 || ImageFileUtils.selectedPosition != mTag) return true

        val pointerCount = event.pointerCount

        when (event.action) {
            // event.action keeps the pointer index bits, so the second finger's down arrives as
            // ACTION_POINTER_2_DOWN rather than ACTION_POINTER_DOWN; both are listed.
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_2_DOWN -> {
                if (pointerCount >= 2) {
                    val x1 = event.getX(0)
                    val x2 = event.getX(1)
                    val y1 = event.getY(0)
                    val y2 = event.getY(1)
                    pinchDistance = sqrt(
                        ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)).toDouble()
                    ).toFloat()
                    isPinching = true
                } else {
                    lastTouchX = event.x
                    lastTouchY = event.y
                }

                // Apply the move handling right away for the new touch state
                if (pointerCount >= 2 && isPinching) {
                    val x1 = event.getX(0)
                    val x2 = event.getX(1)
                    val y1 = event.getY(0)
                    val y2 = event.getY(1)
                    val newDistance =
                        sqrt(((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)).toDouble()).toFloat()

                    // Change in finger spread relative to the view diagonal, then squared: in a
                    // 600x800 view (diagonal 1000), fingers moving from 200 to 300 apart give 0.1,
                    // factor 1.1, zoom 1.21. The zoom is about the view center, not the point
                    // between the fingers.
                    val scaleChange = (newDistance - pinchDistance) /
                            sqrt((mWidth * mWidth + mHeight * mHeight).toDouble()).toFloat()

                    pinchDistance = newDistance
                    val currentFactor = 1.0f + scaleChange
                    zoomAround(currentFactor * currentFactor, mWidth / 2, mHeight / 2)
                    clampMatrix()
                } else if (!isPinching) {
                    val currentX = event.x
                    val currentY = event.y

                    // Positions are truncated to whole pixels before differencing and stored
                    // truncated, so the image follows the finger in integer steps.
                    val dx = lastTouchX.toInt() - currentX.toInt()
                    val dy = lastTouchY.toInt() - currentY.toInt()

                    lastTouchX = currentX.toInt().toFloat()
                    lastTouchY = currentY.toInt().toFloat()

                    matrix.postTranslate(-dx.toFloat(), -dy.toFloat())
                    clampMatrix()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (pointerCount >= 2 && isPinching) {
                    val x1 = event.getX(0)
                    val x2 = event.getX(1)
                    val y1 = event.getY(0)
                    val y2 = event.getY(1)
                    val newDistance =
                        sqrt(((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)).toDouble()).toFloat()

                    val scaleChange = (newDistance - pinchDistance) /
                            sqrt((mWidth * mWidth + mHeight * mHeight).toDouble()).toFloat()

                    pinchDistance = newDistance
                    val currentFactor = 1.0f + scaleChange
                    zoomAround(currentFactor * currentFactor, mWidth / 2, mHeight / 2)
                    clampMatrix()
                } else if (!isPinching) {
                    val currentX = event.x
                    val currentY = event.y

                    val dx = lastTouchX.toInt() - currentX.toInt()
                    val dy = lastTouchY.toInt() - currentY.toInt()

                    lastTouchX = currentX.toInt().toFloat()
                    lastTouchY = currentY.toInt().toFloat()

                    matrix.postTranslate(-dx.toFloat(), -dy.toFloat())
                    clampMatrix()
                }
            }

            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_POINTER_2_UP,
            MotionEvent.ACTION_UP -> {
                // A pointer-up event still counts the lifting finger, so lifting one of two leaves
                // isPinching true; until the last finger lifts, the remaining finger neither pans
                // nor zooms.
                if (event.pointerCount <= 1) {
                    isPinching = false
                }
            }
        }
        return true
    }

    /**
     * Keeps mScale * newScale at or above minScale and, for zoom-in requests, at or below
     * maxScale. postScale works about the origin; the translations after it correct for that.
     */
    fun zoomAround(scale: Float, x: Int, y: Int) {
        var newScale = scale
        if (mScale * newScale < minScale) {
            newScale = minScale / mScale
        }

        if (scale >= 1.0f && mScale * scale > maxScale) {
            newScale = maxScale / mScale
        }

        matrix.postScale(newScale, newScale)

        // Center the image
        val redundantXSpace = mWidth * newScale - mWidth
        var redundantYSpace = mHeight * newScale - mHeight
        matrix.postTranslate(-redundantXSpace / 2f, -redundantYSpace / 2f)

        // Offsets for a focus point away from the center; with the centers the callers here pass,
        // the shift is zero for even view sizes.
        matrix.postTranslate(-(x - mWidth / 2f) * newScale, 0f)
        redundantYSpace = -(y - mHeight / 2f) * newScale
        matrix.postTranslate(0f, redundantYSpace)
        imageMatrix = matrix
    }


    override fun setFrame(
        frameLeft: Int,
        frameTop: Int,
        frameRight: Int,
        frameBottom: Int
    ): Boolean {
        // Fitting runs only for the selected view; others lay out normally and keep their matrix.
        if (mTag == -1 || ImageFileUtils.selectedPosition != mTag) return super.setFrame(
            frameLeft,
            frameTop,
            frameRight,
            frameBottom
        )

        mWidth = frameRight - frameLeft
        mHeight = frameBottom - frameTop

        matrix.reset()
        // Cover fit: scale to the width, and if the height then falls short, scale to the height
        // and center horizontally instead. View 1000x1000 with image 1000x500 gives 1 * 500 <
        // 1000, so scale 2 and dx = (1000 - 2000) / 2 = -500; image 500x1000 is covered at scale 2
        // with dy = -500. imageWidth and imageHeight must be non-zero.
        var scale = mWidth.toFloat() / imageWidth
        scaleFactor = scale
        var dx = 0
        var dy: Int

        if (scale * imageHeight < mHeight) {
            scale = mHeight.toFloat() / imageHeight
            scaleFactor = scale
            matrix.postScale(scale, scale)
            dx = ((mWidth - scale * imageWidth) / 2).toInt()
            dy = 0
        } else {
            matrix.postScale(scale, scale)
            dx = 0
            dy = ((mHeight - scale * imageHeight) / 2).toInt()
        }

        matrix.postTranslate(dx.toFloat(), dy.toFloat())
        imageMatrix = matrix

        minScale = scaleFactor
        zoomAround(1f, mWidth / 2, mHeight / 2)
        clampMatrix()

        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
    }

    fun setColorForSticker(dp: Float) {}

    fun setImageTouchListener(imageTouchListener: ImageTouchListener) {
        this.imageTouchListener = imageTouchListener
    }

    /**
     * The given bitmap is recycled by applyColorFilter, so callers must not use it afterwards; the
     * stored mask is a new bitmap with every pixel recolored and its alpha kept.
     */
    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = applyColorFilter(bitmap, Color.parseColor("#e5e5e5"))
    }

    override fun setImageBitmap(bm: Bitmap?) {
        scaleType = ScaleType.MATRIX

        super.setImageBitmap(bm)

        // Resets the divisor used by applyTransform, then initView picks up the new intrinsic size
        // and setFrame refits with the current bounds, only for the selected view.
        scaleFactor = 1.0f
        initView()

        setFrame(left, top, right, bottom)

    }

    fun setTintEnabled(enabled: Boolean) {}

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        initView()
    }

    /**
     * Unlike the bitmap and resource setters, this does not call initView, so imageWidth and
     * imageHeight keep their previous values.
     */
    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
    }

    inner class RotateTask(val clockwise: Boolean) :
        CoroutineAsyncTask<Void, Any, Any>() {

        var startScale: Float = 0f

        override fun onPreExecute() {
            // Displayed width over intrinsic width, recorded before the bitmap is replaced; only
            // set for clockwise turns.
            if (clockwise) startScale = getCurrentSize()[0] / drawable.intrinsicWidth
        }


        override fun doInBackground(vararg params: Void): Any {

            var initialAngle: Float = 90f

            if (clockwise) {
                // Clockwise turns advance the stored angle 90, 180, 270, 0; any other value, 0
                // included, goes to 90.
                rotationAngle = when (rotationAngle) {
                    90f -> 180f
                    180f -> 270f
                    270f -> 0f
                    else -> 90f
                }
            }

            val bitmap = (drawable as BitmapDrawable).bitmap
            // A clockwise turn rotates the current bitmap by 90 degrees; otherwise it is rotated
            // by the stored angle, which stays unchanged. createBitmap returns a new bitmap, with
            // width and height swapped for 90 and 270.
            val angle = if (clockwise) initialAngle else rotationAngle
            val rotateMatrix = Matrix().apply {
                postRotate(angle)
            }

            val bitmapRotate = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, rotateMatrix, true
            )

            return bitmapRotate
        }

        override fun onPostExecute(value: Any) {
            val tempVal = value as Bitmap
            setImageBitmap(tempVal)
            // setImageBitmap refits the rotated image; a TaskRunnable5 is then posted to run 10 ms
            // later.
            postDelayed(TaskRunnable5(this, 5, this@ScaleImageView), 10L)
        }

    }


    /**
     * Receives the detector's gestures and the drag events from onDrag; callbacks that take the
     * view get this instance.
     */
    interface ImageTouchListener {
        fun onDoubleTap2(event: MotionEvent)
        fun onDown2(widget: ScaleImageView, event: MotionEvent)
        fun onDrag2(view: View, event: DragEvent)
        fun onLongPress2(widget: ScaleImageView, event: MotionEvent)
        fun onSingleTapConfirmed2(widget: ScaleImageView, event: MotionEvent)
    }

    companion object {
        const val DEFAULT_TAG = 0

        @JvmStatic
        fun applyColorFilter(src: Bitmap, color: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(
                src.width,
                src.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val paint = Paint().apply {
                isFilterBitmap = false
                colorFilter = PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            }
            canvas.drawBitmap(
                src,
                0f,
                0f,
                paint
            )
            try {
                // The source is recycled here, so callers that still need it must pass a copy, as
                // the bgColor setter does.
                if (!src.isRecycled) src.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmap
        }
    }
}
