/*
 * Coroutine dispatcher that sends every block to its own CoroutineScheduler, sized by the
 * constructor's core and max pool counts, idle keep-alive and name.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.scheduling.CoroutineScheduler

public open class SchedulerDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    schedulerName: String
) : CoroutineDispatcher() {
    val scheduler = CoroutineScheduler(
        corePoolSize,
        maxPoolSize,
        idleWorkerKeepAliveNs,
        schedulerName)


    final override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Every task uses Schedulers.defaultTaskContext, and tail dispatch is off, so the block is
        // queued normally.
        scheduler.dispatch(block, Schedulers.defaultTaskContext,
            false)
    }
}
