/*
 * Runs one of two jobs on a SearchActivity, chosen by taskId. Id 0 posts a DelayedViewTask with 10
 * to the covers RecyclerView. Any other id resubmits a copy of the contents adapter's current
 * list, then marks every item as changed. Each read of a late-initialized property throws
 * UninitializedPropertyAccessException while it is still null.
 */
package unnamed;

import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class SearchActivityTask implements Runnable {

    /**
     * Picks the job: 0 for the RecyclerView post, any other value for the adapter refresh.
     */
    public final int taskId;

    public SearchActivityTask(SearchActivity activity, int i) {
        this.taskId = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SearchActivity activity = this.activity;
        switch (taskId) {
            case 0 -> {
                int i = SearchActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any exception inside this block, including an uninitialized mBinding, is caught
                // and printed, so job 0 never propagates it.
                try {
                    SearchActivityBinding binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.recyclerViewCovers.post(new DelayedViewTask(10, activity));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
            default -> {
                int receiverId = SearchActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Nothing is caught in this branch, so an uninitialized adapter ends the run with
                // an exception.
                TemplateListAdapter adapter = activity.contentsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                    throw null;
                }
                // An empty list skips the resubmit, and the notifyItemRangeChanged below then covers
                // zero items.
                if (adapter.differ.getCurrentList().size() > 0) {
                    // The copy hands the differ a new list instance holding the same items, rather
                    // than the list it already holds.
                    ArrayList<ContentData> arrayList = new ArrayList<>();
                    TemplateListAdapter sourceAdapter = activity.contentsListAdapter;
                    if (sourceAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                        throw null;
                    }
                    arrayList.addAll((Collection) sourceAdapter.differ.getCurrentList());
                    TemplateListAdapter targetAdapter = activity.contentsListAdapter;
                    if (targetAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                        throw null;
                    }
                    targetAdapter.differ.submitList(arrayList, null);
                }
                TemplateListAdapter notifiedAdapter = activity.contentsListAdapter;
                if (notifiedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                    throw null;
                }
                // The range is the current list size; for example, 12 items gives positions 0 to
                // 11.
                notifiedAdapter.notifyItemRangeChanged(0, notifiedAdapter.differ.getCurrentList().size());
            }
        }
    }

    /**
     * Set in the constructor and read at the start of every run.
     */
    public final SearchActivity activity;
}
