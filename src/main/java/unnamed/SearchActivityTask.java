package unnamed;

import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.main.SearchActivity$mBroadcastReceiver$1;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * taskId picks the work: 0 posts a DelayedViewTask on the target view; any other value refreshes
 * the contents list.
 */
public final class SearchActivityTask implements Runnable {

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
                Checks.checkParameterNotNull("this$0", activity);
                // Any exception here, including an unset mBinding, is printed and swallowed, so
                // this branch never throws out of run().
                try {
                    SearchActivityBinding binding = activity.mBinding;
                    if (binding == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    binding.targetView.post(new DelayedViewTask(10, activity));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
            default -> {
                int receiverId = SearchActivity$mBroadcastReceiver$1.DEFAULT_INT;
                Checks.checkParameterNotNull("this$0", activity);
                ContentsListAdapter adapter = activity.contentsListAdapter;
                // Unlike case 0, an unset adapter here is not caught and escapes run().
                if (adapter == null) {
                    Checks.throwUninitialized("contentsListAdapter");
                    throw null;
                }
                // An empty list skips the resubmit, and the notifyRangeChanged below then covers
                // zero items.
                if (adapter.differ.currentList.size() > 0) {
                    ArrayList<ContentData> arrayList = new ArrayList<>();
                    ContentsListAdapter sourceAdapter = activity.contentsListAdapter;
                    if (sourceAdapter == null) {
                        Checks.throwUninitialized("contentsListAdapter");
                        throw null;
                    }
                    // Copying into a new list gives the differ a different instance from the one
                    // it already holds.
                    arrayList.addAll((Collection) sourceAdapter.differ.currentList);
                    ContentsListAdapter targetAdapter = activity.contentsListAdapter;
                    if (targetAdapter == null) {
                        Checks.throwUninitialized("contentsListAdapter");
                        throw null;
                    }
                    targetAdapter.differ.submitList(arrayList, null);
                }
                ContentsListAdapter notifiedAdapter = activity.contentsListAdapter;
                if (notifiedAdapter == null) {
                    Checks.throwUninitialized("contentsListAdapter");
                    throw null;
                }
                // Marks every current item as changed, so rows rebind even when the list contents
                // are equal.
                notifiedAdapter.notifyRangeChanged(0, notifiedAdapter.differ.currentList.size());
            }
        }
    }

    public final SearchActivity activity;
}
