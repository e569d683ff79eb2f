package unnamed

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity

/**
 * Scroll listener of the palette list (ColorPaletteDisplayActivity): both callbacks show the
 * add button once the first visible row is at or past Constants.scrollToTopThreshold and hide it
 * below (no visible row leaves it as it is); a scroll also gives the app bar a shadow that follows
 * the scroll offset.
 */
class FabScrollListener(
    val recyclerView: RecyclerView,
    val fabBinding: ActivityColorPaletteDisplayBinding,
    val activity: ColorPaletteDisplayActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        updateFab()
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (!updateFab()) return
        activity.runOnUiThread {
            // Above an offset of 80 the elevation is fixed at 8; below it is offset / 8.
            val offset = recyclerView.computeVerticalScrollOffset()
            ViewCompat.setElevation(fabBinding.appBarLayout, if (offset > 80) 8f else (offset / 8).toFloat())
        }
    }

    /** False when the first visible position cannot be read (no LinearLayoutManager). */
    private fun updateFab(): Boolean {
        val pos: Int
        try {
            pos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
        try {
            if (pos != RecyclerView.NO_POSITION && pos >= Constants.scrollToTopThreshold) {
                fabBinding.fab.show()
            } else if (pos != RecyclerView.NO_POSITION) {
                fabBinding.fab.hide()
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return true
    }
}
