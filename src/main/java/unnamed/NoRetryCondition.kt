/*
 * Exception handler bound to a ParentJob that refuses a retry for every exception.
 */
package unnamed

class NoRetryCondition(job: ParentJob) : ExceptionHandlerBase(job) {
    override fun shouldRetry(exception: Throwable): Boolean = false
}
