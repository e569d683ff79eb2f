/*
 * Returns a Collection's size, and 10 for any Iterable that is not a Collection.
 */
package unnamed

fun Iterable<*>.collectionSize(): Int = if (this is Collection<*>) this.size else 10
