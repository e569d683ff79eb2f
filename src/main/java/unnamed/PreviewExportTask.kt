/*
 * Captures the workspace as an image and opens a preview of it, in three steps that must run in
 * order. onPreExecute clears the frame and text selections and hides the editing controls, empty
 * placeholders and text controls before the capture. doInBackground draws the layout to a bitmap
 * on the main thread, writes it as a JPEG and recycles the bitmap. onPostExecute restores the
 * placeholders from FrameUtils.pendingFiles and, if a file came back, starts PreviewActivity with
 * that file's path.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import com.dravorio.maker.instagram.post.main.PreviewActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.EmptyImageView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.ImageFileUtils as FrameUtils

/**
 * Renders the workspace layout to a JPEG in the app cache directory, saving it off the main thread,
 * then opens PreviewActivity with that file.
 */
internal class PreviewExportTask(val workSpace: WorkSpaceActivity) : CoroutineAsyncTask<Void?, Void?, Any?>() {
    /**
     * Returns whatever saveBitmap returns; onPostExecute treats null as a failed save.
     */
    override fun doInBackground(vararg params: Void?): File? {
        try {
            // Waits 400 ms before capturing; if the sleep is interrupted, the error is only logged
            // and the capture goes ahead.
            Thread.sleep(400)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val layout: RelativeLayout = workSpace.findView(ViewIds.layoutWorkSpace) as RelativeLayout
        // The views are drawn on the main thread, which owns them.
        val bitmap = runBlocking(Dispatchers.Main) { layoutToBitmap(layout, workSpace.rowCount, workSpace.columnCount) }
        // The file is named after the current time in milliseconds followed by .jpg, so each
        // export gets its own file.
        return StorageHelper.saveBitmap(
            bitmap,
            System.currentTimeMillis().toString() + ".jpg", ContextWrapper(workSpace.getActivity())
                .getDir(workSpace.getActivity().getCacheDir().getName(), Context.MODE_PRIVATE).let {
                    // This block makes sure the getDir directory exists, then returns the
                    // canonical cache directory as the place to save.
                    if (!it.exists()) {
                        it.mkdirs()
                        it.mkdir()
                    }
                    // the image itself is written to the cache directory
                    workSpace.getActivity().getCacheDir().canonicalFile
                }
        ).also {
            // The bitmap is recycled after saving whether or not the save succeeded; the
            // isRecycled check skips a second recycle.
            try {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPostExecute(result: Any?) {
        val file = result as File?
        try {
            (workSpace.findView(ViewIds.imageViewPreview) as AppCompatImageView).setEnabled(true)
            (workSpace.findView(ViewIds.imageViewPreview) as AppCompatImageView).setClickable(true)
            // If there is no file, the placeholders hidden in onPreExecute stay hidden and no
            // preview opens.
            if (file != null) {
                for (i in 0 until (workSpace.findView(ViewIds.mergedLayout) as RelativeLayout).childCount) {
                    if ((workSpace.findView(ViewIds.mergedLayout) as RelativeLayout)
                            .getChildAt(i) is EmptyImageView
                    ) {
                        (workSpace.findView(ViewIds.mergedLayout) as RelativeLayout)
                            .getChildAt(i)?.let {
                            // empty views are tagged with their index plus 100
                            if (FrameUtils.pendingFiles[it.tag as Int - 100].length > 0) {
                                // For example, tag 102 reads pendingFiles[2]; a non-empty entry
                                // keeps that placeholder hidden, and an empty one shows it again.
                                it.visibility = View.GONE
                            } else {
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Both path and thumb carry the same absolute path; ratio is the width divided by
                // the height as a float, for example 4 and 5 give 0.8.
                workSpace.startActivity(
                    Intent(
                        workSpace.getActivity(),
                        PreviewActivity::class.java
                    ).putExtra(
                        "cols",
                        workSpace.columnCount
                    ).putExtra("row", workSpace.rowCount).putExtra(
                        "path",
                        file.absolutePath
                    ).putExtra("thumb", file.absolutePath).putExtra(
                        "ratio",
                        workSpace.ratioWidth.toFloat() / workSpace.ratioHeight
                    )
                )
                workSpace.overridePendingTransition(
                    AnimationResources.fade_in_1,
                    AnimationResources.fade_out_1
                )
            }
        } catch (e: Exception) {
            // Any failure while restoring views or starting the activity is only logged.
            e.printStackTrace()
        }
    }

    /**
     * Runs before the capture, so the selections and editing controls are cleared first.
     */
    override fun onPreExecute() {
        FrameUtils.selectedPosition = -1
        workSpace.selectFrame(-1)
        workSpace.selectTextArt(-1)
        workSpace.hideEditingControls()
        // Empty placeholders are set to GONE and text art controls are hidden; onPostExecute later
        // restores the placeholders but not the text controls.
        for (i in 0 until (workSpace.findView(ViewIds.mergedLayout) as RelativeLayout).childCount) {
            if ((workSpace.findView(ViewIds.mergedLayout) as RelativeLayout)
                    .getChildAt(i) is EmptyImageView
            ) {
                ((workSpace.findView(ViewIds.mergedLayout) as RelativeLayout)
                    .getChildAt(i) as EmptyImageView).visibility =
                    View.GONE
            } else if ((workSpace.findView(ViewIds.mergedLayout) as RelativeLayout)
                    .getChildAt(i) is TextArtView
            ) {
                ((workSpace.findView(ViewIds.mergedLayout) as RelativeLayout)
                    .getChildAt(i) as TextArtView).hideControls()
            }
        }
    }
}
