/*
 * Holds a float value that is always kept within the bounds lower and upper, in whichever order
 * they are given.
 */
package unnamed

internal class RangeValue(val lower: Float, val upper: Float) {

    var current: Float = Math.min(lower, upper)
        set(value) {
            val min = Math.min(lower, upper)
            val max = Math.max(lower, upper)
            field = when {
                value < min -> {
                    min
                }
                value > max -> {
                    max
                }
                else -> {
                    value
                }
            }
        }

    fun setCurrentFromFraction(fraction: Float, range: Float) {
        // Example: lower 0, upper 10, range 2, fraction 4 gives 0 - (-10 * 0.5) = 5; results
        // outside the bounds are clamped by the setter.
        current = lower - ((lower - upper) * (range / fraction))
    }

    override fun toString(): String {
        return "lower: $lower, upper: $upper, current: $current"
    }

}
