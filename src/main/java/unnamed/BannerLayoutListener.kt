package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps the sticker pages clear of the banner: the pages' frame gets a bottom padding as tall as
 * the banner while it shows, and none once it is gone.
 */
class BannerLayoutListener(val binding: ActivityStickersBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val banner = binding.layoutBannerAd
        val bottom = if (banner.visibility == View.VISIBLE) banner.height else 0
        val frame = binding.frameMainStickers
        if (frame.paddingBottom != bottom) {
            frame.setPadding(frame.paddingLeft, frame.paddingTop, frame.paddingRight, bottom)
        }
    }
}
