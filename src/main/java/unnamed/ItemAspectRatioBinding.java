package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one aspect-ratio tile of the crop screen (layout adapter_item_aspect_ratio): the
 * root layout, the ratio box inside it, the ratio icon and its label.
 */
public final class ItemAspectRatioBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layout;
    public final ConstraintLayout container;
    public final AppCompatImageView image;
    public final AppCompatTextView label;

    public ItemAspectRatioBinding(ConstraintLayout rootView, ConstraintLayout layout, ConstraintLayout container,
                                  AppCompatImageView image, AppCompatTextView label) {
        this.rootView = rootView;
        this.layout = layout;
        this.container = container;
        this.image = image;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every view must be found under the given root, or this throws NullPointerException naming the
     * first missing id.
     */
    public static ItemAspectRatioBinding bind(View view) {
        int id = ViewIds.layoutAspectRatioChild;
        ConstraintLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ViewIds.imageViewAspectRatio;
            AppCompatImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = ViewIds.textViewAspectRatio;
                AppCompatTextView label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    return new ItemAspectRatioBinding(root, root, container, image, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
