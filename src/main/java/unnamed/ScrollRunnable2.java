/*
 * Runnable that smoothly scrolls one of two RecyclerViews in the workspace activity to a stored
 * position. Mode 0 targets the hex code list and any other mode the text color list; the
 * constructor takes the position before the mode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class ScrollRunnable2 implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;
    public final int position;

    public ScrollRunnable2(WorkSpaceActivity workSpaceActivity, int i, int i2) {
        this.mode = i2;
        this.activity = workSpaceActivity;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        int position = this.position;
        WorkSpaceActivity this$0 = this.activity;
        switch (i) {
            case 0:
                int i2 = WorkSpaceActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The view is looked up when the runnable runs, not when it is constructed.
                RecyclerView recyclerView = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewHexCode);
                // -1 becomes 0, so a missing selection scrolls to the first item;
                // ScrollRunnable2(activity, -1, 0) scrolls the hex code list to item 0.
                if (position == -1) {
                    position = 0;
                }
                recyclerView.smoothScrollToPosition(position);
                return;
            default:
                int i3 = WorkSpaceActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RecyclerView recyclerView2 = (RecyclerView) this$0.findCachedViewById(ViewIds.recyclerViewTextColors);
                if (position == -1) {
                    position = 0;
                }
                recyclerView2.smoothScrollToPosition(position);
                return;
        }
    }
}
