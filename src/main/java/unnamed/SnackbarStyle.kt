package unnamed

import android.view.View
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Small callbacks that capture nothing, merged into one class; the mode picks which one runs.
 * Mode 3 is SplashActivity's keep-on-screen condition: it never holds the splash, because the
 * activity's own pre-draw listener does that until its set-up is done. Mode 4 is the window-insets
 * listener set on snackbar views: the bottom padding the insets would add is dropped, so the
 * snackbar sits on the bottom edge, and the insets pass on unchanged.
 */
class SnackbarStyle(val mode: Int) : OnApplyWindowInsetsListener, SplashScreen.KeepOnScreenCondition {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            4 -> v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, 0)
        }
        return insets
    }

    override fun shouldKeepOnScreen(): Boolean {
        return when (mode) {
            3 -> false
            else -> false
        }
    }
}
