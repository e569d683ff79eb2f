/*
 * Base class holding an insertion-ordered parameter map, with a shared default instance.
 */
package unnamed

abstract class ParameterHolder {
    @JvmField
    val parameters: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    object DefaultHolder : ParameterHolder()

    interface ResultCallback<T>
}
