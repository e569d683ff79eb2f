package unnamed

import android.view.View
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.fragments.DraftsFragment

/**
 * Item click listener whose behaviour is selected by [kind] and applied to [target].
 */
class ItemClickHandler4(
    val kind: Int,
    val target: Any
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long
    ) {
        // kind decides how target is cast, so a kind paired with the wrong target type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val fragment = target as DraftsFragment
                // Position -1 and positions past the differ's current list are ignored, as the
                // list may have changed since the click.
                if (pos != -1) {
                    if (pos < fragment.mDraftListAdapter.differ.currentList.size) {
                        val table: DraftTemplateTable = fragment.mDraftListAdapter.differ.currentList[pos]
                        // Posting to the UI thread happens only while the fragment is added;
                        // otherwise the click does nothing.
                        if (fragment.isAdded) {
                            fragment.requireActivity().runOnUiThread(MultiTaskRunnable3(fragment, 5, table))
                        }
                    }
                }
            }
        }
    }
}
