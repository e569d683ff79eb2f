package unnamed

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.main.PreviewActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * The preview button of a template row (mode 1: the favourites list): opens PreviewActivity on the
 * template's preview, 3 columns wide with post_count / 3 rows, from the saved preview file when
 * there is one, else from the content server. Taps within 600 ms of the last accepted click are
 * ignored.
 */
internal class PreviewCoverClickListener(
    private val data: ContentData,
    private val adapter: TemplateAdapter,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) return
            Constants.lastClickTime = SystemClock.elapsedRealtime()
            val activity = adapter.activity ?: return
            val original = data.preview_image!!.files.original
            val saved = StorageHelper.findPreviewFile(activity, data.title)
            val path = if (saved != null && saved.exists()) saved.absolutePath else ContentUrls.imageUrl(data)
            activity.startActivity(
                Intent(activity, PreviewActivity::class.java)
                    .putExtra("cols", 3)
                    .putExtra("row", data.post_count.toInt() / 3)
                    .putExtra("path", path)
                    .putExtra("thumb", ContentUrls.thumbnailUrl(data))
                    .putExtra("ratio", original.height.toDouble() / original.width)
                    .putExtra("deleteFile", false)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
