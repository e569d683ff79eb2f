package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.dravorio.maker.instagram.post.main.PreviewActivity

class PreviewLoadListener(val activity: PreviewActivity) : RequestListener<Drawable?> {

    override fun onSuccess(resource: Drawable?) {
        // Nothing is scheduled until the activity reports it is initialized. The task runs 700 ms
        // after a successful load, and failures are ignored.
        if (activity.isInitialized) {
            try {
                activity.mBinding.rootLayout.postDelayed(UiTask(activity, 3), 700L)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onFailure(e: GlideException?) {}
}
