/*
 * Pairs a coroutine context with a yes-or-no comparison of two untyped values.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineHandler<R> {
    val context: CoroutineContext

    fun matches(task: Any?, other: Any?): Boolean
}
