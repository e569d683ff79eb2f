/*
 * Carries the outcome of decoding an image: the request, any exception, a cache flag and the
 * bitmap.
 */
package unnamed

import android.graphics.Bitmap

class DecodeResult(
    val request: ImageRequest?,
    val exception: Exception?,
    val fromCache: Boolean,
    val bitmap: Bitmap?
)
