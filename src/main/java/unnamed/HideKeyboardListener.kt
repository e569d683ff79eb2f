/*
 * Handles a key event that reaches the edit text before the input method. It hides the soft
 * keyboard for the editTextColor view's window, hides the system bars, then posts
 * FilterLayoutRunnable 250 ms later. keyCode and event are not inspected.
 */
package unnamed

import android.os.Handler
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.CustomEditText
import unnamed.ViewIds as ResourceIds

class HideKeyboardListener(@JvmField val activity: WorkSpaceActivity) : CustomEditText.OnKeyPreImeListener {
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?) {
        val workSpace = activity
        try {

            val context = workSpace.getActivityContext()
            val editText = workSpace.findCachedViewById(ResourceIds.editTextColor) as CustomEditText
            val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 2)

            workSpace.hideSystemBars()

            // Handler() binds to the calling thread's Looper. Exceptions anywhere in this block
            // are only printed.
            Handler().postDelayed(FilterLayoutRunnable(8, workSpace),250)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
