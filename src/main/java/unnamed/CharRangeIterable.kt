package unnamed

/**
 * A range of values of type [Char].
 */
public open class CharRangeIterable
/**
 * Creates a range of values.
 *
 * @param first First value.
 * @param last Last value (included).
 */
public constructor(first: Char, last: Char) : Iterable<Char> {

    /**
     * The first element in the range.
     */
     val first: Char = (first)

    /**
     * The last element in the range.
     */
    val last: Char = (CoroutineUtils.progressionLastElement(first, last, 1).toChar())

    /**
     * The step for iterating through the range.
     */
    val step: Int = 1

    // Walks from first to last inclusive with step 1. last is normalised through
    // progressionLastElement using that same step.
    override fun iterator(): Iterator<Char> = CharStepIterator(first, last, step)
}
