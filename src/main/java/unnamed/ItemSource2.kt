/*
 * Fills ALL_ITEMS once, on first access to ItemSource2, from ExceptionHandlerLoader.loadAll()
 * wrapped as an ItemsSequence and passed to n32.B.
 */
package unnamed

object ItemSource2 {
    @JvmField
    val ALL_ITEMS: Collection<ExceptionHandler>

    init {
        val iterator = ExceptionHandlerLoader.loadAll()
        val wrapper = IteratorWrapper(iterator)
        val source: Any = wrapper
        val sequence = if (source is ItemsSequence) source else ItemsSequence(wrapper)
        ALL_ITEMS = n32.B(sequence) as Collection<ExceptionHandler>
    }

}
