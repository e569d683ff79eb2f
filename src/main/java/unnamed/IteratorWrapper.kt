/*
 * Returns the same delegate from every iterator() call, so it can be walked only once.
 */
package unnamed

class IteratorWrapper(val delegate: Iterator<Any?>) :
    Iterated<Any?> {
    override fun iterator(): Iterator<Any?> {
        return delegate
    }
}
