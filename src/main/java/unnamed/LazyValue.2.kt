package unnamed

/**
 * A value that may be initialized later.
 */
interface LazyValue<out T> {
    val value: T

    /**
     * Returns `true` if the value has been initialized, and `false` otherwise.
     */
    fun isInitialized(): Boolean
}
