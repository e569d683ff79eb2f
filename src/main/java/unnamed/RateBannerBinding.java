/*
 * Binds the rate card from an inflated view. bind finds the banner image and the close button
 * below the root, then casts the root to ConstraintLayout and keeps all three. If either child is
 * absent, bind throws a NullPointerException naming it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout adapter_item_rate_banner, the "rate us" card of the template lists: the root
 * (layoutRoot), the banner image and its close button.
 */
public final class RateBannerBinding {
    public final ConstraintLayout layoutRoot;
    public final AppCompatImageView imageView;
    public final AppCompatImageView closeView;

    public RateBannerBinding(ConstraintLayout layoutRoot, AppCompatImageView imageView, AppCompatImageView closeView) {
        this.layoutRoot = layoutRoot;
        this.imageView = imageView;
        this.closeView = closeView;
    }

    public ConstraintLayout getRoot() {
        return layoutRoot;
    }

    public static RateBannerBinding bind(View view) {
        // id tracks the current lookup so the throw names the view that was missing. If the image
        // exists but closeView does not, the message names closeView.
        int id = ViewIds.imageView;
        AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.closeView;
            AppCompatImageView closeView = ViewBindings.findChildViewById(view, id);
            if (closeView != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before any ClassCastException could arise.
                return new RateBannerBinding((ConstraintLayout) view, imageView, closeView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
