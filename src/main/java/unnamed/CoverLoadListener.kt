/*
 * When a cover drawable loads, stops and clears the owner's loading view; a failed load leaves the
 * loading view untouched.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException

class CoverLoadListener(private val owner: TemplateHolder) : LoadCallback<Drawable> {


    override fun onFailure(e: GlideException?) {}

    override fun onSuccess(obj: Drawable) {
        val binding = owner.binding
        binding.loadingView.stopLoading()
        binding.loadingView.clearAnimation()
    }
}
