package unnamed;

import com.dravorio.maker.instagram.post.fragments.ContentsFragment;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.viewmodels.Resource;

import java.util.List;

/**
 * Commit callback of a refreshed first page of a category (ViewBindTask): the refresh indicator
 * stops, the list goes back to the top when the row at the top is not the one shown before the
 * refresh (previousTopId, -1 for an empty list), and the promo row follows when none is shown yet
 * (updatePromoItem).
 */
public final class ContentsCommitCallback implements Runnable {
    public final int previousTopId;
    public final ContentsFragment fragment;
    public final Resource resource;

    public ContentsCommitCallback(int previousTopId, ContentsFragment fragment, Resource resource) {
        this.previousTopId = previousTopId;
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public final void run() {
        ContentsFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        try {
            fragment.showRefreshing(false);
            List<ContentData> list = fragment.mContentsListAdapter.differ.getCurrentList();
            if (this.resource.getData() != null && !list.isEmpty() && list.get(0).getId() != this.previousTopId) {
                fragment.scrollToTop();
            }
            fragment.updatePromoItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
