package unnamed

import com.dravorio.maker.instagram.post.gallerymodule.model.ImageItem
import java.util.ArrayList

/**
 * Callbacks for picking one image or a list of images. Either argument may be null.
 */
interface ImageSelectionListener {
    fun onImageSelected(imageItem: ImageItem?)
    fun onImagesSelected(imagePathList: ArrayList<ImageItem?>?)
}
