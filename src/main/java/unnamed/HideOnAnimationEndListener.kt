/*
 * Sets the given RecyclerView to GONE once an animation ends.
 */
package unnamed

import android.animation.Animator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class HideOnAnimationEndListener(private val view: RecyclerView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    /**
     * Android also calls this after a cancel, so a cancelled animation hides the view too.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
