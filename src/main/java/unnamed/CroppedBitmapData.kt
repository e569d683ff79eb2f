/*
 * Holds one nullable bitmap, with data-class equality and copy support.
 */
package unnamed

import android.graphics.Bitmap

data class CroppedBitmapData(val croppedBitmap: Bitmap?)
