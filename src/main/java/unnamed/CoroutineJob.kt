/*
 * Turns a continuation into a cancellable job whose context is the parent context plus the job
 * itself. Resuming records the result once: a success passes its value, while a failure is wrapped
 * in a CompletableThread. If children are still running, completion waits for them. Cancellation
 * failures go to ExceptionDispatcher along with the job's context.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletionHandlerException

abstract class CoroutineJob<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : CancellableJob(active), ox<T>, CoroutineContextProvider {
    init {
        // Init blocks and property initializers run in declaration order, so this call runs before
        // context below is built.
        initElementCoroutineContext(parentContext[jy0.b])
    }

    public final override val context: CoroutineContext = parentContext + this

    final override val coroutineContext: CoroutineContext get() = context

    final override val cancellationMessage: String
        get() = javaClass.simpleName + " was cancelled"

    final override fun onCancellation(cause: CompletionHandlerException) {
        ExceptionDispatcher.handle(context, cause)
    }

    public final override fun resumeWith(result: Result<T>) {
        // A failed result is wrapped so the job completes exceptionally
        val exception = result.exceptionOrNull()
        // makeCompletingOnce receives either the wrapped exception or the plain value; a success
        // holding null passes null.
        val update = makeCompletingOnce(if (exception != null) CompletableThread(exception, false) else result.getOrNull())
        // While children are still running the job is not finished, so afterCompletion must not
        // run yet.
        if (update === AppUtils.STATE_COMPLETING_WAITING_CHILDREN) return
        afterCompletion(update)
    }

    final override fun nameString(): String = super.nameString()

    final override fun onCompletionState(state: Any?) {
        when (state) {
            is CompletableThread -> {
                val cause = state.cause
                CompletableThread.HANDLED_UPDATER.get(state)
            }
        }
    }

    final override val isActive: Boolean get() = super.isActive
}
