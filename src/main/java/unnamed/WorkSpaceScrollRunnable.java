/*
 * Scrolls one of the workspace RecyclerViews when run. The view is fetched through findCachedView
 * at run time, not when the runnable is built.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a position to smoothScrollToPosition on one of three lists: image filters in mode 0, my fonts in mode 1,
 * gradients in any other mode.
 */
public final class WorkSpaceScrollRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;
    public final int position;

    /**
     * The argument order differs from the field order: activity, then position, then mode.
     */
    public WorkSpaceScrollRunnable(WorkSpaceActivity workSpaceActivity, int position, int mode) {
        this.mode = mode;
        this.activity = workSpaceActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // target defaults to 0, so in modes 1 and up a position of -1 becomes a scroll to the
        // first item.
        int target = 0;
        int position = this.position;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (mode) {
            case 0: {
                int ignored = WorkSpaceActivity.classInit;
                // checkNotNullParameter throws if the captured activity is null.
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // The cast requires the cached view for this id to be a RecyclerView.
                RecyclerView imageFiltersView = (RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewImageFilters);
                // Mode 0 passes position through as it is, unlike the other modes, which replace
                // -1.
                imageFiltersView.smoothScrollToPosition(position);
                break;
            }
            case 1: {
                int ignored = WorkSpaceActivity.classInit;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                RecyclerView myFontsView = (RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewMyFonts);
                // For position -1, target stays 0. For position 7, target becomes 7.
                if (position != -1) {
                    target = position;
                }
                myFontsView.smoothScrollToPosition(target);
                break;
            }
            default: {
                int ignored = WorkSpaceActivity.classInit;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                RecyclerView gradientsView = (RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewGradients);
                if (position != -1) {
                    target = position;
                }
                gradientsView.smoothScrollToPosition(target);
                break;
            }
        }
    }
}
