/*
 * Holds one special-offer row's root view and its three countdown texts. bind looks up the hours,
 * minutes and seconds texts in that order and stops at the first one that is absent.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout adapter_item_special_offer, the special-offer row of the template lists
 * (TemplateListAdapter.SpecialOfferViewHolder): the hours, minutes and seconds texts that
 * CountdownTimerTask counts down.
 */
public final class SpecialOfferItemBinding {
    public final View rootView;
    public final AppCompatTextView hoursText;
    public final AppCompatTextView minutesText;
    public final AppCompatTextView secondsText;

    public SpecialOfferItemBinding(View rootView, AppCompatTextView hoursText, AppCompatTextView minutesText,
                                   AppCompatTextView secondsText) {
        this.rootView = rootView;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
    }

    /**
     * Returns the view that was passed to bind.
     */
    public View getRoot() {
        return rootView;
    }

    /** A missing text throws NullPointerException naming its id. */
    public static SpecialOfferItemBinding bind(View view) {
        // id is reassigned before each lookup, so when the chain falls through it still holds the
        // id that was not found; a missing minutes text reports textViewSpecialOffer1Minutes, not
        // the hours id.
        int id = ViewIds.textViewSpecialOffer1Hours;
        AppCompatTextView hoursText = ViewBindings.findChildViewById(view, id);
        if (hoursText != null) {
            id = ViewIds.textViewSpecialOffer1Minutes;
            AppCompatTextView minutesText = ViewBindings.findChildViewById(view, id);
            if (minutesText != null) {
                id = ViewIds.textViewSpecialOffer1Sec;
                AppCompatTextView secondsText = ViewBindings.findChildViewById(view, id);
                if (secondsText != null) {
                    return new SpecialOfferItemBinding(view, hoursText, minutesText, secondsText);
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
