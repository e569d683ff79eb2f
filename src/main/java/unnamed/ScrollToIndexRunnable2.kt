/*
 * Smooth-scrolls one of two workspace lists to an index held in a shared IntRef. Mode 0 picks the
 * hex-code list, and any other mode picks the gradient list.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import kotlin.jvm.internal.Ref

class ScrollToIndexRunnable2(
    val activity: WorkSpaceActivity,
    val indexRef: Ref.IntRef,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val view = activity.findCachedViewById(ViewIds.recyclerViewHexCode) as RecyclerView

                // The ref is read when the runnable runs, not when it is built. A value of -1
                // falls back to position 0.
                val element = indexRef.element
                val i = if (element != -1) element else 0

                view.smoothScrollToPosition(i)
            }
            else -> {
                val view = activity.findCachedViewById(ViewIds.recyclerViewGradients) as RecyclerView

                val element = indexRef.element
                val i = if (element != -1) element else 0

                view.smoothScrollToPosition(i)
            }
        }
    }
}
