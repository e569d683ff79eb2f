package unnamed

import android.view.MotionEvent
import com.dravorio.maker.instagram.post.views.sticker.TextStickerView

/**
 * The move icon below a TextStickerView's current sticker: dragging it moves the sticker.
 */
class ContinuationHelper : TextStickerTouchListener {
    override fun onTouchDown(view: TextStickerView?, event: MotionEvent) {
    }

    override fun onTouchMove(view: TextStickerView?, event: MotionEvent) {
        val stickerView = view ?: return
        if (stickerView.currentSticker != null) stickerView.moveSticker(event)
    }

    override fun onTouchUp(view: TextStickerView?, event: MotionEvent) {
    }
}
