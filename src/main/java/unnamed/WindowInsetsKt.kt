/*
 * Activity extensions that adjust the system bars, each choosing between the window insets
 * controller on Android R and later and the older flag-based calls.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import androidx.annotation.ColorInt

internal fun Activity.hideSystemBars() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsetsController = window.insetsController
        // On R and later, nothing changes if the window has no insets controller.
        if (windowInsetsController == null) {
            return
        }
        windowInsetsController.run {
            InsetsControllerHelper.prepare(this)
            // The navigation bar is set to white before the system bars are hidden.
            window.navigationBarColor = getColor(R.color.white)
            hide(WindowInsets.Type.systemBars())
        }
    } else {
        // On older versions the bars are hidden with immersive fullscreen flags, and the
        // navigation bar is made translucent.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}

internal fun Activity.setSystemBarsAppearance(
    isAppearanceLight: Boolean,
    color: Int
) {
    // -1 keeps the current navigation bar color
    if (color != -1) {
        window.navigationBarColor = color
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Both branches make the decor fit the system windows.
        WindowApi30.setDecorFits(window, true)
    } else {
        WindowLegacy.setDecorFits(window, true)
    }
    val content = findViewById<View>(android.R.id.content)
    // The controller implementation is chosen by API level; the legacy one also receives the
    // content view.
    val windowInsetsController: SystemBarsController.Impl =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SystemBarsController.Api30Impl(
            window
        ) else SystemBarsController.LegacyImpl(window, content)

    if (isAppearanceLight) {
        // The same argument 7 goes to either show or hide; only isAppearanceLight decides which.
        windowInsetsController.show(7)
    } else {
        windowInsetsController.hide(7)
    }
    // The swipe behavior is applied after either branch.
    windowInsetsController.applySwipeBehavior()
}

/**
 * Adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS first, since statusBarColor has no effect unless the
 * window draws the system bar backgrounds.
 */
@Suppress("DEPRECATION")
fun Activity.setStatusBarColor2(@ColorInt color: Int) {
    window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}
