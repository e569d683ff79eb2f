/*
 * Base for mutable sets built on java.util.AbstractSet; subclasses supply add and size.
 */
package unnamed

abstract class AbstractCountedSet<E> : java.util.AbstractSet<E>(), MutableSet<E> {
    abstract override fun add(element: E): Boolean

    abstract override val size: Int
}
