package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dravorio.maker.instagram.post.main.StickersActivity

class SearchTextWatcher(val binding: ActivityStickersBinding, val activity: StickersActivity) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        hideSystemBars(activity)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (binding.searchEditText.text.toString().trim().isNotEmpty()) {
            binding.clearButton.visibility = View.VISIBLE
        } else {
            binding.searchIcon.setImageResource(
                DrawableIds.ic_search_front
            )
            binding.clearButton.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (binding.searchEditText.text.toString().trim().isEmpty()) {
            hideSystemBars(activity
            )
            binding.searchIcon.setImageResource(
                DrawableIds.ic_search_front
            )
            if (activity.searchFragment != null) {
                activity.searchFragment!!.resetSearchView()
            }
            binding.clearButton.visibility = View.GONE
        }
    }
}
