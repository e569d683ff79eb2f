package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Mode 3: the clear button of SearchActivity's search field. Emptying the field lets the field's
 * text watcher bring the tag list back and reset the search.
 */
class ClearSearchClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            3 -> {
                val activity = target as SearchActivity
                activity.mBinding.editTextSearchTag.setText("")
            }
        }
    }
}
