/*
 * Exposes an Iterated source as a Kotlin Iterable by delegating iterator().
 */
package unnamed

class IterableAdapter(source: Iterated<Any?>) : Iterable<Any?> {
    val source: Iterated<Any?> = source

    override operator fun iterator(): Iterator<Any?> {
        return source.iterator()
    }
}
