// MapBuilder's key helpers are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.MapBuilder

/**
 * A live view of backingMap's keys: membership, removal, size and iteration all go to the map, and
 * no keys are stored here.
 */
class MapBuilderKeySet<E>(
    @JvmField val backingMap: MapBuilder<E, *>
) : AbstractCountedSet<E>() {
    /**
     * A key alone has no value to pair with, so both add methods throw
     * UnsupportedOperationException.
     */
    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun contains(element: E): Boolean = backingMap.containsKey(element)

    /**
     * removeKey yields a negative index when the key is absent, so this returns true only when a
     * key was removed.
     */
    override fun remove(element: E): Boolean = backingMap.removeKey(element) >= 0

    override fun removeAll(elements: Collection<E>): Boolean {
        // The check runs before delegating, so a read-only builder throws before any element is
        // examined.
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }

    override val size: Int get() = backingMap.size
    override fun isEmpty(): Boolean = backingMap.isEmpty()
    override fun iterator(): MutableIterator<E> = backingMap.keysIterator()
    override fun clear() { backingMap.clear() }
}
