package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.FileProvider
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream

/**
 * The share-app image of the settings screen: once loaded it is written to the app's cache as a
 * PNG and shared through the FileProvider with the share text; if it cannot be loaded, the text is
 * shared alone. Either way the dialog callback is told the work is over.
 */
class ShareImageLoadListener(private val activity: Activity, private val callback: DialogCallback) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            val file = File(activity.cacheDir, "share_image.png")
            FileOutputStream(file).use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val uri = FileProvider.getUriForFile(activity, "com.dravorio.maker.for.instagram.post.provider", file)
            shareImageToChooser(activity, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            shareImageToChooser(activity, null)
        }
        callback.onDialogDismissed()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        shareImageToChooser(activity, null)
        callback.onDialogDismissed()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
