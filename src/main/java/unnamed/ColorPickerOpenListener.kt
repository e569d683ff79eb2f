package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

/**
 * Mode 0: the colour panel's picker button opens the colour picker over the workspace, and a cover
 * over the toolbar. What the selection shows now is kept for the picker's cancel (ClickHandler3):
 * the selected text's gradient, or the colour of the selected text or sticker.
 */
class ColorPickerOpenListener(private val mode: Int, private val activity: WorkSpaceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val text = activity.mCurrentTextArtView
                val sticker = activity.selectedSticker
                val isText = activity.selectedElementType == ElementType.TX && text != null
                activity.editMode = isText && text!!.hasShader
                activity.editTarget = if (activity.editMode) text!!.textShaderName else ""
                activity.inputText = when {
                    isText -> ColorUtils2.formatHex(text!!.textColor)
                    activity.selectedElementType == ElementType.STK && sticker != null -> sticker.colorStringName
                    else -> ""
                }
                activity.findCachedViewById(ViewIds.viewStubOverlayToolbar)?.visibility = View.VISIBLE
                activity.findCachedViewById(ViewIds.layoutColorPicker)?.visibility = View.VISIBLE
            }
        }
    }
}
