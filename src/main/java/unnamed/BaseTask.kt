/*
 * Declares an abstract base task that provides a coroutine context and adds no members.
 */
package unnamed

abstract class BaseTask: CoroutineContextProvider
