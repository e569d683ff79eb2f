package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.flag.FlagView

/**
 * The flag over the workspace colour picker's selector: a circle filled with the colour under
 * the selector.
 */
class CircleFlagView(context: Context) : FlagView(context, R.layout.layout_flag_circle) {

    override fun onRefresh(colorEnvelope: ColorEnvelope) {
        findViewById<View>(R.id.viewFlagColor).backgroundTintList = ColorStateList.valueOf(colorEnvelope.color)
    }

    /** Near the top edge the flag shows below the selector, turned over. */
    override fun onFlipped(isFlipped: Boolean?) {
        rotation = if (isFlipped == true) 180f else 0f
    }
}
