package unnamed

import com.dravorio.maker.instagram.post.main.CoverDownloadActivity

/**
 * Mode 0: posted by CoverDownloadActivity 280 ms after purchases were restored, so the download
 * button is worked out again once billing has reconnected.
 */
class DelayedActivityRunnable(val activity: CoverDownloadActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.updateTemplateButton()
        }
    }
}
