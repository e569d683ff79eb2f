package unnamed

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import unnamed.ViewIds as ResourceIds

class ColorPickerListener2(val activity: WorkSpaceActivity) : ColorEnvelopeListener {

    /**
     * Ignores the passed envelope and reads the picker's current one. A null envelope throws and
     * is only printed.
     */
    override fun onColorSelected(envelope: ColorEnvelope) {
        try {
            activity.applyColor(
                ColorConverter.normalize(
                    ColorConverter.fromHexCode(
                        (activity.findCachedViewById(
                            ResourceIds.colorPickerView
                        ) as ColorPickerView).colorEnvelope!!.hexCode
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
