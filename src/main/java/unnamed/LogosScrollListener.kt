/*
 * Passes every scroll-state change and scroll step of a RecyclerView to LogosActivity by posting
 * LogosActionRunnable on the UI thread; each scroll step also posts LogosScrollRunnable after it.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.LogosActivity

class LogosScrollListener(private val activity: LogosActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        activity.runOnUiThread(LogosActionRunnable(activity, 0))
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.runOnUiThread(LogosActionRunnable(activity, 0))
        activity.runOnUiThread(LogosScrollRunnable(activity, 0))
    }
}
