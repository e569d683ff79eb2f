/*
 * Converts an ARGB int into integer CMYK percentages written into an IntegerCMYKColor.
 * getSliderPosition performs the reverse conversion and returns an opaque RGB int. Any other color
 * type causes an IllegalArgumentException.
 */
package unnamed

import android.graphics.Color
import com.dravorio.maker.instagram.post.views.colorpicker.model.ColorModel
import com.dravorio.maker.instagram.post.views.colorpicker.model.IntegerCMYKColor

/**
 * Converts between RGB colors and [IntegerCMYKColor] values.
 */
class RgbToCmykConverter : ColorPickerListener {
    override fun onColorSelected(color: ColorModel?, argb: Int) {
        // A null color fails the cast to Any before the type check is reached.
        if((color as Any) is IntegerCMYKColor) {
            val rR = Color.red(argb).toFloat()/255
            val rG = Color.green(argb).toFloat()/255
            val rB = Color.blue(argb).toFloat()/255

            // K is one minus the brightest channel. For example, 255, 128, 0 gives k=0, C=0, M=49
            // (49.8 truncated), Y=100, K=0. For black, k is 1, so C, M and Y become 0/0, which
            // toInt turns into 0.
            val k = 1 - requireNotNull(arrayOf(rR, rG, rB).maxOrNull())
            intArrayOf(
                ((1 - rR - k)/(1 - k)*100).toInt(),
                ((1 - rG - k)/(1 - k)*100).toInt(),
                ((1 - rB - k)/(1 - k)*100).toInt(),
                (k*100).toInt()
            ).also { cmyk ->
                (color as Any as IntegerCMYKColor).updateValues(cmyk)
            }
        }else {
            throw IllegalArgumentException("Unsupported color type supplied")
        }
    }

    override fun getSliderValue(color: ColorModel): Int {
        TODO("Not yet implemented")
    }

    override fun getSliderPosition(color: ColorModel): Int {
        if(color is IntegerCMYKColor) {
            val percentages = color.values
            // Each channel is 255 × (1 − component/max) × (1 − K/max). Zero C and K give 255.
            // Fractions are truncated by toInt below.
            val red = 255* (1 - (percentages[IntegerCMYKColor.Component.C.index].toFloat() / IntegerCMYKColor.Component.C.maxValue)) * (1 - (percentages[IntegerCMYKColor.Component.K.index].toFloat() / IntegerCMYKColor.Component.K.maxValue))
            val green = 255* (1 - (percentages[IntegerCMYKColor.Component.M.index].toFloat() / IntegerCMYKColor.Component.M.maxValue)) * (1 - (percentages[IntegerCMYKColor.Component.K.index].toFloat() / IntegerCMYKColor.Component.K.maxValue))
            val blue = 255* (1 - (percentages[IntegerCMYKColor.Component.Y.index].toFloat() / IntegerCMYKColor.Component.Y.maxValue)) * (1 - (percentages[IntegerCMYKColor.Component.K.index].toFloat() / IntegerCMYKColor.Component.K.maxValue))

            // Color.rgb sets alpha to 0xFF.
            return Color.rgb(red.toInt(),green.toInt(),blue.toInt())
        }else throw IllegalArgumentException("Unsupported color type supplied")
    }
}
