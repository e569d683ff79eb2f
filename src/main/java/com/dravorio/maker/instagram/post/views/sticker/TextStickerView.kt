/*
 * Draws a list of CropShape stickers over this layout's children and lets the user select, drag,
 * pinch-scale, rotate and work on them through icons. dispatchDraw maps the selected sticker's
 * corners through its matrix to draw a border, place the icons and, while a finger is down, draw
 * diamond markers on the edge midpoints. Placing an icon also sets its downX/downY, which
 * findIconAt uses, so icon hit tests always use the positions from the most recent draw.
 * onInterceptTouchEvent takes a down only when it lands on an icon or sticker, and onTouchEvent
 * then picks a mode (drag, icon or zoom) and saves the sticker's matrix in savedMatrix. Each move
 * rebuilds the sticker's transformMatrix from savedMatrix plus the current offset, and
 * onSizeChanged resets every sticker to a centred, fitted matrix.
 */
package com.dravorio.maker.instagram.post.views.sticker

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

import unnamed.AttributeIds
import unnamed.ContinuationHelper
import unnamed.CropShape
import unnamed.DeleteAction
import unnamed.DrawableIds
import unnamed.DrawableSticker
import unnamed.GeneralHelper
import unnamed.ScaleIconAction
import unnamed.DuplicateIconAction
import unnamed.EditIconAction
import unnamed.TextStickerDrawable

class TextStickerView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Icon found under the latest down; while mode is MODE_ICON it receives onTouchMove and
     * onTouchUp for the rest of the gesture.
     */
    private var currentIcon: TextStickerDrawable? = null
    /**
     * Coordinates of the latest down, set in both onInterceptTouchEvent and onTouchEvent;
     * findIconAt, findStickerAt and moveSticker all measure from this point.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Reference values for MODE_ZOOM, which divides the new finger spacing by oldDistance and
     * subtracts oldRotation from the new finger angle.
     */
    var oldDistance = 0f
    var oldRotation = 0f
    /**
     * One of the MODE_* constants; it decides what ACTION_MOVE does.
     */
    private var mode = 0
    /**
     * Selected sticker; the tap and cancel handlers cast it to DrawableSticker to flip its
     * selected flag.
     */
    var currentSticker: CropShape? = null
    /**
     * When true, both touch methods defer to FrameLayout and dispatchDraw draws the stickers
     * without border, icons or diamonds.
     */
    private var locked = false
    /**
     * When true, moveSticker pulls the sticker's centre back inside the view after every drag
     * step.
     */
    private var constrained = false
    var tempCurrentX = 0f
    var tempCurrentY = 0f
    var prevDistance = 0f
    /**
     * Set on a down and cleared on up; while it is true dispatchDraw draws the diamond bitmap at
     * each edge midpoint of the selected sticker.
     */
    private var click = false
    var showBorder = false
    var showIcons = false
    /**
     * Drawn in list order, so later entries appear on top; findStickerAt searches from the end so
     * the topmost sticker wins a touch.
     */
    val stickers: MutableList<CropShape> =
        ArrayList()
    /**
     * Draw order and hit-test priority both follow list order: findIconAt returns the first icon
     * in range.
     */
    private var icons: MutableList<TextStickerDrawable> = ArrayList(4)
    private val borderPaint = Paint()
    private val layoutRect = RectF()
    private val sizeMatrix = Matrix()
    /**
     * Matrix of the sticker at the start of a drag or pinch; every move copies it into tempMatrix
     * and applies the whole offset again, so steps do not add up rounding error.
     */
    val savedMatrix = Matrix()
    val tempMatrix = Matrix()
    /**
     * Receives the four mapped corners as x0,y0,x1,y1,x2,y2,x3,y3; corners 0–1 and 2–3 form
     * opposite edges, as do 0–2 and 1–3.
     */
    private val stickerPoints = FloatArray(8)
    /**
     * Filled by fillCorners with the sticker's corners before they go through its matrix.
     */
    private val mappedPoints = FloatArray(8)
    /**
     * Source point handed to mapPoint, with tempPoints as its scratch array, to get the sticker's
     * centre on screen.
     */
    private val stickerCenter = FloatArray(2)
    private val tempPoint = PointF()
    private val tempPoints = FloatArray(2)
    var midPoint = PointF()
    var minClickDelayTime = 200
    /**
     * Pixel distance below which an up counts as a tap rather than a drag.
     */
    private val touchSlop: Int
    /**
     * Diamond marker, halved in size and tinted black in init; bitmapWidth and bitmapHeight cache
     * its size so each marker can be centred on an edge midpoint.
     */
    private var iconBitmap: Bitmap? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0

    private var gestureDetector: GestureDetector? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Returns the live list, not a copy, so the caller sees later setIcons changes.
     */
    fun getIcons(): List<TextStickerDrawable> {
        return icons
    }

    fun getMIcons(): MutableList<TextStickerDrawable> {
        return icons
    }

    /**
     * Replaces the list object itself, unlike setIcons which copies entries into the current list;
     * afterwards the caller and this view share the passed list.
     */
    fun setMIcons(icons: MutableList<TextStickerDrawable>) {
        this.icons = icons
    }

    val stickerCount: Int
        get() = stickers.size

    fun getOnStickerOperationListener(): OnStickerOperationListener? {
        return null
    }

    fun setOnStickerOperationListener(listener: OnStickerOperationListener?) {}

    fun setClick(click: Boolean) {
        this.click = click
    }

    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    init {
        // Touch slop is scaled by the screen density, so the tap threshold is the same physical
        // distance on every device.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val a = context.obtainStyledAttributes(attrs, AttributeIds.TextStickerView)
        try {
            showIcons = a.getBoolean(AttributeIds.TextStickerView_showIcons, false)
            showBorder = a.getBoolean(AttributeIds.TextStickerView_showBorder, false)
            val bringToFront =
                a.getBoolean(AttributeIds.TextStickerView_bringToFrontCurrentSticker, false)
            borderPaint.isAntiAlias = true
            borderPaint.color =
                a.getColor(AttributeIds.TextStickerView_borderColor, Color.BLACK)
            borderPaint.alpha = a.getInteger(AttributeIds.TextStickerView_borderAlpha, 255)
            // The border is 0.7 dp wide; on a screen with density 3 that gives 2.1 px.
            borderPaint.strokeWidth =
                Resources.getSystem().displayMetrics.density * DEFAULT_BORDER_WIDTH_DP
            initIcons()
        } finally {
            // Recycling in finally returns the TypedArray even when initIcons throws.
            a.recycle()
        }
        // If anything in this block throws, iconBitmap or gestureDetector can stay null;
        // onTouchEvent checks gestureDetector before using it.
        try {
            var bitmap =
                BitmapFactory.decodeResource(context.getResources(), DrawableIds.ic_diamond)
            // Halves the decoded resource; for a 96×96 source the marker becomes 48×48 before
            // tinting.
            iconBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2,
                bitmap.height / 2, false)
            bitmap = tintBitmap(iconBitmap)
            iconBitmap = bitmap
            bitmapWidth = bitmap.width
            bitmapHeight = bitmap.height
            gestureDetector = GestureDetector(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Runs only once a single tap is confirmed, that is, not followed by a second
                    // tap; it toggles the selection of the current sticker.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        if (currentSticker != null) {
                            (currentSticker as DrawableSticker).selected =
                                !(currentSticker as DrawableSticker).selected
                            return (currentSticker as DrawableSticker).selected
                        }
                        return super.onSingleTapConfirmed(e)
                    }
                })
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * Builds the starting icons: delete at corner 0, duplicate at corner 1 and scale at corner 3,
     * added in that order so delete wins an overlapping hit test.
     */
    fun initIcons() {
        getContext()
        val deleteIcon = TextStickerDrawable(
            0,
            ContextCompat.getDrawable(getContext(), DrawableIds.ic_sticker_delete_2)!!
        )
        deleteIcon.listener = DeleteAction()
        getContext()
        val scaleIcon = TextStickerDrawable(
            3,
            ContextCompat.getDrawable(getContext(), DrawableIds.ic_sticker_scale_2)!!
        )
        scaleIcon.listener = ScaleIconAction()

        getContext()
        val caro = TextStickerDrawable(
            1,
            ContextCompat.getDrawable(getContext(), DrawableIds.ic_sticker_duplicate_2)!!
        )
        caro.listener = DuplicateIconAction()
        // Clearing first makes repeated calls replace the icons instead of adding to them.
        icons.clear()
        icons.add(deleteIcon)
        icons.add(caro)
        icons.add(scaleIcon)
    }

    /**
     * Children are drawn first by super, so every sticker, border and icon appears above them.
     */
    protected override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val stickerCount = stickers.size
        var i = 0
        while (i < stickerCount) {
            val sticker = stickers[i]
            sticker.draw(canvas)
            i++
        }
        if (currentSticker != null && !locked && (showBorder || showIcons)) {
            val points = stickerPoints
            val bounds = mappedPoints
            // Corners are filled unmapped, then mapped through the sticker's matrix into
            // stickerPoints so the border follows any scale, rotation or move.
            currentSticker!!.fillCorners(bounds)
            currentSticker!!.transformMatrix.mapPoints(points, bounds)
            val x0 = points[0]
            val y0 = points[1]
            val x1 = points[2]
            val y1 = points[3]
            val x2 = points[4]
            val y2 = points[5]
            val x3 = points[6]
            val y3 = points[7]
            if (showBorder) {
                canvas.drawLine(x0, y0, x1, y1, borderPaint)
                canvas.drawLine(x0, y0, x2, y2, borderPaint)
                canvas.drawLine(x1, y1, x3, y3, borderPaint)
                canvas.drawLine(x3, y3, x2, y2, borderPaint)
            }
            if (showIcons) {
                // Angle of the edge from corner 2 to corner 3; with corner 3 straight to the right
                // of corner 2 it is 0°, so the icons are drawn unrotated.
                val rotation = angleBetween(x3, y3, x2, y2)
                val iconCount = icons.size
                for (i in 0 until iconCount) {
                    val icon = icons[i]
                    // Positions 0-3 attach the icon to a corner, 4 places it below the sticker
                    when (icon.stickerIndex) {
                        0 -> configIcon(
                            icon,
                            x0, y0, rotation
                        )
                        1 -> configIcon(
                            icon,
                            x1, y1, rotation
                        )
                        2 -> configIcon(
                            icon,
                            x2, y2, rotation
                        )
                        3 -> configIcon(
                            icon,
                            x3, y3, rotation
                        )
                        // Places the icon below the sticker's centre, half the scaled height plus
                        // 150 px down, then turns it with the sticker around that centre. With
                        // centre (500, 400), scale 1, height 200 and a 60×60 icon, the translation
                        // is (470, 620); at rotation 0 the icon centre stored for hit tests is
                        // (500, 650).
                        4 -> {
                            val centerX: Float = currentSticker!!.mappedCenter.x
                            val centerY: Float = currentSticker!!.mappedCenter.y
                            val stickerHeight: Float =
                                currentSticker!!.getScale(currentSticker!!.transformMatrix) * currentSticker!!.getHeight()
                            val rotationX: Float = currentSticker!!.mappedCenter.x
                            val rotationY: Float = currentSticker!!.mappedCenter.y
                            val iconMatrix = icon.transformMatrix
                            iconMatrix.reset()
                            iconMatrix.postTranslate(
                                centerX - icon.getWidth() / 2f,
                                stickerHeight / 2 + centerY + 150 - icon.getHeight() / 2f
                            )
                            iconMatrix.postRotate(rotation, rotationX, rotationY)
                            val tempPoint = FloatArray(2)
                            // Mapping the origin gives the icon's top-left after translation and
                            // rotation; adding half its size gives the centre that findIconAt
                            // measures from.
                            iconMatrix.mapPoints(tempPoint)
                            icon.downX = tempPoint[0] + icon.getWidth() / 2
                            icon.downY = tempPoint[1] + icon.getHeight() / 2
                        }
                    }
                    icon.draw(canvas)
                }
            }
            if (click) {
                val bitmap = iconBitmap!!
                // Markers sit on the midpoints of edges 0–1, 1–3, 3–2 and 2–0; subtracting half
                // the bitmap size centres each one on its point.
                canvas.drawBitmap(
                    bitmap,
                    (x0 + x1) / 2 - bitmapWidth / 2f,
                    (y0 + y1) / 2 - bitmapHeight / 2f, null
                )
                canvas.drawBitmap(
                    bitmap,
                    (x1 + x3) / 2 - bitmapWidth / 2f,
                    (y1 + y3) / 2 - bitmapHeight / 2f, null
                )
                canvas.drawBitmap(
                    bitmap,
                    (x3 + x2) / 2 - bitmapWidth / 2f,
                    (y3 + y2) / 2 - bitmapHeight / 2f, null
                )
                canvas.drawBitmap(
                    bitmap,
                    (x2 + x0) / 2 - bitmapWidth / 2f,
                    (y2 + y0) / 2 - bitmapHeight / 2f, null
                )
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (locked) {
            return super.onInterceptTouchEvent(ev)
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            // Claims the gesture from the children only when the down lands on an icon or a
            // sticker; otherwise the children still get it.
            return findIconAt() != null || findStickerAt() != null
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) {
            return super.onTouchEvent(event)
        }
        // When the gesture detector reports the event as handled, the mode logic below does not
        // see it.
        if (gestureDetector != null && gestureDetector!!.onTouchEvent(event)) {
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val rawX = event.rawX
                val rawY = event.rawY
                val currTouchPoint = PointF(rawX, rawY)
                mode = MODE_DRAG
                downX = event.x
                downY = event.y
                // With no sticker selected, midPoint becomes (0, 0), because the indexed set on a
                // PointF calls set(0f, 0f); otherwise it becomes the sticker's centre on screen.
                if (currentSticker == null) {
                    midPoint[0f] = 0f
                } else {
                    currentSticker!!.mapPoint(
                        midPoint, stickerCenter,
                        tempPoints
                    )
                }
                // Distance and angle from the sticker centre to the finger; ACTION_POINTER_DOWN
                // replaces both before a pinch uses them.
                oldDistance =
                    sqrt(((midPoint.x.toDouble() - downX).pow(2.0)
                            + (midPoint.y.toDouble() - downY).pow(2.0)))
                        .toFloat()
                oldRotation = angleBetween(midPoint.x, midPoint.y,
                    downX, downY)
                click = true
                currentIcon = findIconAt()
                // An icon takes the touch only while showBorder is on; otherwise the hit test
                // selects a sticker, or clears the selection when nothing is hit.
                if (currentIcon != null && showBorder) {
                    mode = MODE_ICON
                    currentIcon!!.onTouchDown(this, event)
                } else {
                    currentSticker = findStickerAt()
                }
                // Rebuilds the icon set on every down that hits a sticker: delete at corner 0,
                // duplicate at 1, rotate at 2, scale at 3 and move below the sticker at 4. This
                // replaces the three icons from initIcons. The sticker's matrix at the down event is
                // kept in savedMatrix, the start of every move. A pinch saves it again when it starts.
                if (currentSticker != null) {
                    savedMatrix.set(currentSticker!!.transformMatrix)
                    try {
                        val list = ArrayList<TextStickerDrawable>()
                        getContext()
                        val deleteIcon = TextStickerDrawable(
                            0,
                            ContextCompat.getDrawable(getContext(), DrawableIds.ic_sticker_delete_2)!!
                        )
                        deleteIcon.listener = DeleteAction()
                        list.add(deleteIcon)
                        getContext()
                        val editIcon = TextStickerDrawable(
                            1,
                            ContextCompat.getDrawable(getContext(), DrawableIds.ic_sticker_duplicate_2)!!
                        )
                        editIcon.listener = EditIconAction()
                        list.add(editIcon)
                        getContext()
                        val rotateIcon = TextStickerDrawable(
                            2,
                            ContextCompat.getDrawable(getContext(), DrawableIds.ic_sticker_rotate_2)!!
                        )
                        rotateIcon.listener = GeneralHelper()
                        list.add(rotateIcon)
                        getContext()
                        val scaleIcon = TextStickerDrawable(
                            3,
                            ContextCompat.getDrawable(getContext(), DrawableIds.ic_sticker_scale_2)!!
                        )
                        scaleIcon.listener = ScaleIconAction()
                        list.add(scaleIcon)
                        getContext()
                        val moveIcon = TextStickerDrawable(
                            4,
                            ContextCompat.getDrawable(getContext(), DrawableIds.ic_sticker_move_2)!!
                        )
                        moveIcon.touchThreshold = 40f
                        moveIcon.listener = ContinuationHelper()
                        list.add(moveIcon)
                        setIcons(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Returning false on a down that hits nothing means this view gets no more events
                // from that gesture.
                if (currentIcon == null && currentSticker == null) {
                    return false
                }
                invalidate()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Spacing and angle of the first two fingers become the baseline for the pinch.
                oldDistance = pointerSpacing(event)
                oldRotation = pointerAngle(event)
                if (event.pointerCount < 2) {
                    midPoint.set(0f, 0f)
                } else {
                    val x = (event.getX(0) + event.getX(1)) / 2
                    val y = (event.getY(0) + event.getY(1)) / 2
                    midPoint.set(x, y)
                }
                // Zoom starts only when the second finger (pointer index 1) lands inside the
                // current sticker and no icon is near the first down point; the pivot is the
                // midpoint of the two fingers.
                if (currentSticker != null && isStickerHit(
                        currentSticker!!,
                        event.getX(1),
                        event.getY(1)
                    ) && findIconAt() == null
                ) {
                    mode = MODE_ZOOM
                    savedMatrix.set(currentSticker!!.transformMatrix)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting one finger of a pinch ends the gesture mode, so the remaining finger
                // does not drag until a new down saves fresh reference points.
                mode = MODE_NONE
            }
            MotionEvent.ACTION_UP -> {
                val currentTime = SystemClock.uptimeMillis()
                click = false
                // The icon gets its up only if the gesture stayed in icon mode from the down
                // onward.
                if (mode == MODE_ICON && currentIcon != null && currentSticker != null) {
                    currentIcon!!.onTouchUp(this, event)
                }
                if (mode == MODE_DRAG && abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop && currentSticker != null) {
                    mode = MODE_CLICK
                }
                mode = MODE_NONE
                click = false
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture clears the selected flag of the current sticker.
                val sticker = currentSticker
                if (sticker != null) {
                    (sticker as DrawableSticker).selected = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (mode) {
                    MODE_DRAG -> {
                        if (currentSticker != null) {
                            moveSticker(event)
                        }
                    }
                    MODE_ZOOM -> {
                        if (currentSticker != null) {
                            val newDistance: Float = pointerSpacing(event)
                            val newRotation: Float = pointerAngle(event)
                            // Scale and rotation are measured from the start of the pinch: fingers
                            // that began 200 px apart and are now 300 px apart give a factor of
                            // 1.5 around the midpoint, and a finger angle that moved from 10° to
                            // 40° adds 30° of rotation.
                            tempMatrix.set(savedMatrix)
                            tempMatrix.postScale(
                                newDistance / oldDistance,
                                newDistance / oldDistance,
                                midPoint.x,
                                midPoint.y
                            )
                            tempMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y)
                            currentSticker!!.transformMatrix.set(tempMatrix)
                        }
                    }
                    MODE_ICON -> {
                        if (currentSticker != null && currentIcon != null) {
                            currentIcon!!.onTouchMove(this, event)
                        }
                    }
                }
                invalidate()
            }
        }
        return true
    }

    /**
     * Copies into the existing list so that references returned by getIcons and getMIcons see the
     * new icons, then redraws so they get placed.
     */
    fun setIcons(icons: ArrayList<TextStickerDrawable>) {
        this.icons.clear()
        this.icons.addAll(icons)
        invalidate()
    }

    fun moveSticker(event: MotionEvent) {
        val newX: Float
        val newY: Float
        try {
            newX = event.x
            newY = event.y
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The offset is measured from the down point, not from the previous move: a down at (100,
        // 100) and a finger now at (130, 90) translate savedMatrix by (30, −10).
        val moveX = newX - downX
        val moveY = newY - downY
        try {
            tempMatrix.set(savedMatrix)
            tempMatrix.postTranslate(moveX, moveY)
            currentSticker!!.transformMatrix.set(tempMatrix)
            if (constrained) {
                val sticker = currentSticker!!
                val width = getWidth().toFloat()
                val height = getHeight().toFloat()
                sticker.mapPoint(
                    tempPoint,
                    stickerCenter,
                    tempPoints
                )
                // Pull the sticker center back inside the view bounds
                val centerX = tempPoint.x
                // A centre at x = −20 is shifted by +20, and one at width + 15 is shifted by −15;
                // a centre inside the view is left in place.
                val constrainMoveX =
                    if (centerX > width) width - centerX else if (centerX < 0f) -centerX else 0f
                val centerY = tempPoint.y
                val constrainMoveY =
                    if (centerY > height) height - centerY else if (centerY < 0f) -centerY else 0f
                sticker.transformMatrix.postTranslate(constrainMoveX, constrainMoveY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Un-rotates the sticker corners and the point, then tests the point against the corners' bounding box.
     */
    fun isStickerHit(s: CropShape, px: Float, py: Float): Boolean {
        tempPoints[0] = px
        tempPoints[1] = py
        // A local matrix, so the field of the same name that moves and pinches build on is left
        // untouched.
        val tempMatrix = Matrix() //used in isStickerHit
        val cm = s.transformMatrix
        // For a matrix with rotation θ and scale s, MSKEW_X is −s·sinθ and MSCALE_X is s·cosθ, so
        // rad is θ; a sticker turned 30° gives rad = 30° in radians, and tempMatrix then turns by
        // −30°.
        val rad = -atan2(
            s.getMatrixValue(Matrix.MSKEW_X, cm).toDouble(),
            s.getMatrixValue(Matrix.MSCALE_X, cm).toDouble()
        )
        tempMatrix.setRotate(
            -Math.toDegrees(rad).toFloat()
        )
        val bounds = s.mappedCorners
        s.fillCorners(bounds)
        // Corners go through the sticker's matrix, then both the corners and the touch point are
        // turned back by the same rotation so an axis-aligned box can be tested.
        cm.mapPoints(s.sourceCorners, bounds)
        tempMatrix.mapPoints(s.cornerPoints, s.sourceCorners)
        tempMatrix.mapPoints(s.pointBuffer, tempPoints)
        val rect = s.cropBounds
        // Starting from an inverted infinite box means the first corner sets all four sides.
        rect.set(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )
        var i = 1
        val n = s.cornerPoints.size
        // Steps through the corners as (x, y) pairs at indices 0–1, 2–3, 4–5 and 6–7.
        while (i < n) {
            var x = s.cornerPoints[i - 1]
            var y = s.cornerPoints[i]
            // Rounds to one decimal: 12.34 becomes 12.3 and 12.35 becomes 12.4.
            x = Math.round(x * 10) / 10.0f
            y = Math.round(y * 10) / 10.0f
            rect.left = if ((x < rect.left)) x else rect.left
            rect.top = if ((y < rect.top)) y else rect.top
            rect.right = if ((x > rect.right)) x else rect.right
            rect.bottom = if ((y > rect.bottom)) y else rect.bottom
            i += 2
        }
        rect.sort()
        // RectF.contains counts the left and top edges as inside but the right and bottom edges as
        // outside.
        return rect.contains(s.pointBuffer[0], s.pointBuffer[1])
    }

    /**
     * Compares the latest down point with each icon centre placed by the last draw and returns the
     * first icon in list order that is within range.
     */
    fun findIconAt(): TextStickerDrawable? {
        for (icon in icons) {
            val x = icon.downX - downX
            val y = icon.downY - downY
            val radius = icon.touchThreshold
            // The hit radius is twice touchThreshold, because the squared distance is compared with
            // (2·radius)², so an icon with touchThreshold 40 answers touches up to 80 px from its
            // centre.
            if (y * y + x * x <= (radius.toDouble() + radius).pow(2.0)) {
                return icon
            }
        }
        return null
    }

    fun findStickerAt(): CropShape? {
        // Searches from the last sticker, which is drawn on top, so a touch on overlapping
        // stickers picks the visible one.
        for (i in stickers.indices.reversed()) {
            if (isStickerHit(stickers[i], downX, downY)) {
                return stickers[i]
            }
        }
        return null
    }

    protected override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        val n = stickers.size
        for (i in 0 until n) {
            val sticker = stickers[i]
            if (sticker == null) {
                Log.e(
                    TAG,
                    "transformSticker: the bitmapSticker is null or the bitmapSticker bitmap is null"
                )
                continue
            }
            // Each sticker is centred and scaled to half the view's shorter side; any earlier user
            // transform is discarded.
            sizeMatrix.reset()
            val width = getWidth().toFloat()
            val height = getHeight().toFloat()
            val stickerWidth: Float = sticker.getWidth().toFloat()
            val stickerHeight: Float = sticker.getHeight().toFloat()
            //first translate, then scale
            sizeMatrix.postTranslate(
                (width - stickerWidth) / 2,
                (height - stickerHeight) / 2
            )
            // For a 1080×1920 view and a 400×200 sticker, the translation is (340, 860), width <
            // height gives 1080 / 400 = 2.7, and halving gives 1.35 around the view centre, so the
            // sticker is 540 px wide, half the view width.
            val scaleFactor: Float
            if ((width < height)) {
                scaleFactor = width / stickerWidth
            } else {
                scaleFactor = height / stickerHeight
            }
            sizeMatrix.postScale(
                scaleFactor / 2, scaleFactor / 2,
                width / 2, height / 2
            )
            val stickerMatrix = sticker.transformMatrix
            stickerMatrix.reset()
            stickerMatrix.set(sizeMatrix)
            invalidate()
        }
    }

    protected override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // The indexed set on a RectF calls set(left, top, right, bottom), storing the bounds
            // in parent coordinates.
            layoutRect[left.toFloat(), top.toFloat(), right.toFloat()] = bottom.toFloat()
        }
    }

    fun setXBaseLineDetected(b: Boolean) {}

    fun setYBaseLineDetected(b: Boolean) {}

    interface OnStickerOperationListener

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_DRAG = 1
        private const val MODE_ZOOM = 2
        private const val MODE_ICON = 3
        private const val MODE_CLICK = 4
        private const val DEFAULT_BORDER_WIDTH_DP = 0.7f
        private const val TAG = "StickerView"

        /**
         * Distance between the first two pointers, or 0 for a null event or a single pointer;
         * pointers at (0, 0) and (30, 40) give 50.
         */
        @JvmStatic
        fun pointerSpacing(event: MotionEvent?): Float {
            if (event == null || event.pointerCount < 2) {
                return 0f
            }
            val x2 = event.getX(0)
            val x = x2.toDouble() - event.getX(1)
            val y2 = event.getY(0)
            val y = y2.toDouble() - event.getY(1)
            return sqrt(y * y + x * x).toFloat()
        }

        /**
         * Calculates the rotation angle between 2 points.
         */
        @JvmStatic
        fun angleBetween(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // Result is the direction from point 2 to point 1 in degrees from −180 to 180; because
            // screen y points down, (10, 10) seen from (0, 0) is 45°, which is clockwise on
            // screen.
            return Math
                .toDegrees(atan2(y1.toDouble() - y2, x1.toDouble() - x2))
                .toFloat()
        }

        /**
         * Angle of pointer 0 as seen from pointer 1, or 0 when fewer than two pointers are down.
         */
        @JvmStatic
        fun pointerAngle(event: MotionEvent?): Float {
            return if (event == null || event.pointerCount < 2) {
                0f
            } else angleBetween(
                event.getX(0), event.getY(0), event.getX(1),
                event.getY(1)
            )
        }

        /**
         * Turns the icon around its own centre, then moves it so that centre lands on (x, y); the
         * same point is stored in downX/downY for findIconAt.
         */
        @JvmStatic
        fun configIcon(icon: TextStickerDrawable, x: Float, y: Float, rotation: Float) {
            icon.downX = x
            icon.downY = y
            val iconMatrix: Matrix = icon.transformMatrix
            iconMatrix.reset()
            iconMatrix.postRotate(
                rotation, icon.getWidth().toFloat() / 2,
                icon.getHeight().toFloat() / 2
            )
            iconMatrix.postTranslate(
                x - icon.getWidth()
                    .toFloat() / 2, y - icon.getHeight().toFloat() / 2
            )
        }

        /**
         * SRC_IN with black keeps each source pixel's alpha and replaces its colour, so every
         * visible pixel becomes black with its original transparency; the result is a new
         * ARGB_8888 bitmap and the source is not changed.
         */
        @JvmStatic
        fun tintBitmap(sourceBitmap: Bitmap?): Bitmap {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            val resultBitmap =
                Bitmap.createBitmap(
                    sourceBitmap!!.width,
                    sourceBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
            return resultBitmap
        }
    }
}
