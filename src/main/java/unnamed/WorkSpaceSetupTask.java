/*
 * A Runnable that, when run, acts on the workspace screen's views, and the branch given at
 * construction picks the action. Every branch smooth-scrolls recyclerViewSubCategory to a fixed
 * position. The default branch also fades layoutMyFonts out and recyclerViewTextFonts in, then
 * schedules a WorkspaceRunnable of kind 4 on that list. Views are looked up again through
 * findCachedView on each run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class WorkSpaceSetupTask implements Runnable {
    public final int branch;
    public final WorkSpaceActivity activity;

    public WorkSpaceSetupTask(int i, WorkSpaceActivity workSpaceActivity) {
        this.branch = i;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        int i = this.branch;
        final WorkSpaceActivity workSpaceActivity = this.activity;
        // branch selects the sub-category position to scroll to
        switch (i) {
            case 0:
                // The ownerCode value read here is not used. The null check throws if the activity
                // reference is null, before any view is touched.
                int i2 = WorkSpaceActivity.ownerCode;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(7);
                return;
            case 1:
                int i3 = WorkSpaceActivity.ownerCode;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(5);
                return;
            default:
                int i4 = WorkSpaceActivity.ownerCode;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(1);
                // The default branch scrolls to position 1, then runs both fades against the host
                // activity returned by getActivity().
                androidx.appcompat.app.AppCompatActivity hostActivity = workSpaceActivity.getActivity();
                ConstraintLayout layoutMyFonts = (ConstraintLayout) workSpaceActivity.findCachedView(ViewIds.layoutMyFonts);
                // Throws if findCachedView returned null, before any animation starts.
                Intrinsics.checkNotNullExpressionValue(layoutMyFonts, "layoutMyFonts");
                ViewAnimations.fadeOutSecondary(hostActivity, layoutMyFonts);
                androidx.appcompat.app.AppCompatActivity hostActivity2 = workSpaceActivity.getActivity();
                RecyclerView recyclerViewTextFonts = (RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewTextFonts);
                Intrinsics.checkNotNullExpressionValue(recyclerViewTextFonts, "recyclerViewTextFonts");
                ViewAnimations.fadeInGroup(hostActivity2, recyclerViewTextFonts);
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewTextFonts)).postDelayed(new WorkspaceRunnable(4, workSpaceActivity), 10L);
                return;
        }
    }
}
