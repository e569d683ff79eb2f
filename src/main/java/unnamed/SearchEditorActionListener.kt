/*
 * Handles the keyboard action of the sticker search field. Search hides the soft keyboard, resets
 * the search fragment's list, schedules a delayed task and hides the system bars. Send only hides
 * the bars.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.dravorio.maker.instagram.post.main.StickersActivity

class SearchEditorActionListener(
    private val binding: ActivityStickersBinding,
    private val activity: StickersActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(activity)  {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val context: Context = getActivity()
                val closeView: View = binding.imageViewSearchStickerClose
                // The close icon's window token only identifies the window whose keyboard is
                // hidden.
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    closeView.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                searchFragment?.resetSearchView()
                // The Handler uses the calling thread's looper; the task with code 6 runs after
                // 210 ms.
                Handler().postDelayed(DispatchRunnable12(this@SearchEditorActionListener.binding, 6, this), 210)
                hideSystemBars()
            }
            EditorInfo.IME_ACTION_SEND -> hideSystemBars()
            else -> return false
        }
        // Search and send are consumed; any other action returned false above, leaving default
        // handling.
        return true
    }
}
