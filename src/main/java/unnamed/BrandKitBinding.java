/*
 * Inflates or binds the brand kit sheet and keeps typed references to its upgrade button, title
 * and four palette texts. Both inflate overloads end in bind; the one-argument form passes no
 * parent and no attachment. bind checks the ids one after another inside a labelled block. The
 * first missing view breaks out of it, so the code after the block runs only on failure and
 * reports the id assigned last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the brand kit upgrade sheet (brand_kit) shown from the colour palettes screen.
 */
public final class BrandKitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton buttonUpgrade;
    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    public final AppCompatTextView textViewPalette1;
    @NonNull
    public final AppCompatTextView textViewPalette2;
    @NonNull
    public final AppCompatTextView textViewPalette6;
    @NonNull
    public final AppCompatTextView textViewPalette7;

    public BrandKitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton buttonUpgrade, @NonNull AppCompatTextView textViewTitle, @NonNull AppCompatTextView textViewPalette1, @NonNull AppCompatTextView textViewPalette2, @NonNull AppCompatTextView textViewPalette6, @NonNull AppCompatTextView textViewPalette7) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.buttonUpgrade = buttonUpgrade;
        this.textViewTitle = textViewTitle;
        this.textViewPalette1 = textViewPalette1;
        this.textViewPalette2 = textViewPalette2;
        this.textViewPalette6 = textViewPalette6;
        this.textViewPalette7 = textViewPalette7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandKitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout_ attributes into layout
        // parameters, so whoever adds the view later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the sheet's root, which bind casts to
        // ConstraintLayout. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.brand_kit, parent, false);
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
    public static BrandKitBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check below jumps past the return, so the block is left normally only
        // after all six views are found.
        missingId: {
            id = R.id.buttonUpgrade;
            AppCompatButton buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpgrade == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = R.id.textViewPalette1;
            AppCompatTextView textViewPalette1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewPalette1 == null) {
                break missingId;
            }
            id = R.id.textViewPalette2;
            AppCompatTextView textViewPalette2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewPalette2 == null) {
                break missingId;
            }
            id = R.id.textViewPalette6;
            AppCompatTextView textViewPalette6 = ViewBindings.findChildViewById(rootView, id);
            if (textViewPalette6 == null) {
                break missingId;
            }
            id = R.id.textViewPalette7;
            AppCompatTextView textViewPalette7 = ViewBindings.findChildViewById(rootView, id);
            if (textViewPalette7 == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new BrandKitBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, buttonUpgrade, textViewTitle, textViewPalette1, textViewPalette2, textViewPalette6, textViewPalette7);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
