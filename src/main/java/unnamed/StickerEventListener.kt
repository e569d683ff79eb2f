/*
 * Passes StickerView gestures for one sticker on to WorkSpaceActivity. Delete, duplicate and tap
 * go through a 600 ms throttle on the shared Constants.lastClickTime, and starting a rotation
 * closes the ADJUST sub-panel.
 */
package unnamed

import android.os.SystemClock
import com.dravorio.maker.instagram.post.enums.SubPanelType
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.StickerView

class StickerEventListener(
    val activity: WorkSpaceActivity,
    val stickerView: StickerView
) : StickerView.OperationListener {

    /**
     * Rotation closes the sub-panel only when ADJUST is open, and setSelectedPosition(-1) clears
     * the bottom panel's selected position to match.
     */
    override fun onRotateStart(stickerView: StickerView) {
        try {
            if (activity.selectedSubPanel === SubPanelType.ADJUST) {
                activity.showSubPanel(SubPanelType.NONE)
                activity.bottomPanelAdapter.setSelectedPosition(-1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTouchHandled(stickerView: StickerView) {}

    /**
     * onDelete takes no parameter, so it always deletes the sticker given at construction.
     */
    override fun onDelete() {
        // Ignore taps that come in too quickly after the previous one
        val clickAllowed =
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) false else {
                Constants.lastClickTime = SystemClock.elapsedRealtime()
                true
            }
        if (clickAllowed) {
            activity.deleteSticker(stickerView)
        }
    }

    override fun onDuplicate(stickerView: StickerView) {
        val clickAllowed = if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) false else {
            Constants.lastClickTime = SystemClock.elapsedRealtime()
            true
        }
        if (clickAllowed) {
            activity.duplicateSticker(stickerView)
        }
    }

    /**
     * The previous sticker leaves edit mode before the tapped one is selected, so tapping the
     * sticker that is already selected turns its edit mode off and then on again; the !! relies on
     * selectSticker setting selectedSticker, and any exception is printed.
     */
    override fun onTap(stickerView: StickerView) {
        try {
            val clickAllowed =
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) false else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime()
                    true
                }
            if (clickAllowed) {
                val previousSticker = activity.selectedSticker
                previousSticker?.setInEditMode(false)
                activity.selectSticker(stickerView)
                activity.selectedSticker!!.setInEditMode(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
