/*
 * Coroutine context element, looked up by its companion Key, that dispatches and wraps Resumable
 * continuations; initialValue is 0.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ProgressSource : CoroutineContext.Element {
    fun dispatch(continuation: Resumable<*>)
    fun createCall(continuation: Resumable<*>): InterceptedCall

    companion object Key : CoroutineContext.Key<ProgressSource> {
        val initialValue: Int = begin()

        fun begin(): Int = 0
    }
}
