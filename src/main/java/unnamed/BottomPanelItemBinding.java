package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one item of the editor's bottom panel (layout adapter_item_bottom_panel): the item
 * box (also the root), its icon, the colour tint swatch shown over the icon, the label and the
 * selection indicator.
 */
public final class BottomPanelItemBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final AppCompatImageView tintView;
    public final AppCompatTextView label;
    public final View indicator;

    public BottomPanelItemBinding(ConstraintLayout rootView, AppCompatImageView icon, AppCompatImageView tintView,
                                  AppCompatTextView label, View indicator) {
        this.rootView = rootView;
        this.container = rootView;
        this.icon = icon;
        this.tintView = tintView;
        this.label = label;
        this.indicator = indicator;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every view must be found under the given root, or this throws NullPointerException naming the
     * first missing id.
     */
    public static BottomPanelItemBinding bind(View view) {
        int id = R.id.imageViewBottomPanelItem;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.imageViewBottomPanelTint;
            AppCompatImageView tintView = ViewBindings.findChildViewById(view, id);
            if (tintView != null) {
                id = R.id.textViewBottomPanelItem;
                AppCompatTextView label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    id = R.id.viewBottomPanelIndicator;
                    View indicator = ViewBindings.findChildViewById(view, id);
                    if (indicator != null) {
                        return new BottomPanelItemBinding((ConstraintLayout) view, icon, tintView, label, indicator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
