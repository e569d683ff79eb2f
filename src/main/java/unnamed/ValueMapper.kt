package unnamed

/**
 * Represents a function that maps or transforms a value to another value.
 * @param <E> the type of the value to be transformed
 */
fun interface ValueMapper<E> {

    /**
     * Transforms the given value.
     * @param value The value to be transformed.
     * @return The transformed value.
     */
    fun apply(value: E): Any?
}
