package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E : Any> {

    /**
     * The queue starts with a core of capacity 8. Growth replaces _cur with the core's successor.
     */
    @Volatile
    private var _cur: Any = LockFreeQueueCore<E>(8, false)

    companion object {
        @JvmField
        val curUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }

    /**
     * Adds last item to queue, returns `false` if queue was closed
     */
    fun addLast(element: E): Boolean {
        while (true) {
            val cur = curUpdater.get(this) as LockFreeQueueCore<E>
            // 0 means added and 2 means closed. 1 means this core takes no more, so the code moves
            // to the next core and retries.
            when (cur.addLast(element)) {
                0 -> return true
                2 -> return false
                // A failed CAS means another thread already advanced, and the loop rereads _cur.
                1 -> curUpdater.compareAndSet(this, cur, cur.next())
            }
        }
    }

    fun close() {
        while (true) {
            val cur = curUpdater.get(this) as LockFreeQueueCore<E>
            // close moves through successors until a core accepts it.
            if (cur.close()) return
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    fun size(): Int {
        val cur = curUpdater.get(this) as LockFreeQueueCore<E>
        // The state packs the head index in the low 30 bits and the tail index in the next 30 bits
        val state = LockFreeQueueCore.stateUpdater.get(cur)
        val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
        val head = ((state and 0x3fffffffL) shr 0).toInt()
        // Masking handles wrap-around. For example, tail 8 and head 5 give 3, and tail 2 with head
        // 0x3ffffffe gives 4. The result only counts the current core.
        return (tail - head) and 0x3fffffff
    }

    fun removeFirst(): E? {
        while (true) {
            val cur = curUpdater.get(this) as LockFreeQueueCore<E>
            val result = cur.removeFirst()
            // REMOVE_FROZEN means this core is frozen. The code moves to its successor and retries
            // there.
            if (result !== LockFreeQueueCore.REMOVE_FROZEN) return result as E?
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }
}
