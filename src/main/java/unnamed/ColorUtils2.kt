package unnamed

import android.graphics.Color

/**
 * Colour strings as the content server sends them ("ff8800" or "#ff8800").
 */
object ColorUtils2 {

    /** Puts the "#" that Color.parseColor needs in front of a colour that lacks it. */
    @JvmStatic
    fun normalizeColor(color: String): String {
        return if (color.startsWith("#")) color else "#$color"
    }

    /** A colour picker's hex code ("AARRGGBB" or "RRGGBB", "#" or not) as a colour. */
    @JvmStatic
    fun parseHex(hexCode: String): Int = Color.parseColor(normalizeColor(hexCode))

    /** A colour as the colour lists hold it: "#RRGGBB", its alpha left out. */
    @JvmStatic
    fun formatHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
