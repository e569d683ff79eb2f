/*
 * Lazily yields a seed value and then each step applied to the previous value, stopping at the
 * first null. hasNext and next share one state field, so each value is computed once and handed
 * out once.
 */
package unnamed

import java.util.NoSuchElementException

class GeneratedSequence<T>(
    val seedFunction: Action<T>,
    val stepFunction: (T) -> T,
) : Iterated<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T>, Marker {

        var nextValue: T? = null
        var state = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = nextValue
            state = -1
            return result as T
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        private fun computeNext() {
            nextValue = if (state == -2) seedFunction.invoke() else stepFunction(nextValue!!)
            // A null result ends the sequence, so a null seed gives an empty iterator.
            state = if (nextValue == null) 0 else 1
        }
    }
}
