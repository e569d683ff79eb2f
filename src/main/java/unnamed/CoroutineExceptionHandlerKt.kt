package unnamed

import kotlin.coroutines.CoroutineContext

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke an exception handler from the context if present
    try {
        // A handler in the context takes the exception, and the return skips the fallback.
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        var error = exception
        // A handler that rethrows the same exception passes it on unwrapped, so it is never
        // suppressed onto itself.
        if (exception !== t) {
            // Wrap the handler's failure and keep the original exception as suppressed
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            AppUtils.addSuppressed(wrapped, exception)
            error = wrapped
        }
        handleCoroutineExceptionImpl(context, error)
        return
    }
    // If a handler is not present in the context, fall back to handleCoroutineExceptionImpl
    handleCoroutineExceptionImpl(context, exception)
}
