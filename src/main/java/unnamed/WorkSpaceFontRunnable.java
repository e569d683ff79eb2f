package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Runs one of several font and panel actions chosen by the action code. Unknown codes go to the
 * default branch.
 */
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
        int fontPosition = 0;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (i2) {
            case 0: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                NullChecks.checkParam("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).c0(1);
                return;
            }
            // Swaps the My Fonts panel for the font list, then scrolls to the current text's font.
            case 1: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                NullChecks.checkParam("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).c0(1);
                AppCompatActivity appCompatActivity = workSpaceActivity.getActivity();
                ConstraintLayout constraintLayout = (ConstraintLayout) workSpaceActivity.findCachedView(R.id.layoutMyFonts);
                NullChecks.checkValue("layoutMyFonts", constraintLayout);
                PanelAnimator.hide(appCompatActivity, constraintLayout);
                AppCompatActivity appCompatActivity2 = workSpaceActivity.getActivity();
                RecyclerView recyclerView = (RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewTextFonts);
                NullChecks.checkValue("recyclerViewTextFonts", recyclerView);
                PanelAnimator.show(appCompatActivity2, recyclerView);
                // With no current text, nothing is scrolled. If fontAdapter is null, the scroll
                // target stays at position 0.
                TextArtView textArtView = workSpaceActivity.mCurrentTextArtView;
                if (textArtView != null) {
                    FontAdapter fontAdapter = workSpaceActivity.fontAdapter;
                    if (fontAdapter != null) {
                        String fontName = textArtView.fontName;
                        NullChecks.checkValue("mCurrentTextArtView!!.fontName", fontName);
                        fontPosition = fontAdapter.getPosition(fontName);
                    }
                    // Scroll the font list to the font of the current text
                    ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewTextFonts)).post(new WorkSpaceScrollRunnable(workSpaceActivity, fontPosition, 1));
                }
                return;
            }
            case 2: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                NullChecks.checkParam("this$0", workSpaceActivity);
                RecyclerView.Adapter currentAdapter = workSpaceActivity.currentAdapter;
                NullChecks.checkNotNull(currentAdapter);
                currentAdapter.f();
                return;
            }
            case 3: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                NullChecks.checkParam("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).c0(0);
                return;
            }
            // Same as case 2. Both throw if currentAdapter is null.
            case 4: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                NullChecks.checkParam("this$0", workSpaceActivity);
                RecyclerView.Adapter currentAdapter = workSpaceActivity.currentAdapter;
                NullChecks.checkNotNull(currentAdapter);
                currentAdapter.f();
                return;
            }
            // Throws if bottomPanelAdapter has not been initialised.
            default: {
                NullChecks.checkParam("this$0", workSpaceActivity);
                RecyclerView.Adapter bottomPanelAdapter = workSpaceActivity.bottomPanelAdapter;
                if (bottomPanelAdapter == null) {
                    NullChecks.throwUninitialized("bottomPanelAdapter");
                    throw null;
                }
                bottomPanelAdapter.g(4);
                return;
            }
        }
    }
}
