/*
 * Holds back drawing while the splash screen callback asks to keep it, then unregisters itself so
 * later frames draw.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class PreDrawListener(val owner: SplashScreenHelper,val view: View) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            if (owner.splashScreenCallback.shouldKeepOnScreen()) return false
            view.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }
