/*
 * A coroutine context element that is its own key: get returns it only for that key, minusKey of
 * that key leaves an empty context, and fold applies the operation exactly once.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContextElement : CoroutineContext.Element, CoroutineContext.Key<EmptyContextElement> {
    override val key: CoroutineContext.Key<*> = this

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key == this.key) EmptyCoroutineContext else this
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Adds this element on the right of context, so it replaces any element there with the
        // same key.
        return context.plus(this)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (this.key == key) this as E else null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }
}
