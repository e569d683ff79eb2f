/*
 * Yields start, start+step, and so on up to last inclusive; for example, 0, 4, 2 gives 0, 2, 4.
 * Iteration ends only when next equals last exactly.
 */
package unnamed

import java.util.NoSuchElementException

class IntRangeIterator(start: Int, val last: Int, val step: Int) : IntIterator() {
    var hasMore = if (step > 0) start <= last else start >= last
    var next: Int = if (hasMore) start else last

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        // Returning last ends the sequence, and any later call throws.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
