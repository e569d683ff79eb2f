/*
 * Builds a coroutine context key for an element subtype, storing a caller-supplied cast and the
 * root key reached by following nested AbstractContextKey bases.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    safeCast: (CoroutineContext.Element) -> E?
) :
    CoroutineContext.Key<E> {
    val topKey: CoroutineContext.Key<*>
    val safeCast: (CoroutineContext.Element) -> E?

    init {
        this.safeCast = safeCast as (CoroutineContext.Element) -> E?
        topKey = if (baseKey is AbstractContextKey<*, *>) baseKey.topKey else baseKey
    }
}
