/*
 * A concurrent, growable FIFO queue made of a chain of ring buffers, each keeping its head, tail,
 * FROZEN and CLOSED bits in one atomic long. LockFreeQueue holds the current core in _cur. When a
 * core reports that it is full or frozen, grow() freezes it, copies its live slots into a core of
 * twice the capacity linked as _next, and the wrapper moves _cur forward by CAS. Producers reserve
 * a tail slot by CAS before writing it, so a copy marks each unwritten slot with a SlotMarker for
 * the producer to fill.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E : Any> {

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
            when (cur.addLast(element)) {
                0 -> return true
                2 -> return false
                // Code 1 means this core is full or frozen: one thread's CAS installs the
                // successor, and every thread then retries on whichever core is current.
                1 -> curUpdater.compareAndSet(this, cur, cur.next())
            }
        }
    }

    fun close() {
        while (true) {
            val cur = curUpdater.get(this) as LockFreeQueueCore<E>
            if (cur.close()) return
            // Only a frozen core refuses, so the close is repeated on the successor.
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    fun size(): Int {
        val cur = curUpdater.get(this) as LockFreeQueueCore<E>
        // The state packs the head index in the low 30 bits and the tail index in the next 30 bits
        val state = LockFreeQueueCore.stateUpdater.get(cur)
        val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
        val head = ((state and 0x3fffffffL) shr 0).toInt()
        // Masking absorbs counter wrap: head 1073741823 and tail 2 give -1073741821, which masks
        // to 3.
        return (tail - head) and 0x3fffffff
    }

    fun removeFirst(): E? {
        while (true) {
            val cur = curUpdater.get(this) as LockFreeQueueCore<E>
            val result = cur.removeFirst()
            // REMOVE_FROZEN is matched by identity; null, meaning empty, is returned like any
            // element.
            if (result !== LockFreeQueueCore.REMOVE_FROZEN) return result as E?
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }
}

/**
 * Queue which can be closed for submission and frozen for consuming.
 *
 * addLast returns:
 *      0 - enqueued
 *      1 - need to grow
 *      2 - queue closed for submission
 */
class LockFreeQueueCore<E>(val capacity: Int, val resizable: Boolean) {

    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _state: Long = 0L
    /**
     * Capacity must be a power of two so that counter and mask picks the slot: with capacity 8,
     * counter 13 lands in slot 5.
     */
    val mask = capacity - 1
    val array: AtomicReferenceArray<Any?> = AtomicReferenceArray(capacity)

    init {
        check(mask <= MAX_CAPACITY_MASK)
        check(capacity and mask == 0)
    }

    fun addLast(o: E): Int {
        while (true) {
            val state = stateUpdater[this]
            // A closed core returns 2 even when it is frozen; an open frozen core returns 1 so the
            // wrapper moves on.
            if (state and FROZEN_MASK != 0L) return if ((state and CLOSED) != 0L) 2 else 1

            val head = (state and HEAD_MASK).toInt()
            val tail = (state and TAIL_MASK shr 30).toInt()
            // Two slots are kept free: with capacity 8, head 0 and tail 6, (6 + 2) and 7 equals 0,
            // so a seventh element triggers growth.
            if (tail + 2 and mask == head and mask) {
                return 1 // overflow
            }

            if (!resizable && array[tail and mask] != null) {
                // Slot still taken: a large queue that is at most half full retries, otherwise it needs to grow
                if (capacity < 1024 || (tail - head) and TAIL_COUNTER_MASK > capacity shr 1) return 1
                continue
            }

            val newTail = tail + 1 and TAIL_COUNTER_MASK.toInt()
            if (stateUpdater.compareAndSet(
                    this,
                    state,
                    (state and TAIL_MASK.inv()) or (newTail.toLong() shl 30)
                )
            ) {
                // The element is written only after the reservation, so until then readers and
                // copies see a null slot.
                array[tail and mask] = o
                var queue: LockFreeQueueCore<E>? = this
                while (true) {
                    if (stateUpdater[queue!!] and FROZEN == 0L)
                        return 0
                    // A grow that froze this core after the reservation copied a SlotMarker for
                    // this tail. Walk the successors and put o in its place, stopping at the first
                    // core that is not frozen or holds something else.
                    queue = queue.grow()
                    // Replace the placeholder copied into the grown queue
                    val index = queue.mask and tail
                    val element = queue.array[index]
                    if (element is SlotMarker && element.index == tail) {
                        queue.array[index] = o
                    } else {
                        queue = null
                    }
                    queue ?: return 0
                }
            }
        }
    }

    fun removeFirst(): Any? {
        while (true) {
            val state = stateUpdater[this]
            // The wrapper reacts to this sentinel by moving to the successor, which received every
            // live slot.
            if (state and FROZEN != 0L) return removeFrozen
            val h = (state and HEAD_MASK).toInt()
            val head = h and mask
            val tail = (state and TAIL_MASK shr 30).toInt() and mask
            if (tail == head) return null
            // A null head slot was reserved but not written yet; a resizable core reports empty,
            // and a non-resizable core retries until the write lands.
            val el = array[head]
            if (el != null) {
                // A marker is an element its producer has not yet filled in, so the queue reports
                // empty instead of passing over it.
                if (el is SlotMarker) return null
                val newHead = (h + 1) and HEAD_COUNTER_MASK.toInt()
                val update = (state and HEAD_MASK.inv()) or (newHead.toLong())
                if (stateUpdater.compareAndSet(this, state, update)) {
                    array[head] = null
                    return el
                }
                // On a failed head CAS, a resizable core moves the head to newHead in this core
                // or, if it is frozen, in its successors, clears that slot and returns el.
                if (resizable) {
                    var queue: LockFreeQueueCore<E>? = this
                    while (true) {
                        val st = stateUpdater[queue!!]
                        val index = (st and HEAD_MASK).toInt()
                        val update = (st and HEAD_MASK.inv()) or newHead.toLong()
                        if (st and FROZEN != 0L) {
                            queue = queue.grow()
                        } else {
                            if (stateUpdater.compareAndSet(queue, st, update)) {
                                queue.array[index and queue.mask] = null
                                queue = null
                            }
                        }
                        queue ?: return el
                    }
                }
            } else if (resizable) {
                return null
            }
        }
    }

    fun grow(): LockFreeQueueCore<E> {
        while (true) {
            var state = stateUpdater[this]

            if (state and FROZEN == 0L) {
                // Try to freeze it
                val newValue = state or FROZEN
                if (stateUpdater.compareAndSet(this, state, newValue)) state = newValue else continue
            }

            while (true) {
                val next = nextUpdater[this]
                if (next != null) {
                    // The first successor linked wins; a thread that lost the link race drops its
                    // copy and returns the linked one.
                    return next as LockFreeQueueCore<E>
                }
                val newQueue = LockFreeQueueCore<E>(capacity shl 1, resizable)
                // Copy elements, marking slots that are not filled yet
                val head = (state and HEAD_MASK).toInt()
                val tail = (state and TAIL_MASK shr 30).toInt()
                var i = head
                while (i and mask != tail and mask) {
                    // Counters keep their values in the copy: with capacity 8, head 5 and tail 10,
                    // old slots 5, 6, 7, 0 and 1 move into new slots 5 to 9. Unwritten slots
                    // become SlotMarker(i).
                    val element: Any = array[i and mask] ?: SlotMarker(i)
                    newQueue.array[i and newQueue.mask] = element
                    i++
                }
                // Set new state with cleaned frozen bit
                stateUpdater.set(newQueue, state and FROZEN.inv())
                // Link new queue
                while (!nextUpdater.compareAndSet(this, null, newQueue) && nextUpdater[this] == null) {
                }
            }
        }
    }

    /**
     * Disallows adding new elements, but allows removing existing ones.
     */
    fun close(): Boolean {
        do {
            val state = stateUpdater[this]
            if (state and CLOSED != 0L) return true
            if (state and FROZEN != 0L) return false
        } while (!stateUpdater.compareAndSet(this, state, state or CLOSED))
        return true
    }

    /** The successor core, under the name the queue calls. */
    fun next(): LockFreeQueueCore<E> = grow()

    /**
     * Holds the tail counter of the reserved slot it stands in for; addLast compares it before
     * replacing the marker.
     */
    class SlotMarker(val index: Int)

    companion object {
        @JvmField
        val nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueueCore::class.java, Any::class.java, "_next")

        @JvmField
        val stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeQueueCore::class.java, "_state")

        private const val FROZEN_BIT = 60

        private const val CLOSED_BIT = 61

        private const val FROZEN = 1L shl FROZEN_BIT

        private const val CLOSED = 1L shl CLOSED_BIT

        private const val COUNTER_BITS = 30

        private const val HEAD_MASK = (1L shl COUNTER_BITS) - 1

        private const val TAIL_MASK = HEAD_MASK shl COUNTER_BITS

        private const val HEAD_COUNTER_MASK = (1 shl COUNTER_BITS) - 1

        private const val TAIL_COUNTER_MASK = (1 shl COUNTER_BITS) - 1

        private const val MAX_CAPACITY_MASK = (1 shl COUNTER_BITS) - 1

        private const val FROZEN_MASK = FROZEN or CLOSED

        @JvmField
        val removeFrozen = ObjectWrapper(15, "REMOVE_FROZEN")

        @JvmField
        val REMOVE_FROZEN = removeFrozen
    }
}
