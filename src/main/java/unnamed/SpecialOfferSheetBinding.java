/*
 * Inflates the special offer bottom sheet layout and binds its views to final fields, so callers
 * reach them without repeated lookups. inflate works through a fixed chain of required view ids
 * with ViewBindings.findChildViewById and builds the binding only when every id resolves. Several
 * ids in the chain are checked for presence only: the layout must contain them, but the binding
 * keeps no reference to them. The first missing id ends the chain and its resource name goes into
 * the thrown exception, so the order of the checks decides which id gets reported.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is assigned once in the constructor. When the binding comes from inflate, each field
 * refers to a view inside rootView's tree.
 */
public final class SpecialOfferSheetBinding {
    /**
     * inflate casts the inflated root to LinearLayout, so the layout's root element must be a
     * LinearLayout or a ClassCastException is thrown.
     */
    public final LinearLayout rootView;
    /**
     * This is the first id inflate checks, so a layout missing several views reports this one if
     * it is among them.
     */
    public final AppCompatImageView imageViewCancelOffer;
    public final AppCompatTextView textViewContinue;
    public final AppCompatTextView textViewOfferPrice;
    public final AppCompatTextView textViewOldOfferPrice;
    public final AppCompatTextView textViewPoint03;
    public final AppCompatTextView textViewPoint1;
    public final AppCompatTextView textViewPoint2;
    public final AppCompatTextView textViewPoint3;
    public final AppCompatTextView textViewPoint4;
    public final AppCompatTextView textViewPrivacyPolicy;
    /**
     * Hours, minutes and seconds value views of the timer; inflate also requires their label views
     * but does not store them.
     */
    public final AppCompatTextView textViewSpecialOffer1Hours;
    public final AppCompatTextView textViewSpecialOffer1Minutes;
    public final AppCompatTextView textViewSpecialOffer1Sec;
    public final AppCompatTextView textViewTitle;


    /**
     * Stores the fifteen views as given, with no null checks. inflate calls this only after all of
     * its lookups succeed, so null fields can appear only through direct construction.
     */
    public SpecialOfferSheetBinding(LinearLayout rootView,
                                    AppCompatImageView imageViewCancelOffer,
                                    AppCompatTextView textViewContinue,
                                    AppCompatTextView textViewOfferPrice,
                                    AppCompatTextView textViewOldOfferPrice,
                                    AppCompatTextView textViewPoint03,
                                    AppCompatTextView textViewPoint1,
                                    AppCompatTextView textViewPoint2,
                                    AppCompatTextView textViewPoint3,
                                    AppCompatTextView textViewPoint4,
                                    AppCompatTextView textViewPrivacyPolicy,
                                    AppCompatTextView textViewSpecialOffer1Hours,
                                    AppCompatTextView textViewSpecialOffer1Minutes,
                                    AppCompatTextView textViewSpecialOffer1Sec,
                                    AppCompatTextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewCancelOffer = imageViewCancelOffer;
        this.textViewContinue = textViewContinue;
        this.textViewOfferPrice = textViewOfferPrice;
        this.textViewOldOfferPrice = textViewOldOfferPrice;
        this.textViewPoint03 = textViewPoint03;
        this.textViewPoint1 = textViewPoint1;
        this.textViewPoint2 = textViewPoint2;
        this.textViewPoint3 = textViewPoint3;
        this.textViewPoint4 = textViewPoint4;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewSpecialOffer1Hours = textViewSpecialOffer1Hours;
        this.textViewSpecialOffer1Minutes = textViewSpecialOffer1Minutes;
        this.textViewSpecialOffer1Sec = textViewSpecialOffer1Sec;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Returns a fully bound sheet or throws; it never returns null. Each nested if assigns viewId
     * and then tests its lookup, so when control reaches the final throw, viewId still holds the
     * id that failed. Example: if layoutTimer is absent, every earlier check passes, viewId
     * becomes ViewIds.layoutTimer, that lookup returns null, all deeper blocks are skipped and the
     * message names the layoutTimer resource.
     */
    public static SpecialOfferSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back detached,
        // and the layout attributes on that root element are not turned into LayoutParams.
        View rootView = inflater.inflate(R.layout.bottomsheet_special_offer, null, false);
        // viewId has one job: carrying the id of the failed lookup to the exception message. It is
        // overwritten before every lookup.
        int viewId = ViewIds.imageViewCancelOffer;
        // findChildViewById is generic, and the assignment casts its result to the declared type,
        // so a view of the wrong class throws a ClassCastException rather than the missing-view
        // exception.
        AppCompatImageView imageViewCancelOffer = ViewBindings.findChildViewById(rootView, viewId);
        if (imageViewCancelOffer != null) {
            // The offer image must exist, but the binding has no field for it; its absence still
            // aborts inflation.
            viewId = ViewIds.imageViewOffer;
            AppCompatImageView imageViewOffer = ViewBindings.findChildViewById(rootView, viewId);
            if (imageViewOffer != null) {
                // The five point icons are checked in order, 03 and then 1 through 4, for presence
                // only; the matching text views are checked later and kept.
                viewId = ViewIds.imageViewPoint03;
                AppCompatImageView imageViewPoint03 = ViewBindings.findChildViewById(rootView, viewId);
                if (imageViewPoint03 != null) {
                    viewId = ViewIds.imageViewPoint1;
                    AppCompatImageView imageViewPoint1 = ViewBindings.findChildViewById(rootView, viewId);
                    if (imageViewPoint1 != null) {
                        viewId = ViewIds.imageViewPoint2;
                        AppCompatImageView imageViewPoint2 = ViewBindings.findChildViewById(rootView, viewId);
                        if (imageViewPoint2 != null) {
                            viewId = ViewIds.imageViewPoint3;
                            AppCompatImageView imageViewPoint3 = ViewBindings.findChildViewById(rootView, viewId);
                            if (imageViewPoint3 != null) {
                                viewId = ViewIds.imageViewPoint4;
                                AppCompatImageView imageViewPoint4 = ViewBindings.findChildViewById(rootView, viewId);
                                if (imageViewPoint4 != null) {
                                    // The container layouts for offer contents, offer price,
                                    // privacy contents, sheet child and timer come next in that
                                    // order, and like the icons they are not stored.
                                    viewId = ViewIds.layoutOfferContents;
                                    ConstraintLayout layoutOfferContents = ViewBindings.findChildViewById(rootView, viewId);
                                    if (layoutOfferContents != null) {
                                        viewId = ViewIds.layoutOfferPrice;
                                        ConstraintLayout layoutOfferPrice = ViewBindings.findChildViewById(rootView, viewId);
                                        if (layoutOfferPrice != null) {
                                            viewId = ViewIds.layoutPrivacyContents;
                                            // This id must be a LinearLayoutCompat in the XML; a
                                            // plain LinearLayout would fail the cast, because
                                            // neither class extends the other.
                                            LinearLayoutCompat layoutPrivacyContents = ViewBindings.findChildViewById(rootView, viewId);
                                            if (layoutPrivacyContents != null) {
                                                viewId = ViewIds.layoutSheetChild;
                                                // Unlike privacy contents, this container must be a
                                                // plain LinearLayout, for the same reason of
                                                // declared type.
                                                LinearLayout layoutSheetChild = ViewBindings.findChildViewById(rootView, viewId);
                                                if (layoutSheetChild != null) {
                                                    viewId = ViewIds.layoutTimer;
                                                    ConstraintLayout layoutTimer = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (layoutTimer != null) {
                                                        // From this point most lookups produce views the
                                                        // binding keeps, starting with the continue text.
                                                        viewId = ViewIds.textViewContinue;
                                                        AppCompatTextView textViewContinue = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (textViewContinue != null) {
                                                            // Both price views are required, so a layout that
                                                            // has only one of them fails at the id of the other.
                                                            viewId = ViewIds.textViewOfferPrice;
                                                            AppCompatTextView textViewOfferPrice = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (textViewOfferPrice != null) {
                                                                viewId = ViewIds.textViewOldOfferPrice;
                                                                AppCompatTextView textViewOldOfferPrice = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (textViewOldOfferPrice != null) {
                                                                    // The point text views follow the same 03, then 1 to
                                                                    // 4, order as the icons, and all five are passed to
                                                                    // the constructor.
                                                                    viewId = ViewIds.textViewPoint03;
                                                                    AppCompatTextView textViewPoint03 = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (textViewPoint03 != null) {
                                                                        viewId = ViewIds.textViewPoint1;
                                                                        AppCompatTextView textViewPoint1 = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (textViewPoint1 != null) {
                                                                            viewId = ViewIds.textViewPoint2;
                                                                            AppCompatTextView textViewPoint2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (textViewPoint2 != null) {
                                                                                viewId = ViewIds.textViewPoint3;
                                                                                AppCompatTextView textViewPoint3 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (textViewPoint3 != null) {
                                                                                    viewId = ViewIds.textViewPoint4;
                                                                                    AppCompatTextView textViewPoint4 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (textViewPoint4 != null) {
                                                                                        viewId = ViewIds.textViewPrivacyPolicy;
                                                                                        AppCompatTextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (textViewPrivacyPolicy != null) {
                                                                                            // Timer values alternate with their labels in the
                                                                                            // order hours, hours label, minutes, minutes label,
                                                                                            // seconds, seconds label; only the three values are
                                                                                            // stored.
                                                                                            viewId = ViewIds.textViewSpecialOffer1Hours;
                                                                                            AppCompatTextView textViewSpecialOffer1Hours = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (textViewSpecialOffer1Hours != null) {
                                                                                                viewId = ViewIds.textViewSpecialOffer1HoursLabel;
                                                                                                AppCompatTextView textViewSpecialOffer1HoursLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (textViewSpecialOffer1HoursLabel != null) {
                                                                                                    viewId = ViewIds.textViewSpecialOffer1Minutes;
                                                                                                    AppCompatTextView textViewSpecialOffer1Minutes = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (textViewSpecialOffer1Minutes != null) {
                                                                                                        viewId = ViewIds.textViewSpecialOffer1MinutesLabel;
                                                                                                        AppCompatTextView textViewSpecialOffer1MinutesLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (textViewSpecialOffer1MinutesLabel != null) {
                                                                                                            viewId = ViewIds.textViewSpecialOffer1Sec;
                                                                                                            AppCompatTextView textViewSpecialOffer1Sec = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (textViewSpecialOffer1Sec != null) {
                                                                                                                viewId = ViewIds.textViewSpecialOffer1SecLabel;
                                                                                                                AppCompatTextView textViewSpecialOffer1SecLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (textViewSpecialOffer1SecLabel != null) {
                                                                                                                    // Title is the last of twenty-eight lookups;
                                                                                                                    // fourteen of them are presence checks and fourteen
                                                                                                                    // supply constructor arguments along with the root.
                                                                                                                    viewId = ViewIds.textViewTitle;
                                                                                                                    AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (textViewTitle != null) {
                                                                                                                        // The cast to LinearLayout happens here, after every
                                                                                                                        // lookup, so a wrongly typed root shows up only in a
                                                                                                                        // layout that already has all the required ids.
                                                                                                                        return new SpecialOfferSheetBinding(
                                                                                                                                (LinearLayout) rootView,
                                                                                                                                imageViewCancelOffer,
                                                                                                                                textViewContinue,
                                                                                                                                textViewOfferPrice,
                                                                                                                                textViewOldOfferPrice,
                                                                                                                                textViewPoint03,
                                                                                                                                textViewPoint1,
                                                                                                                                textViewPoint2,
                                                                                                                                textViewPoint3,
                                                                                                                                textViewPoint4,
                                                                                                                                textViewPrivacyPolicy,
                                                                                                                                textViewSpecialOffer1Hours,
                                                                                                                                textViewSpecialOffer1Minutes,
                                                                                                                                textViewSpecialOffer1Sec,
                                                                                                                                textViewTitle);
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
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the id into its full
        // resource name and throws Resources.NotFoundException if the id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

}
