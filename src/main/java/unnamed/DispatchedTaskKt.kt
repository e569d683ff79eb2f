/*
 * Resumes a continuation with a dispatched task's stored state. The state becomes a failure Result
 * when getExceptionalResult finds an exception and a success Result otherwise. How that Result is
 * delivered depends on the undispatched flag.
 */
package unnamed

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.internal.ThreadContextKt

fun <T> DispatchedTask<in T>.resume(delegate: Continuation<in T>, undispatched: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure<T>(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        @Suppress("UNCHECKED_CAST")
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.z
        val context = continuation.context
        val oldValue = ThreadContextKt.b(context, dispatched.B)
        val undispatchedCompletion = if (oldValue !== ThreadContextKt.a) {
            CoroutineContextKt.c(continuation, context, oldValue)
        } else {
            null
        }
        // The finally block runs even if resumeWith throws, so the context step below is never
        // skipped.
        try {
            dispatched.z.resumeWith(result)
        } finally {
            // the thread context is restored here unless the undispatched completion keeps it
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                ThreadContextKt.a(context, oldValue)
            }
        }
    } else {
        // The dispatched path hands the same Result straight to delegate with no thread-context
        // handling.
        delegate.resumeWith(result)
    }
}
