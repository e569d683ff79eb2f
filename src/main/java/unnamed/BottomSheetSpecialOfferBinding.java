/*
 * Inflates the special-offer bottom sheet layout and checks that every view it needs is present.
 * It returns a holder with direct references to the root LinearLayout, the cancel image and the
 * text views. The static inflate method builds a filled holder by looking up each child by id in a
 * fixed order. It stops at the first missing view and throws with that id's resource name. Several
 * image views and containers are only checked for presence and are not kept. Once built, the
 * holder's final fields all point into the same inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor sets each field once. A holder obtained from inflate is guaranteed to have no
 * null field.
 */
public final class BottomSheetSpecialOfferBinding {
    /**
     * Top-level view of the inflated tree and the parent of every other stored view. inflate casts
     * the inflated root to this type, so the layout's top element must be a LinearLayout or a
     * ClassCastException follows.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView imageViewCancelOffer;
    @NonNull
    public final AppCompatTextView textViewContinue;
    @NonNull
    public final AppCompatTextView textViewOfferLimit;
    @NonNull
    public final AppCompatTextView textViewOfferPrice;
    @NonNull
    public final AppCompatTextView textViewOldOfferPrice;
    @NonNull
    public final AppCompatTextView textViewPoint03;
    @NonNull
    public final AppCompatTextView textViewPoint1;
    @NonNull
    public final AppCompatTextView textViewPoint2;
    @NonNull
    public final AppCompatTextView textViewPoint3;
    @NonNull
    public final AppCompatTextView textViewPoint4;
    @NonNull
    public final AppCompatTextView textViewPrivacyPolicy;
    @NonNull
    public final AppCompatTextView textViewSubTitle;
    @NonNull
    public final AppCompatTextView textViewTitle;

    public BottomSheetSpecialOfferBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageViewCancelOffer, @NonNull AppCompatTextView textViewContinue, @NonNull AppCompatTextView textViewOfferLimit, @NonNull AppCompatTextView textViewOfferPrice, @NonNull AppCompatTextView textViewOldOfferPrice, @NonNull AppCompatTextView textViewPoint03, @NonNull AppCompatTextView textViewPoint1, @NonNull AppCompatTextView textViewPoint2, @NonNull AppCompatTextView textViewPoint3, @NonNull AppCompatTextView textViewPoint4, @NonNull AppCompatTextView textViewPrivacyPolicy, @NonNull AppCompatTextView textViewSubTitle, @NonNull AppCompatTextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewCancelOffer = imageViewCancelOffer;
        this.textViewContinue = textViewContinue;
        this.textViewOfferLimit = textViewOfferLimit;
        this.textViewOfferPrice = textViewOfferPrice;
        this.textViewOldOfferPrice = textViewOldOfferPrice;
        this.textViewPoint03 = textViewPoint03;
        this.textViewPoint1 = textViewPoint1;
        this.textViewPoint2 = textViewPoint2;
        this.textViewPoint3 = textViewPoint3;
        this.textViewPoint4 = textViewPoint4;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Returns the same stored root on every call, which is the view a caller attaches wherever the
     * sheet is shown.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned tree is detached and its
     * root's layout params are not resolved against any parent. The caller must add the root to a
     * container itself.
     */
    @NonNull
    public static BottomSheetSpecialOfferBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.bottomsheet_special_offer_discount, null, false);
        // viewId always holds the id of the last looked-up view, so a failed lookup reports it
        int viewId = ViewIds.imageViewCancelOffer;
        AppCompatImageView imageViewCancelOffer = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        // These presence checks run left to right and short-circuit. Each one assigns viewId
        // before its lookup, so when a lookup returns null the later ones never run and viewId
        // names the missing view. The eleven views checked after the cancel image must exist but
        // are not stored.
        if (imageViewCancelOffer != null
                && (AppCompatImageView) ViewBindings.findChildViewById(view, viewId = ViewIds.imageViewOffer) != null
                && (AppCompatImageView) ViewBindings.findChildViewById(view, viewId = ViewIds.imageViewPoint03) != null
                && (AppCompatImageView) ViewBindings.findChildViewById(view, viewId = ViewIds.imageViewPoint1) != null
                && (AppCompatImageView) ViewBindings.findChildViewById(view, viewId = ViewIds.imageViewPoint2) != null
                && (AppCompatImageView) ViewBindings.findChildViewById(view, viewId = ViewIds.imageViewPoint3) != null
                && (AppCompatImageView) ViewBindings.findChildViewById(view, viewId = ViewIds.imageViewPoint4) != null
                && (ConstraintLayout) ViewBindings.findChildViewById(view, viewId = ViewIds.layoutOfferContents) != null
                && (ConstraintLayout) ViewBindings.findChildViewById(view, viewId = ViewIds.layoutOfferHeader) != null
                && (ConstraintLayout) ViewBindings.findChildViewById(view, viewId = ViewIds.layoutOfferImage) != null
                && (ConstraintLayout) ViewBindings.findChildViewById(view, viewId = ViewIds.layoutOfferPrice) != null
                && (LinearLayoutCompat) ViewBindings.findChildViewById(view, viewId = ViewIds.layoutPrivacyContents) != null) {
            // From here each text view is looked up and tested one nesting level deeper. viewId is
            // set before every lookup, so a failure at any depth falls through to the single throw
            // at the end.
            viewId = ViewIds.textViewContinue;
            AppCompatTextView textViewContinue = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
            if (textViewContinue != null) {
                viewId = ViewIds.textViewOfferLimit;
                AppCompatTextView textViewOfferLimit = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                if (textViewOfferLimit != null) {
                    viewId = ViewIds.textViewOfferPrice;
                    AppCompatTextView textViewOfferPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                    if (textViewOfferPrice != null) {
                        viewId = ViewIds.textViewOldOfferPrice;
                        AppCompatTextView textViewOldOfferPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                        if (textViewOldOfferPrice != null) {
                            viewId = ViewIds.textViewPoint03;
                            AppCompatTextView textViewPoint03 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                            if (textViewPoint03 != null) {
                                viewId = ViewIds.textViewPoint1;
                                AppCompatTextView textViewPoint1 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                if (textViewPoint1 != null) {
                                    viewId = ViewIds.textViewPoint2;
                                    AppCompatTextView textViewPoint2 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                    if (textViewPoint2 != null) {
                                        viewId = ViewIds.textViewPoint3;
                                        AppCompatTextView textViewPoint3 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                        if (textViewPoint3 != null) {
                                            viewId = ViewIds.textViewPoint4;
                                            AppCompatTextView textViewPoint4 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                            if (textViewPoint4 != null) {
                                                viewId = ViewIds.textViewPrivacyPolicy;
                                                AppCompatTextView textViewPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                                if (textViewPrivacyPolicy != null) {
                                                    viewId = ViewIds.textViewSubTitle;
                                                    AppCompatTextView textViewSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                                    if (textViewSubTitle != null) {
                                                        viewId = ViewIds.textViewTitle;
                                                        AppCompatTextView textViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (textViewTitle != null) {
                                                            // Reached only when all thirteen stored children
                                                            // were found. The views are passed in the same order
                                                            // the constructor declares them.
                                                            return new BottomSheetSpecialOfferBinding((LinearLayout) view, imageViewCancelOffer, textViewContinue, textViewOfferLimit, textViewOfferPrice, textViewOldOfferPrice, textViewPoint03, textViewPoint1, textViewPoint2, textViewPoint3, textViewPoint4, textViewPrivacyPolicy, textViewSubTitle, textViewTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. For example, if textViewPoint2 is absent, the lookups for
        // textViewPoint3 onward never run and viewId still holds ViewIds.textViewPoint2, so that
        // id's package:type/entry name is reported. The exception type is NullPointerException, so
        // code catching any other type will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
