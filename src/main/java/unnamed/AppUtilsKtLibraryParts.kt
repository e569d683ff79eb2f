// Kotlin stdlib, MP3/MPEG, GMS measurement, Facebook share/login, WorkManager and Material internals
// that the decompiler merged into AppUtilsKt.kt. The app does not use them; this file is left out of
// the build (pom exclusion list).
@file:JvmName("AppUtilsKtLibraryParts")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.CodeChallengeMethod
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.google.android.material.resources.MaterialAttributes
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.io.File
import java.io.FileNotFoundException
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.UUID

@Throws(FileNotFoundException::class)
fun createStagingResourceRequest(
    accessToken: AccessToken?,
    photoUri: Uri,
    callback: GraphRequest.Callback?
): GraphRequest {
    val path = photoUri.path
    if ("file".equals(photoUri.getScheme(), ignoreCase = true) && path != null) {
        // A file Uri is opened read-only right away, so a missing file fails here with
        // FileNotFoundException rather than when the request is sent.
        val resource = GraphRequest.ParcelableResourceWithMimeType(
            ParcelFileDescriptor.open(
                File(path),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
        )
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    } else if ("content".equals(photoUri.getScheme(), ignoreCase = true)) {
        // A content Uri is wrapped as it is, without being opened here.
        val resource: GraphRequest.ParcelableResourceWithMimeType<*> =
            GraphRequest.ParcelableResourceWithMimeType(photoUri)
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }
    // Reached for any other scheme, and also for a file Uri whose path is null.
    throw FacebookException("The image Uri must be either a file:// or content:// Uri")
}

/**
 * With no arguments this returns the shared empty list instead of wrapping the zero-length array.
 */
fun <T> listOfVarargs(vararg elements: T): List<T> {
    return if (elements.size > 0) elements.asList() else emptyList()
}

/**
 * Zero or one elements become the shared empty list or a singleton; longer lists are returned as
 * the same receiver, not a copy.
 */
fun <T> List<T>.optimizeReadOnlyList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> listOfSingle(this[0])
        else -> this
    }
}

/**
 * Shared result for empty collections; sharing is harmless because a zero-length array holds
 * nothing to change.
 */
@JvmField
val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Copies by iterating rather than trusting size alone, so a collection that yields fewer or more
 * elements than it reported still gives an exact array. Example: size 4 but five elements yielded:
 * at next 4 the array is full and the iterator has more, so it grows to (13 ushr 1) = 6, takes the
 * fifth element, then is trimmed to 5.
 */
fun Collection<*>.toObjectArray(): Array<Any?> {
    val s = this.size
    var array = EMPTY_OBJECT_ARRAY
    if (s != 0) {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            array = arrayOfNulls(s)
            var i = 0
            while (true) {
                val next = i + 1
                array[i] = iterator.next()
                if (next >= array.size) {
                    if (!iterator.hasNext()) return array
                    // The collection yielded more elements than its size reported: grow by half
                    var newSize = (next * 3 + 1) ushr 1
                    // If growth overflowed, the length is capped at 2147483645; once that is
                    // already reached no larger array can be made.
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    array = array.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return array.copyOf(next)
                }
                i = next
            }
        }
    }
    return array
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Fills the caller's array when it is long enough, otherwise a new array of the same component
 * type; if the caller's array is longer than the element count, the slot just after the last
 * element is set to null.
 */
fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    var i = 0
    if (size == 0) {
        if (array.size > 0) array[0] = null
    } else {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            // The new array is built by reflection so it keeps the runtime component type of the
            // array passed in.
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The collection yielded more elements than its size reported: grow by half
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The caller's array is returned uncut, with a null marking where the elements
                    // end.
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    return result.copyOf(next)
                }
                i = next
            }
        }
        // Size was non-zero but the iterator was empty, so this is treated like an empty
        // collection.
        if (array.size > 0) array[0] = null
    }
    return array
}

/**
 * MIME types of MPEG audio layers I, II and III.
 */
@JvmField
val AUDIO_MIME_TYPES: Array<String> = arrayOf(
        "audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"
)

/**
 * Sampling rates of MPEG version 1, by sampling rate index.
 */
@JvmField
val MP3_SAMPLE_RATES: IntArray = intArrayOf(44100, 48000, 32000)

/**
 * Bitrates of MPEG version 1 layer I, by bitrate index.
 */
@JvmField
val MPEG1_LAYER1_BITRATES: IntArray = intArrayOf(32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000)

/**
 * Bitrates of MPEG version 2 layer I, by bitrate index.
 */
@JvmField
val MPEG2_LAYER1_BITRATES: IntArray = intArrayOf(32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000)

/**
 * Bitrates of MPEG version 1 layer II, by bitrate index.
 */
@JvmField
val MPEG1_LAYER2_BITRATES: IntArray = intArrayOf(32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000)

/**
 * Bitrates of MPEG version 1 layer III, by bitrate index.
 */
@JvmField
val MPEG1_LAYER3_BITRATES: IntArray = intArrayOf(32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000)

/**
 * Bitrates of MPEG version 2 layers II and III, by bitrate index.
 */
@JvmField
val MPEG2_LAYER2_LAYER3_BITRATES: IntArray = intArrayOf(8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000)

/**
 * Maps stored values to numbers by subtracting 2 (2 gives 0, 5 gives 3); 1 is rejected as unknown.
 */
fun getEnumNumber(value: Int): Int {
    if (value == 1) {
        throw IllegalArgumentException("Can't get the number of an unknown enum value.")
    }
    return value - 2
}

/**
 * Returns the frame size in bytes of the MPEG audio frame with the given header, or -1 if the
 * header is not valid.
 */
fun getMpegAudioFrameSize(header: Int): Int {
    // Frame sync: the top 11 bits must all be set
    if ((header and 0x1fffff.inv()) != -2097152) {
        return -1
    }
    // Version bits: 3 is MPEG 1, 2 is MPEG 2, 0 is MPEG 2.5, 1 is reserved.
    val version = header ushr 19 and 3
    if (version == 1) {
        return -1
    }
    // Layer bits are reversed: 3 is layer I, 2 is layer II, 1 is layer III, 0 is reserved.
    val layer = header ushr 17 and 3
    if (layer == 0) {
        return -1
    }
    val bitrateIndex = header ushr 12 and 0xf
    // Bitrate index 0 (free format) and 15 are rejected; the tables start at index 1, hence the "-
    // 1" below.
    if (bitrateIndex != 0 && bitrateIndex != 15) {
        val samplingRateIndex = header ushr 10 and 3
        if (samplingRateIndex == 3) {
            return -1
        }
        // The rate tables hold MPEG 1 values, halved for MPEG 2 and quartered for MPEG 2.5.
        var samplingRate = MP3_SAMPLE_RATES[samplingRateIndex]
        if (version == 2) {
            samplingRate /= 2
        } else if (version == 0) {
            samplingRate /= 4
        }
        val padding = header ushr 9 and 1
        if (layer == 3) {
            val bitrate = if (version == 3) MPEG1_LAYER1_BITRATES[bitrateIndex - 1] else MPEG2_LAYER1_BITRATES[bitrateIndex - 1]
            return (bitrate * 12 / samplingRate + padding) * 4
        }
        val bitrate: Int
        if (version == 3) {
            if (layer == 2) {
                bitrate = MPEG1_LAYER2_BITRATES[bitrateIndex - 1]
            } else {
                bitrate = MPEG1_LAYER3_BITRATES[bitrateIndex - 1]
            }
        } else {
            bitrate = MPEG2_LAYER2_LAYER3_BITRATES[bitrateIndex - 1]
        }
        if (version == 3) {
            // Example: header 0xFFFB9064 gives version 3, layer 1 (layer III), bitrate index 9
            // (128000), rate index 0 (44100), no padding, so 128000 * 144 / 44100 = 417 bytes.
            return bitrate * 144 / samplingRate + padding
        }
        return (if (layer == 1) 72 else 144) * bitrate / samplingRate + padding
    }
    return -1
}

/**
 * Scans both arrays in step up to the shorter length; the first equal key wins, and null matches
 * null. A null result means no match or a stored null.
 */
fun findValueForKey(key: String?, keys: Array<String?>, values: Array<String?>): String? {
    val count = Math.min(keys.size, values.size)
    for (i in 0 until count) {
        val candidate = keys[i]
        if (key == null && candidate == null || key != null && key == candidate) {
            return values[i]
        }
    }
    return null
}

/**
 * Walks the indices from array.m(), skipping those for which array.q is false, and calls the
 * callback with the element, its index as a double and the array. The callback's result, not the
 * element, is stored at the same index.
 */
fun filterArray(array: c83, scope: jh6, callback: lh3, stopValue: Boolean?, keepValue: Boolean?): c83 {
    val result = c83()
    val iterator = array.m()
    while (iterator.hasNext()) {
        val index = iterator.next() as Int
        if (array.q(index)) {
            val value = callback.a(scope, Arrays.asList<hi3>(array.i(index), ta3(index.toDouble()), array))
            // A result equal to stopValue ends the walk early without being stored.
            if (value.f() == stopValue) {
                return result
            }
            if (keepValue != null && value.f() != keepValue) {
                continue
            }
            result.p(index, value)
        }
    }
    return result
}

/**
 * Returns the number of samples per frame of the MPEG audio frame with the given header, or -1 if
 * the header is not valid.
 */
fun getMpegAudioFrameSampleCount(header: Int): Int {
    // Frame sync: the top 11 bits must all be set
    if ((header and 0x1fffff.inv()) != -2097152) {
        return -1
    }
    val version = header ushr 19 and 3
    if (version == 1) {
        return -1
    }
    val layer = header ushr 17 and 3
    if (layer == 0) {
        return -1
    }
    val bitrateIndex = header ushr 12 and 0xf
    if (bitrateIndex != 0 && bitrateIndex != 15 && (header ushr 10 and 3) != 3) {
        var samples = 1152
        if (layer != 1) {
            if (layer != 2) {
                samples = 384
            }
        } else if (version != 3) {
            samples = 576
        }
        return samples
    }
    return -1
}

/**
 * Looks up the string resource "google_app_id", in the given package or, when that is null or
 * empty, the package from de6.a; an identifier of 0 means no such resource.
 */
fun getGoogleAppId(context: Context, packageName: String?): String? {
    um1.i(context)
    val resources = context.resources
    val identifier = resources.getIdentifier(
        "google_app_id",
        "string",
        if (TextUtils.isEmpty(packageName)) de6.a(context) else packageName
    )
    if (identifier != 0) {
        try {
            return resources.getString(identifier)
        } catch (e: Resources.NotFoundException) {
            // Resource missing: fall through and report no id
        }
    }
    return null
}

/**
 * Folds the array through the callback in either direction; the callback receives accumulator,
 * element, index and array. A v93 result, as initial value or from a step, is rejected.
 */
fun reduceArray(array: c83, scope: jh6, args: ArrayList<hi3>, fromLeft: Boolean): hi3? {
    jw6.i("reduce", 1, args)
    jw6.j("reduce", 2, args)
    val callback = scope.b(args[0])
    if (callback !is ub3) {
        throw IllegalArgumentException("Callback should be a method")
    }
    var accumulator: hi3?
    if (args.size == 2) {
        accumulator = scope.b(args[1])
        if (accumulator is v93) {
            throw IllegalArgumentException("Failed to parse initial value")
        }
    } else {
        // Without an initial value, an empty array is an error; otherwise the first element
        // visited becomes the seed.
        if (array.h() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        }
        accumulator = null
    }
    val length = array.h()
    var index = if (fromLeft) 0 else length - 1
    val end = if (fromLeft) length - 1 else 0
    val step = if (fromLeft) 1 else -1
    if (accumulator == null) {
        // The seed is taken without checking array.q, and the loop starts one step past it.
        accumulator = array.i(index)
        index += step
    }
    // Multiplying by step lets one test serve both directions. From the right with length 3:
    // indices 2, 1, 0 run, and at -1 (0 - (-1)) * -1 = -1 stops. With an initial value and an
    // empty array the loop never runs and that value is returned.
    while ((end - index) * step >= 0) {
        if (array.q(index)) {
            accumulator = callback.a(scope, Arrays.asList<hi3>(accumulator, array.i(index), ta3(index.toDouble()), array))
            if (accumulator is v93) {
                throw IllegalStateException("Reduce operation failed")
            }
        }
        index += step
    }
    return accumulator
}

fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> {
    return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
}

/**
 * Scales the color's existing alpha instead of replacing it: alpha 200 with 128 gives 200 * 128 /
 * 255 = 100.
 */
fun scaleAlpha(color: Int, alpha: Int): Int {
    return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
}

/**
 * Returns the distance from the given point to the furthest corner of the rectangle spanning
 * (0, 0) to ([right], [bottom]).
 */
fun distanceToFurthestCorner(pointX: Float, pointY: Float, right: Float, bottom: Float): Float {
    // Corner offsets are computed once and reused across the four hypotenuses.
    val toLeft = (0.0f - pointX).toDouble()
    val toTop = (0.0f - pointY).toDouble()
    var distance = Math.hypot(toLeft, toTop).toFloat()
    val toRight = (right - pointX).toDouble()
    val topRight = Math.hypot(toRight, toTop).toFloat()
    val toBottom = (bottom - pointY).toDouble()
    val bottomRight = Math.hypot(toRight, toBottom).toFloat()
    val bottomLeft = Math.hypot(toLeft, toBottom).toFloat()
    // The top-left distance is kept only if strictly greater than all three others; otherwise the
    // largest of the rest wins. Example: point (10, 10) in a 100 by 50 box gives about 14.1, 90.6,
    // 98.5 and 41.2, so 98.5.
    if (!(distance > topRight) || !(distance > bottomRight) || !(distance > bottomLeft)) {
        distance = if (topRight > bottomRight && topRight > bottomLeft) {
            topRight
        } else if (bottomRight > bottomLeft) {
            bottomRight
        } else {
            bottomLeft
        }
    }
    return distance
}

fun emptyListInstance(): List<Nothing> {
    return emptyList()
}

/**
 * The PLAIN method returns the verifier unchanged; any other hashes its ASCII bytes with SHA-256.
 * Failures are rethrown as FacebookException.
 */
fun generateCodeChallenge(codeVerifier: String, codeChallengeMethod: CodeChallengeMethod): String {
    if (!isValidCodeVerifier(codeVerifier)) {
        throw FacebookException("Invalid Code Verifier.")
    }
    if (codeChallengeMethod == CodeChallengeMethod.PLAIN) {
        return codeVerifier
    }
    try {
        val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes, 0, bytes.size)
        // The 32-byte digest encodes to 43 characters, since padding and line breaks are turned
        // off.
        return Base64.encodeToString(
            messageDigest.digest(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
    } catch (e: Exception) {
        throw FacebookException(e)
    }
}

fun WorkSpec.generationalId(): WorkGenerationalId {
    return WorkGenerationalId(id, generation)
}

/**
 * An attribute that points to a color resource is loaded from it; one holding an inline value uses
 * typedValue.data; an unresolved one yields defaultValue.
 */
fun getThemeColor(context: Context, colorAttributeResId: Int, defaultValue: Int): Int {
    val typedValue = MaterialAttributes.resolve(context, colorAttributeResId)
    if (typedValue != null) {
        val resourceId = typedValue.resourceId
        return if (resourceId != 0) {
            ContextCompat.getColor(context, resourceId)
        } else {
            typedValue.data
        }
    }
    return defaultValue
}

/**
 * Same resolution as above, but an unresolved attribute throws, naming the view's class in the
 * message.
 */
fun getThemeColor(view: View, colorAttributeResId: Int): Int {
    val context = view.context
    val typedValue = MaterialAttributes.resolveTypedValueOrThrow(
        view.context,
        colorAttributeResId,
        view.javaClass.canonicalName
    )
    val resourceId = typedValue.resourceId
    return if (resourceId != 0) {
        ContextCompat.getColor(context, resourceId)
    } else {
        typedValue.data
    }
}

/**
 * Gives -1 for an empty list.
 */
fun List<*>.lastElementIndex(): Int {
    return size - 1
}

/**
 * Returns null when there is no content or no photos. Each photo becomes an attachment from its
 * bitmap when it has one, else from its image Uri; photos with neither are dropped, so the result
 * can be shorter than the photo list.
 */
fun getPhotoUrls(content: SharePhotoContent?, appCallId: UUID): ArrayList<Any?>? {
    val photos: List<SharePhoto>? = content?.photos
    if (photos == null) {
        return null
    }
    val attachments = ArrayList<me1.a>()
    for (photo in photos) {
        val media: Any = photo
        val bitmap: Bitmap?
        val uri: Uri?
        if (media is SharePhoto) {
            bitmap = media.bitmap
            uri = media.imageUrl
        } else if (media is ShareVideo) {
            uri = media.localUrl
            bitmap = null
        } else {
            uri = null
            bitmap = null
        }
        val attachment: me1.a? = if (bitmap != null) {
            me1.b(appCallId, bitmap)
        } else if (uri != null) {
            me1.c(appCallId, uri)
        } else {
            null
        }
        if (attachment != null) {
            attachments.add(attachment)
        }
    }
    // The d values are collected before the attachment list is handed to me1.a.
    val urls = ArrayList<Any?>(attachments.size)
    for (attachment in attachments) {
        urls.add(attachment.d)
    }
    me1.a(attachments)
    return urls
}

fun getUriExtension(uri: Uri?): String? {
    if (uri == null) {
        return null
    }
    val uriString = uri.toString()
    val index = uriString.lastIndexOf('.')
    return if (index != -1) uriString.substring(index) else null
}

/**
 * Accepts null as false; otherwise the length must be 43 to 128 and every character one of - . _ ~
 * or an ASCII letter or digit.
 */
fun isValidCodeVerifier(codeVerifier: String?): Boolean {
    if (codeVerifier != null && codeVerifier.length != 0 && codeVerifier.length >= 43 && codeVerifier.length <= 128) {
        return Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier)
    }
    return false
}

/**
 * Scales the overlay's own alpha by overlayAlpha and rounds, then composites over the background:
 * alpha 255 at 0.5 gives 128.
 */
fun layerColors(overlayAlpha: Float, backgroundColor: Int, overlayColor: Int): Int {
    return ColorUtils.compositeColors(
        ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
        backgroundColor
    )
}

fun <T> listOfSingle(element: T): List<T> {
    return Collections.singletonList(element)
}

/**
 * The outcome is always put in the parameters and the error message only when non-null; the event
 * is logged only while wl2.b() returns true.
 */
fun logShareResult(shareOutcome: String?, errorMessage: String?) {
    val context = md0.b()
    val logger = i9(context, null)
    val parameters = Bundle()
    parameters.putString("fb_share_dialog_outcome", shareOutcome)
    if (errorMessage != null) {
        parameters.putString("error_message", errorMessage)
    }
    if (wl2.b()) {
        logger.g("fb_share_dialog_result", parameters)
    }
}
