/*
 * Holds equal-sized arrays of value slots and continuation handlers, plus a count.
 */
package unnamed

internal class ContinuationBuffer(val context: kotlin.coroutines.a, size: Int) {
    val slots: Array<Any?> = arrayOfNulls(size)
    val continuations: Array<ContinuationHandler<Any?>?> = arrayOfNulls(size)
    var count: Int = 0
}
