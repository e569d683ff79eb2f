package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.croppy.cropview.CropView
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment

/**
 * The crop button of ImageCropFragment: hands the crop view's result (the cropped bitmap) to the
 * fragment's cropCallback.
 */
class CropClickListener(private val fragment: ImageCropFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cropView = fragment.requireView().findViewById<CropView>(ViewIds.cropView)
        fragment.cropCallback?.invoke(cropView.getCroppedData())
    }
}
