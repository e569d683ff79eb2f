package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.MainActivity

/**
 * Work posted to a view, merged into one class; the mode picks the behaviour and the casts of view
 * and host. Mode 2: the drafts tab goes back to its top (when the user tabs of the home screen
 * scroll to the top, as the other tabs do): the list scrolls to its first row and the home
 * screen's app bar is shown again, flat.
 */
class PostedViewTask(val view: View, val mode: Int, val host: Any) : Runnable {
    override fun run() {
        when (mode) {
            2 -> {
                val fragment = host as DraftsFragment
                (view as RecyclerView).scrollToPosition(0)
                val activity = fragment.requireActivity() as MainActivity
                ViewCompat.setElevation(activity.getBinding().appBar, 0.0f)
                activity.getBinding().appBar.setExpanded(true, true)
            }
        }
    }
}
