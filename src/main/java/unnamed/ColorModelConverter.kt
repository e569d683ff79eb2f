/*
 * Adapts picker colours for a slider, accepting only IntegerLABColor and rejecting any other
 * ColorModel with IllegalArgumentException.
 */
package unnamed

import com.dravorio.maker.instagram.post.views.colorpicker.model.ColorModel
import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerLABColor

class ColorModelConverter() : ColorPickerListener {
    override fun onColorSelected(color: ColorModel?, value: Int) {
        if ((color as Any) !is IntegerLABColor) {
            throw IllegalArgumentException("Unsupported color type supplied")
        }

        TODO("Not yet implemented")
    }

    override fun getSliderValue(color: ColorModel): Int {
        TODO("Not yet implemented")
    }

    override fun getSliderPosition(color: ColorModel): Int {
        val labColor =
            when (color) {
                is IntegerLABColor -> color
                else -> throw IllegalArgumentException("Unsupported color type supplied")
            }

        // The slider position is the result of ar.b applied to the lightness, green-red and
        // blue-yellow components, in that order.
        return ar.b(
            labColor.lightness, labColor.greenRed, labColor.blueYellow
        )
    }

}
