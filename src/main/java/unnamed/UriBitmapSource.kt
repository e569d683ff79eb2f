/*
 * Decodes the picture at a content uri for the crop screen, reading the stream three times: first
 * its size only, then a subsampled decode, then its EXIF orientation. The upright bitmap is
 * wrapped in ResizedBitmap and passed to the Single's emitter, so a subscriber receives one
 * picture. A failed decode stays null through rotate.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Decodes the picture at the uri for the crop screen: halved (inSampleSize) while both sides stay
 * at least MAX_SIZE after halving, then turned upright by its EXIF orientation.
 */
class UriBitmapSource(private val context: Context, private val uri: Uri) : SingleOnSubscribe<ResizedBitmap> {

    override fun subscribe(emitter: SingleEmitter<ResizedBitmap>) {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var width = bounds.outWidth
        var height = bounds.outHeight
        var scale = 1
        // Halving stops as soon as either side would drop below MAX_SIZE. For example, 4000x3000
        // becomes 2000x1500 with scale 2, then stops because 1000 < 1024.
        while (width / 2 >= MAX_SIZE && height / 2 >= MAX_SIZE) {
            width /= 2
            height /= 2
            scale *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = scale
        val decoded = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        // A missing stream or an unreadable EXIF block counts as normal orientation, so the bitmap
        // is kept unrotated instead of failing the Single.
        val orientation = try {
            context.contentResolver.openInputStream(uri).use { input ->
                if (input == null) ExifInterface.ORIENTATION_NORMAL
                else ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            }
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        emitter.onSuccess(ResizedBitmap(rotate(decoded, orientation)))
    }

    private fun rotate(bitmap: Bitmap?, orientation: Int): Bitmap? {
        if (bitmap == null) return null
        // Only the three plain rotations turn the bitmap. Mirrored or unknown orientations return
        // it as decoded.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    companion object {
        const val MAX_SIZE = 1024
    }
}
