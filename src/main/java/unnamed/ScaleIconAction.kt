package unnamed

import android.view.MotionEvent
import com.dravorio.maker.instagram.post.views.sticker.TextStickerView
import kotlin.math.sqrt

/**
 * The scale icon at corner 3 of a TextStickerView's current sticker: dragging it scales the sticker
 * about its centre by the ratio of the finger's distance from the centre to that distance at the
 * down event, starting each time from the matrix saved at the down event.
 */
class ScaleIconAction : TextStickerTouchListener {
    override fun onTouchDown(view: TextStickerView?, event: MotionEvent) {
    }

    override fun onTouchMove(view: TextStickerView?, event: MotionEvent) {
        val stickerView = view ?: return
        val sticker = stickerView.currentSticker ?: return
        if (stickerView.oldDistance <= 0f) return
        val dx = event.x - stickerView.midPoint.x
        val dy = event.y - stickerView.midPoint.y
        val scale = sqrt(dx * dx + dy * dy) / stickerView.oldDistance
        stickerView.tempMatrix.set(stickerView.savedMatrix)
        stickerView.tempMatrix.postScale(scale, scale, stickerView.midPoint.x, stickerView.midPoint.y)
        sticker.transformMatrix.set(stickerView.tempMatrix)
    }

    override fun onTouchUp(view: TextStickerView?, event: MotionEvent) {
    }
}
