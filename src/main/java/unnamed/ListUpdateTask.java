/*
 * Runnable that submits a new template list to an adapter's differ on behalf of either a
 * ContentsFragment (type 0) or a SearchActivity (any other type), then notifies one item. ref,
 * list and position are fixed at construction and only read in run. Type 0 always calls
 * notifyItemChanged with position, while the other branch skips that call when position is -1, the
 * value the three-argument constructor sets.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.dravorio.maker.instagram.post.fragments.ContentsFragment;
import com.dravorio.maker.instagram.post.main.SearchActivity;

import java.util.ArrayList;

/**
 * Process the list of template
 */
public final class ListUpdateTask implements Runnable {
    public final int type;
    public final Object ref;
    /**
     * Raw list passed as it stands to submitList in both branches.
     */
    public final ArrayList list;
    /**
     * Adapter index to refresh after submitting; -1 means none, but only the SearchActivity branch
     * checks for it.
     */
    public final int position;

    /**
     * @param ref - ref instance
     * @param list - list instance
     * @param position - element position within the list
     * @param type - processing type
     */
    public ListUpdateTask(final Object ref, final ArrayList list, final int position, final int type) {
        this.type = type;
        this.ref = ref;
        this.list = list;
        this.position = position;
    }

    /**
     * Commit callback for AsyncListDiffer.submitList: the list is submitted when it runs, and no
     * single item is notified (position -1).
     */
    public ListUpdateTask(final Object ref, final int type, final ArrayList list) {
        this(ref, list, -1, type);
    }

    /**
     * List data is getting processed
     */
    @Override
    public void run() {
        int i2 = this.type;
        int i = this.position;
        ArrayList localList = this.list;
        Object homeFragment = this.ref;
        switch (i2) {
            case 0:
                ContentsFragment workSpaceActivity = (ContentsFragment) homeFragment;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                Intrinsics.checkNotNullParameter(localList, "$localList");
                TemplateListAdapter contentsListAdapter = workSpaceActivity.mContentsListAdapter;
                // The adapter field behaves like a lateinit property: reading it unassigned throws
                // UninitializedPropertyAccessException naming it, and the trailing throw null is
                // never reached.
                if (contentsListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
                    throw null;
                }
                // With a null commit callback nothing runs when the new list is applied; the
                // notification below is issued as soon as submitList returns.
                contentsListAdapter.differ.submitList(localList, null);
                RecyclerView.Adapter<?> contentsListAdapter2 = workSpaceActivity.mContentsListAdapter;
                if (contentsListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
                    throw null;
                }
                // Position is passed without a -1 check, so type 0 tasks need a real adapter
                // index.
                contentsListAdapter2.notifyItemChanged(i);
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) homeFragment;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");

                Intrinsics.checkNotNullParameter(localList, "$localList");
                // The adapter is fetched through the getter twice, and each result is checked for
                // null on its own.
                TemplateListAdapter contentsListAdapter3 = searchActivity.getContentsListAdapter();
                if (contentsListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                    throw null;
                }
                contentsListAdapter3.differ.submitList(localList, null);
                RecyclerView.Adapter<?> contentsListAdapter4 = searchActivity.getContentsListAdapter();
                if (contentsListAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentsListAdapter");
                    throw null;
                }
                // A position of -1 means only the list is submitted and no single item is
                // refreshed.
                if (i != -1) {
                    contentsListAdapter4.notifyItemChanged(i);
                }
        }
    }
}
