/*
 * Wraps a coroutine context together with a throwable. fold, get and minusKey answer from the
 * wrapped context, while plus returns the wrapped context combined with the argument, so that
 * result no longer carries the exception.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ExceptionContext(context: CoroutineContext,
                       exception: Throwable) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
            context.fold(initial, operation)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
            context[key]

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = context.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext = this.context + context

    val exception: Throwable = exception
    val context: CoroutineContext = context
}
