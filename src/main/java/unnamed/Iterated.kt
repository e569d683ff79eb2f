/*
 * Anything that hands out an iterator, so its instances work in for loops.
 */
package unnamed

interface Iterated<out T> {
    operator fun iterator(): Iterator<T>
}
