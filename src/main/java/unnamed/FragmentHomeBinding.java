package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the home screen's templates page (layout fragment_home): the root and the pager of
 * the template categories.
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPagerHome;

    public FragmentHomeBinding(ConstraintLayout rootView, ViewPager2 viewPagerHome) {
        this.rootView = rootView;
        this.viewPagerHome = viewPagerHome;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The pager must be found under the given root, or this throws NullPointerException naming its
     * id.
     */
    public static FragmentHomeBinding bind(View view) {
        int id = ViewIds.viewPagerHome;
        ViewPager2 viewPagerHome = ViewBindings.findChildViewById(view, id);
        if (viewPagerHome != null) {
            return new FragmentHomeBinding((ConstraintLayout) view, viewPagerHome);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
