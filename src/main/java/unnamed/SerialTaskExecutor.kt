/*
 * Runs queued Runnables on an executor with at most maxConcurrent in flight at once. Pending tasks
 * sit in a circular doubly linked list reached through head, and running tasks sit in another
 * reached through tail. One ReentrantLock guards both lists and runningCount. enqueue adds the
 * newest task at the front and calls schedule, which starts at most one task; each task calls
 * schedule again when it ends, so every completion can start one more. The returned TaskNode can
 * be cancelled or moved to the front while it is still pending.
 */
package unnamed

import com.facebook.FacebookException
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

private object Preconditions {
    fun require(condition: Boolean) {
        if (!condition) {
            throw FacebookException("Validation failed")
        }
    }
}

class SerialTaskExecutor(private val maxConcurrent: Int) {
    private val executor: Executor = AppContextHolder.getExecutor()

    private val lock = ReentrantLock()
    private var head: TaskNode? = null
    private var tail: TaskNode? = null
    private var runningCount = 0

    fun enqueue(runnable: Runnable): TaskNode {
        // Create the new task and put it at the front of the pending queue
        val node = TaskNode(runnable)
        lock.lock()
        try {
            head = node.insert(head, true)
        } finally {
            lock.unlock()
        }
        // Schedule up to max concurrent
        schedule()
        return node
    }

    private fun schedule(oldHead: TaskNode? = null) {
        var taskToRun: TaskNode? = null
        lock.lock()
        // Remove the finished task from the running list
        if (oldHead != null) {
            tail = oldHead.remove(tail)
            runningCount--
        }
        // With maxConcurrent of 2 and three quick enqueues, the first two start and the third
        // waits until one of them ends; a value of zero never starts anything.
        if (runningCount < maxConcurrent) {
            // Start the head of the pending queue
            val node = head
            if (node != null) {
                head = node.remove(head)
                tail = node.insert(tail, false)
                runningCount++
                node.finished = true
                taskToRun = node
            }
        }
        lock.unlock()
        taskToRun?.let { task ->
            val taskRunnable = Runnable {
                try {
                    task.runnable.run()
                } finally {
                    schedule(task)
                }
            }
            executor.execute(taskRunnable)
        }
    }

    interface QueueTask {
        fun cancel(): Boolean
        fun run()
    }

    inner class TaskNode(val runnable: Runnable) : QueueTask {
        var prev: TaskNode? = null
        var next: TaskNode? = null
        var finished = false

        override fun run() {
            // Move a task that has not started yet to the front of the pending queue
            lock.withLock {
                if (!finished) {
                    head = remove(head)
                    head = insert(head, true)
                }
            }

        }

        override fun cancel(): Boolean {
            lock.withLock {
                if (!finished) {
                    head = remove(head)
                    return true
                }
            }
            return false
        }

        /**
         * Links this node into the circle just before top, which makes it the last element, or
         * forms a one-node circle pointing to itself when top is null. The node must already be
         * unlinked. Returns this as the new top when atFront, otherwise the existing top.
         */
        fun insert(top: TaskNode?, atFront: Boolean): TaskNode? {
            Preconditions.require(prev == null)
            Preconditions.require(next == null)

            var oldTop = top

            if (top == null) {
                oldTop = this
                next = this
                prev = next
            } else {
                next = top
                prev = top.prev
                prev?.next = this
                next?.prev = prev?.next
            }

            return if (atFront) {
                this
            } else {
                oldTop
            }
        }

        /**
         * Unlinks this node and returns the list's top. The top moves to next when this node was
         * the top, or becomes null when it was the only node. prev and next are then cleared so
         * the node can be inserted again.
         */
        fun remove(top: TaskNode?): TaskNode? {
            var oldTop = top
            Preconditions.require(prev != null)
            Preconditions.require(next != null)

            if (top === this) {
                oldTop = if (next === this) {
                    null
                } else {
                    next
                }
            }

            prev?.next = next
            next?.prev = prev
            prev = null
            next = prev
            return oldTop
        }
    }
}
