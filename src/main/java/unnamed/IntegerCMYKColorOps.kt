/*
 * Supplies IntegerCMYKColor values: a new default one as the current state, and ColorModel.copy of
 * the given color, which must be an IntegerCMYKColor.
 */
package unnamed

import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerCMYKColor

class IntegerCMYKColorOps : OneDimensionalWriter() {
    override fun getCurrentState(): ColorModel {
        return IntegerCMYKColor()
    }

    override fun mergeState(color: ColorModel): ColorModel {
        return ColorModel.copy(color as IntegerCMYKColor) as IntegerCMYKColor
    }
}
