/*
 * Exposes a MapBuilder's values as a live mutable collection, and the file-level suppression lets
 * it reach that internal library class. Size, lookup, iteration, single removal and clear go
 * straight to the backing map. Adding throws, because a value cannot be added without a key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.MapBuilder

internal class MapBuilderValues<V>(val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {
  override val size: Int
    get() = backing.size

  override fun isEmpty(): Boolean = backing.isEmpty()

  override fun add(element: V): Boolean {
            throw UnsupportedOperationException()
        }

  override fun addAll(elements: Collection<V>): Boolean {
            throw UnsupportedOperationException()
        }

  override fun iterator(): MutableIterator<V> = backing.valuesIterator()

  override fun remove(element: V): Boolean = backing.removeValue(element)

  override fun contains(element: V): Boolean = backing.containsValue(element)

  /**
   * The backing map's mutability check runs before the inherited iterator-based removal, so it
   * applies even when no element would match.
   */
  override fun removeAll(elements: Collection<V>): Boolean {
            backing.checkIsMutable()
            return super.removeAll(elements)
        }

  override fun retainAll(elements: Collection<V>): Boolean {
            backing.checkIsMutable()
            return super.retainAll(elements)
        }

  override fun clear() = backing.clear()
}
