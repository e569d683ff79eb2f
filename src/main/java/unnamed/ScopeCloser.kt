/*
 * Wraps a coroutine context as a Closeable, so closing it cancels the context's Job, if one is
 * present, with no cause.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext

public class ScopeCloser(context: CoroutineContext) : Closeable, CoroutineContextProvider {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext[Job.Key]?.cancel(null)
    }
}
