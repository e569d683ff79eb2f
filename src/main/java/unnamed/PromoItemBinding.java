/*
 * Binds a cross-promotion row from an already inflated view. bind looks up six child views in a
 * fixed order and builds the binding only if every one is found. The first lookup that returns
 * null ends the search, and a NullPointerException names that id. There is no inflate here, so the
 * caller supplies the row view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout adapter_item_promo, a cross-promotion row of the template lists
 * (TemplateListAdapter.PromoViewHolder): the banner, the promoted app's icon, title and text, its
 * install button and the close mark.
 */
public final class PromoItemBinding {
    /**
     * The root is kept as a plain View without a cast, so bind accepts a root of any view type;
     * getRoot returns this same object.
     */
    public final View rootView;
    public final ConstraintLayout layoutPromoBanner;
    public final AppCompatImageView imageViewAppIcon;
    public final AppCompatTextView textViewPromoTitle;
    public final AppCompatTextView textViewPromoDesc;
    public final AppCompatImageView imageViewCancelPromo;
    public final AppCompatTextView buttonPromoAction;

    /**
     * Only stores its arguments; bind calls it once all six child views have been found.
     */
    public PromoItemBinding(View rootView, ConstraintLayout layoutPromoBanner, AppCompatImageView imageViewAppIcon,
                            AppCompatTextView textViewPromoTitle, AppCompatTextView textViewPromoDesc,
                            AppCompatImageView imageViewCancelPromo, AppCompatTextView buttonPromoAction) {
        this.rootView = rootView;
        this.layoutPromoBanner = layoutPromoBanner;
        this.imageViewAppIcon = imageViewAppIcon;
        this.textViewPromoTitle = textViewPromoTitle;
        this.textViewPromoDesc = textViewPromoDesc;
        this.imageViewCancelPromo = imageViewCancelPromo;
        this.buttonPromoAction = buttonPromoAction;
    }

    public View getRoot() {
        return rootView;
    }

    /** A missing view throws NullPointerException naming its id. */
    public static PromoItemBinding bind(View view) {
        // id always holds the id currently being looked up, so when a lookup fails and control
        // falls out of the nesting, the throw names that id. For example, if the title view is
        // absent, id is textView_promo_title, and the banner and icon found before it are dropped.
        int id = ViewIds.layout_promo_banner;
        ConstraintLayout layoutPromoBanner = ViewBindings.findChildViewById(view, id);
        if (layoutPromoBanner != null) {
            id = ViewIds.imageView_app_icon;
            AppCompatImageView imageViewAppIcon = ViewBindings.findChildViewById(view, id);
            if (imageViewAppIcon != null) {
                id = ViewIds.textView_promo_title;
                AppCompatTextView textViewPromoTitle = ViewBindings.findChildViewById(view, id);
                if (textViewPromoTitle != null) {
                    id = ViewIds.textView_promo_desc;
                    AppCompatTextView textViewPromoDesc = ViewBindings.findChildViewById(view, id);
                    if (textViewPromoDesc != null) {
                        id = ViewIds.imageViewCancelPromo;
                        AppCompatImageView imageViewCancelPromo = ViewBindings.findChildViewById(view, id);
                        if (imageViewCancelPromo != null) {
                            id = ViewIds.button_promo_action;
                            AppCompatTextView buttonPromoAction = ViewBindings.findChildViewById(view, id);
                            if (buttonPromoAction != null) {
                                // The arguments follow the constructor's parameter order, with the
                                // given root first and the six found children after it.
                                return new PromoItemBinding(view, layoutPromoBanner, imageViewAppIcon, textViewPromoTitle,
                                        textViewPromoDesc, imageViewCancelPromo, buttonPromoAction);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
