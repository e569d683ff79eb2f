/*
 * Holds the views of the popular tab's layout as final fields that are set once in the
 * constructor, and getRoot returns the top-level ConstraintLayout. The constructor stores each
 * reference exactly as given and checks none of them, so any null checks must happen before it is
 * called. Nothing here inflates or looks up views.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for the popular tab layout fragment_popular. PopularFragment.onCreateView checks every
 * required child and builds this with the views it keeps.
 */
public final class FragmentPopularBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frameDraftDeleteToolTips;
    public final FrameLayout frameSavedToolTips;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentPopularBinding(ConstraintLayout rootView,
                                  FrameLayout frameDraftDeleteToolTips,
                                  FrameLayout frameSavedToolTips,
                                  RecyclerView recyclerView,
                                  SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.frameDraftDeleteToolTips = frameDraftDeleteToolTips;
        this.frameSavedToolTips = frameSavedToolTips;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
