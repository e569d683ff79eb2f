/*
 * Receives the sticker picker's result in the workspace editor. When the result is RESULT_OK and
 * carries a stickerPath extra, it builds a sticker ContentItem and starts StickerSaveTask with it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.model.ContentItem

internal class StickerResultCallback2(private val editorActivity: WorkSpaceActivity) :
    ActivityResults.ResultCallback {
    override fun onActivityResult(o: Any) {
        val result = o as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                val data: Intent? = result.data
                // Results with no data or no stickerPath are ignored without any message.
                if (data != null && data.hasExtra("stickerPath")) {
                    val stickerpath = data.extras!!.getString("stickerPath")!!
                    // getInt returns 0 when isColor is absent, so the item then gets isClk 0.
                    val iscolor = data.extras!!.getInt("isColor")
                    val contentItem = ContentItem()
                    contentItem.setType("stk")
                    contentItem.setImg(stickerpath)
                    // A new sticker starts at angle 0 with an empty colour string.
                    contentItem.setAgl(0.0)
                    contentItem.setClr("")
                    contentItem.isClk = iscolor
                    contentItem.image = 0
                    editorActivity.StickerSaveTask(contentItem, false, false, false, 12).execute()
                }
            } catch (e22: Exception) {
                e22.printStackTrace()
            }
        }
    }
}
