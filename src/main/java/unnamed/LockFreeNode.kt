/*
 * A doubly linked node whose links are read and swapped atomically through field updaters, so a
 * node can unlink itself without locks. Subclasses report removal through isRemoved, and remove()
 * skips removed neighbours to relink the nearest live ones, retrying until neither neighbour is
 * removed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeNode<N : LockFreeNode<N>>(prev: N?) {

    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    abstract val isRemoved: Boolean

    val next: N?
        get() {
            val next = NEXT_UPDATER[this]
            // A next slot holding the shared closed marker reads as null, so callers see no
            // successor.
            return if (next === CoroutineUtils2.CLOSED_STATE) null else next as N
        }

    fun clearPrev() {
        PREV_UPDATER.lazySet(this, null)
    }

    fun remove() {
        // A node with no successor is left where it is.
        if (next == null) return
        outer@ while (true) {
            var prev = PREV_UPDATER[this] as N?
            while (prev != null && prev.isRemoved) {
                prev = PREV_UPDATER[prev] as N?
            }
            var next = this.next!!
            while (next.isRemoved) {
                next = next.next ?: break
            }
            while (true) {
                val node = PREV_UPDATER[next]
                // A successor whose prev is already null keeps it null; otherwise it is pointed at
                // the nearest live predecessor.
                val ref = if (node === null) null else prev
                // Retry the CAS while the slot still holds the value that was read
                var updated = false
                while (true) {
                    if (PREV_UPDATER.compareAndSet(next, node, ref)) {
                        updated = true
                        break
                    }
                    if (PREV_UPDATER[next] !== node) break
                }
                if (updated) {
                    if (prev != null) {
                        NEXT_UPDATER.set(prev, next)
                    }
                    // If a neighbour was removed while the links were being rewritten, they may
                    // point at a dead node, so the whole walk restarts.
                    if (next.isRemoved && next.next != null || prev != null && prev.isRemoved) continue@outer
                    return
                }
            }
        }
    }

    companion object {
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java,
            Any::class.java,
            "_next"
        )

        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java,
            Any::class.java,
            "_prev"
        )
    }
}
