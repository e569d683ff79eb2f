/*
 * Converts between a packed ARGB color int and the component array of an IntegerRGBColor, in both
 * directions; any other ColorModel type, and null, is rejected with IllegalArgumentException.
 */
package unnamed

import android.graphics.Color
import com.dravorio.maker.instagram.post.views.colorpicker.model.ColorModel
import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerRGBColor

class ColorConverter : ColorPickerListener {
    override fun onColorSelected(color: ColorModel?, newValue: Int) {
        when (color) {
            is IntegerRGBColor -> {
                // Splits the int into alpha, red, green and blue in that order, so 0x80FF0000
                // becomes [128, 255, 0, 0]; a new array is assigned rather than the old one being
                // edited.
                color.values = intArrayOf(
                    Color.alpha(newValue),
                    Color.red(newValue),
                    Color.green(newValue),
                    Color.blue(newValue)
                )
            }
            else -> throw IllegalArgumentException("Unsupported color type supplied")
        }
    }

    override fun getSliderValue(color: ColorModel): Int {
        TODO("Not yet implemented")
    }

    override fun getSliderPosition(color: ColorModel): Int {
        when (color) {
            is IntegerRGBColor -> {
                val alpha = color.values[IntegerRGBColor.Component.A.index]
                val red = color.values[IntegerRGBColor.Component.R.index]
                val green = color.values[IntegerRGBColor.Component.G.index]
                val blue = color.values[IntegerRGBColor.Component.B.index]
                // Each component is read through its Component index and packed back into one ARGB
                // int.
                return Color.argb(alpha, red, green, blue)
            }
            else -> throw IllegalArgumentException("Unsupported color type supplied")
        }
    }
}
