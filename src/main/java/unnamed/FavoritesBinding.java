/*
 * Turns the fragment_covers layout into typed view references: inflate builds the layout and hands
 * its root to bind, which looks up the four child views by id through required and passes them
 * with the root to the constructor, whose public fields callers then read directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for the layout fragment_covers, the list screen of the favourites and drafts tabs: a
 * pull-to-refresh list, its empty message and a progress bar.
 */
public final class FavoritesBinding {
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerViewCovers;
    public final AppCompatTextView textViewEmptyCovers;
    public final ProgressBar progressBar;

    public FavoritesBinding(ConstraintLayout rootView,
                            SwipeRefreshLayout swipeRefresh,
                            RecyclerView recyclerViewCovers,
                            AppCompatTextView textViewEmptyCovers,
                            ProgressBar progressBar) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerViewCovers = recyclerViewCovers;
        this.textViewEmptyCovers = textViewEmptyCovers;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params, and the inflated
        // layout's root is what bind receives.
        return bind(inflater.inflate(R.layout.fragment_covers, parent, attachToParent));
    }

    /**
     * Every looked-up id must exist or this throws, naming the first absent view.
     */
    public static FavoritesBinding bind(View rootView) {
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException; the swipeRefresh field is filled from the id
        // swipeRefreshLayoutCovers.
        return new FavoritesBinding((ConstraintLayout) rootView,
                required(rootView, R.id.swipeRefreshLayoutCovers),
                required(rootView, R.id.recyclerViewCovers),
                required(rootView, R.id.textViewEmptyCovers),
                required(rootView, R.id.progressBar));
    }

    private static <T extends View> T required(View rootView, int viewId) {
        // The view's type is inferred from the parameter it fills, so a view of another type fails
        // only when assigned there.
        T view = rootView.findViewById(viewId);
        if (view == null) {
            // getResourceName gives the full package:id/entry form of the absent id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return view;
    }
}
