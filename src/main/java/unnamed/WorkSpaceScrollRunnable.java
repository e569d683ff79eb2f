package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Passes a position to c0 on one of three lists: image filters in mode 0, my fonts in mode 1,
 * gradients in any other mode.
 */
public final class WorkSpaceScrollRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;
    public final int position;

    public WorkSpaceScrollRunnable(WorkSpaceActivity workSpaceActivity, int position, int mode) {
        this.mode = mode;
        this.activity = workSpaceActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // In modes 1 and 2 a position of -1 becomes 0. Mode 0 passes position unchanged, including
        // -1.
        int target = 0;
        int position = this.position;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (mode) {
            case 0: {
                int ignored = WorkSpaceActivity.classInit;
                ux0.f("this$0", workSpaceActivity);
                RecyclerView imageFiltersView = (RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewImageFilters);
                imageFiltersView.c0(position);
                break;
            }
            case 1: {
                int ignored = WorkSpaceActivity.classInit;
                ux0.f("this$0", workSpaceActivity);
                RecyclerView myFontsView = (RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewMyFonts);
                if (position != -1) {
                    target = position;
                }
                myFontsView.c0(target);
                break;
            }
            default: {
                int ignored = WorkSpaceActivity.classInit;
                ux0.f("this$0", workSpaceActivity);
                RecyclerView gradientsView = (RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewGradients);
                if (position != -1) {
                    target = position;
                }
                gradientsView.c0(target);
                break;
            }
        }
    }
}
