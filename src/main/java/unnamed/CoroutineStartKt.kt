/*
 * Starts this Block as an intercepted coroutine with a receiver and resumes it with Unit. If
 * startup throws, completion is resumed with a failure built from the exception, and the exception
 * is rethrown.
 */
package unnamed

fun <T> Block.startCancellable(receiver: T, completion: Continuation<Any?>) {
    try {
        ContinuationHelper.resumeCancellable(CoroutineUtils.intercepted(CoroutineUtils.createCoroutine(this, receiver, completion)), Result.success(UnitValue.INSTANCE), null)
    } catch (e: Throwable) {
        completion.resumeWith(Result.success(CoroutineUtils.createFailure(e)))
        throw e
    }
}
