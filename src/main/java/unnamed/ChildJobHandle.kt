/*
 * Serves as a handler node in a job's list and, when it is the only handler, as the job's state
 * itself; dispose detaches it from that job. dispose reads the owner's state in a loop. If the
 * state is a different incomplete state that has a list, this node is marked removed in that list.
 * If the state is this handler, the state is compare-and-set back to the empty state. Any other
 * state needs no work.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class ChildJobHandle : LinkedHandlerNode(), Disposable, IncompleteState {
    /**
     * The owning job; it must be assigned before dispose, parent or toString run, or the lateinit
     * access throws.
     */
    lateinit var job: CancellableJob

    override fun isActive(): Boolean {
        return true
    }

    override fun getList(): ImmediateDispatcher? {
        return null
    }

    public override fun dispose() {
        val owner = job
        while (true) {
            val state = owner.getState()
            if (state !is ChildJobHandle) {
                // A completed state, or an incomplete state with no list, leaves nothing to
                // unlink.
                if (state is IncompleteState && state.getList() != null) {
                    // Unlink this node from the owner's list
                    while (true) {
                        val next = e()
                        if (next is RemovedMarker) return
                        if (next === this) return
                        val node = next as LockFreeLinkedListNode
                        // Reuses the marker already cached on next through x, and creates and
                        // lazily stores one only when none exists yet.
                        var removed = LockFreeLinkedListNode.x.get(node) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(node)
                            LockFreeLinkedListNode.x.lazySet(node, removed)
                        }
                        var unlinked: Boolean
                        while (true) {
                            if (LockFreeLinkedListNode.h.compareAndSet(this, next, removed)) {
                                unlinked = true
                            } else {
                                // The compare-and-set is retried only while h of this still holds
                                // next; if it has moved on, the outer loop reads e() again.
                                if (LockFreeLinkedListNode.h.get(this) === next) {
                                    continue
                                }
                                unlinked = false
                            }
                            break
                        }
                        if (unlinked) {
                            node.c()
                            return
                        }
                    }
                }
                return
            }
            // A different lone handler holds the state, so this node is not attached and nothing
            // is done.
            if (state !== this) return
            // The owner's state is this single handler: reset it to the empty state
            val empty = JobStates.EMPTY_STATE
            var reset = false
            do {
                if (CancellableJob.STATE_UPDATER.compareAndSet(owner, state, empty)) {
                    reset = true
                    break
                }
            } while (CancellableJob.STATE_UPDATER.get(owner) === state)
            if (reset) return
        }
    }

    open val parent: Job
        get() = job

    public override fun toString(): String {
        return javaClass.getSimpleName() + '@' + ExecutorProvider.identityHashHex(this) + "[job@" + ExecutorProvider.identityHashHex(
            job
        ) + ']'
    }
}
