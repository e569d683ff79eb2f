/*
 * Wraps class lookup, method lookup and reflective invocation so that each returns null instead of
 * throwing. Every call first asks CrashGuard whether ReflectionUtils is disabled and returns null
 * if so. Expected lookup or invocation failures are swallowed quietly. Any other Throwable is
 * passed to CrashGuard.handleThrowable before returning null. The results chain together:
 * findClass yields a Class, the lookup methods yield a Method, and invokeMethod takes both.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    @JvmField
    val DEFAULT_VALUE: Int = 0

    @JvmStatic
    fun findClass(className: String?): Class<*>? {
        if (CrashGuard.isDisabled(ReflectionUtils::class.java)) {
            return null
        }

        try {
            return Class.forName(className)
        } catch (ignored: ClassNotFoundException) {
            return null
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(ReflectionUtils::class.java, throwable)
            return null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafely(
        clazz: Class<*>,
        methodName: String?,
        vararg args: Class<*>
    ): Method? {
        if (CrashGuard.isDisabled(ReflectionUtils::class.java)) {
            return null
        }

        try {
            try {
                // getDeclaredMethod finds only methods declared on clazz itself, of any
                // visibility, not inherited ones.
                return clazz.getDeclaredMethod(methodName, *args)
            } catch (ignored: NoSuchMethodException) {
                return null
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(ReflectionUtils::class.java, throwable)
            return null
        }
    }

    @JvmStatic
    fun getMethodSafely(
        clazz: Class<*>,
        methodName: String?,
        vararg parameterTypes: Class<*>
    ): Method? {
        if (CrashGuard.isDisabled(ReflectionUtils::class.java)) {
            return null
        }

        try {
            try {
                // getMethod finds only public methods, including inherited ones.
                return clazz.getMethod(methodName, *parameterTypes)
            } catch (ignored: NoSuchMethodException) {
                return null
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(ReflectionUtils::class.java, throwable)
            return null
        }
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        instance: Any?,
        method: Method,
        vararg args: Any?
    ): Any? {
        if (CrashGuard.isDisabled(ReflectionUtils::class.java)) {
            return null
        }

        try {
            // The cast makes sure the receiver is a clazz instance, and a mismatch throws
            // ClassCastException, which reaches CrashGuard. A null instance is passed through as
            // is, which is what a static method needs.
            val castInstance = if (instance != null) clazz.cast(instance) else null
            try {
                return method.invoke(castInstance, *args)
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
            // This null also covers an exception thrown inside the invoked method, so it cannot be
            // told apart from a method that returned null or void.
            return null
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(ReflectionUtils::class.java, throwable)
            return null
        }
    }
}
