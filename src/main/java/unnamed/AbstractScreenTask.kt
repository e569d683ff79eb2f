/*
 * Abstract subclass of ChildJobHandle that adds no members of its own.
 */
package unnamed

abstract class AbstractScreenTask : ChildJobHandle()
