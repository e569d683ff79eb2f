package unnamed

import androidx.core.view.ViewCompat
import com.dravorio.maker.instagram.post.main.LogosActivity

/**
 * Kind 0: the logos list scrolled; the app bar's elevation grows with the scroll offset
 * (offset / 8, at most 8), as on the fonts list.
 */
class LogosScrollRunnable(private val activity: LogosActivity, private val kind: Int) : Runnable {
    override fun run() {
        try {
            val binding = activity.binding
            val offset = binding.recyclerViewLogos.computeVerticalScrollOffset()
            ViewCompat.setElevation(binding.appBarLayout, if (offset > 80) 8f else (offset / 8).toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
