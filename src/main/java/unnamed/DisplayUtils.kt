/*
 * Rejects a tap that comes within 600 ms of the last accepted one, and converts dp to pixels using
 * the system display density.
 */
package unnamed

import android.content.res.Resources
import android.os.SystemClock

fun passesClickThrottle(): Boolean {
    if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
        return false
    }
    Constants.lastClickTime = SystemClock.elapsedRealtime()
    return true
}

fun dpToPx(dp: Float): Float {
    return dp * Resources.getSystem().displayMetrics.density
}
