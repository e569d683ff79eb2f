/*
 * Wraps the inflated activity_fonts tree in typed fields. The inflate overloads build the tree and
 * hand its root to bind. bind looks up each required id in a fixed order and passes the found
 * views to the constructor. The root must be a ConstraintLayout and is stored twice, as rootView
 * and rootLayout. Three more ids (coordinatorLayoutFonts, layoutFontContent and progressBarFonts)
 * must be present but are kept in no field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the user fonts screen (activity_fonts); FontsActivity builds it.
 */
public final class ActivityFontsBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; it is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind passes the root view here, so this always equals rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Found by id buttonEmptyFont. Several fields here are named apart from their ids, so bind is
     * where one maps to the other.
     */
    @NonNull
    public final AppCompatButton addFontButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final FloatingActionButton fab;
    /**
     * Found by id layoutFontEmpty; likewise recyclerView is recyclerViewFonts, emptyMessageView is
     * textViewEmptyFont, titleView is textViewTitle and toolbar is toolBarFonts.
     */
    @NonNull
    public final LinearLayoutCompat emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView emptyMessageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the arguments with no null checks. rootLayout is the seventh argument, after
     * emptyLayout rather than beside rootView, so positional callers must keep this order.
     */
    public ActivityFontsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton addFontButton, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull FloatingActionButton fab, @NonNull LinearLayoutCompat emptyLayout, @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView emptyMessageView, @NonNull AppCompatTextView titleView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.addFontButton = addFontButton;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.fab = fab;
        this.emptyLayout = emptyLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyMessageView = emptyMessageView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even with a parent, which then only supplies layout params.
        // With true, inflate would return the parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_fonts, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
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
    public static ActivityFontsBinding bind(@NonNull View rootView) {
        // Holds the id being checked at each step, so after a break it is the id that failed and
        // the throw below can name it.
        int id;
        // Any failed lookup breaks out of this block. The code after the block runs only in that
        // case, to report the id.
        missingId: {
            id = R.id.appbarLayoutFonts;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.buttonEmptyFont;
            AppCompatButton addFontButton = ViewBindings.findChildViewById(rootView, id);
            if (addFontButton == null) {
                break missingId;
            }
            id = R.id.collapsingToolbarLayoutFonts;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }
            id = R.id.fabToTheTop;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.layoutFontEmpty;
            LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.recyclerViewFonts;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.textViewEmptyFont;
            AppCompatTextView emptyMessageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageView == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.toolBarFonts;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // These three ids must exist, but their views are not stored. For example, a layout
            // lacking progressBarFonts fails here with that id in the message.
            id = R.id.coordinatorLayoutFonts;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutFontContent;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.progressBarFonts;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout for both rootView and rootLayout; any other
            // root type throws ClassCastException instead of the missing-view error.
            return new ActivityFontsBinding((ConstraintLayout) rootView, appBarLayout, addFontButton, collapsingToolbarLayout, fab, emptyLayout, (ConstraintLayout) rootView, recyclerView, emptyMessageView, titleView, toolbar);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
