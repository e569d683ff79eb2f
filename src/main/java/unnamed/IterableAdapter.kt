package unnamed

class IterableAdapter(source: Iterated) : Iterable<Any?> {
    val source: ItemSequence = source

    override operator fun iterator(): Iterator<Any> {
        return source.iterator()
    }
}
