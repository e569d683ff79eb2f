package unnamed

import com.dravorio.maker.instagram.post.main.ProSuccessActivity

/**
 * Mode 1: posted by ProSuccessActivity when it was opened with the "show" extra; it asks for the
 * in-app review once the screen is up.
 */
class DelayedShowAction(val activity: ProSuccessActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            1 -> activity.requestReviewFlow()
        }
    }
}
