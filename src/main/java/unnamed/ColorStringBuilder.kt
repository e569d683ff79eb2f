/*
 * Holds four integer channels and renders them either as percentages joined by "%, " or as plain
 * space-separated numbers; toString uses the percentage form, e.g. 10, 20, 30, 40 gives "10%, 20%,
 * 30%, 40%".
 */
package unnamed

class ColorStringBuilder(val colorConverter: Color2) {
        var channel1: Int = 0
        var channel2: Int = 0
        var channel3: Int = 0
        var channel4: Int = 0
        val separator1 = "%, "
        val separator2 = "%, "
        val separator3 = "%, "
        val suffix = "%"

        fun format(percentage: Boolean): String = if (percentage) {
            "$channel1$separator1$channel2$separator2$channel3$separator3$channel4$suffix"
        } else {
            "$channel1 $channel2 $channel3 $channel4"
        }

        override fun toString(): String = format(true)
}
