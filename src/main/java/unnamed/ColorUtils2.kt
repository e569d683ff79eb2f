package unnamed

/**
 * Colour strings as the content server sends them ("ff8800" or "#ff8800").
 */
object ColorUtils2 {

    /** Puts the "#" that Color.parseColor needs in front of a colour that lacks it. */
    @JvmStatic
    fun normalizeColor(color: String): String {
        return if (color.startsWith("#")) color else "#$color"
    }
}
