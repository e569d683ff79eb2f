package unnamed

/**
 * This is a mutable CreationExtras whose values live in a_4, keyed by CreationExtras.b.
 */
class MutableCreationExtras : CreationExtras {

    /**
     * Instantiates an extras holder with the provided initial values.
     *
     * @param initialExtras the extras that this [CreationExtras] instance is
     * filled with.
     */
    constructor(initialExtras: CreationExtras = CreationExtras.a.b) {
        // With no argument, it starts from the entries of CreationExtras.a.b.
        a_4.putAll(initialExtras.a_4)
    }

    /**
     * Returns a value associated with the specified [key] or `null`
     * if value for this [key] was not set.
     */
    fun <T> get(key: CreationExtras.b<T>): T? {
        // The stored type is not checked here. A mismatched T fails only where the result is used.
        @Suppress("UNCHECKED_CAST") // unsafe cast
        return a_4[key] as T?
    }

    /**
     * Associates the specified [value] with the specified
     * [key] in the [CreationExtras] instance.
     */
    operator fun <T> set(key: CreationExtras.b<T>, value: T) {
        // This replaces any value already stored under the key.
        a_4[key] = value
    }
}
