package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * A shape drawn on a canvas, with an associated transformation matrix.
 */
abstract class CropShape {
    val matrixValues = FloatArray(9)
    /**
     * Whether the corners are mirrored horizontally.
     */
    var isRtl: Boolean = false

    /**
     * The width of the shape
     */
    abstract fun getWidth(): Int

    /**
     * The height of the shape
     */
    abstract fun getHeight(): Int

    /**
     * Fill the points required to draw the shape corners.
     * Consider [isRtl].
     *
     * @param points array of size 8 containing the coordinates: (x1, y1, x2, y2, x3, y3, x4, y4)
     */
    fun fillCorners(points: FloatArray) {
        // Corners are ordered top-left, top-right, bottom-left, bottom-right. In RTL only the x
        // values swap sides. For width 200 and height 100, LTR gives (0,0, 200,0, 0,100, 200,100)
        // and RTL gives (200,0, 0,0, 200,100, 0,100).
        if (!isRtl) {
            points[0] = 0f
            points[1] = 0f
            points[2] = getWidth().toFloat()
            points[3] = 0f
            points[4] = 0f
            points[5] = getHeight().toFloat()
            points[6] = getWidth().toFloat()
            points[7] = getHeight().toFloat()
        } else {
            points[0] = getWidth().toFloat()
            points[1] = 0f
            points[2] = 0f
            points[3] = 0f
            points[4] = getWidth().toFloat()
            points[5] = getHeight().toFloat()
            points[6] = 0f
            points[7] = getHeight().toFloat()
        }
    }

    fun computeCenter(dst: PointF) {
        dst.set(1f * getWidth() / 2, 1f * getHeight() / 2)
    }

    /**
     * Each read allocates a new point and two scratch arrays and returns the center in transformed
     * coordinates.
     */
    val mappedCenter: PointF
        get() {
            val center = PointF()
            computeCenter(center)
            mapPoint(center, FloatArray(2), FloatArray(2))
            return center
        }

    /**
     * dst is overwritten with the untransformed center first, so its incoming value is ignored.
     * mappedPoints and src need at least 2 entries.
     */
    fun mapPoint(dst: PointF, mappedPoints: FloatArray, src: FloatArray) {
        computeCenter(dst)
        src[0] = dst.x
        src[1] = dst.y
        transformMatrix.mapPoints(mappedPoints, src)
        dst.set(mappedPoints[0], mappedPoints[1])
    }

    val cornerPoints = FloatArray(2 * 4)

    val pointBuffer = FloatArray(2)

    val mappedCorners = FloatArray(2 * 4)

    val sourceCorners = FloatArray(2 * 4)

    /**
     * The matrix that defines the shape transformation.
     */
    val transformMatrix = Matrix()

    val cropBounds = RectF()

    /**
     * The scale factor of the matrix along the x axis.
     */
    fun getScale(matrix: Matrix): Float {
        // The length of the transformed x unit vector, so rotation does not change it. Scale 2
        // rotated by 90° gives values 0 and 2, which yields 2.
        return sqrt(getMatrixValue(0, matrix).toDouble().pow(2.0) + getMatrixValue(Matrix.MSKEW_Y, matrix).toDouble().pow(2.0)).toFloat()
    }

    /**
     * Reuses the shared matrixValues buffer, so each call overwrites the previous read.
     */
    fun getMatrixValue(index: Int, matrix: Matrix): Float {
        matrix.getValues(matrixValues)
        return matrixValues[index]
    }

    /**
     * Draw the shape on a canvas
     */
    abstract fun draw(canvas: Canvas)
}
