package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

// List node that is also called as a handler with the failure cause
abstract class RemovalHandlerNode : LockFreeLinkedListNode(), Function1<Throwable?, Unit?> {
    /**
     * Receives the failure cause, which may be null. Subclasses supply the handler body here.
     */
    abstract fun invoke2(cause: Throwable?)
}
