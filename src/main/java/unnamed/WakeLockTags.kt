/*
 * Maps wake locks to tags; weak keys drop entries once locks are collected.
 */
package unnamed

import android.os.PowerManager
import java.util.WeakHashMap

object WakeLockTags {
    @JvmField
    val wakeLockTags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
