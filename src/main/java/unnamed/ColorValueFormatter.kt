/*
 * Holds hue, saturation and brightness as ints and renders them as text, either bare or with
 * degree and percent marks. setHsb writes the three values while the converter's updatesEnabled is
 * off, then turns it back on and calls syncFrom(4) once more.
 */
package unnamed

class ColorValueFormatter(@JvmField val colorConverter: Color2) {
    @JvmField
    val brightnessSuffix = "%"
    @JvmField
    var hue: Int = 0
    @JvmField
    val hueSeparator = "°, "
    @JvmField
    var saturation: Int = 0
    @JvmField
    var brightness: Int = 0
    @JvmField
    val saturationSeparator = "%, "

    fun format(withIndicators: Boolean): String {
        if (withIndicators) {
            // With hue 200, saturation 50 and brightness 80 this gives "200°, 50%, 80%", while the
            // bare form gives "200 50 80".
            return hue.toString() + hueSeparator + saturation + saturationSeparator + brightness + brightnessSuffix
        }
        return hue.toString() + " " + saturation + " " + brightness
    }

    fun setHsb(hue: Int, saturation: Int, brightness: Int) {
        colorConverter.updatesEnabled = false
        this.hue = hue
        colorConverter.syncFrom(4)
        this.saturation = saturation
        colorConverter.syncFrom(4)
        this.brightness = brightness
        colorConverter.syncFrom(4)
        colorConverter.updatesEnabled = true
        colorConverter.syncFrom(4)
    }


    override fun toString(): String {
        return format(true)
    }
}
