package unnamed

import com.dravorio.maker.instagram.post.views.colorpicker.model.ColorModel
import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerHSLColor

/**
 * Callbacks between a color picker's selected HSL color and its slider values.
 */
interface ColorPickerListener {
    fun onColorSelected(color: IntegerHSLColor, value: Int)

    fun getSliderValue(color: ColorModel): Int

    fun getSliderPosition(color: ColorModel): Int
}
