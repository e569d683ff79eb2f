/*
 * Supplies IntegerLABColor states: getCurrentState returns a new empty one, and mergeState returns
 * a new copy of the given LAB color.
 */
package unnamed

import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerLABColor

class IntegerLABColorFactory : OneDimensionalWriter() {
    override fun getCurrentState(): IntColorModel {
        return IntegerLABColor()
    }

    override fun mergeState(colorState: IntColorModel): IntColorModel {
        val state = colorState as IntegerLABColor
        val newState: IntegerColor = IntegerLABColor()
        newState.copyFrom(state)
        return newState
    }
}
