// Kinds of ItemClickHandler4.kt that nothing sets as a listener and that need what is not in the
// sources: the three-argument runnable behind UiTaskRunnable(fragment, 6, data) and the sticker search
// fragment's private adapter (kind 1), and the editor's nudge
// offset behind updateNudge (other kinds). Left out of the build (pom exclusion list).
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Dispatches a list tap by kind. Kind 1 treats the target as a StickerSearchFragment and hands the
 * tapped item on to a task run on the UI thread. Any other kind treats the target as a
 * WorkSpaceActivity, where the sub-category row switches among the rotate, nudge and size panels.
 * The target must match the kind, or the cast throws ClassCastException.
 */
internal class ItemClickHandler4LeftOutParts(
    val kind: Int,
    val target: Any
) {
    /**
     * In kind 1 a pos of -1 does nothing. In the other kinds -1 scrolls to row 0 and then matches
     * none of the panel cases, so no panel changes; the same holds for any row above 2.
     */
    fun onItemClick(pos: Int) {
        when (kind) {
            1 -> {
                val fragment = target as StickerSearchFragment
                if (pos != -1) {
                    // A position at or past the end of the differ's current list is ignored rather
                    // than read, so a list that shrank before the tap arrives cannot make get
                    // throw.
                    if (pos < fragment.mGraphicsListAdapter.differ.currentList.size) {
                        val data = fragment.mGraphicsListAdapter.differ.currentList[pos] as ContentData
                        // The item carries its own row position into the task posted next.
                        data.adapterPosition = pos
                        // requireActivity throws IllegalStateException on a fragment that is not
                        // attached, so the task is posted only while the fragment is added.
                        if (fragment.isAdded) {
                            fragment.requireActivity().runOnUiThread(UiTaskRunnable(fragment, 6, data))
                        }
                    }
                }
            }
            else -> {
                val activity = target as WorkSpaceActivity
                (activity.findCachedViewById(ViewIds.recyclerViewSubCategory) as RecyclerView).smoothScrollToPosition(if (pos != -1) pos else 0)
                if (pos != 0) {
                    if (pos != 1) {
                        // Row 2, size: the rotate and nudge panels fade out and the size panel
                        // fades in.
                        if (pos == 2) {
                            val host = activity.getActivity()
                            val rotatePanel = activity.findCachedViewById(ViewIds.layoutRotatePanel) as ConstraintLayout
                            // also returns its receiver unchanged, so every fade in this chain
                            // runs on the one host taken from getActivity.
                            val host1 = host.also { ViewAnimations.fadeOutSecondary(it, rotatePanel) }
                            val nudgePanel = activity.findCachedViewById(ViewIds.layoutViewNudge) as ConstraintLayout
                            val host2 = host1.also { ViewAnimations.fadeOutSecondary(it, nudgePanel) }
                            val sizePanel = activity.findCachedViewById(ViewIds.layoutViewSize) as ConstraintLayout
                            ViewAnimations.fadeInGroup(host2, sizePanel)
                        }
                    } else {
                        // Row 1, nudge: the nudge offsets are set back to zero before the nudge
                        // panel fades in, and the rotate and size panels fade out around it.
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
                    // Row 0, rotate: the controls are refreshed before the rotate panel fades in,
                    // then nudge and size fade out. For rows 0 to 2 exactly one of the three
                    // panels ends up faded in.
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
