/*
 * On a successful image load, resets the holder's photo view and clears its animation; load
 * failures do nothing.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException

class ImageLoadListener(
    val holder: TemplateAdapter.TemplateHolder
) : LoadCallback2<Drawable> {

    override fun onSuccess(resource: Drawable) {
        holder.binding.photoView.reset()
        holder.binding.photoView.clearAnimation()
    }

    override fun onFailure(e: GlideException?) {
    }
}
