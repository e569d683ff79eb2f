/*
 * Wraps a single bitmap that may be null, with data-class equality and copy.
 */
package unnamed

import android.graphics.Bitmap

data class ResizedBitmap(
    val bitmap: Bitmap?
)
