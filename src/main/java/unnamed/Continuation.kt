package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Continuation after a suspension point that returns value of type `T`.
 */
public interface Continuation<T> {
    /**
     * This is the context the continuation resumes in.
     */
    public val context: CoroutineContext

    /**
     * The result arrives as Any? rather than T, so implementations must cast it themselves.
     */
    public fun resumeWith(result: Any?)
}
