package unnamed

import androidx.lifecycle.Observer
import com.dravorio.maker.instagram.post.viewmodels.Resource
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse

/**
 * Categories arrived from the server (the view model has cached them): the host builds its tabs
 * again. The host is the stickers screen or the home screen's tab fragment.
 */
class CategoriesObserver(val host: Any) : Observer<Resource<ContentResponse>> {
    override fun onChanged(value: Resource<ContentResponse>) {
        if (value !is Resource.Success || value.data == null) return
        try {
            when (host) {
                is StickersActivity -> host.setupTabs()
                is HomeFragment -> host.setupTabs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
