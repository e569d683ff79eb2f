package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Posted on the hex-code list after the shadow panel's hex entry selected the current colour:
 * the list scrolls to that position (-1, no match, scrolls to the start).
 */
public final class HolderBindRunnable implements Runnable {
    public final int position;
    public final int mode;
    public final WorkSpaceActivity activity;

    public HolderBindRunnable(int position, int mode, WorkSpaceActivity activity) {
        this.position = position;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewHexCode)).smoothScrollToPosition(position != -1 ? position : 0);
                return;
        }
    }
}
