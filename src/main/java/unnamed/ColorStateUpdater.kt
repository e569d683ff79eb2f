/*
 * Keeps three ARGB ints in step with a Color2, recomputing all of them in onColorChanged.
 */
package unnamed

/** Updates color, highlight and shadow when the supplied Color2 changes */
class ColorStateUpdater : Color2.Listener {
    var highlight: Int = 0
    var shadow: Int = 0
    var color: Int = 0

    override fun onColorChanged(colorConverter: Color2) {
        // Packs the channels into opaque ARGB, e.g. red 0x12, green 0x34, blue 0x56 gives
        // 0xFF123456.
        color = colorConverter.rgba.run { blue or (red shl 16 or 0xff000000.toInt() or (green shl 8)) }
        val hsv = colorConverter.hsv

        highlight = Color2.ColorConverter.hsvToArgb(hsv.hue, 100, 255)
        shadow = Color2.ColorConverter.hsvToArgb(hsv.hue, 100, 0)
    }
}
