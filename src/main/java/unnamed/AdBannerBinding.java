/*
 * Binds a banner layout to typed view references: bind finds a CardView and a ConstraintLayout
 * child by ID inside the given root and stores all three, or throws when either child is missing.
 * The fields are typed Object, so callers cast them back.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class AdBannerBinding {

    public final Object cardView;
    public final Object layout;
    public final Object rootView;

    public AdBannerBinding(String originalInput, String literal, Bundle parsedOptions) {
        this.rootView = originalInput;
        this.layout = parsedOptions;
        this.cardView = literal;
    }

    public static AdBannerBinding bind(View view) {
        // This variable holds whichever ID was looked up last, so the exception names the missing
        // view: if the card is found but the layout is not, it names layoutAdBanner.
        int cardViewAdBanner = ViewIds.cardViewAdBanner;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, cardViewAdBanner);
        if (cardView != null) {
            cardViewAdBanner = ViewIds.layoutAdBanner;
            ConstraintLayout layoutAdBanner = (ConstraintLayout) ViewBindings.findChildViewById(view, cardViewAdBanner);
            if (layoutAdBanner != null) {
                return new AdBannerBinding(3, (ConstraintLayout) view, cardView, layoutAdBanner);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(cardViewAdBanner)));
    }

    public final void accept(Object obj) {
        // Nothing to do for this callback.
    }

    public AdBannerBinding(int i, Object rootView, Object cardView, Object layout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.layout = layout;
    }
}
