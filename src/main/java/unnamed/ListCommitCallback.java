package unnamed;

import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

import java.util.List;

/**
 * Commit callback of the first page of a search (SearchResultRunnable): the refresh indicator
 * stops, and the list goes back to the top when the row at the top is not the one shown before
 * (previousTopId, -1 for an empty list).
 */
public final class ListCommitCallback implements Runnable {
    public final int previousTopId;
    public final SearchActivity activity;
    public final Resource resource;

    public ListCommitCallback(int previousTopId, SearchActivity activity, Resource resource) {
        this.previousTopId = previousTopId;
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public final void run() {
        SearchActivity activity = this.activity;
        try {
            activity.showRefreshing(false);
            List<ContentData> list = activity.contentsListAdapter.differ.getCurrentList();
            if (this.resource.getData() != null && !list.isEmpty() && list.get(0).getId() != this.previousTopId) {
                activity.mBinding.recyclerViewCovers.scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
