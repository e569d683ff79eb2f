/*
 * Clears every stored cache entry, then empties the insertion-ordered map that held them.
 */
package unnamed

class EntryRegistry {

    val entries = LinkedHashMap<Any, CacheEntry>()

    fun clearAll() {
        val iterator: MutableIterator<CacheEntry> = entries.values.iterator()
        while (iterator.hasNext()) {
            val cacheEntry = iterator.next()
            cacheEntry.clear()
        }
        entries.clear()
    }
}
