/*
 * Iteration contract whose hasNext may suspend; call it before next.
 */
package unnamed

interface SuspendIterator<E> {
    operator fun next(): E

    suspend operator fun hasNext(): Boolean
}
