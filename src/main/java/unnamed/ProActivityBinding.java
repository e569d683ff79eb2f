/*
 * Gives the Pro plans screen typed access to the views of activity_pro. These are a root and a
 * main layout, one layout per lifetime, monthly and yearly plan, and the image, title, content and
 * discount texts of each plan. It also holds two plain views per plan, a continue-trial text, the
 * purchase-policy text and the toolbar. inflate creates the view tree and passes it to bind, which
 * looks up each view by id in a fixed order and builds the binding only when all are found.
 * PolicyLinksUpdater reads textViewProPurchasePolicy from a ProActivity's binding to set the
 * policy links again when they wrap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the Pro plans screen (activity_pro).
 */
public final class ProActivityBinding implements ViewBinding {
    /**
     * The layout's root, distinct from layoutProMain, which bind looks up as a child.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageViewProLifetime;
    @NonNull
    public final AppCompatImageView imageViewProMonth;
    @NonNull
    public final AppCompatImageView imageViewProYear;
    /**
     * Each plan has its own layout and its own title, content and discount texts, named by plan,
     * so code that fills one plan must pick the matching set.
     */
    @NonNull
    public final ConstraintLayout layoutProLifetime;
    @NonNull
    public final ConstraintLayout layoutProMain;
    @NonNull
    public final ConstraintLayout layoutProMonth;
    @NonNull
    public final ConstraintLayout layoutProYear;
    @NonNull
    public final AppCompatTextView textViewProContinueTrial;
    @NonNull
    public final AppCompatTextView textViewProLifetimeContent;
    @NonNull
    public final AppCompatTextView textViewProLifetimeDiscount;
    @NonNull
    public final AppCompatTextView textViewProLifetimeTitle;
    @NonNull
    public final AppCompatTextView textViewProMonthContent;
    @NonNull
    public final AppCompatTextView textViewProMonthDiscount;
    @NonNull
    public final AppCompatTextView textViewProMonthTitle;
    /**
     * PolicyLinksUpdater checks this view's line count after layout and, when it exceeds one, sets
     * the links again with the purchase policy link on its own line.
     */
    @NonNull
    public final AppCompatTextView textViewProPurchasePolicy;
    @NonNull
    public final AppCompatTextView textViewProYearContent;
    @NonNull
    public final AppCompatTextView textViewProYearDiscount;
    @NonNull
    public final AppCompatTextView textViewProYearTitle;
    /**
     * Plain View fields: bind only checks that some view has the id, so any view type in the
     * layout fits here.
     */
    @NonNull
    public final View viewProMonthContent;
    @NonNull
    public final View viewProMonthTitle;
    @NonNull
    public final View viewProYearContent;
    @NonNull
    public final View viewProYearTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View viewProLifetimeContent;
    @NonNull
    public final View viewProLifetimeTitle;

    /**
     * Takes the root followed by every bound view in the order bind finds them. Eleven text views
     * of one type come in a row, so swapping two arguments still compiles but binds the wrong text
     * to a field. A change here must be mirrored in the call inside bind.
     */
    public ProActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageViewProLifetime, @NonNull AppCompatImageView imageViewProMonth, @NonNull AppCompatImageView imageViewProYear, @NonNull ConstraintLayout layoutProLifetime, @NonNull ConstraintLayout layoutProMain, @NonNull ConstraintLayout layoutProMonth, @NonNull ConstraintLayout layoutProYear, @NonNull AppCompatTextView textViewProContinueTrial, @NonNull AppCompatTextView textViewProLifetimeContent, @NonNull AppCompatTextView textViewProLifetimeDiscount, @NonNull AppCompatTextView textViewProLifetimeTitle, @NonNull AppCompatTextView textViewProMonthContent, @NonNull AppCompatTextView textViewProMonthDiscount, @NonNull AppCompatTextView textViewProMonthTitle, @NonNull AppCompatTextView textViewProPurchasePolicy, @NonNull AppCompatTextView textViewProYearContent, @NonNull AppCompatTextView textViewProYearDiscount, @NonNull AppCompatTextView textViewProYearTitle, @NonNull View viewProMonthContent, @NonNull View viewProMonthTitle, @NonNull View viewProYearContent, @NonNull View viewProYearTitle, @NonNull Toolbar toolbar, @NonNull View viewProLifetimeContent, @NonNull View viewProLifetimeTitle) {
        this.rootView = rootView;
        this.imageViewProLifetime = imageViewProLifetime;
        this.imageViewProMonth = imageViewProMonth;
        this.imageViewProYear = imageViewProYear;
        this.layoutProLifetime = layoutProLifetime;
        this.layoutProMain = layoutProMain;
        this.layoutProMonth = layoutProMonth;
        this.layoutProYear = layoutProYear;
        this.textViewProContinueTrial = textViewProContinueTrial;
        this.textViewProLifetimeContent = textViewProLifetimeContent;
        this.textViewProLifetimeDiscount = textViewProLifetimeDiscount;
        this.textViewProLifetimeTitle = textViewProLifetimeTitle;
        this.textViewProMonthContent = textViewProMonthContent;
        this.textViewProMonthDiscount = textViewProMonthDiscount;
        this.textViewProMonthTitle = textViewProMonthTitle;
        this.textViewProPurchasePolicy = textViewProPurchasePolicy;
        this.textViewProYearContent = textViewProYearContent;
        this.textViewProYearDiscount = textViewProYearDiscount;
        this.textViewProYearTitle = textViewProYearTitle;
        this.viewProMonthContent = viewProMonthContent;
        this.viewProMonthTitle = viewProMonthTitle;
        this.viewProYearContent = viewProYearContent;
        this.viewProYearTitle = viewProYearTitle;
        this.toolbar = toolbar;
        this.viewProLifetimeContent = viewProLifetimeContent;
        this.viewProLifetimeTitle = viewProLifetimeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs. Attaching is then done by addView, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_pro, parent, false);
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
    public static ProActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first failure, so views after a missing one
        // are not checked. id is set before each lookup, so a break leaves it holding the failing
        // view's id.
        missingId: {
            id = R.id.imageViewProLifetime;
            // The found view is assigned to its declared type. If the layout holds a view of
            // another type under this id, the assignment throws ClassCastException rather than the
            // missing-view error.
            AppCompatImageView imageViewProLifetime = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProLifetime == null) {
                break missingId;
            }
            id = R.id.imageViewProMonth;
            AppCompatImageView imageViewProMonth = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProMonth == null) {
                break missingId;
            }
            id = R.id.imageViewProYear;
            AppCompatImageView imageViewProYear = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProYear == null) {
                break missingId;
            }
            id = R.id.layoutProLifetime;
            ConstraintLayout layoutProLifetime = ViewBindings.findChildViewById(rootView, id);
            if (layoutProLifetime == null) {
                break missingId;
            }
            id = R.id.layoutProMain;
            ConstraintLayout layoutProMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutProMain == null) {
                break missingId;
            }
            id = R.id.layoutProMonth;
            ConstraintLayout layoutProMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutProMonth == null) {
                break missingId;
            }
            id = R.id.layoutProYear;
            ConstraintLayout layoutProYear = ViewBindings.findChildViewById(rootView, id);
            if (layoutProYear == null) {
                break missingId;
            }
            id = R.id.textViewProContinueTrial;
            AppCompatTextView textViewProContinueTrial = ViewBindings.findChildViewById(rootView, id);
            if (textViewProContinueTrial == null) {
                break missingId;
            }
            id = R.id.textViewProLifetimeContent;
            AppCompatTextView textViewProLifetimeContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewProLifetimeContent == null) {
                break missingId;
            }
            id = R.id.textViewProLifetimeDiscount;
            AppCompatTextView textViewProLifetimeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textViewProLifetimeDiscount == null) {
                break missingId;
            }
            id = R.id.textViewProLifetimeTitle;
            AppCompatTextView textViewProLifetimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProLifetimeTitle == null) {
                break missingId;
            }
            id = R.id.textViewProMonthContent;
            AppCompatTextView textViewProMonthContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewProMonthContent == null) {
                break missingId;
            }
            id = R.id.textViewProMonthDiscount;
            AppCompatTextView textViewProMonthDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textViewProMonthDiscount == null) {
                break missingId;
            }
            id = R.id.textViewProMonthTitle;
            AppCompatTextView textViewProMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProMonthTitle == null) {
                break missingId;
            }
            id = R.id.textViewProPurchasePolicy;
            AppCompatTextView textViewProPurchasePolicy = ViewBindings.findChildViewById(rootView, id);
            if (textViewProPurchasePolicy == null) {
                break missingId;
            }
            id = R.id.textViewProYearContent;
            AppCompatTextView textViewProYearContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewProYearContent == null) {
                break missingId;
            }
            id = R.id.textViewProYearDiscount;
            AppCompatTextView textViewProYearDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textViewProYearDiscount == null) {
                break missingId;
            }
            id = R.id.textViewProYearTitle;
            AppCompatTextView textViewProYearTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProYearTitle == null) {
                break missingId;
            }
            // The month and year plain views come before the toolbar and the lifetime ones after
            // it, so when several views are missing, the error names whichever comes first in this
            // sequence.
            id = R.id.viewProMonthContent;
            View viewProMonthContent = ViewBindings.findChildViewById(rootView, id);
            if (viewProMonthContent == null) {
                break missingId;
            }
            id = R.id.viewProMonthTitle;
            View viewProMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewProMonthTitle == null) {
                break missingId;
            }
            id = R.id.viewProYearContent;
            View viewProYearContent = ViewBindings.findChildViewById(rootView, id);
            if (viewProYearContent == null) {
                break missingId;
            }
            id = R.id.viewProYearTitle;
            View viewProYearTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewProYearTitle == null) {
                break missingId;
            }
            // The toolbar is found under the id toolBarPro while the field is named toolbar.
            // Renaming one does not rename the other, so the layout must keep this id.
            id = R.id.toolBarPro;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.viewProLifetimeContent;
            View viewProLifetimeContent = ViewBindings.findChildViewById(rootView, id);
            if (viewProLifetimeContent == null) {
                break missingId;
            }
            id = R.id.viewProLifetimeTitle;
            View viewProLifetimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewProLifetimeTitle == null) {
                break missingId;
            }
            // The root is cast last, after every child was found. A layout whose root is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ProActivityBinding((ConstraintLayout) rootView, imageViewProLifetime, imageViewProMonth, imageViewProYear, layoutProLifetime, layoutProMain, layoutProMonth, layoutProYear, textViewProContinueTrial, textViewProLifetimeContent, textViewProLifetimeDiscount, textViewProLifetimeTitle, textViewProMonthContent, textViewProMonthDiscount, textViewProMonthTitle, textViewProPurchasePolicy, textViewProYearContent, textViewProYearDiscount, textViewProYearTitle, viewProMonthContent, viewProMonthTitle, viewProYearContent, viewProYearTitle, toolbar, viewProLifetimeContent, viewProLifetimeTitle);
        }
        // Reached only through a break. getResourceName gives the full package:type/name form, so
        // a missing yearly layout yields a message ending in id/layoutProYear.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
