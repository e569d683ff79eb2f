/*
 * Sets the collapsing toolbar's scroll flags: when expanded is true it scrolls away and comes back
 * on any downward scroll, otherwise it stays fixed.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import com.dravorio.maker.instagram.post.main.LogosActivity

internal class AppBarExpandRunnable(private val activity: LogosActivity, private val expanded: Boolean) : Runnable {

    override fun run() {
        val view = activity.binding.collapsingToolbarLayout
        val params = view.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = kotlin.run {
            if (expanded) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        // Assigning layoutParams back makes the view apply the changed flags.
        view.layoutParams = params
    }
}
