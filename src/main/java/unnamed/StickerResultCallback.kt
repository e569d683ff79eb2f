/*
 * Handles the result of a sticker-picking activity. On RESULT_OK with a "logo" extra, it builds a
 * sticker ContentItem from that string and runs the workspace activity's ContentTask on it; any
 * other result is ignored.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.model.ContentItem

internal class StickerResultCallback(private val activity: WorkSpaceActivity) : ActivityResultHelper.ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                val data = result.data
                if (data != null && data.hasExtra("logo")) {
                    // A "logo" extra that is not a non-null String throws here, and the catch
                    // below swallows it.
                    val logo = data.extras!!.getString("logo")!!
                    // The item is marked as a sticker of type "stk" with angle 0, an empty color,
                    // and clk and logo set to 1.
                    val contentItem = ContentItem()
                    contentItem.type = "stk"
                    contentItem.img = logo
                    contentItem.agl = 0.0
                    contentItem.clr = ""
                    contentItem.clk = 1
                    contentItem.image = 0
                    contentItem.logo = 1
                    (activity.ContentTask(contentItem, false, true, false, 8)).execute()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
