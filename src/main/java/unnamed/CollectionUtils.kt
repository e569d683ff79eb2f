/*
 * Static helpers that copy an iterable into an ArrayList and remove elements that match a
 * predicate. Removal either goes through an iterator on any mutable collection or compacts an
 * ArrayList in place and trims its tail.
 */
package unnamed

open class CollectionUtils : CollectionsBase() {
    companion object {
        fun addAll(
            elements: Iterable<Any?>,
            list: ArrayList<Any?>,
        ) {
            // A Collection is handed to addAll in one call, while any other Iterable is walked and
            // added element by element.
            if (elements is Collection<Any?>) {
                list.addAll(elements)
            } else {
                for (element: Any? in elements) {
                    list.add(element)
                }
            }
        }

        // Removes every element for which the predicate returns predicateResultToRemove.
        fun removeAll(
            collection: MutableCollection<Any?>,
            predicate: OneArgFunction<Any?, Boolean>,
            predicateResultToRemove: Boolean,
        ): Boolean {
            val iterator = collection.iterator()
            var removed = false
            while (iterator.hasNext()) {
                // Comparing with the flag lets one method drop matches (true) or keep only matches
                // (false). The method returns true when at least one element was removed.
                if (predicate.invoke(iterator.next()) == predicateResultToRemove) {
                    iterator.remove()
                    removed = true
                }
            }
            return removed
        }

        // Compacts the non-matching elements to the front, then trims the tail.
        fun removeFirstAllMatching(list: ArrayList<Any?>, predicate: OneArgFunction<Any?, Boolean>) {
            var writeIndex = 0
            // For [a, b, a] with a predicate matching a, b is copied to index 0 and writeIndex
            // ends at 1. An empty list skips the loop and leaves writeIndex at 0, so nothing is
            // trimmed.
            for (readIndex in 0..list.lastIndex) {
                val element = list[readIndex]
                if (predicate.invoke(element)) {
                    continue
                }
                if (writeIndex != readIndex) {
                    list[writeIndex] = element
                }
                writeIndex++
            }
            if (writeIndex < list.size) {
                var index = list.lastIndex
                if (writeIndex <= index) {
                    // Removing from the last index down to writeIndex avoids shifting the
                    // remaining elements. In the example, index 2 and then index 1 are removed,
                    // which leaves [b].
                    while (true) {
                        list.removeAt(index)
                        if (index == writeIndex) return
                        index--
                    }
                }
            }
        }
    }
}
