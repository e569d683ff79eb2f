/*
 * Dispatcher base that runs tasks one at a time from an optional deque and counts users in
 * refCount, running shutdown once a requested shutdown meets a count of zero or below.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    var queue: ArrayDeque<DispatchedTask<*>>? = null

    var refCount: Long = 0
    var shutdownRequested = false
    /**
     * Runs at most one task; false means there is no queue or it is empty.
     */
    fun processNextEvent(): Boolean {
        val queue = queue ?: return false
        val task = if (queue.isEmpty()) null else queue.removeFirst()
        if (task != null) {
            task.run()
            return true
        }

        return false
    }

    open fun shutdown() {}

    // Unconfined users are counted in the upper 32 bits of refCount.
    fun incrementUseCount(onlyNewRefs: Boolean) {
        refCount += if (onlyNewRefs) 4294967296L else 1
        if (!onlyNewRefs) shutdownRequested = true
    }

    /**
     * Each call removes one upper-half unit; for example, 4294967296 drops to 0 and, if
     * shutdownRequested is set, shutdown runs.
     */
    fun decrementUseCount() {
        refCount -= 4294967296L
        if (refCount > 0L) return
        if (shutdownRequested) shutdown()
    }
}
