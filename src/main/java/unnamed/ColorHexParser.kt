/*
 * Parses "#RRGGBB" or "#RRGGBBAA" strings into the red, green and blue fields. It writes the alpha
 * into the shared converter's color and then calls syncFrom(7). getBlue turns the stored channels
 * back into hex through Color2.toHexString.
 */
package unnamed

class ColorHexParser constructor(colorConverter: Color2) {
    private val converter = colorConverter
    private val set = true
    private var blue = 0
    var green = 0
        private set

    var red = 0
        private
            set

    /**
     * The converter's current alpha is appended only when withAlpha is true.
     */
    fun getBlue(withAlpha: Boolean): String {
        val str: String
        if (withAlpha) {
            str =
                Color2.toHexString(red, green, blue, converter.color.alpha)
        } else {
            str =
                Color2.toHexString(red, green, blue)
        }
        return str
    }

    fun getColorFromHex(hexString: String) {
        val alpha: Int
        this.red = Integer.valueOf(hexString.substring(1, 3), 16)!!.toInt()
        this.green = Integer.valueOf(hexString.substring(3, 5), 16)!!.toInt()
        this.blue = Integer.valueOf(hexString.substring(5, 7), 16)!!.toInt()
        // "#FF8000" gives red 255, green 128 and blue 0, and because set is true it keeps the
        // converter's existing alpha; "#FF800080" sets alpha to 128.
        if (hexString.length == 7) {
            alpha = if (set) converter.color.alpha else 255
        } else {
            alpha = Integer.valueOf(hexString.substring(7, 9), 16)!!.toInt()
        }
        converter.color.alpha = alpha
        converter.syncFrom(7)
    }
}
