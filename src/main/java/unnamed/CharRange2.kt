package unnamed

/**
 * A range of characters.
 */

class CharRange2(start: Char, endInclusive: Char) : BaseCharRange(start, endInclusive) {
    /**
     * EMPTY runs from 1 to 0, so first > last makes it empty.
     */
    companion object {
        /**
         * An empty range of values of type Char.
         */

        private val EMPTY = CharRange2(1.toChar(), 0.toChar())

    }

    // A range with first > last is empty; all empty ranges are equal.
    public override fun equals(other: Any?): Boolean =
        other is CharRange2 && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, matching equals; 'a'..'c' gives 31*97+99 = 3106.
     */
    public override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.toInt() + last.toInt())

    public override fun toString(): String = "$first..$last"
}
