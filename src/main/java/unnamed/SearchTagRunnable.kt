package unnamed

import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Mode 0 starts a search for the word in the search field, from the cache first. Any other mode
 * empties the result list when the field was cleared.
 */
class SearchTagRunnable(val activity: SearchActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val word = activity.mBinding.editTextSearchTag.text.toString().trim()
                if (word.isNotEmpty()) {
                    activity.searchWord = word
                    activity.mContentViewModel.mSearchContentPageCount = 1
                    activity.loadContents()
                }
            }
            else -> activity.clearContents()
        }
    }
}
