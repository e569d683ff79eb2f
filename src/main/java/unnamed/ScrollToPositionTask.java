/*
 * Runnable that smooth-scrolls one of two WorkSpaceActivity lists to a stored position: action 0
 * scrolls the colour picker, and any other action scrolls the text tints list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class ScrollToPositionTask implements Runnable {
    public final int action;
    public final WorkSpaceActivity activity;
    public final int position;

    /**
     * The position comes before the action code, which is the reverse of the field order.
     */
    public ScrollToPositionTask(WorkSpaceActivity workSpaceActivity, int i, int i2) {
        this.action = i2;
        this.activity = workSpaceActivity;
        this.position = i;
    }

    public final void run() {
        WorkSpaceActivity workSpaceActivity = this.activity;
        // A position of -1 falls back to the first item
        int target = this.position != -1 ? this.position : 0;
        // For example, position 7 with action 0 scrolls the colour picker to item 7, and position
        // -1 with action 1 scrolls the text tints to item 0.
        switch (this.action) {
            case 0: {
                int i = WorkSpaceActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewColorPicker)).smoothScrollToPosition(target);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextTints)).smoothScrollToPosition(target);
                return;
        }
    }
}
