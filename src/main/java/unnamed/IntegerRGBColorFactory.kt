/*
 * Supplies IntegerRGBColor values: getCurrentState makes a fresh one and mergeState copies the
 * given color, which must be IntegerRGBColor.
 */
package unnamed

import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerRGBColor

class IntegerRGBColorFactory : OneDimensionalWriter() {
    override fun getCurrentState(): ColorModel {
        return IntegerRGBColor()
    }

    override fun mergeState(color: ColorModel): ColorModel {
        return ColorModel.copy(color as IntegerRGBColor) as IntegerRGBColor
    }
}
