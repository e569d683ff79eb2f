package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

/**
 * Mode 0: the cover laid over the workspace's toolbar while the colour picker shows. It takes the
 * taps meant for the toolbar (save, preview), so they do nothing until the picker is done or
 * cancelled.
 */
class OverlayToolbarClickListener(private val mode: Int, private val activity: WorkSpaceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // The tap ends here: the toolbar under the cover gets none.
            0 -> v?.isPressed = false
        }
    }
}
