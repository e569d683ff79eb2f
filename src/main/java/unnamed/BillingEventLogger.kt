/*
 * Logs purchase events, with each risky step wrapped by CrashGuard so that a failure is recorded
 * and swallowed. logPurchases returns early unless the billing Purchase class exists. It then
 * obtains the PurchaseEventLogger, initializing Config once under a lock, and, if logging is
 * enabled, either schedules a history query or executes a ServiceRunnable. clearCache passes the
 * pending map and events to PurchaseUtils.flushEvents and then empties the map.
 */
package unnamed

import android.content.Context

object BillingEventLogger {
    @JvmStatic
    fun logPurchases(context: Context) {
        // Once CrashGuard has recorded a failure for this object, every later call returns at
        // once.
        if (CrashGuard.isObjectCrashing(BillingEventLogger::class.java)) return
        try {
            // Without the billing library's Purchase class on the classpath there is nothing to
            // log.
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") == null) {
                return
            }

            // Holding the Config lock makes reading the flag, calling Config.initialize and
            // setting the flag one step, so concurrent callers initialize only once.
            val mPublisher: PurchaseEventLogger? = synchronized(PurchaseEventLogger.Config) {
                val initialized = if (!CrashGuard.isObjectCrashing(PurchaseEventLogger::class.java)) {
                    try {
                        PurchaseEventLogger.initialized
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(PurchaseEventLogger::class.java, e)
                        null
                    }
                } else {
                    null
                }
                // If the flag lookup threw or CrashGuard blocked it, initialized is null and !!
                // throws; the outer catch hands that to CrashGuard.
                if (initialized!!.get()) {
                    PurchaseEventLogger.getInstance()
                } else {
                    PurchaseEventLogger.Config.initialize(context)
                    val initializedFlag = if (!CrashGuard.isObjectCrashing(PurchaseEventLogger::class.java)) {
                        try {
                            PurchaseEventLogger.initialized
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(PurchaseEventLogger::class.java, e)
                            null
                        }
                    } else {
                        null
                    }
                    initializedFlag!!.set(true)
                    PurchaseEventLogger.getInstance()
                }
            }
            if (mPublisher == null) {
                return
            }
            // When Config.enabled is false, the method ends without publishing anything.
            if (PurchaseEventLogger.Config.enabled.get()) {
                // This picks between scheduling a DispatchRunnable10 with mode 1 and a
                // GuardedTaskRunner, or executing ServiceRunnable(0) directly.
                if (PurchaseUtils.shouldQueryPurchaseHistory()) {
                    val cb = GuardedTaskRunner()
                    if (!CrashGuard.isObjectCrashing(mPublisher)) {
                        try {
                            mPublisher.schedule(DispatchRunnable10(mPublisher, 1, cb))
                        } catch (e4: Throwable) {
                            CrashGuard.handleThrowable(mPublisher, e4)
                        }
                    }
                } else {
                    mPublisher.execute(ServiceRunnable(0))
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(BillingEventLogger::class.java, e)
        }
    }

    /** Flushes the pending purchase events and clears the pending map. */
    fun clearCache() {
        if (CrashGuard.isObjectCrashing(this)) return
        try {
            val pendingMap = PurchaseEventLogger.Config.pendingMap
            val pendingEvents = if (!CrashGuard.isObjectCrashing(PurchaseEventLogger::class.java)) {
                try {
                    PurchaseEventLogger.pendingEvents
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(PurchaseEventLogger::class.java, e)
                    null
                }
            } else {
                null
            }
            // The flush runs before the clear. If the flush throws, the catch skips the clear and
            // the map keeps its entries.
            PurchaseUtils.flushEvents(pendingMap, pendingEvents)
            PurchaseEventLogger.Config.pendingMap.clear()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }
}
