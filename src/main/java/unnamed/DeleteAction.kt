/*
 * On touch-up, the view's current sticker is taken out of its sticker list, the selection is
 * cleared and the view is redrawn; down and move events do nothing.
 */
package unnamed

import android.view.MotionEvent
import com.dravorio.maker.instagram.post.views.sticker.TextStickerView

/**
 * The delete icon of a TextStickerView: releasing it removes the current sticker.
 */
class DeleteAction : TextStickerTouchListener {
    override fun onTouchDown(view: TextStickerView?, event: MotionEvent) {
    }

    override fun onTouchMove(view: TextStickerView?, event: MotionEvent) {
    }

    override fun onTouchUp(view: TextStickerView?, event: MotionEvent) {
        val stickerView = view ?: return
        // Nothing happens without a view or a selected sticker.
        val sticker = stickerView.currentSticker ?: return
        stickerView.stickers.remove(sticker)
        // currentSticker must not keep pointing at a sticker that is no longer in the list.
        stickerView.currentSticker = null
        stickerView.invalidate()
    }
}
