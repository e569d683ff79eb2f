package unnamed

class ColorValues(
    private val colorConverter: Color2
) {
    // Holds the three component values as integers.
    var brightness = 0
    /**
     * Only hue calls syncFrom(3) when assigned. Saturation and brightness do not.
     */
    var hue: Int = 0
        set(hue) {
            field = hue

            colorConverter.syncFrom(3)
        }

    var saturation = 0

    /**
     * Sets all of the components in a single operation, with converter updates
     * disabled until all three are set.
     * @param hue
     * @param saturation
     * @param brightness
     */
    fun setAll(hue: Int, saturation: Int, brightness: Int) {
        colorConverter.updatesEnabled = false
        // The hue setter's sync and the next two calls run while updatesEnabled is false. The
        // final call runs after all three values are set.
        this.hue = hue
        this.saturation = saturation
        colorConverter.syncFrom(3)
        this.brightness = brightness
        colorConverter.syncFrom(3)
        colorConverter.updatesEnabled = true
        colorConverter.syncFrom(3)
    }

    /**
     *
     * @param includeNames Selects whether or not to append the degree and percent units.
     * @return Returns a string representation that is appropriate to the display type.
     */
    fun format(includeNames: Boolean): String {
        if (includeNames) {
            // Hue 200, saturation 50 and brightness 75 give "200°, 50%, 75%". Without names they
            // give "200 50 75".
            return "$hue$degreeSuffix$saturation$percentSeparator$brightness$percentSuffix"
        }
        return "$hue $saturation $brightness"
    }

    /**
     * Simple version of format(true)
     *
     * @return
     */
    override fun toString(): String {
        return format(true)
    }

    private val degreeSuffix = "\u00B0, "
    private val percentSuffix = "%"
    private val percentSeparator = "%, "
}
