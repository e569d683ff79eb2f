/*
 * A live view of a MapBuilder's entries. Size, iteration, lookup, removal and clear all go
 * straight to the builder, so a change made through either one shows in the other. Adding entries
 * always throws UnsupportedOperationException. removeAll and retainAll call checkIsMutable on the
 * builder before running the inherited bulk logic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.MutableMap.MutableEntry
import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntrySet<K, V> constructor(
	val backing: MapBuilder<K, V>
) : AbstractCountedSet<MutableEntry<K, V>>() {
	override val size: Int
		get() = backing.size

	override fun isEmpty(): Boolean = backing.isEmpty()

	override fun contains(element: MutableEntry<K, V>): Boolean = containsEntry(element)

	override fun iterator(): MutableIterator<MutableEntry<K, V>> = backing.entriesIterator()

	override fun remove(element: MutableEntry<K, V>): Boolean = removeEntry(element)

	override fun clear(): Unit = backing.clear()

	/**
	 * A value that is not a Map.Entry returns false instead of failing the cast; removeEntry
	 * follows the same rule.
	 */
	fun containsEntry(element: Any?): Boolean = element is Map.Entry<*, *> && backing.containsEntry(element as Map.Entry<K, V>)

	fun removeEntry(element: Any?): Boolean = element is Map.Entry<*, *> && backing.removeEntry(element as Map.Entry<K, V>)

	override fun containsAll(elements: Collection<MutableEntry<K, V>>): Boolean = backing.containsAllEntries(elements)

	override fun add(element: MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

	override fun addAll(elements: Collection<MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

	override fun removeAll(elements: Collection<MutableEntry<K, V>>): Boolean {
		backing.checkIsMutable()
		return super.removeAll(elements)
	}

	override fun retainAll(elements: Collection<MutableEntry<K, V>>): Boolean {
		backing.checkIsMutable()
		return super.retainAll(elements)
	}
}
