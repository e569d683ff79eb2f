/*
 * Keeps the views of a category tab's page in final fields that are fixed at construction, and
 * hands the root to the fragment through getRoot.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for a category tab's layout fragment_contents. ContentsFragment.onCreateView checks every
 * required child and builds this with the views it keeps.
 */
public final class FragmentContentsBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frameDraftDeleteToolTips;
    public final FrameLayout frameSavedToolTips;
    public final RecyclerView recyclerViewCovers;
    public final SwipeRefreshLayout swipeRefreshLayoutCovers;

    /**
     * Each reference is stored exactly as passed, with no null check here. A null argument stays
     * null until that field is first used.
     */
    public FragmentContentsBinding(ConstraintLayout rootView,
                                   FrameLayout frameDraftDeleteToolTips,
                                   FrameLayout frameSavedToolTips,
                                   RecyclerView recyclerViewCovers,
                                   SwipeRefreshLayout swipeRefreshLayoutCovers) {
        this.rootView = rootView;
        this.frameDraftDeleteToolTips = frameDraftDeleteToolTips;
        this.frameSavedToolTips = frameSavedToolTips;
        this.recyclerViewCovers = recyclerViewCovers;
        this.swipeRefreshLayoutCovers = swipeRefreshLayoutCovers;
    }

    /**
     * Returns the same ConstraintLayout that was passed in as rootView, on every call.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
