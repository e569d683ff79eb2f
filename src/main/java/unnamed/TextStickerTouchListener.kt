/*
 * Callbacks for the down, move and up phases of a touch on a text sticker; the view may be null.
 */
package unnamed

import android.view.MotionEvent
import com.dravorio.maker.instagram.post.views.sticker.TextStickerView

interface TextStickerTouchListener {
    fun onTouchDown(view: TextStickerView?, event: MotionEvent)

    fun onTouchMove(view: TextStickerView?, event: MotionEvent)

    fun onTouchUp(view: TextStickerView?, event: MotionEvent)
}
