package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Deferred setup step for WorkSpaceActivity. The branch code is fixed at construction and read
 * once each time run is called.
 */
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
                int i2 = WorkSpaceActivity.ownerCode;
                ux0.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewSubCategory)).c0(7);
                return;
            case 1:
                int i3 = WorkSpaceActivity.ownerCode;
                ux0.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewSubCategory)).c0(5);
                return;
            // Reached for any branch other than 0 or 1. Besides the sub-category call, this path
            // hides layoutMyFonts and shows recyclerViewTextFonts.
            default:
                int i4 = WorkSpaceActivity.ownerCode;
                ux0.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewSubCategory)).c0(1);
                androidx.appcompat.app.c hostActivity = workSpaceActivity.getHostActivity();
                ConstraintLayout layoutMyFonts = (ConstraintLayout) workSpaceActivity.findCachedView(ViewIds.layoutMyFonts);
                ux0.e("layoutMyFonts", layoutMyFonts);
                ViewAnimations.animateOut(hostActivity, layoutMyFonts);
                androidx.appcompat.app.c hostActivity2 = workSpaceActivity.getHostActivity();
                RecyclerView recyclerViewTextFonts = (RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewTextFonts);
                ux0.e("recyclerViewTextFonts", recyclerViewTextFonts);
                ViewAnimations.animateIn(hostActivity2, recyclerViewTextFonts);
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewTextFonts)).postDelayed(new WorkSpaceRunnable(4, workSpaceActivity), 10L);
                return;
        }
    }
}
