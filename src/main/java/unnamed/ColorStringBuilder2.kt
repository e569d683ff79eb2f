/*
 * Holds red, green, blue and alpha integers and turns them into text. Setting red, green or blue
 * calls converter.syncFrom(2), and so does setRgba when it finishes. Setting alpha alone makes no
 * such call.
 */
package unnamed

class ColorStringBuilder2(val converter: ColorConverter2) {
    var red = 0
        set(v) { field = v; converter.syncFrom(2) }
    var green = 0
        set(v) { field = v; converter.syncFrom(2) }
    var blue = 0
        set(v) { field = v; converter.syncFrom(2) }
    var alpha = 255

    val firstSeparator = ", "
    val secondSeparator = ", "
    val thirdSeparator = ", "
    val suffix = ""

    /**
     * Clears converter.updatesEnabled while the four setters run, then restores its earlier value
     * and calls syncFrom(2) once, so a single call follows the whole change.
     */
    fun setRgba(r: Int, g: Int, b: Int, a: Int) {
        val prev = converter.updatesEnabled
        converter.updatesEnabled = false
        red = r; green = g; blue = b; alpha = a
        converter.updatesEnabled = prev
        converter.syncFrom(2)
    }

    fun setRgbKeepAlpha(r: Int, g: Int, b: Int) = setRgba(r, g, b, alpha)

    fun format(includeAlpha: Boolean, useSeparators: Boolean): String {
        // Without alpha, a default ", " third separator is left off the end
        val comma = thirdSeparator == ", "
        return if (includeAlpha) {
            if (useSeparators)
                "$red$firstSeparator$green$secondSeparator$blue$thirdSeparator$alpha$suffix"
            else
                "$red $green $blue $alpha"
        } else {
            if (useSeparators)
                if (comma) "$red$firstSeparator$green$secondSeparator$blue"
                else "$red$firstSeparator$green$secondSeparator$blue$thirdSeparator"
            else "$red $green $blue"
        }
    }

    /**
     * With the default separators, red 10, green 20, blue 30 and alpha 255 give "10, 20, 30, 255".
     */
    override fun toString(): String = format(true, true)
}
