package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity

/**
 * Both callbacks show or hide the button from the position returned by Z0.
 */
class FabScrollListener(val recyclerView: RecyclerView, val fabBinding: LayoutBinding, val activity: ColorPaletteDisplayActivity) : RecyclerView.q() {

    override fun a(state: Int, view: RecyclerView) {
        var pos: Int
        try {
            // The cast throws if the layout manager is not a LinearLayoutManager, and the handler
            // then returns.
            pos = (recyclerView.layoutManager as LinearLayoutManager).Z0()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
        try {
            // At or past the threshold n is called, below it h is called, and -1 leaves the button
            // unchanged.
            if (pos != -1 && pos >= Constants.scrollToTopThreshold) {
                (fabBinding.fab as FloatingActionButton).n()
            } else if (pos != -1) {
                (fabBinding.fab as FloatingActionButton).h()
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun b(view: RecyclerView, dx: Int, dy: Int) {
        var pos: Int
        try {
            pos = (recyclerView.layoutManager as LinearLayoutManager).Z0()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
        try {
            if (pos != -1 && pos >= Constants.scrollToTopThreshold) {
                (fabBinding.fab as FloatingActionButton).n()
            } else if (pos != -1) {
                (fabBinding.fab as FloatingActionButton).h()
            }
            // Unlike a, each scroll also runs a ScrollRunnable on the UI thread.
            activity.runOnUiThread(ScrollRunnable(activity, 1))
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

}
