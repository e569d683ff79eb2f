/*
 * Contract for a cancellable unit of work stored in a CoroutineContext under JobKey. It has a
 * parent link, child attachment and cancellation. Completion handlers default to onCancelling =
 * false and invokeImmediately = true.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public interface Job : CoroutineContext.Element {
    public val isActive: Boolean

    public val parent: Job?

    public fun start(): Boolean

    public fun attachChild(child: CancellableJob): ChildAttachHandle

    public fun getCancellationException(): CancellationException

    public fun cancelJob(cause: CancellationException?)

    public fun invokeOnCompletion(onCancelling: Boolean = false, invokeImmediately: Boolean = true, handler: ChildJobHandle): DisposableHandle

    public object JobKey: CoroutineContext.Key<Job>

    companion object {
        const val DEFAULT: Int = 0
    }
}
