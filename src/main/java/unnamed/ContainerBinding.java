package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the empty / warning block that the list screens carry in their own layouts
 * (ContentsFragment, PopularFragment, GraphicsListFragment, SearchActivity, ...): the block itself
 * (layoutEmptyData) with its title, message and action texts. bind is given the screen's root
 * view, which becomes root.
 */
public final class ContainerBinding {
    public final View rootView;
    /** The screen's content area the block sits in: the root the binding was bound from. */
    public final View contentLayout;
    public final View layoutEmptyData;
    public final AppCompatTextView textViewTitle;
    public final AppCompatTextView textViewMessage;
    public final AppCompatTextView textViewAction;

    public ContainerBinding(View rootView, View layoutEmptyData, AppCompatTextView textViewTitle,
                            AppCompatTextView textViewMessage, AppCompatTextView textViewAction) {
        this.rootView = rootView;
        this.contentLayout = rootView;
        this.layoutEmptyData = layoutEmptyData;
        this.textViewTitle = textViewTitle;
        this.textViewMessage = textViewMessage;
        this.textViewAction = textViewAction;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Every view must be found under the given root, or this throws NullPointerException naming the
     * first missing id.
     */
    public static ContainerBinding bind(View view) {
        int id = ViewIds.layoutEmptyData;
        View layoutEmptyData = ViewBindings.findChildViewById(view, id);
        if (layoutEmptyData != null) {
            id = ViewIds.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(view, id);
            if (textViewTitle != null) {
                id = ViewIds.textViewMessage;
                AppCompatTextView textViewMessage = ViewBindings.findChildViewById(view, id);
                if (textViewMessage != null) {
                    id = R.id.textViewAction;
                    AppCompatTextView textViewAction = ViewBindings.findChildViewById(view, id);
                    if (textViewAction != null) {
                        return new ContainerBinding(view, layoutEmptyData, textViewTitle, textViewMessage, textViewAction);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
