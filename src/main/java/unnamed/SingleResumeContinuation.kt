/*
 * Coroutine whose completion resumes its delegate at most once, arbitrated through an atomic
 * _decision flag. afterResume either claims an undecided flag and returns, or, when the flag is
 * already 1, resumes the intercepted delegate with the state turned into a result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class SingleResumeContinuation<T>(
    parent: Continuation,
    delegate: kotlin.coroutines.a
) : ScopedCoroutine<T>(parent, delegate) {
    /**
     * AtomicIntegerFieldUpdater requires this field to be a volatile Int whose name matches the
     * one given in decisionUpdater.
     */
    @Volatile
    private var _decision: Int = 0

    override fun afterCompletion(state: Any?) {
        afterResume(state)
    }

    override fun afterResume(state: Any?) {
        // Undecided (0) is switched to 2 and returns; 1 falls through to the dispatch below.
        while (true) {
            val decision = decisionUpdater.get(this)

            if (decision != 0) {
                if (decision != 1)
                    throw IllegalStateException("Already resumed".toString())
                break
            }
            if (decisionUpdater.compareAndSet(this, 0, 2)) {
                return
            }
        }
        ContinuationHelper.resumeCancellableWith(
            CoroutineUtils.intercepted(delegate),
            ResultUtils.toResultValue(state),
            null
        )
    }

    companion object {
        @JvmField
        val decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(SingleResumeContinuation::class.java, "_decision")
    }
}
