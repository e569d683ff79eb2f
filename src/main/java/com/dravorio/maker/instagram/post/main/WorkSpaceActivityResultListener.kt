/*
 * Applies the result of the text editor screen to the workspace. On success it finds the
 * TextArtView in mergedLayout whose tag matches the returned "textTag", writes the new text,
 * refreshes its renderer, reapplies its text case and reselects it as an existing layer. On any
 * other result it clears the element type, sub panel, selected position, controls and layers. A
 * missing intent or tag match leaves everything except selectedPosition as it was.
 */
package com.dravorio.maker.instagram.post.main

import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.enums.SubPanelType
import unnamed.ActivityResultHelper
import unnamed.ImageFileUtils
import unnamed.ViewIds
import unnamed.TextArtView
import unnamed.ViewIds as ResourceIds

class WorkSpaceActivityResultListener(
    private val activity: WorkSpaceActivity
) : ActivityResultHelper.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result as ActivityResult
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, goes to the reset branch.
        if (result.resultCode == -1) {
            ImageFileUtils.selectedPosition = -1
            val intent = result.data
            if (intent != null) {
                val textTag: String? = intent.extras!!.getString("textTag")
                val textContent: String? = intent.extras!!.getString("text")
                val selectedTextComponent =
                    activity.findViewById<RelativeLayout>(ResourceIds.mergedLayout).findViewWithTag<TextArtView>(textTag)
                if (selectedTextComponent != null && textContent != null) {
                    // Trimming drops spaces and control characters only for this emptiness test: "
                    // " gives 0 and clears selectedItem, while " Hi " is stored with its spaces.
                    val trimmedString = textContent.trim { it <= ' ' }
                    val charCount = trimmedString.length
                    if (charCount > 0) {
                        val isTX = activity.selectedElementType == ElementType.TX
                        // If the current element type is not TX, controls, layers and the sub
                        // panel are reset before the view is updated.
                        if (!isTX) {
                            ImageFileUtils.selectedPosition = -1
                            activity.refreshControls(
                                1,
                                comp = isTX
                            )
                            activity.refreshLayers(-1)
                            activity.showSubPanel(SubPanelType.NONE)
                        }
                        selectedTextComponent.text = textContent
                        selectedTextComponent.textRenderer.refresh()
                        activity.applyTextCase(
                            textCase = selectedTextComponent.textCaseIndex,
                            layerEnabled = true
                        )
                        // Reselects the edited view by its own tag, with newLayer false so no
                        // layer is added.
                        activity.selectLayer(selectedTextComponent.tag.toString(), newLayer = false)
                    } else {
                        ImageFileUtils.selectedPosition = -1
                        activity.selectedItem = null
                    }
                }
            }
        } else {
            activity.selectedElementType = ElementType.NONE
            activity.showSubPanel(SubPanelType.NONE)
            ImageFileUtils.selectedPosition = -1
            activity.refreshControls(-1)
            activity.refreshLayers(-1)
        }
    }

}
