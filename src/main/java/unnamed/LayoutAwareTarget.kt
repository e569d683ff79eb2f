/*
 * Wraps a required non-null View and runs a layout-dependent task right away if the view already
 * has a real size, or otherwise after the next global layout pass via a LayoutListener.
 */
package unnamed

import android.view.View

class LayoutAwareTarget(
    view: View?,
    detachedPolicy: String?,
    publicKey: String?
) : ViewTarget2(detachedPolicy, publicKey) {
    val view: View

    init {
        if (view == null) {
            throw IllegalArgumentException("Given null view to target")
        }
        this.view = view
    }

    override fun runWhenLaidOut(layoutUpdater: TargetLayoutUpdater) {
        val task = ActionRunnable2(this, 4, layoutUpdater)
        // The view must be both laid out and non-zero in each dimension, so a laid-out view of
        // width 0 still waits for another layout pass.
        if (ViewUtils3.impl.isLaidOut(view) && view.width > 0 && view.height > 0) {
            task.run()
        } else {
            // Wait for the next layout pass before running the task
            val viewTreeObserver = view.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(viewTreeObserver, view, task))
        }
    }
}
