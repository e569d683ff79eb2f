package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.db.UserLogoTable
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.LogosActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData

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
            1 -> {
                val fragment = target as StickerSearchFragment
                if (pos != -1) {
                    if (pos < fragment.mGraphicsListAdapter.differ.currentList.size) {
                        val data = fragment.mGraphicsListAdapter.differ.currentList[pos] as ContentData
                        // The position is stored on the item before it is handed to the runnable.
                        data.adapterPosition = pos
                        if (fragment.isAdded) {
                            fragment.requireActivity().runOnUiThread(StickerClickRunnable(fragment, data))
                        }
                    }
                }
            }
            2 -> {
                val activity = target as LogosActivity
                // Premium users return the chosen logo file as the result; everyone else is routed
                // to the premium dialog.
                if (MyApplication.instance.isSetupDone()) {
                    // In edit mode a click neither returns a result nor finishes the activity.
                    if (!activity.isEditMode) {
                        val intent = Intent()
                        intent.putExtra("logo", (activity.logoItems[pos] as UserLogoTable).logoFile)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                } else {
                    val dialog = activity.bottomSheetDialog
                    // Skips posting while a dialog is already showing, so repeated clicks do not
                    // stack dialogs.
                    if (dialog == null || !dialog.isShowing) {
                        activity.runOnUiThread(TaskRunnable8(6, activity))
                    }
                }
            }
            else -> {
                val activity = target as WorkSpaceActivity
                (activity.findCachedViewById(ViewIds.recyclerViewSubCategory) as RecyclerView).smoothScrollToPosition(if (pos != -1) pos else 0)
                // Position 0 shows the rotate panel, 1 the nudge panel, 2 the size panel; any
                // other position changes no panels.
                if (pos != 0) {
                    if (pos != 1) {
                        if (pos == 2) {
                            val host = activity.getActivity()
                            val rotatePanel = activity.findCachedViewById(ViewIds.layoutRotatePanel) as ConstraintLayout
                            // Each hidePanel returns the host for the next call, so these calls
                            // chain in order.
                            val host1 = host.also { ViewAnimations.fadeOutSecondary(it, rotatePanel) }
                            val nudgePanel = activity.findCachedViewById(ViewIds.layoutViewNudge) as ConstraintLayout
                            val host2 = host1.also { ViewAnimations.fadeOutSecondary(it, nudgePanel) }
                            val sizePanel = activity.findCachedViewById(ViewIds.layoutViewSize) as ConstraintLayout
                            ViewAnimations.fadeInGroup(host2, sizePanel)
                        }
                    } else {
                        // The nudge offset is reset to zero before its panel is shown.
                        activity.updateNudge(0.0f, 0.0f)
                        val host = activity.getActivity()
                        val rotatePanel = activity.findCachedViewById(ViewIds.layoutRotatePanel) as ConstraintLayout
                        val host1 = host.also { ViewAnimations.fadeOutSecondary(it, rotatePanel) }
                        val nudgePanel = activity.findCachedViewById(ViewIds.layoutViewNudge) as ConstraintLayout
                        ViewAnimations.fadeInGroup(host1, nudgePanel)
                        val host2 = activity.getActivity()
                        val sizePanel = activity.findCachedViewById(ViewIds.layoutViewSize) as ConstraintLayout
                        ViewAnimations.fadeOutSecondary(host2, sizePanel)
                    }
                } else {
                    // Prepared before the rotate panel is shown.
                    activity.refreshControls()
                    val host = activity.getActivity()
                    val rotatePanel = activity.findCachedViewById(ViewIds.layoutRotatePanel) as ConstraintLayout
                    ViewAnimations.fadeInGroup(host, rotatePanel)
                    val host1 = activity.getActivity()
                    val nudgePanel = activity.findCachedViewById(ViewIds.layoutViewNudge) as ConstraintLayout
                    val host2 = host1.also { ViewAnimations.fadeOutSecondary(it, nudgePanel) }
                    val sizePanel = activity.findCachedViewById(ViewIds.layoutViewSize) as ConstraintLayout
                    ViewAnimations.fadeOutSecondary(host2, sizePanel)
                }
            }
        }
    }
}
