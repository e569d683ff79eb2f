package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Subclasses can't change how failures are handled; handleException is final and always returns
 * true.
 */
open class ErrorLoggingJob(
    context: CoroutineContext,
    active: Boolean,
) : CoroutineJob<Unit>(context, active) {

    // Passes the failure to the context's exception handling and reports it as handled.
    final override fun handleException(e: Throwable): Boolean {
        handleCoroutineException(context, e)
        return true
    }
}
