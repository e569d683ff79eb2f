package unnamed

import android.view.View

/** View state helpers of the workspace's panels. */
object LayoutUtils {

    /**
     * A panel that leaves takes no taps while it animates away; one that comes back takes them
     * again.
     */
    @JvmStatic
    fun setInteractionEnabled(view: View, enabled: Boolean, clickable: Boolean, focusable: Boolean) {
        view.isEnabled = enabled
        view.isClickable = clickable
        view.isFocusable = focusable
    }
}
