package unnamed

import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity

/**
 * Mode 2: the home button of SavedPreviewActivity. It takes the same path as the back press and
 * the "go to home" menu item, behind the shared 600 ms click throttle.
 */
class HomeClickListener(val activity: BillingBaseActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            2 -> {
                val savedPreviewActivity = activity as SavedPreviewActivity
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime()
                    savedPreviewActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
