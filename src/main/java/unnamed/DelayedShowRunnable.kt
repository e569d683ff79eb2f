package unnamed

import com.dravorio.maker.instagram.post.main.ProSaleSuccessActivity

/**
 * Mode 1: posted by ProSaleSuccessActivity when it was opened with the "show" extra; it asks for
 * the in-app review once the screen is up.
 */
class DelayedShowRunnable(val activity: ProSaleSuccessActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            1 -> activity.requestReviewFlow()
        }
    }
}
