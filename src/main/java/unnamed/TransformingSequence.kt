/*
 * Lazily maps each element of another Iterated through transformer as it is read, caching nothing.
 */
package unnamed

class TransformingSequence<T, R>(
    val sequence: Iterated<T>,
    val transformer: (T) -> R,
) : Iterated<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R>, Marker {

        val iterator = sequence.iterator()

        override fun next(): R = transformer(iterator.next())
        override fun hasNext() = iterator.hasNext()
    }
}
