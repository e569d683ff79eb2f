package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Continuation without a context of its own that ignores any result it is resumed with
object EmptyContinuation : Continuation<Any?> {
    override val context: CoroutineContext = EmptyCoroutineContext

    /**
     * Every result, failures included, is discarded, so exceptions resumed here are never
     * rethrown.
     */
    override fun resumeWith(result: Result<Any?>) {
    }
}
