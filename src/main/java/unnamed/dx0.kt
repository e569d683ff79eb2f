/*
 * An inclusive Int range with step 1, in which all empty ranges equal each other and share hash
 * -1.
 */
package unnamed

class dx0(start: Int, endInclusive: Int) : IntProgressionBase(start, endInclusive, 1) {
    override fun equals(other: Any?): Boolean {
        if (other is dx0) {
            if (!isEmpty() || !other.isEmpty())
            {
                val that = (other as IntProgressionBase)
                // Once either side is non-empty, both ends must match.
                if (first != that.first || last != that.last)
                    return false
            }
            return true
        }
        return false
    }

    operator fun contains(value: Int): Boolean = first <= value && value <= last

    companion object {
        @JvmField
        val EMPTY = dx0(1, 0)
    }

    override fun isEmpty(): Boolean = first > last

    /**
     * A non-empty range hashes as 31*first+last, so 2..5 gives 67.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"
}
