package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout fragment_stickers, the sticker list page (StickerSearchFragment,
 * GraphicsListFragment): the root, the pull-to-refresh and its list. The page's empty / warning
 * block is bound from the same root by ContainerBinding.
 */
public final class FragmentBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout rootContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentBinding(ConstraintLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.rootContainer = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view must be the layout's root; a missing child throws NullPointerException naming its
     * id.
     */
    public static FragmentBinding bind(View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout != null) {
                return new FragmentBinding((ConstraintLayout) view, recyclerView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
