/*
 * Holds one pending activity result: a request code, a random UUID fixed at construction and an
 * optional Intent. register() makes it the companion's single current instance. getRequestId,
 * getRequestCode and register each first ask CrashGuard.isDisabled and, if it returns true, fall
 * back to null, 0 or no action. Any Throwable inside goes to CrashGuard.handleError and ends in
 * the same fallback.
 */
package unnamed

import android.content.Intent

import java.util.UUID

internal class PendingActivityResult(private  val requestCode: Int) {
    /**
     * Made once per object, so two results with the same request code still get different ids.
     */
    private val requestId: UUID = UUID.randomUUID()
    var intent: Intent? = null
    fun getRequestId(): UUID?{
        if (CrashGuard.isDisabled(this)) {
            return null
        }
        try {
            return requestId
        } catch (th: Throwable) {
            CrashGuard.handleError(this, th)
        }
        return null
    }

    fun getRequestCode(): Int {
        if (CrashGuard.isDisabled(this)) {
            return 0
        }
        try {
            return requestCode
        } catch (th: Throwable) {
            CrashGuard.handleError(this, th)
        }
        return 0
    }
    fun register() {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            // register() ignores whether an earlier result was replaced.
            InstanceHolder.setCurrent(this)
        } catch (th: Throwable) {
            CrashGuard.handleError(this, th)
        }
    }

    companion object InstanceHolder {
        private var instance: PendingActivityResult? = null

        /**
         * Replaces the current pending result and reports whether one was already set.
         */
        @Synchronized
        fun setCurrent(pendingResult: PendingActivityResult?): Boolean {
            // The read and the write run under the companion's lock. If CrashGuard is disabled for
            // the class, neither runs and false is returned. Example: the first call on an empty
            // holder returns false, and the next returns true.
            var previous: PendingActivityResult? = null
            if (!CrashGuard.isDisabled(PendingActivityResult::class.java)) {
                try {
                    previous = instance
                } catch (th: Throwable) {
                    CrashGuard.handleError(PendingActivityResult::class.java, th)
                }
            }
            if (!CrashGuard.isDisabled(PendingActivityResult::class.java)) {
                try {
                    instance = pendingResult
                } catch (th: Throwable) {
                    CrashGuard.handleError(PendingActivityResult::class.java, th)
                }
            }
            return previous != null
        }
    }
}
