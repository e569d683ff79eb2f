/*
 * Static helper that stores a nullable binder in a Bundle under a key.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder

object BundleUtils {

    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
        bundle.putBinder(key, binder)
    }
}
