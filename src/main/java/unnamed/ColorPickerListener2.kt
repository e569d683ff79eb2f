/*
 * Forwards color picks to WorkSpaceActivity.applyColor, passing the hex code through
 * ColorUtils2.parseHex and then formatHex.
 */
package unnamed

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import unnamed.ViewIds as ResourceIds

class ColorPickerListener2(val activity: WorkSpaceActivity) : ColorEnvelopeListener {

    override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
        try {
            // The envelope argument is unused; the hex is reread from the activity's
            // colorPickerView. A missing view, a null envelope or a bad hex is caught and printed.
            activity.applyColor(
                ColorUtils2.formatHex(
                    ColorUtils2.parseHex(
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
