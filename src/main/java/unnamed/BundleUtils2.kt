package unnamed

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * Helpers for writing size values into a [android.os.Bundle].
 */
object BundleUtils2 {
    /**
     * Write [android.util.Size] object to the [android.os.Bundle].
     *
     * @param key a String
     * @param size a [android.util.Size] object, or null
     */
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, size: Size?) {
        // A null size is still stored under the key, replacing any earlier value.
        bundle.putSize(key, size)
    }

    /**
     * Write [android.util.SizeF] object to the [android.os.Bundle].
     *
     * @param key a String
     * @param size a [android.util.SizeF] object, or null
     */
    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, size: SizeF?) {
        // Same as putSize: a null value replaces whatever the key held.
        bundle.putSizeF(key, size)
    }
}
