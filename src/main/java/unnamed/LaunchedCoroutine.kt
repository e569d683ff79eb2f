/*
 * A lazily started coroutine job: the block's continuation is created up front but not run until
 * onStart.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class LaunchedCoroutine(parentContext: CoroutineContext, block: TwoArgFunction<in CoroutineScope, in Continuation<in Unit>, out Any?>): ErrorLoggingJob(parentContext, initialize_cmd = false) {

    /**
     * Made unintercepted, with this job as both receiver and completion. The dispatcher is
     * attached only in onStart.
     */
    val continuation: Continuation<Unit> = CoroutineUtils.createCoroutineUnintercepted(block, this, this)

    override fun onStart(){
        val continuation: Continuation<Unit> = continuation
        // Resumes through the interceptor with Unit. If dispatching throws, the failure is also
        // given to resumeWith before it is rethrown.
        try {
            DispatchedResume.resumeCancellableWith(CoroutineUtils.intercepted(continuation), Result.success(Unit), null)
        } catch (throwable: Throwable) {
            resumeWith(Result.failure(throwable))
            throw throwable
        }
    }
}
