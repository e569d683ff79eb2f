/*
 * Keeps the sticker search bar icons in step with the query text: the close icon shows only while
 * the trimmed query is non-empty, and clearing the query restores the search icon and resets the
 * search fragment.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dravorio.maker.instagram.post.main.StickersActivity

class SearchTextWatcher(val binding: ActivityStickersBinding, val activity: StickersActivity) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        activity.hideSystemBars()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the bound EditText rather than s; whitespace-only input such as "  " trims to
        // empty and counts as cleared.
        if (binding.editTextSearchSticker.text.toString().trim().isNotEmpty()) {
            binding.imageViewSearchStickerClose.visibility = View.VISIBLE
        } else {
            binding.imageViewSearchSticker.setImageResource(
                DrawableIds.ic_search_front
            )
            binding.imageViewSearchStickerClose.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (binding.editTextSearchSticker.text.toString().trim().isEmpty()) {
            activity.hideSystemBars(
            )
            binding.imageViewSearchSticker.setImageResource(
                DrawableIds.ic_search_front
            )
            // The fragment may be null, in which case the reset is skipped.
            if (activity.searchFragment != null) {
                activity.searchFragment!!.resetSearchView()
            }
            binding.imageViewSearchStickerClose.visibility = View.GONE
        }
    }
}
