/*
 * Wraps the inflated activity_stickers tree in typed fields. The inflate overloads create the tree
 * and pass its root to bind. bind looks up each required id in a fixed order and stops at the
 * first that is missing. The constructor stores each view under its id's name, then stores several
 * again under second names that the screen's listeners read. Because those are the same objects, a
 * change made through one name shows through the other. Three ids
 * (collapsingToolbarLayoutStickers, layoutStickersContent and searchStickerLayout) must exist but
 * are not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the stickers screen (activity_stickers); StickersActivity builds it.
 */
public final class ActivityStickersBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; the same object as layoutStickers.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind passes the root view for it, so it always equals rootView.
     */
    @NonNull
    public final ConstraintLayout layoutStickers;
    /**
     * From here through viewPagerStickers, each field is found by the id of the same name.
     */
    @NonNull
    public final AppBarLayout appbarLayoutStickers;
    @NonNull
    public final CoordinatorLayout coordinatorLayoutStickers;
    @NonNull
    public final AppCompatEditText editTextSearchSticker;
    @NonNull
    public final FloatingActionButton fabToTheTop;
    /**
     * frameContentStickers, frameMainStickers and frameSearchStickers are three distinct frames,
     * each looked up by its own id.
     */
    @NonNull
    public final FrameLayout frameContentStickers;
    @NonNull
    public final FrameLayout frameMainStickers;
    @NonNull
    public final FrameLayout frameSearchStickers;
    @NonNull
    public final AppCompatImageView imageViewSearchSticker;
    @NonNull
    public final AppCompatImageView imageViewSearchStickerClose;
    /**
     * Found by id layoutBannerAd and stored with no further handling here.
     */
    @NonNull
    public final LinearLayoutCompat layoutBannerAd;
    @NonNull
    public final TabLayout tabLayoutStickers;
    @NonNull
    public final AppCompatTextView textViewTitleStickers;
    @NonNull
    public final Toolbar toolBarStickers;
    @NonNull
    public final ViewPager2 viewPagerStickers;

    // Other names the screen's listeners read for the same views.
    // The search field.
    @NonNull
    public final AppCompatEditText searchEditText;
    // The search icon at the start of the field.
    @NonNull
    public final AppCompatImageView searchIcon;
    // The clear button, shown while the field holds text.
    @NonNull
    public final AppCompatImageView clearButton;
    /**
     * The same view as clearButton and imageViewSearchStickerClose, so anything done to one of
     * these names affects all three.
     */
    @NonNull
    public final AppCompatImageView progressView;
    // The scroll-to-top button, hidden while a search opens.
    @NonNull
    public final FloatingActionButton searchBar;
    /**
     * The same pager as viewPagerStickers.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the arguments with no null checks. layoutStickers is the twelfth argument, after
     * layoutBannerAd, so positional callers must keep this order.
     */
    public ActivityStickersBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayoutStickers, @NonNull CoordinatorLayout coordinatorLayoutStickers, @NonNull AppCompatEditText editTextSearchSticker, @NonNull FloatingActionButton fabToTheTop, @NonNull FrameLayout frameContentStickers, @NonNull FrameLayout frameMainStickers, @NonNull FrameLayout frameSearchStickers, @NonNull AppCompatImageView imageViewSearchSticker, @NonNull AppCompatImageView imageViewSearchStickerClose, @NonNull LinearLayoutCompat layoutBannerAd, @NonNull ConstraintLayout layoutStickers, @NonNull TabLayout tabLayoutStickers, @NonNull AppCompatTextView textViewTitleStickers, @NonNull Toolbar toolBarStickers, @NonNull ViewPager2 viewPagerStickers) {
        this.rootView = rootView;
        this.appbarLayoutStickers = appbarLayoutStickers;
        this.coordinatorLayoutStickers = coordinatorLayoutStickers;
        this.editTextSearchSticker = editTextSearchSticker;
        this.fabToTheTop = fabToTheTop;
        this.frameContentStickers = frameContentStickers;
        this.frameMainStickers = frameMainStickers;
        this.frameSearchStickers = frameSearchStickers;
        this.imageViewSearchSticker = imageViewSearchSticker;
        this.imageViewSearchStickerClose = imageViewSearchStickerClose;
        this.layoutBannerAd = layoutBannerAd;
        this.layoutStickers = layoutStickers;
        this.tabLayoutStickers = tabLayoutStickers;
        this.textViewTitleStickers = textViewTitleStickers;
        this.toolBarStickers = toolBarStickers;
        this.viewPagerStickers = viewPagerStickers;

        // The second names take no arguments of their own; each copies a field just set above, so
        // it always refers to the same view.
        this.searchEditText = editTextSearchSticker;
        this.searchIcon = imageViewSearchSticker;
        this.clearButton = imageViewSearchStickerClose;
        // Both clearButton and progressView are set from imageViewSearchStickerClose.
        this.progressView = imageViewSearchStickerClose;
        // searchBar is the scroll-to-top button fabToTheTop, not a search view, despite its name.
        this.searchBar = fabToTheTop;
        this.viewPager = viewPagerStickers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even with a parent, so inflate returns the new root rather than
        // the parent, and the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_stickers, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every bound view must be found under the root. Otherwise this throws NullPointerException
     * naming the first missing id.
     */
    @NonNull
    public static ActivityStickersBinding bind(@NonNull View rootView) {
        // Tracks the id under check, so after a break it names the failed lookup for the exception
        // below.
        int id;
        // Any failed lookup breaks out of this labelled block. The code after it runs only to
        // report that id.
        missingId: {
            // Checks run in this order and stop at the first miss. For example, with both
            // appbarLayoutStickers and viewPagerStickers absent, only appbarLayoutStickers is
            // named.
            id = R.id.appbarLayoutStickers;
            AppBarLayout appbarLayoutStickers = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayoutStickers == null) {
                break missingId;
            }
            id = R.id.coordinatorLayoutStickers;
            CoordinatorLayout coordinatorLayoutStickers = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayoutStickers == null) {
                break missingId;
            }
            id = R.id.editTextSearchSticker;
            AppCompatEditText editTextSearchSticker = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearchSticker == null) {
                break missingId;
            }
            // This one lookup fills fabToTheTop and searchBar.
            id = R.id.fabToTheTop;
            FloatingActionButton fabToTheTop = ViewBindings.findChildViewById(rootView, id);
            if (fabToTheTop == null) {
                break missingId;
            }
            id = R.id.frameContentStickers;
            FrameLayout frameContentStickers = ViewBindings.findChildViewById(rootView, id);
            if (frameContentStickers == null) {
                break missingId;
            }
            id = R.id.frameMainStickers;
            FrameLayout frameMainStickers = ViewBindings.findChildViewById(rootView, id);
            if (frameMainStickers == null) {
                break missingId;
            }
            id = R.id.frameSearchStickers;
            FrameLayout frameSearchStickers = ViewBindings.findChildViewById(rootView, id);
            if (frameSearchStickers == null) {
                break missingId;
            }
            id = R.id.imageViewSearchSticker;
            AppCompatImageView imageViewSearchSticker = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSearchSticker == null) {
                break missingId;
            }
            // This one lookup fills imageViewSearchStickerClose, clearButton and progressView.
            id = R.id.imageViewSearchStickerClose;
            AppCompatImageView imageViewSearchStickerClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSearchStickerClose == null) {
                break missingId;
            }
            id = R.id.layoutBannerAd;
            LinearLayoutCompat layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerAd == null) {
                break missingId;
            }
            id = R.id.tabLayoutStickers;
            TabLayout tabLayoutStickers = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutStickers == null) {
                break missingId;
            }
            id = R.id.textViewTitleStickers;
            AppCompatTextView textViewTitleStickers = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleStickers == null) {
                break missingId;
            }
            id = R.id.toolBarStickers;
            Toolbar toolBarStickers = ViewBindings.findChildViewById(rootView, id);
            if (toolBarStickers == null) {
                break missingId;
            }
            id = R.id.viewPagerStickers;
            ViewPager2 viewPagerStickers = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerStickers == null) {
                break missingId;
            }
            // These last three ids must be present, but their views are not stored. For example, a
            // layout without searchStickerLayout fails here with that id in the message, even
            // though every stored view was found.
            id = R.id.collapsingToolbarLayoutStickers;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutStickersContent;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.searchStickerLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout twice, as rootView and layoutStickers; any
            // other root type throws ClassCastException instead of the missing-view error.
            return new ActivityStickersBinding((ConstraintLayout) rootView, appbarLayoutStickers, coordinatorLayoutStickers, editTextSearchSticker, fabToTheTop, frameContentStickers, frameMainStickers, frameSearchStickers, imageViewSearchSticker, imageViewSearchStickerClose, layoutBannerAd, (ConstraintLayout) rootView, tabLayoutStickers, textViewTitleStickers, toolBarStickers, viewPagerStickers);
        }
        // Converts the failing numeric id into its resource name for a readable message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
