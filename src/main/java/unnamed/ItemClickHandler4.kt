/*
 * Routes list-item clicks to one of two screens chosen by kind. For 0 it finds the clicked draft
 * in the DraftsFragment adapter's current list and posts a task for it on the UI thread. For 2 it
 * either returns the clicked logo to the calling activity or, before app setup is done, posts a
 * task on the UI thread. Other kinds do nothing.
 */
package unnamed

import android.view.View
import android.app.Activity
import android.content.Intent
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.UserLogoTable
import com.dravorio.maker.instagram.post.main.LogosActivity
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
        when (kind) {
            0 -> {
                val fragment = target as DraftsFragment
                // Ignores -1 and any index past the end of the differ's current list.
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
            2 -> {
                val activity = target as LogosActivity
                if (MyApplication.instance.isSetupDone()) {
                    if (!activity.isEditMode) {
                        val intent = Intent()
                        // The caller receives the logo's file under the "logo" extra with
                        // RESULT_OK; in edit mode a tap returns no result.
                        intent.putExtra("logo", (activity.logoItems[pos] as UserLogoTable).logoFile)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                } else {
                    val dialog = activity.bottomSheetDialog
                    // The task is posted only when bottomSheetDialog is null or not showing, so
                    // taps while it is showing do nothing.
                    if (dialog == null || !dialog.isShowing) {
                        activity.runOnUiThread(TaskRunnable8(6, activity))
                    }
                }
            }
        }
    }
}
