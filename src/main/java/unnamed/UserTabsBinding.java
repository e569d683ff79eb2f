package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dravorio.maker.instagram.post.views.CustomViewPager;

/**
 * Binding for the user page layout fragment_user: the root and the pager of the projects,
 * favourites and purchases tabs. UserTabsFragment builds it after looking the pager up itself.
 */
public final class UserTabsBinding {
    public final LinearLayoutCompat rootView;
    public final LinearLayoutCompat layoutUser;
    public final CustomViewPager viewPager;

    public UserTabsBinding(LinearLayoutCompat rootView, LinearLayoutCompat layoutUser, CustomViewPager viewPager) {
        this.rootView = rootView;
        this.layoutUser = layoutUser;
        this.viewPager = viewPager;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
