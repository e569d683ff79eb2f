/*
 * Drives an activity's splash screen. The splash attributes are read from the activity theme, and
 * then the activity switches to the theme named by the post-splash attribute. Setting a callback
 * stores it and adds a pre-draw listener on the content view. The callback starts as a default
 * implementation until one is set.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

@Suppress("unused")
open class SplashScreenHelper(val activity: Activity) {

    var splashScreenCallback: SplashScreenContract = DefaultSplashScreen()

    open fun applySplashTheme() {
        activity.run {
            val typedValue = TypedValue()
            theme.run {
                resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
                if (resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
                    getDrawable(typedValue.resourceId)
                }
                resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
                applyPostSplashTheme(this, typedValue)
            }
        }
    }

    /**
     * The theme changes only when the post-splash attribute resolves to a nonzero resource id.
     * Otherwise the current theme stays in place.
     */
    fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
        typedValue.run {
            theme.run {
                if (resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
                    if (resourceId != 0) {
                        activity.setTheme(resourceId)
                    }
                }
            }
        }
    }

    open fun setSplashScreenCallback(callback: SplashScreenCallback) {
        splashScreenCallback = callback
        val content: View = activity.findViewById(android.R.id.content)
        content.viewTreeObserver.run {
            addOnPreDrawListener(ContentPreDrawListener(this@SplashScreenHelper, content))
        }
    }
}
