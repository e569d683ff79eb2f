/*
 * Gives typed access to the palette list screen's views. inflate builds the layout's view tree and
 * passes its root to bind, which finds nine required children by id one after another and only
 * then constructs the binding with them. The root itself is stored twice, as rootView and as
 * rootLayout. Field names differ from the layout ids they come from, such as fab from fabToTheTop
 * and emptyLayout from layoutPaletteEmpty, so finding a field's view in the layout means following
 * bind's lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Binding for the palette list opened from the editor (activity_color_palette_display); ColorPaletteDisplayActivity builds it.
 */
public final class ActivityColorPaletteDisplayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind passes the root view here too, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Filled from the view with id fabToTheTop.
     */
    @NonNull
    public final FloatingActionButton fab;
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
     * The parameter order is not the field order: rootLayout comes sixth, after fab, so a call
     * must place the root both first and sixth. The constructor itself checks nothing.
     */
    public ActivityColorPaletteDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton fab, @NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat emptyLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView emptyMessageView, @NonNull AppCompatTextView titleView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.emptyMessageView = emptyMessageView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object as rootLayout.
        return rootView;
    }

    @NonNull
    public static ActivityColorPaletteDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityColorPaletteDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the view given to bind is the layout's root and not the
        // parent. When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_color_palette_display, parent, false);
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
    public static ActivityColorPaletteDisplayBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        int id;
        // A null lookup breaks to the throw below; the return inside runs only when all nine views
        // are found. They are checked in this order: app bar, collapsing toolbar, coordinator,
        // fab, empty layout, list, empty message, title, toolbar.
        missingId: {
            id = R.id.appbarLayoutColorPalette;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.collapsingToolbarLayoutColorPalette;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }
            id = R.id.coordinatorLayoutColorPalette;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = R.id.fabToTheTop;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.layoutPaletteEmpty;
            LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.recyclerViewColorPalette;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.textViewPaletteEmptyMessage;
            AppCompatTextView emptyMessageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageView == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.toolBarColorPalette;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout and passed as the first and sixth arguments; a
            // root of another type throws ClassCastException here.
            return new ActivityColorPaletteDisplayBinding((ConstraintLayout) rootView, appBarLayout, collapsingToolbarLayout, coordinatorLayout, fab, (ConstraintLayout) rootView, emptyLayout, recyclerView, emptyMessageView, titleView, toolbar);
        }
        // Reached only through a break; the message carries the full resource name of the first
        // missing id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
