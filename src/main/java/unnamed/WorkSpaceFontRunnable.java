/*
 * Runs one UI step on a WorkSpaceActivity, chosen by the action code fixed at construction. Codes
 * 0 and 3 scroll the sub-category list to positions 1 and 0. Code 1 does the same scroll, swaps
 * the my-fonts panel for the text font list and scrolls that list to the current text's font.
 * Codes 2 and 4 fully refresh currentAdapter; any other code refreshes item 4 of the bottom panel.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpaceFontRunnable implements Runnable {
    public final int action;
    public final WorkSpaceActivity activity;

    public WorkSpaceFontRunnable(int i2, WorkSpaceActivity workSpaceActivity) {
        this.action = i2;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        int i2 = this.action;
        // Stays 0 when fontAdapter is null, and the font list then scrolls to its first item.
        int fontPosition = 0;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (i2) {
            case 0: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).smoothScrollToPosition(1);
                return;
            }
            case 1: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).smoothScrollToPosition(1);
                AppCompatActivity appCompatActivity = workSpaceActivity.getActivity();
                // checkNotNullExpressionValue throws if either cached view lookup returns null.
                // The fade-out of layoutMyFonts starts before the fade-in of the font list.
                ConstraintLayout constraintLayout = (ConstraintLayout) workSpaceActivity.findCachedView(R.id.layoutMyFonts);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutMyFonts");
                ViewAnimations.fadeOutAndHide(appCompatActivity, constraintLayout);
                AppCompatActivity appCompatActivity2 = workSpaceActivity.getActivity();
                RecyclerView recyclerView = (RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewTextFonts);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewTextFonts");
                ViewAnimations.fadeInGroup(appCompatActivity2, recyclerView);
                TextArtView textArtView = workSpaceActivity.mCurrentTextArtView;
                // Without a current text the lists still swap, but no scroll is queued. post puts
                // the scroll on the list's message queue, so it runs after this method returns.
                if (textArtView != null) {
                    FontListAdapter2 fontAdapter = workSpaceActivity.fontAdapter;
                    if (fontAdapter != null) {
                        String fontName = textArtView.fontName;
                        Intrinsics.checkNotNullExpressionValue(fontName, "mCurrentTextArtView!!.fontName");
                        // Whatever selectByName returns for the text's font name goes unchanged to
                        // the scroll runnable.
                        fontPosition = fontAdapter.selectByName(fontName);
                    }
                    // Scroll the font list to the font of the current text
                    ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewTextFonts)).post(new WorkSpaceScrollRunnable(workSpaceActivity, fontPosition, 1));
                }
                return;
            }
            case 2: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                RecyclerView.Adapter currentAdapter = workSpaceActivity.currentAdapter;
                // Throws if currentAdapter is null. notifyDataSetChanged rebinds every item,
                // unlike the single-item update in the default branch.
                Intrinsics.checkNotNull(currentAdapter);
                currentAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).smoothScrollToPosition(0);
                return;
            }
            case 4: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                RecyclerView.Adapter currentAdapter = workSpaceActivity.currentAdapter;
                Intrinsics.checkNotNull(currentAdapter);
                currentAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                RecyclerView.Adapter bottomPanelAdapter = workSpaceActivity.bottomPanelAdapter;
                // bottomPanelAdapter is late-initialized, and reading it before assignment throws
                // here. notifyItemChanged(4) rebinds position 4 only.
                if (bottomPanelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                    throw null;
                }
                bottomPanelAdapter.notifyItemChanged(4);
                return;
            }
        }
    }
}
