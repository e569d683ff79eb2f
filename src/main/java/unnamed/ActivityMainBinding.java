package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dravorio.maker.instagram.post.views.CustomViewPager;

/**
 * Binding for the home screen layout activity_main. The callers read several views under more
 * than one name; each second name is a field holding the same view as the field named after the
 * view's id.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layoutMain;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appbarLayout;
    public final Toolbar toolBarMain;
    public final TabLayout tabLayoutMain;
    public final TabLayout tabLayoutMainUser;
    public final CustomViewPager viewPagerMain;
    public final FrameLayout frameSearchToolTips;
    public final FloatingActionButton fabToTheTop;
    public final View layoutBlankBG;
    public final FloatingActionMenu layoutBlank;
    public final com.github.clans.fab.FloatingActionButton fabBlank;
    public final BottomNavigationView bottomNavigationView;

    // The root layout, also read as rootLayout and contentLayout.
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    // The coordinator layout that hosts snackbars anchored above the bottom navigation.
    public final CoordinatorLayout anchor;
    public final AppBarLayout appBarLayout;
    public final AppBarLayout appBar;
    // Expanded by the toolbar tap that returns to the home page.
    public final AppBarLayout menuView;
    // The category tabs of the home page.
    public final TabLayout tabLayout;
    public final CustomViewPager viewPager;
    // The search tooltip that the lists hide once they scroll.
    public final FrameLayout layoutHint;
    public final FrameLayout scrollHintView;
    // The scroll-to-top button.
    public final FloatingActionButton fab;
    public final FloatingActionButton floatingButton;
    public final FloatingActionButton scrollTopButton;
    public final FloatingActionButton buttonScrollTop;
    public final FloatingActionButton scrollToTopButton;
    public final FloatingActionButton fabScrollTop;
    public final FloatingActionButton panel;
    // The create menu (blank canvas).
    public final FloatingActionMenu layoutCreate;
    public final FloatingActionMenu menuLayout;
    public final FloatingActionMenu containerView;
    public final BottomNavigationView bottomNavigation;

    /**
     * Stores the views as given with no null checks. Only bind and inflate guarantee that every
     * field is non-null.
     */
    public ActivityMainBinding(ConstraintLayout rootView,
                               CoordinatorLayout coordinatorLayout,
                               AppBarLayout appbarLayout,
                               Toolbar toolBarMain,
                               TabLayout tabLayoutMain,
                               TabLayout tabLayoutMainUser,
                               CustomViewPager viewPagerMain,
                               FrameLayout frameSearchToolTips,
                               FloatingActionButton fabToTheTop,
                               View layoutBlankBG,
                               FloatingActionMenu layoutBlank,
                               com.github.clans.fab.FloatingActionButton fabBlank,
                               BottomNavigationView bottomNavigationView) {
        this.rootView = rootView;
        this.layoutMain = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.appbarLayout = appbarLayout;
        this.toolBarMain = toolBarMain;
        this.tabLayoutMain = tabLayoutMain;
        this.tabLayoutMainUser = tabLayoutMainUser;
        this.viewPagerMain = viewPagerMain;
        this.frameSearchToolTips = frameSearchToolTips;
        this.fabToTheTop = fabToTheTop;
        this.layoutBlankBG = layoutBlankBG;
        this.layoutBlank = layoutBlank;
        this.fabBlank = fabBlank;
        this.bottomNavigationView = bottomNavigationView;

        this.rootLayout = rootView;
        this.contentLayout = rootView;
        this.anchor = coordinatorLayout;
        this.appBarLayout = appbarLayout;
        this.appBar = appbarLayout;
        this.menuView = appbarLayout;
        this.tabLayout = tabLayoutMain;
        this.viewPager = viewPagerMain;
        this.layoutHint = frameSearchToolTips;
        this.scrollHintView = frameSearchToolTips;
        this.fab = fabToTheTop;
        this.floatingButton = fabToTheTop;
        this.scrollTopButton = fabToTheTop;
        this.buttonScrollTop = fabToTheTop;
        this.scrollToTopButton = fabToTheTop;
        this.fabScrollTop = fabToTheTop;
        this.panel = fabToTheTop;
        this.layoutCreate = layoutBlank;
        this.menuLayout = layoutBlank;
        this.containerView = layoutBlank;
        this.bottomNavigation = bottomNavigationView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params take effect once the caller sets it as
     * the content view.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Every looked-up id must exist or this throws, naming the first absent view.
     */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((ConstraintLayout) rootView,
                required(rootView, ViewIds.coordinatorLayout),
                required(rootView, ViewIds.appbarLayout),
                required(rootView, ViewIds.toolBarMain),
                required(rootView, ViewIds.tabLayoutMain),
                required(rootView, ViewIds.tabLayoutMainUser),
                required(rootView, ViewIds.viewPagerMain),
                required(rootView, ViewIds.frameSearchToolTips),
                required(rootView, ViewIds.fabToTheTop),
                required(rootView, ViewIds.layoutBlankBG),
                required(rootView, ViewIds.layoutBlank),
                required(rootView, ViewIds.fabBlank),
                required(rootView, ViewIds.bottomNavigationView));
    }

    private static <T extends View> T required(View rootView, int viewId) {
        T view = rootView.findViewById(viewId);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return view;
    }
}
