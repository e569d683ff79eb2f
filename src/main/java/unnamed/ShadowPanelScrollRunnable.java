package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Posted 120 ms after the text's shadow tab filled the sub-category strip: the strip scrolls back
 * to its first entry ("None", the one selected).
 */
public final class ShadowPanelScrollRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;

    public ShadowPanelScrollRunnable(int mode, WorkSpaceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(0);
                return;
        }
    }
}
