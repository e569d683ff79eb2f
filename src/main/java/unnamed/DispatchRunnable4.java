/*
 * Runs deferred UI work on a stored target, one case per call since each case ends with break.
 * Most cases cast target and reject null through an Intrinsics check, then act on screen state,
 * guarding view bindings that may be null. Any type outside 4 to 11 lands in default, so the
 * target must then be a ScaleImageView. The snackbar cases read strings through the app context
 * held by MyApplication.instance.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import com.anjlab.android.iab.v3.BillingProcessor;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.fragments.ContentsFragment;
import com.dravorio.maker.instagram.post.fragments.PopularFragment;
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity;
import com.dravorio.maker.instagram.post.main.FontsActivity;
import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.views.ScaleImageView;

import java.util.WeakHashMap;

/**
 * One Runnable for several deferred tasks chosen by type. The target must be the class that the
 * case casts it to, or the cast throws. (Types 0 to 3, lifecycle, Firebase Messaging and other
 * library internals, are in DispatchRunnable4LibraryParts.java, left out of the build.)
 */
public final class DispatchRunnable4 implements Runnable {
    /**
     * Chooses the case in run; any value other than 4 to 11 goes to default.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable4(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 4:
                PaletteListAdapter.PaletteViewHolder viewHolder = (PaletteListAdapter.PaletteViewHolder) target;
                // A null target passes the cast, so this check is where it fails, with an
                // exception naming this$0.
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                viewHolder.hideKeyboard();
                break;
            case 5:
                // Type 5 passes the target to a static reload method with no null check here.
                ContentsFragment.reloadOnConnection((ContentsFragment) target);
                break;
            case 6:
                CoverDetailsFragment coverFragment = (CoverDetailsFragment) target;
                Intrinsics.checkNotNullParameter(coverFragment, "this$0");
                MyApplication my = MyApplication.instance;
                // Loading is hidden either way; the reward listener is cleared only when no
                // rewarded ad is showing.
                if (MyApplication.instance.getAdmobUtils().rewardedShowing) {
                    coverFragment.showLoading(false);
                } else {
                    MyApplication.instance.getAdmobUtils().rewardListener = null;
                    coverFragment.showLoading(false);
                }
                FragmentCoverDetailsBinding screenBinding = coverFragment.getBinding();
                // No binding means no snackbar; the loading state above is still updated.
                if (screenBinding != null) {
                    FrameLayout layoutParentCoverDetails = (FrameLayout) screenBinding.layoutParentCoverDetails;
                    Intrinsics.checkNotNullExpressionValue(layoutParentCoverDetails, "mBinding.layoutParentCoverDetails");
                    Context context = MyApplication.instance.getAppContext();
                    // Throws if the app context is not yet available.
                    Intrinsics.checkNotNull(context);
                    String string = context.getString(StringResources.failed_to_load_video_ad);
                    Intrinsics.checkNotNullExpressionValue(string, "MyApplication.instance.\u2026.failed_to_load_video_ad)");
                    // Any exception while building or showing the snackbar is printed and
                    // swallowed, so run still returns normally.
                    try {
                        // Duration -1 is Snackbar.LENGTH_SHORT.
                        Snackbar snackbar = Snackbar.make(layoutParentCoverDetails, string, -1);
                        View snackbarView = snackbar.getView();
                        Intrinsics.checkNotNullExpressionValue(snackbarView, "snackbar.view");
                        snackbarView.setBackgroundResource(DrawableIds.drawable_snackbar);
                        SnackbarStyle snackbarStyle = new SnackbarStyle(4);
                        ViewCompat.setOnApplyWindowInsetsListener(snackbarView, snackbarStyle);
                        // If snackbar_text is not found, setPadding throws and the catch below
                        // handles it.
                        TextView textView = (TextView) snackbarView.findViewById(ViewIds.snackbar_text);
                        // Padding is in pixels: 32 left and right, 16 top and bottom.
                        textView.setPadding(32, 16, 32, 16);
                        snackbar.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 7:
                PopularFragment popularFragment = (PopularFragment) target;
                Intrinsics.checkNotNullParameter(popularFragment, "this$0");
                popularFragment.showFavoriteTooltip();
                break;
            case 8:
                MediaActivity mediaActivity = (MediaActivity) target;
                Intrinsics.checkNotNullParameter(mediaActivity, "this$0");
                // The snackbar is built once and cached on the activity; later runs reuse it, and
                // its action and callback are attached only in this one-time block.
                if (mediaActivity.snackBar == null) {
                    // The layout found by this id is the snackbar's anchor view.
                    ConstraintLayout layoutMediaParent = (ConstraintLayout) mediaActivity.findCachedView(ViewIds.layoutMediaParent);
                    String message = mediaActivity.getString(StringResources.google_photos_disable);
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    mediaActivity.snackBar = Snackbar.make(layoutMediaParent, message, 0);
                    Snackbar snackbar2 = mediaActivity.snackBar;
                    // -256 is 0xFFFFFF00, opaque yellow.
                    snackbar2.setActionTextColor(-256);
                    Snackbar snackbar3 = mediaActivity.snackBar;
                    Intrinsics.checkNotNull(snackbar3);
                    MyApplication my2 = MyApplication.instance;
                    Context context2 = MyApplication.instance.getAppContext();
                    Intrinsics.checkNotNull(context2);
                    // The action label comes from the app context, not from the activity.
                    snackbar3.setAction(context2.getString(StringResources.label_enable), new EnablePhotosListener());
                    BaseTransientBottomBar callbackBar = mediaActivity.snackBar;
                    Intrinsics.checkNotNull(callbackBar);
                    callbackBar.addCallback(new SnackbarCallback(mediaActivity));
                    BaseTransientBottomBar viewBar = mediaActivity.snackBar;
                    Intrinsics.checkNotNull(viewBar);
                    View snackbarView2 = viewBar.getView();
                    Intrinsics.checkNotNullExpressionValue(snackbarView2, "snackBar!!.view");
                    // Unlike type 6, this setup is outside any try, so a failure here propagates
                    // out of run.
                    TextView textView3 = (TextView) snackbarView2.findViewById(ViewIds.snackbar_text);
                    textView3.setPadding(32, 16, 32, 16);
                    SnackbarStyle insetsPadding = new SnackbarStyle(4);
                    ViewCompat.setOnApplyWindowInsetsListener(snackbarView2, insetsPadding);
                }
                Snackbar snackbar5 = mediaActivity.snackBar;
                Intrinsics.checkNotNull(snackbar5);
                // Skips show() when the cached snackbar is already on screen.
                if (!snackbar5.isShown()) {
                    Snackbar snackbar6 = mediaActivity.snackBar;
                    Intrinsics.checkNotNull(snackbar6);
                    snackbar6.show();
                }
                break;
            case 9:
                // No null check here; a null target fails at initialize().
                BillingProcessor billingManager = ((BillingProcessor) target);
                billingManager.initialize();
                break;
            case 10:
                FontsActivity fontsActivity = ((FontsActivity) target);
                Intrinsics.checkNotNullParameter(fontsActivity, "this$0");
                ActivityFontsBinding bindingHolder = fontsActivity.binding;
                if (bindingHolder != null) {
                    RecyclerView recyclerView = bindingHolder.recyclerView;
                    int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                    AppBarLayout appBarLayout = bindingHolder.appBarLayout;
                    // Elevation follows the scroll offset, capped once the list is scrolled past 80.
                    if (verticalScrollOffset > 80) {
                        ViewCompat.setElevation(appBarLayout, 8.0f);
                    } else {
                        // Below the cap, elevation is the offset divided by 8 with integer
                        // division: 40 gives 5, while 81 sets it to 8.
                        int verticalScrollOffset2 = recyclerView.computeVerticalScrollOffset() / 8;
                        ViewCompat.setElevation(appBarLayout, verticalScrollOffset2);
                    }
                }
                break;
            case 11:
                SearchActivity searchActivity = ((SearchActivity) target);
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                SearchActivityBinding searchActivityBinding = searchActivity.mBinding;
                // A missing binding throws through throwUninitializedPropertyAccessException; the
                // throw null after it is never reached.
                if (searchActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                searchActivityBinding.editTextSearchTag.requestFocus();
                break;
            default:
                ScaleImageView scaleImageView = (ScaleImageView) target;
                Intrinsics.checkNotNullParameter(scaleImageView, "this$0");
                scaleImageView.setImageBitmap(null);
                break;
        }
    }
}
