/*
 * Coroutine context element that names a tag per context and accepts untyped results.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContinuationHandler<S> : CoroutineContext.Element {
    fun getTag(context: CoroutineContext): String

    fun deliver(internalResult: Any?)
}
