package unnamed

import android.view.View

/**
 * Work posted to a screen's view once it is laid out, merged into one class; the mode picks the
 * behaviour and the cast of host. Mode 4: the stickers screen was refreshed while its search page
 * was open, so the search is run again from its first page when online
 * (StickerSearchFragment.retryIfConnected).
 */
class DataRunnable(val host: Any, val mode: Int, val view: View) : Runnable {
    override fun run() {
        when (mode) {
            4 -> StickerSearchFragment.retryIfConnected(host as StickerSearchFragment)
        }
    }
}
