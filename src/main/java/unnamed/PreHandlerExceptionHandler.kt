/*
 * Passes a coroutine exception to the platform's uncaught-exception pre-handler, on API levels
 * below 28 only. The pre-handler getter is found through reflection on Thread. The result, a
 * Method or null, is cached in preHandler. The field starts as this to mean "not looked up yet",
 * so later calls skip reflection. On API 28 and up nothing is called.
 */
package unnamed

import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.CoroutineContext

class PreHandlerExceptionHandler : AbstractContextElement(ExceptionHandler), ExceptionHandler {

    @Volatile private var preHandler: Any? = this // will be replaced with cached reflective Method object or null

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val handler = if (Build.VERSION.SDK_INT >= 28) {
            // The pre-handler is only looked up below API 28
            null
        } else {
            preHandler.let { cached ->
                (if (cached !== this) cached as Method? else
                    try {
                        val method = java.lang.Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        // invoke(null) is used below, so only a public static getter is usable;
                        // any other is cached as null.
                        if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers))
                            method
                        else
                            null
                    } catch (t: Throwable) {
                        // Cache reflection failure
                        null
                    }.also {
                        // Failures are cached as null too, so a missing method is not looked up
                        // again on each exception.
                        preHandler = it
                    })?.invoke(null) as? Thread.UncaughtExceptionHandler
            }
        }
        // Nothing happens when the getter returns null or a non-handler object, or when the lookup
        // failed.
        handler?.uncaughtException(Thread.currentThread(), exception)
    }
}
