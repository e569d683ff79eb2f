/*
 * Closes the keyboard when the search field loses focus, using the field's window token, and on
 * every focus change, gained or lost, asks the activity to hide its system bars again.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dravorio.maker.instagram.post.main.StickersActivity

/** The stickers screen stays full screen while the search keyboard comes and goes. */
class SearchFocusListener(val activity: StickersActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        try {
            if (!hasFocus) {
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // HIDE_NOT_ALWAYS hides a keyboard that was shown normally, but leaves one that
                // was shown with SHOW_FORCED.
                inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            activity.hideSystemBars()
        } catch (e: Exception) {
            // Any Exception here is only printed, so a focus change never ends in a crash.
            e.printStackTrace()
        }
    }
}
