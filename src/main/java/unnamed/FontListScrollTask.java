/*
 * Runnable that smoothly scrolls one of two font lists in the workspace activity to a stored
 * position. Kind 0 selects the text-fonts list, and any other kind selects the my-fonts list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class FontListScrollTask implements Runnable {
    public final int kind;
    public final WorkSpaceActivity activity;
    public final int position;

    /**
     * The constructor takes position before kind, which is the opposite of the field order;
     * callers must pass the arguments in this order.
     */
    public FontListScrollTask(WorkSpaceActivity workSpaceActivity, int position, int kind) {
        this.kind = kind;
        this.activity = workSpaceActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (kind) {
            case 0:
                int sharedState = WorkSpaceActivity.COMPANION_STATE;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                RecyclerView recyclerView = (RecyclerView)workSpaceActivity.findCachedViewById(R.id.recyclerViewTextFonts);
                int position = this.position;
                // -1 (RecyclerView's no-position value) is mapped to 0, so the list scrolls to the
                // top instead of receiving a negative index. For example, -1 scrolls to 0 and 4
                // scrolls to 4.
                if (position == -1) {
                    position = 0;
                }
                recyclerView.smoothScrollToPosition(position);
                return;
            default:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                RecyclerView recyclerView2 = (RecyclerView)workSpaceActivity.findCachedViewById(R.id.recyclerViewMyFonts);
                int position2 = this.position;
                // The my-fonts list applies the same -1 to 0 fallback as the text-fonts branch.
                if (position2 == -1) {
                    position2 = 0;
                }
                recyclerView2.smoothScrollToPosition(position2);
                return;
        }
    }
}
