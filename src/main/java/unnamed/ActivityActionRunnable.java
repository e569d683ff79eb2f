/*
 * Runs one of three deferred UI actions on an activity, picked by an integer code. Code 0 fills
 * the colour palette screen's title and empty-state message with localized strings. Code 1 asks
 * the search screen to reload if online. Any other code makes sure the stickers screen has a retry
 * snackbar and then shows it. The code given at construction must match the activity's concrete
 * type, because run casts the target without checking and a mismatch throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity;
import com.dravorio.maker.instagram.post.main.SearchActivity;
import com.dravorio.maker.instagram.post.main.StickersActivity;

public final class ActivityActionRunnable implements Runnable {

    /**
     * Selects the branch in run; every value other than 0 and 1 falls through to the stickers
     * branch.
     */
    public final int action;
    /**
     * Activity the action works on; its runtime class must match the one that action casts to.
     */
    public final BillingBaseActivity target;

    public ActivityActionRunnable(BillingBaseActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ColorPaletteDisplayActivity colorPaletteDisplayActivity = (ColorPaletteDisplayActivity) target;
                int zeroValue = ColorPaletteDisplayActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter((ColorPaletteDisplayActivity) colorPaletteDisplayActivity, "this$0");
                ActivityColorPaletteDisplayBinding binding = colorPaletteDisplayActivity.binding;
                // A binding that is still null means the activity's views were never bound, so
                // Kotlin's uninitialized-property exception is thrown instead of writing to views
                // that do not exist.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((AppCompatTextView) binding.titleView).setText(MyApplication.instance.getAppContext().getString(StringResources.title_color_palette));
                ((AppCompatTextView) binding.emptyMessageView).setText(MyApplication.instance.getAppContext().getString(StringResources.warning_message) + "\n\n" + MyApplication.instance.getAppContext().getString(StringResources.warning_message_1));
                break;
            case 1:
                SearchActivity.reloadIfOnline((SearchActivity) target);
                break;
            default:
                StickersActivity stickersActivity = (StickersActivity) target;
                Intrinsics.checkNotNullParameter((StickersActivity) stickersActivity, "this$0");
                // The snackbar is built and configured only the first time; later runs reuse the
                // stored instance, so repeated calls never stack up new snackbars, actions or
                // callbacks.
                if (stickersActivity.getSnackbar() == null) {
                    stickersActivity.setSnackbar(Snackbar.make(stickersActivity.getMBinding().coordinatorLayoutStickers, MyApplication.instance.getAppContext().getString(StringResources.no_internet), -2));
                    stickersActivity.getSnackbar().setActionTextColor(-256);
                    Snackbar actionSnackbar = stickersActivity.getSnackbar();
                    Intrinsics.checkNotNull(actionSnackbar);
                    // The retry label comes from resources, and RetryActionListener handles the
                    // tap.
                    actionSnackbar.setAction(stickersActivity.getString(StringResources.label_retry), new RetryActionListener());
                    BaseTransientBottomBar callbackBar = stickersActivity.getSnackbar();
                    Intrinsics.checkNotNull(callbackBar);
                    // Because of the null check above, the activity-bound callback is added once
                    // per snackbar rather than once per run.
                    callbackBar.addCallback(new StickersSnackbarCallback(stickersActivity));
                    BaseTransientBottomBar viewBar = stickersActivity.getSnackbar();
                    Intrinsics.checkNotNull(viewBar);
                    View view = viewBar.getView();
                    Intrinsics.checkNotNullExpressionValue(view, "mSnackBar!!.view");
                    ((TextView) view.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                    // The text padding and this insets listener are both set before the first
                    // show, so the snackbar is styled from its first appearance.
                    ViewCompat.setOnApplyWindowInsetsListener(view, new SnackbarStyle(4));
                }
                Snackbar existing = stickersActivity.getSnackbar();
                // Shows only when the snackbar is not already on screen, so calls made while it is
                // visible change nothing.
                if (existing != null && !existing.isShown()) {
                    Snackbar toShow = stickersActivity.getSnackbar();
                    Intrinsics.checkNotNull(toShow);
                    toShow.show();
                }
                break;
        }
    }
}
