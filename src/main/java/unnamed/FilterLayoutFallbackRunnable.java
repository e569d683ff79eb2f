package unnamed;

import android.view.View;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Posted instead of FilterLayoutRunnable when the filters could not be read: the empty filter
 * list is taken out of the filter panel.
 */
public final class FilterLayoutFallbackRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;

    public FilterLayoutFallbackRunnable(int mode, WorkSpaceActivity workSpaceActivity) {
        this.mode = mode;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        activity.findCachedViewById(ViewIds.recyclerViewImageFilters).setVisibility(View.GONE);
    }
}
