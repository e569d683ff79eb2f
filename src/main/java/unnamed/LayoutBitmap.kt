package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import kotlin.math.max

/**
 * The workspace drawn into a bitmap of cols × rows grid cells of CELL_SIZE pixels, on white (the
 * preview is saved as a JPEG, which has no transparency).
 */
fun layoutToBitmap(layout: View, rows: Int, cols: Int): Bitmap {
    val width = max(cols, 1) * Constants.CELL_SIZE
    val height = max(rows, 1) * Constants.CELL_SIZE
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    canvas.scale(width / max(layout.width, 1).toFloat(), height / max(layout.height, 1).toFloat())
    layout.draw(canvas)
    return bitmap
}
