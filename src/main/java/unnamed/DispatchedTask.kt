/*
 * A base class for scheduler tasks that resume a continuation with a stored result. run reads the
 * state from takeState. It resumes with a failure if the job is inactive or the state is
 * exceptional, and with a success otherwise. The continuation's thread context is set before
 * resuming and put back afterwards. scheduler.afterTask runs last whatever the outcome, and any
 * failure in this process is wrapped and sent to handleCoroutineException instead of being thrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.internal.ThreadContextKt

public abstract class DispatchedTask<in T>(
	@JvmField public var resumeMode: Int
) : DelayedRunnable() {
	public abstract fun getDelegate(): Continuation<T>

	/**
	 * Only a CompletedExceptionally state counts as a failure; any other value, null included, is
	 * passed to getSuccessfulResult.
	 */
	public open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

	@Suppress("UNCHECKED_CAST")
	public open fun <T> getSuccessfulResult(state: Any?): T = state as T

	public open fun handleCancellation(state: Any?, cause: CancellationException?): Unit = Unit

	public abstract fun takeState(): Any?

	public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
		// If both throwables are present, the finally exception is attached to the first as
		// suppressed and the first becomes the cause. If only one is present, that one is the
		// cause.
		if (exception == null && finallyException == null) return
		if (exception != null && finallyException != null) {
			exception.addSuppressedIfDistinct(finallyException)
		}
		val cause = exception ?: finallyException
		val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for ${this}. " +
				"Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
		handleCoroutineException(getDelegate().context, reason)
	}

	override fun run() {
		val taskContext = scheduler
		var fatalException: Throwable? = null
		try {
			val delegate: DispatchedContinuation<T> = getDelegate() as DispatchedContinuation<T>
			val uCont: Continuation<T> = delegate.continuation
			val context: CoroutineContext = uCont.context
			val oldValue: Any? = ThreadContextKt.b(context, delegate.threadState)
			val parent: UndispatchedCompletion? = if (oldValue !== ThreadContextKt.a) {
				CoroutineContextKt.c(uCont, context, oldValue)
			} else null
			try {
				val state = takeState()
				val exception = getExceptionalResult(state)
				// the job is only looked up for cancellable resume modes
				val job: JobElement? = if (exception == null && (resumeMode == 1 || resumeMode == 2)) {
					uCont.context[JobElement]
				} else null
				if (job != null && !job.isActive) {
					val cause = job.cancellationException
					handleCancellation(state, cause)
					val result = Result.failure<T>(cause)
					uCont.resumeWith(result)
				} else if (exception != null) {
					val result = Result.failure<T>(exception)
					uCont.resumeWith(result)
				} else {
					val value = getSuccessfulResult<T>(state)
					val result = Result.success(value)
					uCont.resumeWith(result)
				}
			} finally {
				// The previous context is restored unless parent exists and clearThreadContext
				// returns false.
				if (parent == null || parent.clearThreadContext()) {
					ThreadContextKt.a(context, oldValue)
				}
			}
		} catch (ex1: Throwable) {
			fatalException = ex1
		} finally {
			// afterTask is wrapped in runCatching, so a failure there is combined with any earlier
			// one and neither is thrown.
			val runResult1 = runCatching { taskContext.afterTask() }
			handleFatalException(fatalException, runResult1.exceptionOrNull())
		}
	}
}
