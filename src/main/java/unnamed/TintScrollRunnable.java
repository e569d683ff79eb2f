package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Posted on the workspace's tint list once an image is selected. Mode 2 (the only one the app
 * posts, from FilterItemClickListener) scrolls the list to the image's tint; -1 (no tint found)
 * scrolls to the top.
 */
public final class TintScrollRunnable implements Runnable {
    public final int position;
    public final int mode;
    public final WorkSpaceActivity activity;

    public TintScrollRunnable(int position, int mode, WorkSpaceActivity activity) {
        this.position = position;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewTextTints);
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(position != -1 ? position : 0);
                }
                return;
            }
        }
    }
}
