package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.LogosActivity

class LogosScrollListener(private val activity: LogosActivity) : RecyclerView.q() {

    /**
     * A state change only queues LogosActionRunnable on the UI thread.
     */
    override fun a(newState: Int, recyclerView: RecyclerView) {
        activity.runOnUiThread(LogosActionRunnable(activity, 0))
    }

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A scroll queues LogosActionRunnable first, then LogosScrollRunnable.
        activity.runOnUiThread(LogosActionRunnable(activity, 0))
        activity.runOnUiThread(LogosScrollRunnable(activity, 0))
    }
}
