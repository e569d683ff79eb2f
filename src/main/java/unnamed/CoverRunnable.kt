package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Posted to the UI thread when a favourites row is bound: the row's preview path (filterText) is
 * the saved preview file when there is one, else the preview address on the content server, and
 * the preview button shows.
 */
internal class CoverRunnable(
    private val adapter: TemplateAdapter,
    private val data: ContentData,
    private val holder: TemplateAdapter.TemplateHolder
) : Runnable {

    override fun run() {
        val activity = adapter.activity ?: return
        val saved = StorageHelper.findPreviewFile(activity, data.title)
        holder.filterText = if (saved != null && saved.exists()) saved.absolutePath else ContentUrls.imageUrl(data)
        holder.binding.imageViewPreviewCover.visibility = View.VISIBLE
    }
}
