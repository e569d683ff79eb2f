/*
 * Converts between IntegerHSLColor values and packed ARGB ints for a color picker. getSliderValue
 * loads the hue and the scaled saturation and lightness into the reused valueBuffer and converts
 * it with ColorTools.hslToColor. getSliderPosition adds the color's alpha to that result, and
 * onColorSelected runs the reverse conversion back into the color's values. Every method throws
 * IllegalArgumentException for any other ColorModel type.
 */
package unnamed

import android.graphics.Color
import com.dravorio.maker.instagram.post.views.colorpicker.model.ColorModel
import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerHSLColor
import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerHSLColor.Component

class HslModel : ColorPickerListener {
    /**
     * Overwritten by every getSliderValue call, so it holds only the last color read.
     */
    @JvmField
    val valueBuffer = FloatArray(3)

    // Keeps the hue and uses the default saturation and lightness
    fun getDefaultSliderValue(colorType: ColorModel): Int {
        require(colorType is IntegerHSLColor) { "Unsupported color type supplied" }
        val color = colorType as IntegerHSLColor
        defaultBuffer[Component.H.index] = color.hue
        defaultBuffer[Component.S.index] = Component.S.normalizedDefaultValue
        defaultBuffer[Component.L.index] = Component.L.normalizedDefaultValue
        return ColorTools.hslToColor(defaultBuffer)
    }

    override fun getSliderPosition(colorType: ColorModel): Int {
        require(colorType is IntegerHSLColor) { "Unsupported color type supplied" }
        return ColorTools.withAlpha(getSliderValue(colorType),
                (colorType as IntegerHSLColor).values[Component.A.index])
    }

    override fun getSliderValue(colorType: ColorModel): Int {
        require(colorType is IntegerHSLColor) { "Unsupported color type supplied" }
        val color = colorType as IntegerHSLColor
        valueBuffer[Component.H.index] = color.hue
        valueBuffer[Component.S.index] =
            color.saturation.toFloat() / Component.S.maxValue
        valueBuffer[Component.L.index] =
            color.lightness.toFloat() / Component.L.maxValue
        return ColorTools.hslToColor(valueBuffer)
    }

    override fun onColorSelected(
        changedColor: ColorModel?,
        argb: Int
    ) {
        require(changedColor is IntegerHSLColor) { "Unsupported color type supplied" }
        // Saturation and lightness are multiplied by 100 and truncated, so 0.505 becomes 50. Hue
        // is truncated to an int, and alpha comes from argb.
        val componentValues = FloatArray(3).also { ColorTools.colorToHsl(argb, it) }
        changedColor.setValues(intArrayOf(
                componentValues[Component.H.index].toInt(),
                (componentValues[Component.S.index] * 100f).toInt(),
                (componentValues[Component.L.index] * 100f).toInt(),
                Color.alpha(argb)))
    }

    @JvmField
    val defaultBuffer = FloatArray(3)

    @JvmField
    val scratchBuffer = FloatArray(3)
}
