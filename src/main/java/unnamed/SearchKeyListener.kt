/*
 * Handles the search key on the stickers screen. On key release it hides the keyboard, resets the
 * search fragment's view, posts a delayed DispatchRunnable15 task, hides the system bars and
 * consumes the event. Any other non-null key event only hides the system bars and is not consumed.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dravorio.maker.instagram.post.main.StickersActivity

class SearchKeyListener(val binding: ActivityStickersBinding, val activity: StickersActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_SEARCH) {
                val stickersActivity = activity
                val context = stickersActivity.activity
                val stickersBinding = binding
                val closeView = stickersBinding.imageViewSearchStickerClose
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(closeView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                activity.searchFragment?.resetSearchView()
                // Handler() binds to the calling thread's looper, so the task runs on the UI
                // thread after 210 ms.
                Handler().postDelayed(DispatchRunnable15(stickersBinding, 7, stickersActivity), 210)
                activity.hideSystemBars()
                return true
            }
            activity.hideSystemBars()
        }
        return false
    }
}
