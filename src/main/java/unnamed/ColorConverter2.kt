/*
 * Keeps one color in six models (RGBA, HSV, HSL, HWB, CMYK and hex) consistent, with RGBA as the
 * hub through which every conversion passes. A change to one model is announced by calling
 * syncFrom with that model's number. syncFrom converts the source model to RGB and then rebuilds
 * the other models with the update* methods or inline formulas. An updatesEnabled flag makes
 * nested syncFrom calls return at once, so the listener fires once per outer change. The companion
 * holds stateless helpers: hue-to-channel math, hex formatting, an HSV-to-ARGB shortcut and
 * parsing of named or hex color strings.
 */
package unnamed

import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps several color models in sync. Conversions between the models may introduce small rounding errors.
 */
class ColorConverter2 {

    /**
     * Re-entry guard for syncFrom: false while a sync is running, so syncFrom calls made during it
     * return at once; setting it false from outside stops all syncing.
     */
    var updatesEnabled = true

    // Tells which models are kept up to date, indexed by model number
    val updateConverters = booleanArrayOf(
            false, // 0  irrelevant
            true,  // 1  RGBA
            true,  // 2  RGB
            true,  // 3  HSV
            true,  // 4  HSL
            true,  // 5  HWB
            true,  // 6  CMYK
            true   // 7  HEX

    )

    /**
     * Each model object is built with this converter so it can report its changes back; these
     * initializers run before either secondary constructor's body, so the models exist when the
     * constructors call into them.
     */
    val rgba: ColorStringUtils2 = ColorStringUtils2(this)
    val cmyk: ColorStringBuilder = ColorStringBuilder(this)
    val hsl: ColorValueFormatter = ColorValueFormatter(this)
    val hsv: ColorValues = ColorValues(this)
    val hwb: Hwb = Hwb(this)
    val hex: ColorHexParser = ColorHexParser(this)

    /**
     * Notified once at the end of each outermost syncFrom, after every model has been updated.
     */
    interface Listener {
        fun onColorChanged(color: ColorConverter2)
    }

    var listener: Listener? = null


    /**
     * Constructs a converter pointed to the color given as a hex string
     */
    constructor(hexString: String) {
        // Loads the color through the hex model, so the other models get filled from it.
        this.hex.setColorFromHex(hexString)
    }

    /**
     * Constructs a new converter pointed to the specified color
     *
     * @param argb color packed as ARGB
     */
    constructor(argb: Int) {
        // Unpacks the ARGB int: shr then and 0xFF isolates each color byte, and ushr 24 keeps
        // alpha in 0..255 instead of sign-extending it.
        rgba.setRgba(
            argb shr 16 and 0xFF,
            argb shr 8 and 0xFF,
            argb and 0xFF, argb ushr 24
        )
    }


    /**
     * Updates the CMYK model from the RGBA values
     */
    fun updateCmyk() {
        // Converts RGB to CMYK percentages; e.g. (255,0,0) gives r=1, g=0, b=0, k=min(0,1,1)=0,
        // c=0, m=1, y=1, so CMYK is 0,100,100,0.
        if (!updateConverters[6])
            return


        val r = rgba.red.toDouble() / 255
        val g = rgba.green.toDouble() / 255
        val b = rgba.blue.toDouble() / 255

        val k = min(min(1 - r, 1 - g), 1 - b) // Таким вот хитрым способом, от черного - к цветному
        var c = 0.0
        var m = 0.0
        var y = 0.0
        // Pure black gives k=1, which would make every division by (1 - k) divide by zero, so c, m
        // and y stay 0.
        if (k != 1.0) {
            c = (1 - r - k) / (1 - k)
            m = (1 - g - k) / (1 - k)
            y = (1 - b - k) / (1 - k)
        }

        cmyk.channel1 = MathUtils.roundToInt(c * 100)
        // These syncFrom calls go through the model's converter and return at once while a sync is
        // running there, which is the case when syncFrom called this method.
        cmyk.converter.syncFrom(6)
        cmyk.channel2 = MathUtils.roundToInt(m * 100)
        cmyk.converter.syncFrom(6)
        cmyk.channel3 = MathUtils.roundToInt(y * 100)
        cmyk.converter.syncFrom(6)
        cmyk.channel4 = MathUtils.roundToInt(k * 100)
        cmyk.converter.syncFrom(6)
    }

    /**
     * Updates the HEX model from the RGBA values
     */
    fun updateHex() {
        if (!updateConverters[7])
            return
        // Alpha is not passed, so the hex model only ever receives the RGB part.
        val hexColor = ColorConverter.toHexString(rgba.red, rgba.green, rgba.blue)
        hex.setColorFromHex(hexColor)
    }

    /**
     * Updates the HSL model from the RGBA values
     */
    fun updateHsl() {
        // Converts RGB to HSL; e.g. (255,128,0) gives cmax=1, cmin=0, delta=1, l=0.5,
        // s=delta/sum=1, h=(0.502-0)/1=0.502, /6=0.0837, times 360 gives hue 30.
        if (!updateConverters[4])
            return
        val r = rgba.red.toDouble() / 255
        val g = rgba.green.toDouble() / 255
        val b = rgba.blue.toDouble() / 255

        val cmin = min(min(r, g), b)
        val cmax = max(max(r, g), b)
        val delta = cmax - cmin

        val sum = cmax + cmin
        val l = sum / 2

        var h = 0.0
        var s = 0.0

        if (cmax != cmin) {
            // Lightness above one half uses the other denominator, which keeps saturation within
            // 0..1 near white.
            s = if (l > 0.5) delta / (2 - cmax - cmin) else delta / sum

            // The sector formula gives h in [0, 6); adding 6 when g < b moves hues of the red
            // sector that would be negative into 5..6, so hue never goes below 0 degrees.
            h = if (cmax == r) (g - b) / delta + (if (g < b) 6.0 else 0.0)
            else if (cmax == g) (b - r) / delta + 2
            else if (cmax == b) (r - g) / delta + 4
            else 0.0
            h /= 6
        }

        hsl.hue = MathUtils.roundToInt(h * 360)
        hsl.converter.syncFrom(4)
        hsl.saturation = MathUtils.roundToInt(s * 100)
        hsl.converter.syncFrom(4)
        hsl.brightness = MathUtils.roundToInt(l * 100)
        hsl.converter.syncFrom(4)

    }

    /**
     * Updates the HSV model from the RGBA values
     */
    fun updateHsv() {
        if (!updateConverters[3])
            return


        val r = rgba.red.toDouble() / 255
        val g = rgba.green.toDouble() / 255
        val b = rgba.blue.toDouble() / 255

        val cmin = min(min(r, g), b)
        val cmax = max(max(r, g), b)
        val delta = cmax - cmin

        var h = 0.0
        // Saturation is delta divided by value; black (cmax 0) would divide by zero, so it is
        // defined as 0.
        val s = if (cmax != 0.0) delta / cmax else 0.0

        if (cmax != cmin) {
            h = (if (cmax == r) (g - b) / delta + (if (g < b) 6.0 else 0.0) else if (cmax == g) (b - r) / delta + 2 else if (cmax == b) (r - g) / delta + 4 else 0.0) / 6
        }


        // Hue goes through setHue while the other channels are assigned as properties; hue is
        // followed by no syncFrom call, so the next one reports it.
        hsv.setHue(MathUtils.roundToInt(h * 360))
        hsv.saturation = MathUtils.roundToInt(s * 100.0)
        hsv.converter.syncFrom(3)
        hsv.brightness = MathUtils.roundToInt(cmax * 100.0)
        hsv.converter.syncFrom(3)
    }

    /**
     * Updates the HWB model from the RGBA values
     */
    fun updateHwb() {
        if (!updateConverters[5])
            return
        // Whiteness is the smallest channel and blackness is 1 minus the largest; hue uses the
        // same sector formula as HSV and HSL.
        val r = rgba.red.toDouble() / 255
        val g = rgba.green.toDouble() / 255
        val b = rgba.blue.toDouble() / 255

        val cmax = max(max(r, g), b)
        val cmin = min(min(r, g), b)

        val w = cmin
        val k = 1 - cmax
        val delta = cmax - cmin

        var h = 0.0
        if (cmax != cmin) {
            h = if (cmax == r) (g - b) / delta + (if (g < b) 6.0 else 0.0) else if (cmax == g) (b - r) / delta + 2.0 else if (cmax == b) (r - g) / delta + 4.0 else 0.0
            h /= 6
        }

        hwb.hue = MathUtils.roundToInt(h * 360)
        hwb.converter.syncFrom(5)
        hwb.whiteness = MathUtils.roundToInt(w * 100)
        hwb.converter.syncFrom(5)
        hwb.blackness = MathUtils.roundToInt(k * 100)
        hwb.converter.syncFrom(5)
    }


    /**
     * Syncs all the color representations from source converter
     *
     * @param modelName index of the source model
     */
    fun syncFrom(modelName: Int) {
        // Nested call while a sync is running (from a model setter or an update* method): nothing
        // to do, the outer call finishes the work.
        if (!updatesEnabled)
            return

        updatesEnabled = false

        when (modelName) {
            // RGB or RGBA changed: each derived model is rebuilt straight from the RGBA values.
            1, 2 -> run {
                updateCmyk()
                updateHex()
                updateHsv()
                updateHsl()
                updateHwb()
            }
            3 -> {

                // HSV to RGBA
                val h: Double = hsv.hue / 360.0
                val s: Double = hsv.saturation / 100.0
                val v: Double = hsv.brightness / 100.0

                var r = 0.0
                var b = 0.0
                var g = 0.0
                // Zero saturation is a gray, so all channels equal the value.
                if (s == 0.0) {
                    r = v
                    g = v
                    b = v
                } else {
                    // i is the 60-degree sector and f the position inside it; e.g. hue 30, s=1,
                    // v=1 gives h*6=0.5, i=0, f=0.5, p=0, q=0.5, t=0.5, so case 0 yields r=1,
                    // g=0.5, b=0.
                    val i: Int = (h * 6).toInt()
                    val f: Double = h * 6 - i
                    val p = v * (1 - s)
                    val q = v * (1 - f * s)
                    val t = v * (1 - (1 - f) * s)
                    when (i % 6) {
                        0 -> {
                            r = v
                            g = t
                            b = p
                        }
                        1 -> {
                            r = q
                            g = v
                            b = p
                        }
                        2 -> {
                            r = p
                            g = v
                            b = t
                        }
                        3 -> {
                            r = p
                            g = q
                            b = v
                        }
                        4 -> {
                            r = t
                            g = p
                            b = v
                        }
                        5 -> {
                            r = v
                            g = p
                            b = q
                        }
                    }
                }

                rgba.setRed(MathUtils.roundToInt(r * 255))
                rgba.setGreen(MathUtils.roundToInt(g * 255))
                rgba.setBlue(MathUtils.roundToInt(b * 255))

                updateCmyk()
                updateHex()
                updateHwb()

                // HSV to HSL
                val sv = hsv.saturation / 100.0
                val vv = hsv.brightness / 100.0

                val vl = (2 - sv) * vv / 2

                // Lightness 0 or 1 is black or white, where saturation is undefined and the
                // denominator would be 0, so it is set to 0.
                val sl: Double = if (vl == 0.0 || vl == 1.0) 0.0 else (sv * vv) / (if (vl < 0.5) vl * 2 else 2 - vl * 2)

                hsl.hue = hsv.hue
                hsl.converter.syncFrom(4)
                hsl.saturation = MathUtils.roundToInt(sl * 100)
                hsl.converter.syncFrom(4)
                hsl.brightness = MathUtils.roundToInt(vl * 100)
                hsl.converter.syncFrom(4)
            }
            4 -> {

                // HSL to RGBA
                val h: Double = hsl.hue / 360.0
                val s: Double = hsl.saturation / 100.0
                val l: Double = hsl.brightness / 100.0

                var r = 0.0
                var b = 0.0
                var g = 0.0

                if (s == 0.0) {
                    r = l
                    g = l
                    b = l
                } else {
                    // Standard HSL-to-RGB: q and p are the upper and lower channel levels, and the
                    // three hues are offset by one third of the circle each.
                    val q = if (l < 0.5) l * (1 + s) else l + s - l * s
                    val p = 2 * l - q
                    r = hueToChannel(p, q, h + 1.0 / 3.0)
                    g = hueToChannel(p, q, h)
                    b = hueToChannel(p, q, h - 1.0 / 3.0)
                }

                rgba.setRed(MathUtils.roundToInt(r * 255))
                rgba.setGreen(MathUtils.roundToInt(g * 255))
                rgba.setBlue(MathUtils.roundToInt(b * 255))

                updateCmyk()
                updateHex()
                // HSL to RGBA END

                updateHwb()
                // HSL to HSV directly; e.g. sl=1, vl=0.5 gives sv=0.5, vv=1, sv2=0.5*2/1=1, so HSV
                // saturation and value are both 100.
                if (updateConverters[3]) {
                    val sl: Double = hsl.saturation / 100.0
                    val vl: Double = hsl.brightness / 100.0
                    val sv: Double = sl * (if (vl < 0.5) vl else 1 - vl)
                    var vv = vl + sv
                    // With lightness 0 the color is black and the saturation cannot be recovered,
                    // so the current HSV saturation is kept.
                    val sv2 = if (vl > 0) sv * 2 / vv else hsv.saturation / 100.0
                    vv *= 100.0

                    hsv.setHue(hsl.hue)
                    hsv.saturation = MathUtils.roundToInt(sv2 * 100)
                    hsv.converter.syncFrom(3)
                    hsv.brightness = MathUtils.roundToInt(vv)
                    hsv.converter.syncFrom(3)
                }
            }
            5 -> {

                // HWB to RGBA
                var w = hwb.whiteness / 100.0
                var k: Double = hwb.blackness / 100.0
                val h: Double = hwb.hue / 360.0


                var r: Double
                var b: Double
                var g: Double

                // Saturation is fixed at 1 and lightness at 0.5, so q=1 and p=0 and the channels
                // below are the pure, fully saturated color of the HWB hue.
                var s: Double = 100 / 100.0
                var l: Double = 50 / 100.0

                if (s == 0.0) {
                    r = l
                    g = l
                    b = l
                } else {
                    val q = if (l < 0.5) l * (1 + s) else l + s - l * s
                    val p = 2 * l - q
                    r = hueToChannel(p, q, h + 1.0 / 3.0)
                    g = hueToChannel(p, q, h)
                    b = hueToChannel(p, q, h - 1.0 / 3.0)
                }

                // The pure hue color is packed as opaque ARGB and unpacked again, which rounds
                // each channel to a whole 0..255 step before whiteness and blackness are mixed in.
                var resultColor = MathUtils.roundToInt(b * 255) or
                        (0xFF000000.toInt() or
                                (MathUtils.roundToInt(r * 255) shl 16) or
                                (MathUtils.roundToInt(g * 255) shl 8))


                var rs: Double = (resultColor shr 16 and 0xFF).toDouble() / 255
                var gs: Double = (resultColor shr 8 and 0xFF).toDouble() / 255
                var bs: Double = (resultColor and 0xFF).toDouble() / 255
                // whiteness and blackness are scaled down when they add up to more than 100%
                val total = w + k
                // e.g. w=0.6 and k=0.6 sum to 1.2 and become 0.5 each, so mult=0 and every channel
                // is 0.5, a mid gray.
                if (total > 1) {
                    w /= total
                    k /= total
                }
                // The pure color is scaled by what whiteness and blackness leave over, then
                // whiteness is added to every channel.
                val mult: Double = 1 - w - k
                rs = rs * mult + w
                gs = gs * mult + w
                bs = bs * mult + w

                rgba.setRed(MathUtils.roundToInt(255 * rs))
                rgba.setGreen(MathUtils.roundToInt(255 * gs))
                rgba.setBlue(MathUtils.roundToInt(255 * bs))

                updateCmyk()
                updateHex()
                updateHsv()
                updateHsl()
            }
            6 -> {
                // CMYK to RGBA
                val c: Double = cmyk.channel1 / 100.0
                val m: Double = cmyk.channel2 / 100.0
                val y: Double = cmyk.channel3 / 100.0
                val k: Double = cmyk.channel4 / 100.0
                // Each channel is 1 minus its ink share plus black, capped at 1; e.g. c=0, m=1,
                // y=1, k=0 gives r2=1, g2=0, b2=0, which is red.
                val r2 = 1 - min(1.0, c * (1 - k) + k)
                val g2 = 1 - min(1.0, m * (1 - k) + k)
                val b2 = 1 - min(1.0, y * (1 - k) + k)
                rgba.setRed(MathUtils.roundToInt(r2 * 255))
                rgba.setGreen(MathUtils.roundToInt(g2 * 255))
                rgba.setBlue(MathUtils.roundToInt(b2 * 255))
                updateHex()
                updateHsv()
                updateHsl()
                updateHwb()
            }
            7 -> {
                // Hex carries only RGB, so alpha is taken from the current RGBA value.
                rgba.setRgbKeepAlpha(hex.red, hex.green, hex.blue)
                updateCmyk()
                updateHsv()
                updateHsl()
                updateHwb()
            }
        }

        // Runs after all models are consistent, then reopens syncing so the next outer change is
        // handled.
        listener?.onColorChanged(this)
        updatesEnabled = true
    }



    override fun toString(): String {
        return ("RGBA(" + rgba + "), "
                + "HSL(" + hsl + "), "
                + "HSV(" + hsv + "), "
                + "HWB(" + hwb + "), "
                + "CMYK(" + cmyk + "), "
                + "HEX(" + hex + ")")
    }

    /**
     * Stateless helpers that need no converter instance.
     */
    companion object ColorConverter {
        /**
         * Converts a hue and a value at full saturation, plus an alpha, to an ARGB color
         *
         * @param h     hue 0-360
         * @param v     value 0-100
         * @param alpha 0-255
         */
        fun hsvToArgb(h: Int, v: Int, alpha: Int): Int {

            // HSV to RGB
            val h2 = h / 360.0
            var r: Double
            var g: Double
            var b: Double
            // Saturation is fixed at full, so p is always 0, and the s2 == 0 branch never runs.
            val s2 = 100 / 100.0
            val v2 = v / 100.0

            if (s2 == 0.0) {
                r = v2
                g = v2
                b = v2
            } else {
                // e.g. h=360 gives h2=1, i=6, and 6 % 6=0 picks case 0 with f=0, so the result is
                // red; a negative hue gives a negative remainder and falls into the black else
                // branch.
                val i = (h2 * 6).toInt()
                val f = h2 * 6 - i
                val p = v2 * (1 - s2)
                val q = v2 * (1 - f * s2)
                val t = v2 * (1 - (1 - f) * s2)
                when (i % 6) {
                    0 -> {
                        r = v2
                        g = t
                        b = p
                    }
                    1 -> {
                        r = q
                        g = v2
                        b = p
                    }
                    2 -> {
                        r = p
                        g = v2
                        b = t
                    }
                    3 -> {
                        r = p
                        g = q
                        b = v2
                    }
                    4 -> {
                        r = t
                        g = p
                        b = v2
                    }
                    5 -> {
                        r = v2
                        g = p
                        b = q
                    }
                    else -> {
                        r = 0.0
                        g = 0.0
                        b = 0.0
                    }
                }
            }
            // alpha shl 24 fills the top byte, so an alpha of 128 or more makes the returned Int
            // negative.
            val resultColor = (alpha shl 24) or
                    (MathUtils.roundToInt(r * 255) shl 16) or
                    (MathUtils.roundToInt(g * 255) shl 8) or
                    MathUtils.roundToInt(b * 255)

            return resultColor
        }

        /**
         * Gives one RGB channel for HSL: tf is wrapped into 0..1, then the channel rises from p to
         * q in the first sixth, stays at q up to one half, falls back to p by two thirds and is p
         * after that. E.g. p=0, q=1: tf=1/3 gives 1, tf=0 gives 0.
         */
        fun hueToChannel(p: Double, q: Double, t: Double): Double {
            var tf = t
            if (tf < 0.0) tf += 1.0
            if (tf > 1.0) tf -= 1.0

            return if (tf < 1.0 / 6) p + (q - p) * 6.0 * tf else if (tf < 1.0 / 2) q else if (tf < 2.0 / 3) p + ((q - p) * ((2.0 / 3.0) - tf) * 6.0) else p

        }

        /**
         * Returns a hex string identifying the color
         *
         * @param r     0-255
         * @param g     0-255
         * @param b     0-255
         * @param a     alpha, -1 when not given; not part of the result
         * @param upper true to use uppercase characters
         * @return an hex string (e.g. #F6DE3A)
         */
        fun toHexString(r: Int, g: Int, b: Int, a: Int = -1, upper: Boolean = true): String {

            // Each component is written as two lowercase hex digits, e.g. 246 as f6, and then
            // upper or lower case is applied to the whole string.
            val k = if (a == -1) String.format("%02x%02x%02x", r, g, b) else String.format("%02x%02x%02x", r, g, b)

            return "#" + if (upper) k.uppercase() else k.lowercase()
        }



         /**
          * Keys are lowercase, which matches how parseColor normalizes its input; several keys
          * share a value, e.g. gray and grey.
          */
         val NAMED_COLORS: HashMap<String, Int> = hashMapOf(
            "black" to -16777216,
            "darkgray" to -12303292,
            "gray" to -7829368,
            "lightgray" to -3355444,
            "white" to -1,
            "red" to -65536,
            "green" to -16711936,
            "blue" to -16776961,
            "yellow" to -256,
            "cyan" to -16711681,
            "magenta" to -65281,
            "aqua" to -16711681,
            "fuchsia" to -65281,
            "darkgrey" to -12303292,
            "grey" to -7829368,
            "lightgrey" to -3355444,
            "lime" to -16711936,
            "maroon" to -8388608,
            "navy" to -16777088,
            "olive" to -8355840,
            "purple" to -8388480,
            "silver" to -4144960,
            "teal" to -16744320
        )

        /**
         * Parse a color given in a string or hex format.
         *
         * @param colorString The string value to parse to generate a color.
         * Valid values are: a web color name or a hex string of form #RRGGBB or #AARRGGBB.
         * @return The new color as a an android color integer.
         */
        fun parseColor(colorString: String): Int{
            var key = colorString
            return if (key[0] == '#') {
                // Use a long to avoid rollovers on #ffXXXXXX
                var color = key.substring(1).toLong(16)
                if (key.length == 7) {
                    // Set the alpha value
                    color = color or -0x1000000L
                } else if (key.length != 9) {
                    throw IllegalArgumentException("Unknown color")
                }
                color.toInt()
            } else {
                // Locale.ROOT keeps lowercasing the same under every default locale, so "Red" and
                // "RED" both find "red".
                key = key.lowercase(Locale.ROOT)
                if (!NAMED_COLORS.containsKey(key)) {
                    throw IllegalArgumentException("Unknown color")
                } else NAMED_COLORS[key]!!
            }
        }


    }
}
