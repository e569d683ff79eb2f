/*
 * Groups unrelated helpers behind one class with no instance fields, so DEFAULT, INSTANCE_A and
 * the other instances behave identically. Instance methods fulfil the implemented interfaces. The
 * companion holds shared instances, marker objects, empty arrays and static utilities for
 * searching, byte arithmetic, hashing and a lock-free segment walk. The utilities are independent,
 * except that xorBytes delegates to xorBytesAt and findSegment returns CLOSED_STATE by identity.
 */
package unnamed

import android.os.IBinder
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import com.google.firebase.iid.Registrar
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@Deprecated("")
class CoroutineUtils2 : KeyValueListener, Registrable, Producer, Lookup, Resettable, Disposable,
    Restorable {


    override fun onKeyValue(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * A null binder gives null. A same-process object under the review descriptor is returned as
     * is when it implements ReviewService; otherwise the binder is wrapped in a
     * ReviewServiceProxy.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val value = ReviewConstants.value;
        return if (binder == null) null else {
            val localInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService")
            if(localInterface is ReviewService) localInterface else ReviewServiceProxy(binder)
        }
    }

    override fun create(container: ry1): Any {
        return Registrar.`_lambda$getComponents$1$Registrar`(container);
    }

    override fun loadConfig(): Any? {
        val items = SettingsHolder.items
        return com.google.android.gms.internal.measurement.e1.w.zza().zza()
    }

    companion object {

        @JvmField
        val DEFAULT: CoroutineUtils2 = CoroutineUtils2()

        /**
         * findSegment returns this exact object when a next link holds it, so callers can tell it
         * apart from a segment with ===.
         */
        @JvmField
        val CLOSED_STATE: ObjectWrapper = ObjectWrapper(15,"CLOSED")

        /**
         * These arrays have zero length, so one shared instance can never be modified.
         */
        @JvmField
        val EMPTY_INTS: IntArray = IntArray(0)

        @JvmField
        val EMPTY_LONGS: LongArray = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0);

        @JvmField
        val INSTANCE_A: CoroutineUtils2 = CoroutineUtils2()

        @JvmField
        val INSTANCE_E: CoroutineUtils2 = CoroutineUtils2()

        @JvmField
        val INSTANCE_F: CoroutineUtils2 = CoroutineUtils2()

        @JvmField
        val INSTANCE_G: CoroutineUtils2 = CoroutineUtils2()

        @JvmField
        val RESERVED_PARAM_ABBREVIATIONS = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        )

        @JvmField
        var logSink :Logger3? = null

        @JvmField
        val RESERVED_USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        /**
         * Searches the first size sorted entries. A hit returns its index, and a miss returns
         * low.inv(), which is -(insertion point) - 1 and always negative. Example: for array
         * [1,3,5] and value 4, mid 1 (3 < 4) sets low to 2, then mid 2 (5 > 4) sets high to 1, the
         * loop ends, and the result is -3.
         */
        @JvmStatic
        fun binarySearch(size : Int, value : Int, array : IntArray) : Int {
            var high : Int = size
            var result : Int = 0
            var low = result
            high -= 1
            var mid = 0
            while (low <= high) {
                // This parses as (high + low) ushr 1, and the unsigned shift keeps mid
                // non-negative even if the sum overflows.
                mid = high + low ushr 1
                val midValue : Int = array[mid]
                if (midValue < value) {
                    low = mid + 1
                }
                else if (midValue <= value) {
                    return mid
                }
                else {
                    high = mid - 1
                }
            }
            result = low
            return result.inv()
        }

        /**
         * Same contract as binarySearch, with the array first and the key last.
         */
        @JvmStatic
        fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
            var result = 0
            var low = 0
            var mid = 0
            var high = size - 1
            while (low <= high) {
                mid = (low + high) ushr 1
                val midValue: Long = array[mid]
                if (midValue < value) {
                    low = mid + 1
                } else if (midValue <= value) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            result = low
            return result.inv()
        }

        @JvmStatic
        fun checkRadix(radix : Int) {
            val c = dx0(2, 36)
            if (!c.f(radix)) {
                throw IllegalArgumentException(StringBuilderHelper.concat("radix ",radix," was not in valid range ").append(c).toString())
            }
        }

        /**
         * With no pending error, a close() failure propagates. With a pending error, the failure
         * is attached to e through AppUtils.addSuppressedIfDistinct and nothing is thrown. A null
         * closeable is ignored.
         */
        @JvmStatic
        fun closeWithFailure(closeable : Closeable?, e : Throwable?) {
            if (closeable != null) {
                if (e == null)
                    closeable.close()
                else
                    try {
                        closeable.close()
                    }
                    catch (e2 : Throwable) {
                        AppUtils.addSuppressedIfDistinct(e, e2)
                    }
            }
        }

        /**
         * After the exact check, the upper-case forms are compared and, if they differ, their
         * lower-case forms too, so pairs that agree only after the second mapping still match.
         */
        @JvmStatic
        fun charsEqualIgnoreCase(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            if (c == other) {
                return true;
            }
            if (!ignoreCase) {
                return false;
            }
            val upperCase = Character.toUpperCase(c);
            val upperCase2 = Character.toUpperCase(other);
            return !(upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2))
        }

        /**
         * Follows NEXT_UPDATER links from start until a node has x at least id and c() false, then
         * returns it; it returns CLOSED_STATE as soon as a link holds that marker. A null link
         * gets a node built by newSegment with x = cur.x + 1 (for example 5 after 4). That node is
         * attached by compareAndSet, so concurrent walkers share one successor.
         */
        @JvmStatic
        fun findSegment(start : d32, id : Long, newSegment : Block) : Any {
            var next : d32

            var cur : d32 = start

            while (cur.x < id || cur.c()) {
                val mNext = LockFreeNode.NEXT_UPDATER.get(cur)

                when {
                    mNext === CLOSED_STATE -> return CLOSED_STATE

                    mNext == null -> {
                        val segment = newSegment.invoke(cur.x + 1L, cur) as d32
                        var isAdded: Boolean

                        // Stops when this thread's CAS wins or another value has become visible,
                        // so a lost race never spins forever.
                        while (true) {
                            if (LockFreeNode.NEXT_UPDATER.compareAndSet(cur, null, segment)) {
                                isAdded = true
                                break
                            }
                            if (LockFreeNode.NEXT_UPDATER.get(cur) != null) {
                                isAdded = false
                                break
                            }
                        }

                        // another thread attached a segment first; read it on the next pass
                        if (!isAdded)
                            continue

                        // Reached only when this thread attached the node, so cur has a successor
                        // before d() runs.
                        if (cur.c())
                            cur.d()

                        next = segment
                    }
                    else -> next = mNext as d32
                }

                cur = next
            }

            return cur
        }

        @JvmStatic
        fun isWhitespaceOrSpace(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Core size 0 with an unbounded queue keeps at most one worker. Tasks run one at a time in
         * FIFO order, and the worker starts on demand and exits after 30 idle seconds.
         */
        @JvmStatic
        fun createExecutor(): ThreadPoolExecutor {
            return ThreadPoolExecutor(
                    0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
                    ge1("firebase-iid-executor")
            )
        }

        /**
         * Inputs 0..6 map to 1..7; anything else, negatives included, gives 0. For example, 3
         * gives 4 and 7 gives 0.
         */
        @JvmStatic
        fun oneBasedIndex(i: Int): Int {
            return when (i) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
        }

        /**
         * A null key returns without touching sink. A non-null key needs a non-null sink, or
         * sink!! throws NullPointerException. Timestamps use elapsedRealtime, which is unaffected
         * by wall-clock changes.
         */
        @JvmStatic
        fun recordEvent(sink: EventSink?, key: EventKey?, vararg values: String) {
            if (key == null) return
            sink!!.record(key, SystemClock.elapsedRealtime(), *values)
        }

        /**
         * One digest runs over all files in list order with nothing between them. So files holding
         * "ab" and "" hash the same as files holding "a" and "b", and an empty list hashes empty
         * input.
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun sha256OfFiles(list: List<File>): String {
            val digest: MessageDigest = MessageDigest.getInstance("SHA256")
            val buffer = ByteArray(8192)
            for (file in list) {
                val fileInputStream = FileInputStream(file)
                try {
                    var read: Int
                    do {
                        read = fileInputStream.read(buffer)
                        // read may return 0 before the end, so only positive counts are digested
                        // and the loop stops on -1.
                        if (read > 0) {
                            digest.update(buffer, 0, read)
                        }
                    } while (read != -1)
                } catch (e: Throwable) {
                    // The stream is closed quietly and the original error is rethrown, so a
                    // close() failure cannot mask it.
                    try {
                        fileInputStream.close()
                    } catch (e2: Throwable) {
                    }
                    throw e
                }
                fileInputStream.close()
            }
            return Base64.encodeToString(digest.digest(), 11)
        }

        /**
         * Each buffer needs length bytes remaining, and relative get/put advance all three
         * positions by length. Example: first [1,2], second [3,1] and length 2 write [2,3].
         */
        @JvmStatic
        fun xorBuffers(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
            if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (index in 0 until length) {
                output.put(((first.get().toInt().xor(second.get().toInt())).toByte()))
            }
        }

        /**
         * The test total > Int.MAX_VALUE - size detects overflow without overflowing itself.
         * Arrays are then copied in argument order, and no arguments yield an empty array.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatBytes(vararg arrays: ByteArray): ByteArray {
            var total = 0
            for (array in arrays) {
                if (total > Int.MAX_VALUE - array.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                total += array.size
            }
            val result = ByteArray(total)
            var offset = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, offset, array.size)
                offset += array.size
            }
            return result
        }

        @JvmStatic
        fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
            val length: Int = x.size
            if (length == y.size) {
                return xorBytesAt(x, 0, y, 0, length)
            }
            throw IllegalArgumentException("The lengths of x and y should match.")
        }

        @JvmStatic
        fun xorBytesAt(x: ByteArray, xOffset: Int, y: ByteArray, yOffset: Int, length: Int): ByteArray {
            // Written as size - length < offset so no sum can overflow. For example, x.size 4,
            // xOffset 2 and length 3 give 1 < 2, which throws. A new array is returned.
            if (x.size - length < xOffset || y.size - length < yOffset) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
                )
            }
            val result = ByteArray(length)
            for (index in 0 until length) {
                result[index] = (x[index + xOffset].toInt().xor(y[index + yOffset].toInt())).toByte()
            }
            return result
        }


        @JvmField
        val REGISTERED_STATE = ObjectWrapper(15,"STATE_REG")

        @JvmField
        val COMPLETED_STATE = ObjectWrapper(15,"STATE_COMPLETED")
        @JvmField
        val CANCELLED_STATE = ObjectWrapper(15,"STATE_CANCELLED")
        @JvmField
        val INSTANCE_K = CoroutineUtils2()
        @JvmField
        val SINGLE_THREAD_LOCK = SingleLock(1)
        @JvmField
        val TASK_REGISTRY = TaskRegistry()
        @JvmField
        val EVENT_QUEUE = EventQueue()

        @JvmField
        val SCHEDULER = Scheduler(5)
    }

    /**
     * Resolved by name at runtime. A missing class throws ClassNotFoundException, a class not
     * extending MidiExtractorBase throws ClassCastException, and a public no-argument constructor
     * is required.
     */
    override fun loadMidiExtractorConstructor(): Constructor<*> {

        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(MidiExtractorBase::class.java).getConstructor()

    }

    /**
     * Anything but a ResourceHolder throws ClassCastException, and null throws
     * NullPointerException.
     */
    override fun releaseResource(value: Any?) {
        (value as ResourceHolder).release()
    }
}
