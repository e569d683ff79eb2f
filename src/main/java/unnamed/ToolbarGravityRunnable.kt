/*
 * Switches the collapsing toolbar between scrolling away with the content and reappearing on any
 * downward scroll, or staying fixed when the flags are 0.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import com.dravorio.maker.instagram.post.main.FontsActivity

class ToolbarGravityRunnable(val activity: FontsActivity, val enableScroll: Boolean) : Runnable {
    override fun run() {
        val activity = activity


        val binding = activity.binding
        val toolbarLayout = binding.collapsingToolbarLayout


        val params = toolbarLayout.layoutParams as AppBarLayout.LayoutParams

        params.scrollFlags = if (enableScroll) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS else 0

        // Reassigning the params makes the layout apply the changed flags.
        toolbarLayout.setLayoutParams(params)
    }
}
