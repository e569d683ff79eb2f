/*
 * Declares a single method through which implementers supply a CoroutineContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineContextProvider {

    fun getCoroutineContext(): CoroutineContext
}
