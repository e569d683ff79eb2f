package unnamed

import com.dravorio.maker.instagram.post.gallerymodule.model.ImageItem
import java.util.ArrayList

/**
 * Callbacks of the gallery grid (ImagesAdapter): one image picked (single-select; may be null), or
 * the whole current selection after a change (multi-select).
 */
interface ImageSelectionListener {
    fun onImageSelected(imageItem: ImageItem?)
    fun onImagesSelected(imagePathList: ArrayList<ImageItem>)
}
