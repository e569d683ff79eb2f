package unnamed

import com.dravorio.maker.instagram.post.croppy.ui.ImageCropViewModel
import io.reactivex.functions.Consumer

/**
 * Hands the decoded picture of the crop request to the crop screen's view model (uiEvents), on the
 * main thread.
 */
class OnBitmapLoaded(private val viewModel: ImageCropViewModel) : Consumer<ResizedBitmap> {
    override fun accept(resizedBitmap: ResizedBitmap) {
        viewModel.uiEvents.value = resizedBitmap
    }
}
