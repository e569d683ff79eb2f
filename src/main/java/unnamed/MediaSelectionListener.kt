/*
 * Relays image-picker selection events from an ImagesFragment to its hosting MediaActivity. A
 * single pick is returned at once as a one-item result, while a multi-pick update only adjusts the
 * Done button and the running count. Both handlers cast requireActivity() to MediaActivity and
 * catch any exception by printing its stack trace.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity
import com.dravorio.maker.instagram.post.gallerymodule.model.ImageItem

/**
 * Forwards image selection events to the host [MediaActivity].
 */
class MediaSelectionListener(val fragment: ImagesFragment) : ImageSelectionListener {

    override fun onImageSelected(item: ImageItem?) {
        try {
            (fragment.requireActivity() as MediaActivity).setResultImages(arrayListOf(item))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onImagesSelected(selectedImages: ArrayList<ImageItem>) {
        // The count reads the activity's own selectedImages, not the list passed in. With
        // maxSelection 10 and three chosen it shows " (3/10)"; with maxSelection 1 it is blank.
        try {
            // Done is shown only while at least one image is selected.
            if ((fragment.requireActivity() as MediaActivity).findCachedViewById(
                    R.id.textViewDone
                ) as AppCompatTextView? != null
            ) {
                ((fragment.requireActivity() as MediaActivity).findCachedViewById(
                    R.id.textViewDone
                ) as AppCompatTextView?)!!.visibility =
                    if (selectedImages.size > 0) View.VISIBLE else View.GONE
            }
            ((fragment.requireActivity() as MediaActivity).findCachedViewById(R.id.textViewTotalCount) as AppCompatTextView).text =
                if ((fragment.requireActivity() as MediaActivity).maxSelection > 1) {
                    " (" + (fragment.requireActivity() as MediaActivity).selectedImages.size + "/" + (fragment.requireActivity() as MediaActivity).maxSelection + ")"
                } else {
                    ""
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
