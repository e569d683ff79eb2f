package unnamed

import android.view.MotionEvent
import com.dravorio.maker.instagram.post.views.sticker.TextStickerView

/**
 * The edit icon at corner 1 of a TextStickerView's current sticker. Releasing it hands the sticker to the
 * view's sticker-operation listener; TextStickerView keeps none, so nothing further happens.
 */
class EditIconAction : TextStickerTouchListener {
    override fun onTouchDown(view: TextStickerView?, event: MotionEvent) {
    }

    override fun onTouchMove(view: TextStickerView?, event: MotionEvent) {
    }

    override fun onTouchUp(view: TextStickerView?, event: MotionEvent) {
        view?.getOnStickerOperationListener()
    }
}
