package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * The editor's image filters (JsonUtils.getFilters names them): each is a colour matrix drawn over
 * the picture; "none" (or a name it does not know) gives the picture back as it is.
 */
object ImageFilters {

    @JvmStatic
    fun matrixOf(filterName: String): ColorMatrix? {
        val matrix = ColorMatrix()
        when (filterName.lowercase()) {
            "mono" -> matrix.setSaturation(0f)
            "sepia" -> {
                matrix.setSaturation(0f)
                matrix.postConcat(ColorMatrix().apply { setScale(1f, 0.95f, 0.82f, 1f) })
            }
            "warm" -> matrix.setScale(1.1f, 1f, 0.85f, 1f)
            "cool" -> matrix.setScale(0.85f, 1f, 1.1f, 1f)
            "vivid" -> matrix.setSaturation(1.6f)
            "fade" -> matrix.set(floatArrayOf(0.8f, 0f, 0f, 0f, 40f, 0f, 0.8f, 0f, 0f, 40f, 0f, 0f, 0.8f, 0f, 40f, 0f, 0f, 0f, 1f, 0f))
            "invert" -> matrix.set(floatArrayOf(-1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f))
            else -> return null
        }
        return matrix
    }

    /** The picture with the filter drawn over it, as a new bitmap. */
    @JvmStatic
    fun apply(source: Bitmap, filterName: String): Bitmap {
        val matrix = matrixOf(filterName) ?: return source
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }
}
