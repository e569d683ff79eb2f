package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Holds ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy looked up by reflection, or null if the lookup failed.
 */
object ScheduledExecutorUtils {
    /**
     * getMethod may throw NoSuchMethodException or SecurityException. Catching Throwable leaves
     * this null instead of failing object initialization.
     */
    val removeOnCancelMethod: Method? = try {
        ScheduledThreadPoolExecutor::class.java.getMethod(
            "setRemoveOnCancelPolicy",
            java.lang.Boolean.TYPE
        )
    } catch (ignore: Throwable) {
        null
    }

}
