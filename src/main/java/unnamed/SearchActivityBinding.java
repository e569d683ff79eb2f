/*
 * Binds the template search screen. Both inflate overloads inflate activity_search and hand the
 * root to bind. bind looks up each view by id in a fixed order and builds the binding only when
 * every one is found. The first id not found stops the lookup and is named in a
 * NullPointerException. Three extra ids must exist but are not kept in the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the template search screen (activity_search); SearchActivity builds it.
 */
public final class SearchActivityBinding implements ViewBinding {
    /**
     * rootView and layoutSearch hold the same object, the root given to bind; layoutSearch gets no
     * lookup of its own.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout layoutSearch;
    @NonNull
    public final AppBarLayout appbarLayoutSearch;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayoutSearch;
    @NonNull
    public final AppCompatEditText editTextSearchTag;
    @NonNull
    public final FloatingActionButton fabToTheTopSearch;
    @NonNull
    public final AppCompatImageView imageViewSearchTag;
    @NonNull
    public final AppCompatImageView imageViewSearchTagClose;
    @NonNull
    public final ConstraintLayout layoutSearchParent;
    @NonNull
    public final ProgressBar progressBarCover;
    @NonNull
    public final RecyclerView recyclerViewCovers;
    @NonNull
    public final RecyclerView recyclerViewTags;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutCovers;
    @NonNull
    public final Toolbar toolBarSearch;

    /**
     * The parameter order differs from the field order: layoutSearch comes after
     * imageViewSearchTagClose, and bind passes the root in that slot.
     */
    public SearchActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayoutSearch, @NonNull CollapsingToolbarLayout collapsingToolbarLayoutSearch, @NonNull AppCompatEditText editTextSearchTag, @NonNull FloatingActionButton fabToTheTopSearch, @NonNull AppCompatImageView imageViewSearchTag, @NonNull AppCompatImageView imageViewSearchTagClose, @NonNull ConstraintLayout layoutSearch, @NonNull ConstraintLayout layoutSearchParent, @NonNull ProgressBar progressBarCover, @NonNull RecyclerView recyclerViewCovers, @NonNull RecyclerView recyclerViewTags, @NonNull ConstraintLayout searchLayout, @NonNull SwipeRefreshLayout swipeRefreshLayoutCovers, @NonNull Toolbar toolBarSearch) {
        this.rootView = rootView;
        this.appbarLayoutSearch = appbarLayoutSearch;
        this.collapsingToolbarLayoutSearch = collapsingToolbarLayoutSearch;
        this.editTextSearchTag = editTextSearchTag;
        this.fabToTheTopSearch = fabToTheTopSearch;
        this.imageViewSearchTag = imageViewSearchTag;
        this.imageViewSearchTagClose = imageViewSearchTagClose;
        this.layoutSearch = layoutSearch;
        this.layoutSearchParent = layoutSearchParent;
        this.progressBarCover = progressBarCover;
        this.recyclerViewCovers = recyclerViewCovers;
        this.recyclerViewTags = recyclerViewTags;
        this.searchLayout = searchLayout;
        this.swipeRefreshLayoutCovers = swipeRefreshLayoutCovers;
        this.toolBarSearch = toolBarSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root is returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root. When
        // attachToParent is true, that root is added here, which needs a non-null parent. bind
        // therefore receives the inflated root, never the parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every bound view must be found under the root. Otherwise this throws NullPointerException
     * naming the first missing id.
     */
    @NonNull
    public static SearchActivityBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // missingId labels this block. Each break leaves it and falls through to the throw; only
        // the return at its end skips the throw.
        missingId: {
            id = R.id.appbarLayoutSearch;
            AppBarLayout appbarLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayoutSearch == null) {
                // The first miss ends all lookups: views found before it are dropped, and later
                // ids are never searched.
                break missingId;
            }
            id = R.id.collapsingToolbarLayoutSearch;
            CollapsingToolbarLayout collapsingToolbarLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayoutSearch == null) {
                break missingId;
            }
            id = R.id.editTextSearchTag;
            AppCompatEditText editTextSearchTag = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearchTag == null) {
                break missingId;
            }
            id = R.id.fabToTheTopSearch;
            FloatingActionButton fabToTheTopSearch = ViewBindings.findChildViewById(rootView, id);
            if (fabToTheTopSearch == null) {
                break missingId;
            }
            id = R.id.imageViewSearchTag;
            AppCompatImageView imageViewSearchTag = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSearchTag == null) {
                break missingId;
            }
            id = R.id.imageViewSearchTagClose;
            AppCompatImageView imageViewSearchTagClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSearchTagClose == null) {
                break missingId;
            }
            id = R.id.layoutSearchParent;
            ConstraintLayout layoutSearchParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchParent == null) {
                break missingId;
            }
            id = R.id.progressBarCover;
            ProgressBar progressBarCover = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCover == null) {
                break missingId;
            }
            id = R.id.recyclerViewCovers;
            RecyclerView recyclerViewCovers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCovers == null) {
                break missingId;
            }
            id = R.id.recyclerViewTags;
            RecyclerView recyclerViewTags = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTags == null) {
                break missingId;
            }
            id = R.id.searchLayout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayoutCovers;
            SwipeRefreshLayout swipeRefreshLayoutCovers = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayoutCovers == null) {
                break missingId;
            }
            id = R.id.toolBarSearch;
            Toolbar toolBarSearch = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSearch == null) {
                break missingId;
            }
            // These three ids are checked for presence only. Their views are not stored, yet a
            // layout without them still fails to bind.
            id = R.id.coordinatorLayoutSearch;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutSearchPack;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textViewSearchTitle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // rootView is passed twice, cast to ConstraintLayout, once as the root and once as
            // layoutSearch. The cast throws ClassCastException if the layout's root is another
            // type.
            return new SearchActivityBinding((ConstraintLayout) rootView, appbarLayoutSearch, collapsingToolbarLayoutSearch, editTextSearchTag, fabToTheTopSearch, imageViewSearchTag, imageViewSearchTagClose, (ConstraintLayout) rootView, layoutSearchParent, progressBarCover, recyclerViewCovers, recyclerViewTags, searchLayout, swipeRefreshLayoutCovers, toolBarSearch);
        }
        // Reached only through a break. For example, if recyclerViewTags is absent, id holds
        // R.id.recyclerViewTags, and getResourceName turns it into the resource name used in the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
