/*
 * Deferred UI steps for the workspace screen, each picked by the action code given to the
 * constructor and run when posted to a view. They scroll the sub-category list, swap the font
 * panels, slide in the sub panel with its colours, or refresh the bottom-panel adapter.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpacePanelRunnable implements Runnable {
    /**
     * Selects the step: 0 to 4 are listed cases, and any other value refreshes every bottom-panel
     * item.
     */
    public final int action;
    public final WorkSpaceActivity activity;

    public WorkSpacePanelRunnable(int i, WorkSpaceActivity workSpaceActivity) {
        this.action = i;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                WorkSpaceActivity workSpaceActivity = this.activity;
                int i = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(0);
                return;
            case 1:
                WorkSpaceActivity workSpaceActivity2 = this.activity;
                int i2 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity2, "this$0");
                ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(3);
                return;
            case 2:
                WorkSpaceActivity workSpaceActivity3 = this.activity;
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity3, "this$0");
                RecyclerView.Adapter bottomPanelAdapter = workSpaceActivity3.bottomPanelAdapter;
                if (bottomPanelAdapter != null) {
                    // Redraws only bottom-panel item 3. If the adapter was never assigned, the
                    // Kotlin uninitialized-property exception is thrown instead.
                    bottomPanelAdapter.notifyItemChanged(3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                    throw null;
                }
            case 3:
                WorkSpaceActivity workSpaceActivity4 = this.activity;
                int i4 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity4, "this$0");
                ((RecyclerView) workSpaceActivity4.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(0);
                // Resets the sub-category scroll, replaces the font list with the user's fonts,
                // and 10 ms later posts a WorkSpaceFontRunnable with code 4, so that step starts
                // after the layout begins showing.
                ViewAnimations.fadeOutAndHide(workSpaceActivity4.getActivity(), (RecyclerView) workSpaceActivity4.findCachedViewById(ViewIds.recyclerViewTextFonts));
                ViewAnimations.fadeInGroup(workSpaceActivity4.getActivity(), (ConstraintLayout) workSpaceActivity4.findCachedViewById(ViewIds.layoutMyFonts));
                ((ConstraintLayout) workSpaceActivity4.findCachedViewById(ViewIds.layoutMyFonts)).postDelayed(new WorkSpaceFontRunnable(4, workSpaceActivity4), 10);
                return;
            case 4:
                WorkSpaceActivity workSpaceActivity5 = this.activity;
                int i5 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity5, "this$0");
                // Slides the sub panel up and fades in the text colour list in the same frame.
                ViewAnimations.slideUpLayout(workSpaceActivity5.getActivity(), (ConstraintLayout) workSpaceActivity5.findCachedViewById(ViewIds.layoutSubPanel));
                ViewAnimations.fadeInGroup(workSpaceActivity5.getActivity(), (RecyclerView) workSpaceActivity5.findCachedViewById(ViewIds.recyclerViewTextColors));
                return;
            default:
                WorkSpaceActivity workSpaceActivity6 = this.activity;
                Intrinsics.checkNotNullParameter(workSpaceActivity6, "this$0");
                RecyclerView.Adapter bottomPanelAdapter2 = workSpaceActivity6.bottomPanelAdapter;
                if (bottomPanelAdapter2 != null) {
                    // Refreshes positions 0 to the current size of bottomPanelItems, so the count
                    // must match what the adapter holds; like case 2, this throws if the adapter
                    // was never assigned.
                    bottomPanelAdapter2.notifyItemRangeChanged(0, workSpaceActivity6.bottomPanelItems.size());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                    throw null;
                }
        }
    }
}
