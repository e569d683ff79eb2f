/*
 * Base for a coroutine context element under a fixed key: fold applies the operation to this
 * element alone, while get, minusKey and plus use the Element defaults.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractContextElement(final override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)

    final override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

    final override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
