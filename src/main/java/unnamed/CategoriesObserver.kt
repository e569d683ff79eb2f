package unnamed

import androidx.lifecycle.Observer
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.Resource

/**
 * Observer of a categories request (the home screen's template categories, the stickers screen's
 * graphic categories), one class for both hosts. When the categories arrive the host builds its
 * tabs again from them; loading and error states change nothing.
 */
class CategoriesObserver(val host: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value !is Resource.Success<*>) return
        try {
            when (host) {
                is HomeFragment -> host.setupTabs()
                is StickersActivity -> host.setupTabs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
