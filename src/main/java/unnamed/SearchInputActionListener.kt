package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dravorio.maker.instagram.post.main.SearchActivity

/** The keyboard's search action on the search screen submits the word; other actions pass on. */
class SearchInputActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.submitSearch()
            return true
        }
        return false
    }
}
