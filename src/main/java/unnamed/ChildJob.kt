/*
 * A context element that can handle a child's cancellation cause and exposes an optional parent
 * Job.
 */
package unnamed

interface ChildJob : ContextElement {
    fun childCancelled(cause: Throwable): Boolean

    val parent: Job?
}
