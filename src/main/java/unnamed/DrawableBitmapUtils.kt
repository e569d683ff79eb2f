/*
 * Renders a Drawable into a Bitmap of the requested size. A BitmapDrawable's own bitmap is reused
 * when it already has that size and scaled otherwise. Any other drawable is drawn onto a new
 * ARGB_8888 canvas.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableBitmapUtils {

	@JvmStatic
	fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
		val bitmap: Bitmap
		if (drawable is BitmapDrawable) {
			if (drawable.bitmap == null) {
				throw IllegalArgumentException("bitmap is null")
			}
			// Scaling happens only when width or height differs. When both match, the drawable's
			// own bitmap object is returned, so the caller shares it with the drawable.
			bitmap = if (width != drawable.bitmap.width || height != drawable.bitmap.height) {
				Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
			} else {
				drawable.bitmap
			}
		} else {
			// The bounds are saved first because setBounds below stretches the drawable over the
			// whole target bitmap, and the saved values are put back afterwards.
			val bound: Rect = drawable.bounds
			val left = bound.left
			val top = bound.top
			val right = bound.right
			val bottom = bound.bottom
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(bitmap)
			drawable.setBounds(0, 0, width, height)
			drawable.draw(canvas)
			// Restore the drawable's original bounds
			drawable.setBounds(left, top, right, bottom)
		}
		return bitmap
	}
}
