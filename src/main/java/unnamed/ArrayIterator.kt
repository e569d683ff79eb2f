/*
 * Yields array elements in order, advancing index after each read.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * An [Iterator] over the elements of an array.
 */
class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so repeated failed calls leave index at size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
