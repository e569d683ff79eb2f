package unnamed

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import com.dravorio.maker.instagram.post.views.sticker.TextStickerView

class TextStickerDrawable(val stickerIndex: Int, drawable: Drawable) : DrawableSticker(drawable), TextStickerTouchListener {
    var downX = 0f
    var downY = 0f
    var listener: TextStickerTouchListener? = null
    var touchThreshold = 30f

    init {
        visible = true
    }

    /**
     * Without a listener, touch events are ignored.
     */
    override fun onTouchDown(view: TextStickerView?, event: MotionEvent) {
        if (listener != null) listener!!.onTouchDown(view, event)
    }

    override fun onTouchMove(view: TextStickerView?, event: MotionEvent) {
        if (listener != null) listener!!.onTouchMove(view, event)
    }

    /**
     * Constants.lastClickTime is shared, so a touch-up within 600 ms of any other recorded click is
     * dropped. If the last click was at 500 ms and this one comes at 1000 ms, only 500 ms have
     * passed and it is dropped.
     */
    override fun onTouchUp(view: TextStickerView?, event: MotionEvent) {
        if (listener != null) {
            // Ignore repeated taps within 600 ms
            val elapsedRealtime = SystemClock.elapsedRealtime()
            var allowed = false
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the interval.
            if (elapsedRealtime - Constants.lastClickTime >= 600L) {
                Constants.lastClickTime = SystemClock.elapsedRealtime()
                allowed = true
            }
            if (allowed) {
                listener!!.onTouchUp(view, event)
            }
        }
    }

}
