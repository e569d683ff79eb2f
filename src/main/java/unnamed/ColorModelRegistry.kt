/*
 * Keeps one ColorPickerListener per ColorKey in a singleton map that gets four models on first
 * access. Later register calls replace the entry for a key.
 */
package unnamed

import com.dravorio.maker.instagram.post.views.colorpicker.model.ColorKey
import java.util.HashMap

object ColorModelRegistry {
    private val models = HashMap<ColorKey, ColorPickerListener>()

    init {
        register(ColorKey.HSL, HslModel())
        register(ColorKey.CMYK, RgbToCmykConverter())
        register(ColorKey.RGB, ColorConverter())
        register(ColorKey.LAB, ColorModelConverter())
    }

    fun get(key: ColorKey): ColorPickerListener {
        // requireNotNull throws IllegalArgumentException for a key that has no registered model.
        return requireNotNull(models[key])
    }

    fun register(key: ColorKey, model: ColorPickerListener) {
        models[key] = model
    }
}
