/*
 * Returns the given string without its last three characters; strings of three characters or fewer
 * give an empty string.
 */
package unnamed

open class TextTrimmer {

    companion object {
        @JvmStatic
        fun dropLastThree (
            str: String
        ): String {
            // Floored at zero, so this check always passes. For example, "hello" gives 2 and "ab"
            // gives 0, so "hello" becomes "he".
            val n = (str.length - 3).coerceAtLeast(0)
            require(n >= 0) { "Requested character count $n is less than zero." }
            val i = n.coerceAtMost(str.length)
            val sb = StringBuilder(i)
            var count = 0
            for (element in str) {
                if (count >= i) break
                sb.append(element)
                count++
            }
            return sb.toString()
        }
    }
}
