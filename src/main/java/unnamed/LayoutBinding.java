/*
 * Gives the logos screen typed access to its toolbar, empty-state views, logo list and scroll
 * button. It is built by inflating activity_logos or by binding an existing root. Inflating always
 * goes through bind, so both paths check the same ids and fail the same way.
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
 * Binding for the user logos screen (activity_logos); LogosActivity builds it.
 */
public final class LayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes the root for both fields.
     */
    @NonNull
    public final ConstraintLayout layoutParentLogo;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Bound from the buttonEmptyLogo id.
     */
    @NonNull
    public final AppCompatButton closeButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Bound from the fabToTheTop id.
     */
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final LinearLayoutCompat layoutLogoEmpty;
    @NonNull
    public final RecyclerView recyclerViewLogos;
    @NonNull
    public final AppCompatTextView textViewEmptyLogos;
    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order differs from the field order: layoutParentLogo is the seventh argument,
     * after layoutLogoEmpty. Callers must follow this parameter list, not the declarations above.
     */
    public LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton closeButton, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull FloatingActionButton fab, @NonNull LinearLayoutCompat layoutLogoEmpty, @NonNull ConstraintLayout layoutParentLogo, @NonNull RecyclerView recyclerViewLogos, @NonNull AppCompatTextView textViewEmptyLogos, @NonNull AppCompatTextView textViewTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.closeButton = closeButton;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.fab = fab;
        this.layoutLogoEmpty = layoutLogoEmpty;
        this.layoutParentLogo = layoutParentLogo;
        this.recyclerViewLogos = recyclerViewLogos;
        this.textViewEmptyLogos = textViewEmptyLogos;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, so the inflater returns the root and not the
        // parent. This keeps bind working on the layout's own root.
        View root = inflater.inflate(R.layout.activity_logos, parent, false);
        if (attachToParent) {
            // Attaching is done by hand. The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every bound view must be found under the root. Otherwise this throws NullPointerException
     * naming the first missing id.
     */
    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this fixed order and stop at the first miss. When several ids are
        // missing, only the first one in this order is named.
        missingId: {
            id = R.id.appbarLayoutLogos;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.buttonEmptyLogo;
            // The empty-state button is looked up under the buttonEmptyLogo id and kept as
            // closeButton.
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.collapsingToolbarLayoutLogos;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }
            id = R.id.fabToTheTop;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.layoutLogoEmpty;
            LinearLayoutCompat layoutLogoEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogoEmpty == null) {
                break missingId;
            }
            id = R.id.recyclerViewLogos;
            RecyclerView recyclerViewLogos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLogos == null) {
                break missingId;
            }
            id = R.id.textViewEmptyLogos;
            AppCompatTextView textViewEmptyLogos = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmptyLogos == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = R.id.toolBarLogos;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The coordinator, content layout and progress bar are only checked for presence and
            // are not kept. Removing any of them from the layout makes bind throw, even though no
            // field holds it.
            id = R.id.coordinatorLayoutLogos;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutLogoContent;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.progressBarLogos;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout and passed twice, as rootView and as
            // layoutParentLogo. A root of any other type throws ClassCastException.
            return new LayoutBinding((ConstraintLayout) rootView, appBarLayout, closeButton, collapsingToolbarLayout, fab, layoutLogoEmpty, (ConstraintLayout) rootView, recyclerViewLogos, textViewEmptyLogos, textViewTitle, toolbar);
        }
        // Reached only through a break, and id then names the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
