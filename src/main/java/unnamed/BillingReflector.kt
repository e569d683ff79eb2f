/*
 * Holds reflected handles to a client class, a result class and four methods, so a purchase query
 * can run without a direct dependency. queryPurchases chains the calls, and each call takes the
 * previous result as its receiver. The companion keeps an initialized flag and a shared instance
 * for callers to set.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

class BillingReflector(
    val clientClass: Class<*>,
    val resultClass: Class<*>,
    val getInstanceMethod: Method,
    val queryMethod: Method,
    val skuDetailsMethod: Method,
    val getPurchasesMethod: Method,
) {
    companion object {
        @JvmField
        val initialized = AtomicBoolean(false)

        @JvmField
        var instance: BillingReflector? = null
    }

    fun queryPurchases(list: ArrayList<*>): Any? {
        val b = resultClass
        return if (CrashGuard.isDisabled(this)) {
            null
        } else {
            try {
                val o = clientClass
                // The first call gets a receiver from clientClass with a null target. A null from
                // it or from the inapp query ends with null, and any thrown error goes to
                // CrashGuard.
                val invokeMethod = ReflectionUtils.invokeMethod(o, null, getInstanceMethod) ?: return null
                val invokeMethod2 = ReflectionUtils.invokeMethod(b, invokeMethod, queryMethod, "inapp") ?: return null
                val invokeMethod3 = ReflectionUtils.invokeMethod(b, invokeMethod2, skuDetailsMethod, list)
                if (invokeMethod3 != null) {
                    ReflectionUtils.invokeMethod(b, invokeMethod3, getPurchasesMethod)
                } else {
                    null
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(this, e)
                null
            }
        }
    }
}
