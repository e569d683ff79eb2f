/*
 * Scrolls one of three WorkSpaceActivity RecyclerViews to the stored position. switchIndex picks
 * the list: 0 picks the text-tints list, 1 the color-picker list, and any other value the
 * image-filters list. Each view is fetched through the activity's findCachedViewById. For the
 * first two lists, a position of -1 becomes 0, so the list scrolls to its first item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class RecyclerScrollRunnable implements Runnable {

    public final WorkSpaceActivity activity;
    public final int switchIndex;
    public final int position;

    /**
     * The argument order is position, then switchIndex; swapping them would pick a different list.
     */
    public RecyclerScrollRunnable(WorkSpaceActivity activity, int position, int switchIndex) {
        this.activity = activity;
        this.position = position;
        this.switchIndex = switchIndex;
    }

    @Override
    public final void run() {
        switch(switchIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewTextTints)).scrollToPosition(position != -1 ? position : 0);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewColorPicker)).scrollToPosition(position != -1 ? position : 0);
                break;
            // Here position is passed through unchanged, with no mapping from -1.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters)).scrollToPosition(position);
                break;
        }
    }
}
