package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.LogosActivity

/**
 * Kind 0: the logos list moved; the back-to-top button shows once the first visible row is past
 * the threshold (as on the fonts list).
 */
class LogosActionRunnable(private val activity: LogosActivity, private val kind: Int) : Runnable {
    override fun run() {
        try {
            val binding = activity.binding
            val firstVisible = (binding.recyclerViewLogos.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (firstVisible != RecyclerView.NO_POSITION) {
                if (firstVisible >= Constants.scrollToTopThreshold) binding.fab.show() else binding.fab.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
