package unnamed

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.FontsActivity

/**
 * The user fonts list scrolled: the back-to-top button shows once the first visible row is past
 * the threshold, and the app bar's elevation grows with the scroll offset (offset / 8, at most 8).
 */
class FontsScrollListener(private val activity: FontsActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            val binding = activity.binding
            val firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (firstVisible != RecyclerView.NO_POSITION) {
                if (firstVisible >= Constants.scrollToTopThreshold) binding.fab.show() else binding.fab.hide()
            }
            val offset = recyclerView.computeVerticalScrollOffset()
            ViewCompat.setElevation(binding.appBarLayout, if (offset > 80) 8f else (offset / 8).toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
