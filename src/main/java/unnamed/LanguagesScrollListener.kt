/*
 * Updates the languages screen's app-bar elevation on every scroll callback, printing and
 * swallowing any exception, while scroll-state changes do nothing.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.LanguagesActivity

class LanguagesScrollListener(val activity: LanguagesActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            activity.updateAppBarElevation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
}
