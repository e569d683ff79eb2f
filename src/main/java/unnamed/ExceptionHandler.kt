/*
 * Defines a coroutine context element that handles exceptions. It is stored and looked up in a
 * CoroutineContext under its own Key object.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

interface ExceptionHandler : CoroutineContext.Element {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    object Key : CoroutineContext.Key<ExceptionHandler>

    /**
     * Lets Java callers of handleException see the reflective exceptions an implementation may
     * throw.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)
}
