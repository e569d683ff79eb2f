package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Limits the amount of coroutines running in parallel on top of the given [dispatcher].
 *
 * It bounds the number of threads used by the given dispatcher
 * by limiting the maximal parallelism available to it.
 */
class LimitedDispatcher(
    dispatcher: BackingDispatcher,
    @JvmField val parallelism: Int
) : CoroutineDispatcher(), DelaySupport by (dispatcher as? DelaySupport ?: DefaultDelaySupport.instance) {
    /**
     * This counts the workers that hold a slot. It is only incremented under workerAllocationLock,
     * after checking it against parallelism.
     */
    @Volatile
    private var runningWorkers = 0
    @JvmField
    val dispatcher: CoroutineDispatcher = dispatcher
    @JvmField
    val queue = LockFreeQueue<Runnable>()
    @JvmField
    val workerAllocationLock = Any()

    companion object {
        @JvmField
        val runningWorkersUpdater: AtomicIntegerFieldUpdater<LimitedDispatcher> =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher::class.java, "runningWorkers")
    }

    override fun b(context: CoroutineContext, block: Runnable) {
        // The task is queued before a worker is requested, so any worker that starts can find it.
        queue.addLast(block)
        tryAllocateWorker()
    }

    private fun tryAllocateWorker() {
        if (runningWorkersUpdater.get(this) >= parallelism) return // fast-path
        var shouldAllocateWorker: Boolean
        synchronized(workerAllocationLock) {
            // The fast-path read may be stale, so the check is repeated under the lock.
            if (runningWorkersUpdater.get(this) >= parallelism) return
            runningWorkersUpdater.incrementAndGet(this)
            shouldAllocateWorker = true
        }
        // If the queue is already empty, nextTask has released the slot before returning null, so
        // none is leaked.
        if (shouldAllocateWorker) dispatcher.b(this, DrainTask(nextTask() ?: return))
    }

    inner class DrainTask(@JvmField var block: Runnable) : Runnable {
        override fun run() {
            // Drain queue
            var fairnessCounter = 0
            while (true) {
                try {
                    block.run()
                } catch (ex: Throwable) {
                    // A failing task is reported, and the worker goes on draining.
                    handleCoroutineException(EmptyCoroutineContext, ex)
                }
                block = nextTask() ?: return
                // 16 is our out-of-thin-air constant to emulate fairness
                if (++fairnessCounter >= 16 && dispatcher.J()) {
                    // Re-dispatch this worker so other tasks of the underlying dispatcher get a turn
                    dispatcher.b(this@LimitedDispatcher, this)
                    return
                }
            }
        }
    }

    fun nextTask(): Runnable? {
        while (true) {
            val next = queue.removeFirst()
            if (next != null) return next
            // Re-check the queue under the lock so that a task added meanwhile is not missed
            synchronized(workerAllocationLock) {
                // The slot is released before the size check. If a task is found, the slot is
                // taken back and the loop polls again.
                runningWorkersUpdater.decrementAndGet(this)
                if (queue.size() == 0) return null
                runningWorkersUpdater.incrementAndGet(this)
            }
        }
    }
}
