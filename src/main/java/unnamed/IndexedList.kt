/*
 * Mutable list base where subclasses supply size, element access and add, set and remove by index,
 * while AbstractList derives the rest.
 */
package unnamed

abstract class IndexedList<E> : java.util.AbstractList<E>(), MutableList<E> {
    abstract override val size: Int
    abstract override fun add(index: Int, element: E)
    abstract override fun set(index: Int, element: E): E
    abstract override fun removeAt(index: Int): E
}
