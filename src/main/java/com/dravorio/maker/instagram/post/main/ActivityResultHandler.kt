/*
 * Routes the result of a launched activity by the request code given at construction. Code 10 is
 * an image pick: the chosen paths are imported into the cell at ImageFileUtils.selectedPosition
 * through the activity's ImportImagesTask. The activity's sticker request code builds a sticker
 * ContentItem and hands it to StickerAddTask. A result that is not OK for any other request clears
 * the cell selection and the sub panel. Whenever the selection is dropped,
 * ImageFileUtils.selectedPosition is reset to -1.
 */
package com.dravorio.maker.instagram.post.main

import android.app.Activity

import androidx.activity.result.ActivityResult

import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.enums.SubPanelType
import com.dravorio.maker.instagram.post.gallerymodule.model.ImageItem
import com.dravorio.maker.instagram.post.model.ContentItem

import java.util.ArrayList

import unnamed.ActivityResultHelper
import unnamed.BillingBaseActivity
import unnamed.ImageFileUtils

class ActivityResultHandler(val requestCode: Int,
    val activity: WorkSpaceActivity) : ActivityResultHelper.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Read once before branching. This is the target cell index, set before the picker was
        // launched.
        val index = ImageFileUtils.selectedPosition
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                when (requestCode) {
                    10 -> {
                        // An index with no pending file, such as -1 after a reset, leaves nothing
                        // to import into, so the selection is cleared instead.
                        if (index < 0 || index >= ImageFileUtils.pendingFiles.size) {
                            WorkSpaceActivity.updateCellSelection(activity,
                                -1,
                                false,
                                false,
                                30)
                            WorkSpaceActivity.updateCellControls(activity, -1, false, 6)
                            ImageFileUtils.selectedPosition = -1
                        } else {
                            // The non-null assertion and the unchecked cast mean an OK result
                            // without a "paths" extra of this type throws here.
                            val paths = intent.extras!!.getSerializable("paths") as ArrayList<ImageItem>
                            val selectedPaths = ArrayList<String>()
                            for (selectedItem in paths) {
                                selectedPaths.add(selectedItem.path)
                            }
                            // With several paths, the loading and pending dialogs are shown. The
                            // task gets the first path as its start and the full list.
                            if (selectedPaths.size > 1) {
                                activity.showLoadingDialog(
                                    activity.getString(if (selectedPaths.size == 1) R.string.adding_image else R.string.adding_images))
                                activity.showPendingDialog()
                                activity.ImportImagesTask(index,
                                    selectedPaths[0],
                                    selectedPaths,
                                    false).execute(*arrayOfNulls<Void?>(0))
                            } else if (selectedPaths.size == 1) {
                                // With a single path, no dialogs are shown, no list is passed and
                                // the last flag is true.
                                activity.ImportImagesTask(index,
                                    selectedPaths[0],
                                    null,
                                    true).execute(*arrayOfNulls<Void?>(0))
                            } else {
                                // An empty selection gets the same reset as an out-of-range index.
                                WorkSpaceActivity.updateCellSelection(activity,
                                    -1,
                                    false,
                                    false,
                                    30)
                                WorkSpaceActivity.updateCellControls(activity, -1, false, 6)
                                ImageFileUtils.selectedPosition = -1
                            }
                        }
                    }
                    // The sticker code is read from the activity at match time. OK results without
                    // a "path" extra are ignored.
                    activity.stickerRequestCode -> {
                        if (intent.hasExtra("path")) {
                            val sticker = ContentItem().apply {
                                this.type = "stk"
                                // Both "path" and "originalImagePath" must be present, because
                                // each !! throws on a missing extra.
                                this.img = intent.extras!!.getString("path")!!
                                this.storedPath = intent.extras!!.getString("originalImagePath")!!
                                this.agl = 0.0
                                this.clr = ""
                                this.clk = 0
                                this.image = 1
                            }
                            // isReplace defaults to false when the extra is absent.
                            val replace = if (intent.hasExtra("isReplace")) intent.extras!!.getBoolean("isReplace",
                                false) else false
                            activity.StickerAddTask(sticker, true, false, replace, 4).execute(*arrayOfNulls<Void?>(0))
                        }
                    }
                }
            }
        } else if (requestCode != activity.stickerRequestCode) {
            // This branch covers a cancelled or failed non-sticker request. A cancelled sticker
            // pick leaves the current selection and panel untouched.
            activity.selectedElementType = ElementType.NONE
            activity.updateSubPanel(SubPanelType.NONE)
            ImageFileUtils.selectedPosition = -1
            WorkSpaceActivity.updateCellSelection(activity,
                -1,
                false,
                false,
                30)
            WorkSpaceActivity.updateCellControls(activity, -1, false, 6)
        }
    }
}
