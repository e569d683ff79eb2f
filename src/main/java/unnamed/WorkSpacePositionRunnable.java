package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Scrolls the image-filter list to the filter that was selected in it (kind 0 for an image cell,
 * kind 2 for a sticker); a position of -1 scrolls to the first filter.
 */
public final class WorkSpacePositionRunnable implements Runnable {
    public final WorkSpaceActivity activity;
    public final int position;
    public final int kind;

    public WorkSpacePositionRunnable(WorkSpaceActivity workSpaceActivity, int position, int kind) {
        this.activity = workSpaceActivity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters);
        recyclerView.smoothScrollToPosition(position == -1 ? 0 : position);
    }
}
