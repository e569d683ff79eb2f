// Library internals (ZXing C40 encoder, ExoPlayer FLAC frame header check, Play asset-pack patcher,
// GMS ads debug logging, kotlinx.coroutines JobSupport symbols, ...) that the decompiler merged into
// FaqHelper.kt. The app does not use them; this file is left out of the build (pom exclusion list).
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.c
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.internal.zzck
import com.google.gson.FieldNamingPolicy
import com.google.gson.LongSerializationPolicy
import com.google.gson.TypeAdapterFactory
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.db.UserFontTable
import com.dravorio.maker.instagram.post.db.UserLogoTable
import com.dravorio.maker.instagram.post.main.WebViewActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.min
import kotlin.text.Regex

import org.json.JSONObject
import org.jspecify.nullness.NullMarked

/**
 * The class has no fields. Both constructors build the same empty object, so the companion's
 * instances differ only by identity. The real work is in encode with handleEOD, encodeChar and
 * writeTriplet, and in the companion helpers.
 */
@NullMarked
class FaqHelperLibraryParts() : UriListListener, ValueSupplier, ListenerHook, CompletionCallback, ModeEncoder, Resettable,
    RemoteAction, Disposable {

    /**
     * The Int argument is discarded, so this matches the no-argument constructor.
     */
    constructor(ignored: Int) : this()

    /**
     * Nothing is run here, while invokeListener runs the listener at once.
     */
    override fun ignoreListener(listener: Listener) {
    }

    /**
     * Each pass encodes one character into buffer as one or more small values, and increments
     * ia.f. The full groups of three are packed into two output bytes by writeTriplet, so
     * buffer.length / 3 * 2 counts the bytes still pending. For example, 7 buffered values give 2
     * groups and 4 bytes. The loop ends either when ia.c() turns false or when the look-ahead
     * picks another mode. handleEOD then flushes what is left.
     */
    override fun encode(ia: ia0) {
        val buffer = StringBuilder()
        while (ia.c()) {
            val c: Char = ia.b()
            ia.f = ia.f + 1
            var lastCharSize: Int = encodeChar(c, buffer)
            val unwrittenCharsSize: Int = buffer.length / 3 * 2
            val availableCharCount: Int = ia.a() + unwrittenCharsSize
            ia.d(availableCharCount)
            val available: Int = ia.h.b - availableCharCount
            // This branch runs once the input is used up. It trims the buffer tail so that
            // handleEOD gets a remainder and available count it accepts. The removed character is
            // re-encoded into the scratch builder removed only to learn its value count.
            if (!ia.c()) {
                val removed: StringBuilder = StringBuilder()
                if (buffer.length % 3 == 2) {
                    // The condition is true for any available other than exactly 2. A two-value
                    // remainder is kept only when exactly 2 bytes are available.
                    if (available < 2 || available > 2) {
                        buffer.delete(buffer.length - lastCharSize, buffer.length)
                        ia.f = ia.f - 1
                        lastCharSize = encodeChar(ia.b(), removed)
                        ia.h = null
                    }
                }
                // Each pass drops the last encoded character, steps ia.f back and re-encodes into
                // the scratch builder to update lastCharSize. It stops when the remainder is no
                // longer 1, or when available is exactly 1 and lastCharSize is at most 3. Example:
                // 7 values, last size 1, available 1 skips the loop and reaches handleEOD's
                // remaining == 1 branch.
                while (buffer.length % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    buffer.delete(buffer.length - lastCharSize, buffer.length)
                    ia.f = ia.f - 1
                    lastCharSize = encodeChar(ia.b(), removed)
                    ia.h = null
                }
                break
            } else {
                // The look-ahead is consulted only on a group boundary, when buffer holds whole
                // groups of three. A result other than 1 sets ia.g to 0 and leaves the loop, and
                // handleEOD still writes the buffered groups.
                if (buffer.length % 3 == 0) {
                    val newMode: Int = Halftone.lookAheadTest(
                        ia.a,
                        ia.f, getEncodingMode()
                    )
                    if (newMode != getEncodingMode()) {
                        ia.g = 0
                        break
                    }
                }
            }
        }
        this.handleEOD(ia, buffer)
    }

    /**
     * This constant is what Halftone.lookAheadTest's result is compared against to decide whether
     * encoding continues.
     */
    fun getEncodingMode(): Int {
        return 1
    }

    /**
     * The case is chosen from rest = buffer.length % 3 and the remaining byte count. Rest 2 pads
     * one zero value and writes everything. Rest 1 with remaining exactly 1 writes the whole
     * groups, leaves the last value unwritten and decrements context.f. Rest 0 writes everything.
     * Any other combination, meaning rest 1 with remaining not 1, throws IllegalStateException.
     * Example: 5 values give rest 2, so padding makes 6 values and two groups are written. Every
     * path that does not throw ends by setting context.g to 0.
     */
    fun handleEOD(context: ia0, buffer: StringBuilder) {
        val unwrittenCount: Int = buffer.length / 3 * 2
        val rest: Int = buffer.length % 3
        val curCodewordCount: Int = context.a() + unwrittenCount
        context.d(curCodewordCount)
        val remaining: Int = context.h.b - curCodewordCount
        if (rest == 2) {
            // The pad value is 0, which turns the two leftover values into a full group for
            // writeTriplet.
            buffer.append("\u0000".get(0))
            while (buffer.length >= 3) {
                Companion.writeTriplet(context, buffer)
            }
            if (context.c()) {
                context.e('\u00fe')
            }
        } else if ((remaining == 1) && (rest == 1)) {
            while (buffer.length >= 3) {
                Companion.writeTriplet(context, buffer)
            }
            if (context.c()) {
                context.e('\u00fe') // Unlatch (254)
            }
            context.f = context.f - 1
        } else if (rest == 0) {
            while (buffer.length >= 3) {
                Companion.writeTriplet(context, buffer)
            }
            // With a zero remainder, 254 is appended when bytes remain or context.c() is true. The
            // other branches check only context.c().
            if ((remaining > 0) || context.c()) {
                context.e('\u00fe') // Unlatch (254)
            }
        } else {
            throw kotlin.IllegalStateException(
                "Unexpected case. Please report!"
            )
        }
        context.g = 0
    }

    /**
     * The return value is the number of values appended. Space, digits and capitals take one
     * value: space is 3, digits 4 to 13, and A to Z 14 to 39. For example, '5' gives 53 - 48 + 4 =
     * 9. Every other character takes a shift value plus an offset value, so 2.
     */
    fun encodeChar(c: Char, buffer: StringBuilder): Int {
        if (c == ' ') {
            buffer.append(3.toChar())
            return 1
        }
        if ((c >= '0') && (c <= '9')) {
            buffer.append((c.code - 48 + 4).toChar())
            return 1
        }
        if ((c >= 'A') && (c <= 'Z')) {
            buffer.append((c.code - 65 + 14).toChar())
            return 1
        }
        if (c.code < 32) {
            buffer.append(0.toChar()) // Shift 1
            buffer.append(c)
            return 2
        }
        if ((c >= '!') && (c <= '/')) { // 33 - 47 with differences of 33
            buffer.append(1.toChar()) // Shift 2
            buffer.append((c.code - 33).toChar())
            return 2
        }
        if ((c >= ':') && (c <= '@')) { // 58 - 64 map to 15 - 21
            buffer.append(1.toChar()) // Shift 2
            buffer.append((c.code - 58 + 15).toChar())
            return 2
        }
        if ((c >= '[') && (c <= '_')) { // 91 - 95 map to 22 - 26
            buffer.append(1.toChar()) // Shift 2
            buffer.append((c.code - 91 + 22).toChar())
            return 2
        }
        if ((c >= '`') && (c <= '\u007F')) { // 96 - 127 with differences of 96
            buffer.append(2.toChar()) // Shift 3
            buffer.append((c.code - 96).toChar())
            return 2
        }
        // Characters above 127 get shift 1 and value 30, then recurse on the code minus 128. For
        // example, code 196 gives 1, 30, then 68 - 65 + 14 = 17, and returns 3.
        buffer.append("\u0001".get(0)) // Shift 2
        buffer.append("\u001e".get(0)) // Upper shift
        return 2 + encodeChar((c.code - 128).toChar(), buffer)
    }

    /**
     * The listener runs synchronously on the caller's thread.
     */
    override fun invokeListener(listener: Listener) {
        listener.run()
    }

    /**
     * Only a debug line is logged; result is ignored, as is the exception in onFailure.
     */
    override fun onSuccess(result: Any?) {
        ClientLog.debug("Notification of cache hit successful.")
    }

    override fun reset() {
    }

    /**
     * Any target that is not a RemoteEventTarget throws ClassCastException.
     */
    override fun execute(target: Any) {
        (target as RemoteEventTarget).onEvent()
    }

    override fun onFailure(e: Throwable) {
        ClientLog.debug("Notification of cache hit failed.")
    }

    override fun get(): Any? {
        return Integer.valueOf(com.google.android.gms.internal.measurement.p0.w.zza().e().toInt())
    }

    companion object {
        /**
         * These are five separate sentinel objects, each built with 15 and its own label.
         */
        val STATE_COMPLETING_ALREADY: ObjectWrapper = ObjectWrapper(15, "COMPLETING_ALREADY")
        val STATE_COMPLETING_WAITING_CHILDREN: ObjectWrapper = ObjectWrapper(15, "COMPLETING_WAITING_CHILDREN")
        val STATE_COMPLETING_RETRY: ObjectWrapper = ObjectWrapper(15, "COMPLETING_RETRY")
        val STATE_TOO_LATE_TO_CANCEL: ObjectWrapper = ObjectWrapper(15, "TOO_LATE_TO_CANCEL")
        val STATE_SEALED: ObjectWrapper = ObjectWrapper(15, "SEALED")
        /**
         * These are two shared EmptyState objects, one for each Boolean value.
         */
        val TRUE_FLAG: EmptyState = EmptyState(true)
        val FALSE_FLAG: EmptyState = EmptyState(false)
        /**
         * The first three buffer values a, b and c are packed as v = a*1600 + b*40 + c + 1 and
         * split into v / 256 and v % 256. For example, 14, 15, 16 give 23017, which becomes 89 and
         * 233. The largest one-value triple, 39, 39, 39, gives 64000, which still fits in two
         * bytes. The three values are then removed. Callers only invoke this while at least three
         * values are buffered.
         */
        private fun writeTriplet(context: ia0, buffer: StringBuilder) {
            var value: Int =
                (buffer.get(0).code * (1600)) + (buffer.get(1).code * 40) + buffer.get(2).code +
                        1
            var cw1: Char = (value / 256.0).toInt().toChar()
            var cw2: Char = (value % 256.0).toInt().toChar()
            var str: String = String(charArrayOf(cw1, cw2));
            context.e.append(str)
            buffer.delete(0, 3)
        }

        /**
         * A 4-bit code maps to a block size. Code 1 gives 192. Codes 2 to 5 give 576, 1152, 2304
         * and 4608. Codes 8 to 15 give 256 up to 32768. Codes 6 and 7 read one or two more bytes
         * from r and add 1, giving 1 to 256 or 1 to 65536. Code 0 and anything else give -1, which
         * checkFrameHeader rejects. Because of those reads, the call must come where the extra
         * bytes sit in the header.
         */
        fun getSizeForCode(code: Int, r: BitReader): Int {
            when (code) {
                1 -> return 192
                2, 3, 4, 5 -> return 576 shl (code - 2)
                6 ->                     // | input | output | increment
                    // ------+--------+----------
                    // 0    | 1      |        1
                    // 1    | 2      |        2
                    // ...  | ...    |      ...
                    // 255  | 256    |      256
                    return (r.readUnsignedByte() + 1)

                7 -> return r.readUnsignedShort() + 1
                8, 9, 10, 11, 12, 13, 14, 15 -> return 256 shl (code - 8)
                else -> return -1
            }
        }

        /** Applies the patch read from `oldBytes` to the data of `aps`, writing the result to `newBytes`.  */
        fun applyPatch(
            aps: com.google.android.play.core.assetpacks.d, oldBytes: InputStream, newBytes: PatchOutput,
            patchSize: Long
        ) {
            // One 16 KB buffer is reused for every copy, and the patch input is read through a 4
            // KB buffered stream.
            val buffer = ByteArray(16384)
            val input = BufferedInputStream(oldBytes, 4096)
            val dataInput = DataInputStream(input)

            // The header must open with this fixed int and then a version byte of 4. Otherwise
            // zzck is thrown, with the int shown in hex.
            val magic = dataInput.readInt()
            if (magic != -771763713) {
                throw zzck("Unexpected magic=" + String.format("%x", magic))
            }

            val version = dataInput.read()
            if (version != 4) {
                throw zzck("Unexpected version=$version")
            }

            // outputSize counts the bytes written so far. n is the allowance left before
            // patchSize, and the copy helpers reject any operation longer than n.
            var outputSize: Long = 0
            try {
                while (true) {
                    val n = patchSize - outputSize
                    val control = dataInput.read()

                    // End of stream before a 0 control byte is an error, and 0 ends the patch
                    // normally.
                    if (control == -1) {
                        throw IOException("Patch file overrun")
                    }

                    if (control == 0x00) {
                        break
                    }

                    var length: Int
                    var inputOffset: Long

                    // Control bytes 1 to 246 copy that many literal bytes from the patch. 247 and
                    // 248 are literal copies with a 2-byte or 4-byte length. 249 to 255 copy from
                    // the old data, with offset/length widths of u16/byte, u16/u16, u16/int,
                    // int/byte, int/u16, int/int and long/int. For example, control 5 copies the
                    // next 5 patch bytes.
                    when (control) {
                        247 -> {
                            length = dataInput.readUnsignedShort()
                            copyFromStream(buffer, dataInput, newBytes, length, n)
                        }

                        248 -> {
                            length = dataInput.readInt()
                            copyFromStream(buffer, dataInput, newBytes, length, n)
                        }

                        249 -> {
                            inputOffset = dataInput.readUnsignedShort().toLong()
                            length = dataInput.read()
                            if (length == -1) {
                                throw IOException("Unexpected end of patch")
                            }
                            copyFromPatch(buffer, aps, newBytes, inputOffset, length, n)
                        }

                        250 -> {
                            inputOffset = dataInput.readUnsignedShort().toLong()
                            length = dataInput.readUnsignedShort()
                            copyFromPatch(buffer, aps, newBytes, inputOffset, length, n)
                        }

                        251 -> {
                            inputOffset = dataInput.readUnsignedShort().toLong()
                            length = dataInput.readInt()
                            copyFromPatch(buffer, aps, newBytes, inputOffset, length, n)
                        }

                        252 -> {
                            inputOffset = dataInput.readInt().toLong()
                            length = dataInput.read()
                            if (length == -1) {
                                throw IOException("Unexpected end of patch")
                            }
                            copyFromPatch(buffer, aps, newBytes, inputOffset, length, n)
                        }

                        253 -> {
                            inputOffset = dataInput.readInt().toLong()
                            length = dataInput.readUnsignedShort()
                            copyFromPatch(buffer, aps, newBytes, inputOffset, length, n)
                        }

                        254 -> {
                            inputOffset = dataInput.readInt().toLong()
                            length = dataInput.readInt()
                            copyFromPatch(buffer, aps, newBytes, inputOffset, length, n)
                        }

                        255 -> {
                            inputOffset = dataInput.readLong()
                            length = dataInput.readInt()
                            copyFromPatch(buffer, aps, newBytes, inputOffset, length, n)
                        }

                        else -> {
                            length = control
                            copyFromStream(buffer, dataInput, newBytes, length, n)
                        }
                    }

                    // Growing outputSize shrinks n for the next operation.
                    outputSize += length.toLong()
                }
            } finally {
                // The flush runs even when an operation throws.
                newBytes.flush()
            }
        }

        @Throws(IOException::class)
        private fun copyFromStream(
            buffer: ByteArray, patchStream: DataInputStream,
            output: PatchOutput, outputLength: Int, bytesLeft: Long
        ) {
            var outputLength = outputLength
            // A 4-byte length read as an int can be negative; it is rejected here before any
            // copying.
            if (outputLength < 0) {
                throw IOException("copyLength negative")
            }
            if (outputLength > bytesLeft) {
                throw IOException("Output length overrun")
            }

            // The copy is chunked to the buffer size. For example, 40000 bytes go as 16384, 16384
            // and 7232. A short patch stream surfaces as "patch underrun".
            while (outputLength > 0) {
                try {
                    val sectionSize = min(outputLength, buffer.size)
                    patchStream.readFully(buffer, 0, sectionSize)
                    output.write(buffer, 0, sectionSize)
                    outputLength -= sectionSize
                } catch (e: EOFException) {
                    throw IOException("patch underrun")
                }
            }
        }

        @Throws(IOException::class)
        private fun copyFromPatch(
            buffer: ByteArray,
            oldBytes: com.google.android.play.core.assetpacks.d, output: PatchOutput,
            inputOffset: Long, outputLength: Int, bytesLeft: Long
        ) {
            var outputLength = outputLength
            if (outputLength < 0) {
                throw IOException("copyLength negative")
            }
            if (inputOffset < 0) {
                throw IOException("inputOffset negative")
            }
            if (outputLength > bytesLeft) {
                throw IOException("Output length overrun")
            }

            try {
                // The source is limited to outputLength bytes starting at inputOffset of the old
                // data. use closes the stream even on failure.
                val range: SubRangeDataSource =
                    SubRangeDataSource(oldBytes, inputOffset, outputLength.toLong())
                val inputStream: InputStream = synchronized(range) {
                    range.openStream(0, range.endOffset - range.startOffset)
                }
                inputStream.use { stream ->
                    while (outputLength > 0) {
                        val sectionSize = min(outputLength, buffer.size)
                        var featureSoFar = 0
                        // A single read may return fewer bytes than asked, so this loop repeats
                        // until the chunk is full. Hitting end of data early throws "truncated
                        // input stream".
                        while (featureSoFar < sectionSize) {
                            val read = stream.read(buffer, featureSoFar, sectionSize - featureSoFar)
                            if (read == -1) {
                                throw IOException("truncated input stream")
                            }
                            featureSoFar += read
                        }
                        output.write(buffer, 0, sectionSize)
                        outputLength -= sectionSize
                    }
                }
            } catch (e: EOFException) {
                throw IOException("patch underrun", e)
            }
        }

        /**
         * Nothing happens unless the debugLogging flag is true. The global
         * development_settings_enabled value defaults to 0, and if reading it throws, a warning is
         * logged and the method returns. An update task starts only when that setting is nonzero
         * and AdDebugState.enabled, read under AdDebugState.lock, is false. Its failure is logged
         * through Halftone.logOnFailure.
         */
        fun updateAdDebugLogging(context: Context) {
            val lock = AdDebugState.lock
            if (AdDebugFlags.debugLogging.value() as Boolean) {
                val developmentSettings: Int
                try {
                    developmentSettings =
                        Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0)
                } catch (e: Exception) {
                    AdsLogger.warn("Fail to determine debug setting.", e)
                    return
                }
                if (developmentSettings != 0) {
                    val enabled: Boolean
                    synchronized(lock) {
                        enabled = AdDebugState.enabled
                    }
                    if (!enabled) {
                        val task = AdDebugLogUpdater(context).updateEnablement()
                        AdsLogger.info("Updating ad debug logging enablement.")
                        Halftone.logOnFailure(task, "AdDebugLogUpdater.updateEnablement")
                    }
                    return
                }
            }
        }

        /**
         * This returns true only when every header field agrees with metadata and the CRC matches.
         * The reads move data forward, so the start position is saved for the CRC.
         */
        fun checkFrameHeader(
            data: BitReader,
            metadata: StreamMetadata,
            frameStartMarker: Int,
            holder: SampleNumberHolder
        ): Boolean {
            var position = data.position
            val header = data.readUnsignedInt()
            // The top 16 bits must equal frameStartMarker. Its lowest bit then selects variable
            // block size. The lower 16 bits hold: block-size code in bits 12 to 15, sample-rate
            // key in 8 to 11, channels in 4 to 7, sample size in 1 to 3, and a reserved bit in 0.
            val marker = header ushr 16
            if (marker != frameStartMarker.toLong()) {
                return false
            }
            val isBlockSizeVariable = (marker and 1L) == 1L
            val blockSizeBits = header shr 12
            val sampleRateBits = header shr 8
            val bitsPerSampleBits = header shr 1
            val reservedBit = header and 1L
            val channelAssignment = (header shr 4 and 0xfL).toInt()
            // Channel values 0 to 7 must equal channels - 1. Values 8 to 10 require exactly 2
            // channels, and 11 to 15 always fail. For example, 2 channels accept both 1 and 9.
            if (if (channelAssignment <= 7) channelAssignment == metadata.channels - 1
                else channelAssignment <= 10 && metadata.channels == 2
            ) {
                val bitsPerSampleKey = (bitsPerSampleBits and 7L).toInt()
                // Sample-size key 0 accepts any metadata value. Otherwise the key must match, and
                // the reserved bit must be clear.
                if ((bitsPerSampleKey == 0 || bitsPerSampleKey == metadata.bitsPerSampleKey) && reservedBit != 1L) {
                    var sampleNumberRead = false
                    try {
                        val number = data.readUtf8Long()
                        // With a fixed block size the coded number is a frame index, scaled by
                        // maxBlockSize. If decoding throws NumberFormatException, the header is
                        // rejected.
                        holder.sampleNumber = if (!isBlockSizeVariable) number * metadata.maxBlockSize else number
                        sampleNumberRead = true
                    } catch (e: NumberFormatException) {
                    }
                    if (sampleNumberRead) {
                        val blockSize = getSizeForCode((blockSizeBits and 0xfL).toInt(), data)
                        if (blockSize != -1 && blockSize <= metadata.maxBlockSize) {
                            val sampleRateKey = (sampleRateBits and 0xfL).toInt()
                            // Key 0 accepts any rate, and keys 1 to 11 must equal the metadata
                            // key. Key 12 reads a byte times 1000, so 44 means 44000. Key 13 reads
                            // a u16 as is, key 14 reads a u16 times 10, and key 15 fails.
                            if (sampleRateKey != 0) {
                                if (sampleRateKey <= 11) {
                                    if (sampleRateKey != metadata.sampleRateKey) {
                                        return false
                                    }
                                } else {
                                    val sampleRate = metadata.sampleRate
                                    if (sampleRateKey == 12) {
                                        if (data.readUnsignedByte() * 1000 != sampleRate) {
                                            return false
                                        }
                                    } else {
                                        if (sampleRateKey > 14) {
                                            return false
                                        }
                                        val value = data.readUnsignedShort()
                                        if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                                            return false
                                        }
                                    }
                                }
                            }
                            // CRC-8 over the header bytes, excluding the CRC byte itself
                            val expectedCrc = data.readUnsignedByte()
                            // The CRC covers every byte from the saved start up to, but not
                            // including, the CRC byte just read. It uses the 256-entry table in
                            // CodecUtil.
                            val end = data.position - 1
                            val bytes = data.data
                            var crc = 0
                            while (position < end) {
                                crc = CodecUtil.crc8Table[crc xor (bytes[position].toInt() and 0xff)]
                                position++
                            }
                            if (expectedCrc == crc) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        fun notifyListener(
            delegate: AtomicReference<Any?>,
            action: RemoteCallback
        ) {
            // If no listener is set, nothing happens. RemoteException is logged as an error and
            // NullPointerException as a warning. Any other exception propagates to the caller.
            val listener: Any? = delegate.get()
            if (listener == null) {
                return
            }
            try {
                action.dispatch(listener)
            } catch (e: RemoteException) {
                AdsLogger.error("#007 Could not call remote method.", e)
            } catch (e: NullPointerException) {
                AdsLogger.warn(
                    "NullPointerException occurs when invoking a method from a delegating listener.",
                    e
                )
            }
        }

        /**
         * This is mutable and starts as null; nothing in this class assigns it.
         */
        var instance: InstanceHolder? = null

        /**
         * Like SECOND_INSTANCE and THIRD_INSTANCE, this is a separate stateless instance of this
         * class.
         */
        val DEFAULT_INSTANCE: FaqHelperLibraryParts = FaqHelperLibraryParts()

        val BLOCK_SIZE_4: ExecutorProvider = ExecutorProvider(4)

        val SECOND_INSTANCE: FaqHelperLibraryParts = FaqHelperLibraryParts()

        val THIRD_INSTANCE: FaqHelperLibraryParts = FaqHelperLibraryParts()
        val zero: IndexedTask = IndexedTask(0)
        val two: SingleLock = SingleLock(2)
    }
}
