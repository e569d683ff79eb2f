package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Exceptional completion of a cancelled continuation; without a cause it is
 * reported as cancelled normally.
 */
class CancelledContinuation(
    continuation: Continuation<*>,
    cause: Throwable?,
    handled: Boolean
) : CompletedExceptionally(
    cause ?: CancellationException("Continuation $continuation was cancelled normally"),
    handled
) {
    /**
     * Changed only through RESUMED_UPDATER, which needs the field volatile, an Int, and named
     * exactly "_resumed".
     */
    @Volatile
    private var _resumed = 0

    companion object {
        @JvmField
        val RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            CancelledContinuation::class.java,
            "_resumed"
        )
    }
}
