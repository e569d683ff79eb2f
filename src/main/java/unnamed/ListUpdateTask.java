package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.fragments.ContentsFragment;
import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.main.SearchActivity$mBroadcastReceiver$1;

import java.util.ArrayList;

/**
 * Process the list of template
 */
public final class ListUpdateTask implements Runnable {
    public final int type;
    public final Object ref;
    public final ArrayList list;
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
     * List data is getting processed
     */
    @Override
    public void run() {
        int i2 = this.type;
        int i = this.position;
        ArrayList localList = this.list;
        Object homeFragment = this.ref;
        // ref must be a ContentsFragment for type 0 and a SearchActivity for any other type; a
        // mismatch throws ClassCastException.
        switch (i2) {
            case 0:
                ContentsFragment workSpaceActivity = (ContentsFragment) homeFragment;
                Intrinsics.f("this$0", workSpaceActivity);
                Intrinsics.f("$localList", localList);
                TemplateListAdapter contentsListAdapter = workSpaceActivity.contentsListAdapter;
                // A null adapter ends in the NullPointerException thrown below; the field is read
                // and checked again before the second call.
                if (contentsListAdapter == null) {
                    Intrinsics.l("mContentsListAdapter");
                    throw null;
                }
                // Both branches make the same two calls in the same order, with position passed
                // unchanged; keep them matching when editing one.
                contentsListAdapter.differ.b(localList, null);
                RecyclerView.e<?> contentsListAdapter2 = workSpaceActivity.contentsListAdapter;
                if (contentsListAdapter2 == null) {
                    Intrinsics.l("mContentsListAdapter");
                    throw null;
                }
                contentsListAdapter2.g(i);
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) homeFragment;
                int i3 = SearchActivity$mBroadcastReceiver$1.STATIC_FLAG;
                Intrinsics.f("this$0", searchActivity);

                Intrinsics.f("$localList", localList);
                TemplateListAdapter contentsListAdapter3 = searchActivity.contentsListAdapter;
                if (contentsListAdapter3 == null) {
                    Intrinsics.l("contentsListAdapter");
                    throw null;
                }
                contentsListAdapter3.differ.b(localList, null);
                RecyclerView.e<?> contentsListAdapter4 = searchActivity.contentsListAdapter;
                if (contentsListAdapter4 == null) {
                    Intrinsics.l("contentsListAdapter");
                    throw null;
                }
                contentsListAdapter4.g(i);
        }
    }
}
