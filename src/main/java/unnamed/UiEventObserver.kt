package unnamed

import androidx.lifecycle.Observer
import com.dravorio.maker.instagram.post.croppy.cropview.CropView
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment

/**
 * Observers of one-shot UI events; the mode picks the host. Mode 0: ImageCropFragment, which shows
 * the decoded picture (ResizedBitmap) in its crop view.
 */
class UiEventObserver(private val mode: Int, private val host: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            else -> {
                val fragment = host as ImageCropFragment
                val resizedBitmap = value as ResizedBitmap? ?: return
                fragment.view?.findViewById<CropView>(ViewIds.cropView)?.setBitmap(resizedBitmap.bitmap)
            }
        }
    }
}
