/*
 * Handles a sticker picker result. On RESULT_OK with a stickerPath extra, it builds a sticker
 * ContentItem and runs the activity's AddContentTask to add it without centering.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.model.ContentItem

class StickerResultCallback3(val activity: WorkSpaceActivity) :
    ActivityResultHelper.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(o: ActivityResult) {
        val result = o as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            // Any exception, including a null bundle or path reaching !!, is printed and the
            // result is dropped.
            try {
                val data = result.data
                if (data != null) {
                    if (data.hasExtra("stickerPath")) {
                        val bundle = data.extras
                        activity.AddContentTask(
                            ContentItem().apply {
                                this.type = "stk"
                                this.img = bundle!!.getString("stickerPath")!!
                                this.agl = 0.0
                                this.clr = ""
                                // Bundle.getInt returns 0 when isColor is absent.
                                this.clk = bundle.getInt("isColor")
                                this.image = 0
                            },
                            isFittedToCenter = false
                        ).execute(*arrayOfNulls(0))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
