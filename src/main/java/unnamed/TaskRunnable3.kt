/*
 * Deferred fragment refresh chosen by mode: 2 reloads a ContentsFragment only when its list is
 * empty, and 3 notifies a DraftsFragment's adapter and then refreshes its drafts; any other mode
 * does nothing.
 */
package unnamed

import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.DraftsFragment

class TaskRunnable3(
    val mode: Int,
    val commonDir: Any
) : Runnable {
    override fun run() {
        when (mode) {
            2 -> {
                // commonDir must match the fragment type for its mode, or the cast throws.
                val contentsFragment = commonDir as ContentsFragment
                if (contentsFragment.mContentsListAdapter.differ.currentList.size == 0) {
                    contentsFragment.refreshContents()
                }
            }
            3 -> {
                val draftsFragment = commonDir as DraftsFragment
                draftsFragment.mDraftListAdapter.notifyDataSetChanged()
                draftsFragment.refreshDraftList()
            }
        }
    }

}
