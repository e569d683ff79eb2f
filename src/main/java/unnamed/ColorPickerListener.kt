package unnamed

import com.dravorio.maker.instagram.post.views.colorpicker.model.ColorModel

/**
 * Callbacks between a color picker's selected color and its slider values.
 */
interface ColorPickerListener {
    fun onColorSelected(color: ColorModel?, value: Int)

    fun getSliderValue(color: ColorModel): Int

    fun getSliderPosition(color: ColorModel): Int
}
