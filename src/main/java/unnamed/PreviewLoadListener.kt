/*
 * Glide listener for PreviewActivity. Once a drawable is ready and the activity is initialized, it
 * posts UiTask2 with code 3 on the root view 700 ms later. A failed load does nothing. Both
 * callbacks return false, so Glide still delivers the resource or the failure to its target as
 * usual.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravorio.maker.instagram.post.main.PreviewActivity

class PreviewLoadListener(val activity: PreviewActivity) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (activity.isInitialized) {
            try {
                activity.binding.root.postDelayed(UiTask2(activity, 3), 700L)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false
}
