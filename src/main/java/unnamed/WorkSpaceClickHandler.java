/*
 * Handles three kinds of click in the workspace editor, chosen by the action number given at
 * construction. Action 0 opens FontsActivity with forUpdate set to true, action 1 hides the
 * image-filter panel with an animation, and any other value flips the selected text art or sticker
 * vertically. The first two paths share the global click lockout in Constants and catch and log
 * any exception. The flip path has neither, so it reacts to every click and lets exceptions
 * propagate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.main.FontsActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

public final class WorkSpaceClickHandler implements View.OnClickListener {
    public final WorkSpaceActivity activity;
    public final int action;
    public WorkSpaceClickHandler(final int action, final WorkSpaceActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch(action) {
            case 0: {
                int i = WorkSpaceActivity.sharedState;
                final WorkSpaceActivity workSpaceActivity = activity;
                // This throws if the handler was built with a null activity, before the lockout
                // time is read or updated.
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                try {
                    // Ignore clicks within 600 ms of the previous one.
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) {
                        i = 0;
                    } else {
                        // lastClickTime is shared with other listeners through Constants, so a
                        // click accepted here also blocks their clicks for 600 ms.
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                        i = 1;
                    }
                    if (i != 0) {
                        // The font screen is started through the activity's launcher, and its
                        // result goes to a WorkSpaceResultCallback bound to the same activity.
                        final ActivityResultHelper<Intent, ActivityResult> launcher = workSpaceActivity.getActivityLauncher();
                        final Intent putExtra = new Intent(workSpaceActivity.getMActivity(), FontsActivity.class).putExtra("forUpdate", true);
                        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(mActivity, FontsA\u2026tExtra(\"forUpdate\", true)");
                        launcher.launch(putExtra, new WorkSpaceResultCallback(workSpaceActivity));
                    }
                    return;
                } catch (Exception x) {
                    x.printStackTrace();
                    return;
                }
            }
            case 1: {
                int i = WorkSpaceActivity.sharedState;
                final WorkSpaceActivity workSpaceActivity = activity;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                try {
                    // This is the same lockout as action 0 through the shared time, so choosing
                    // fonts and then closing filters within 600 ms drops the second click.
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) {
                        i = 0;
                    } else {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                        i = 1;
                    }
                    if (i != 0) {
                        final androidx.appcompat.app.AppCompatActivity mActivity = workSpaceActivity.getMActivity();
                        final ConstraintLayout constraintLayout = (ConstraintLayout)workSpaceActivity.findCachedViewById(ViewIds.layoutImageFilters);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutImageFilters");
                        // Visibility 0 is View.VISIBLE, so a panel that is invisible or gone is
                        // left alone.
                        if (constraintLayout.getVisibility() == 0) {
                            // Interaction is switched off before the slide-down starts, so the
                            // panel cannot take clicks while it animates away.
                            // InvisibleOnStartListener receives the animation's callbacks.
                            constraintLayout.setEnabled(false);
                            constraintLayout.setClickable(false);
                            constraintLayout.setFocusable(false);
                            final Animation loadAnimation = AnimationUtils.loadAnimation(mActivity, AnimationResources.anim_down);
                            loadAnimation.setAnimationListener(new InvisibleOnStartListener(constraintLayout));
                            constraintLayout.startAnimation(loadAnimation);
                        }
                    }
                    return;
                } catch (Exception x2) {
                    x2.printStackTrace();
                    return;
                }
            }
            default: {
                int i = WorkSpaceActivity.sharedState;
                final WorkSpaceActivity workSpaceActivity2 = activity;

                Intrinsics.checkNotNullParameter(workSpaceActivity2, "this$0");
                // Text art is flipped when the selected element type is TX; otherwise the selected
                // sticker is flipped. If there is no target of that kind, the click does nothing.
                if (workSpaceActivity2.selectedElementType == ElementType.TX) {
                    final TextArtView textArtView = workSpaceActivity2.mCurrentTextArtView;
                    if (textArtView != null) {
                        textArtView.flipVertical();
                        final AppCompatImageView appCompatImageView = (AppCompatImageView)workSpaceActivity2.findCachedViewById(ViewIds.imageViewFlipVertical);
                        final TextArtView currentTextArtView = workSpaceActivity2.mCurrentTextArtView;
                        Intrinsics.checkNotNull(currentTextArtView);
                        // After the flip, the flip-vertical button shows as selected exactly when
                        // the text art's flip state is 1.
                        appCompatImageView.setSelected(currentTextArtView.flipVerticalState == 1);
                    }
                }
                else {
                    final StickerView stickerView = workSpaceActivity2.selectedSticker;
                    if (stickerView != null) {
                        // flipSticker receives 1 and the sticker. The button state then follows
                        // whether the sticker's getFlipY() equals 1.
                        workSpaceActivity2.flipSticker(1, stickerView);
                        final AppCompatImageView appCompatImageView2 = (AppCompatImageView)workSpaceActivity2.findCachedViewById(ViewIds.imageViewFlipVertical);
                        final StickerView currentStickerView = workSpaceActivity2.selectedSticker;
                        Intrinsics.checkNotNull(currentStickerView);
                        appCompatImageView2.setSelected(currentStickerView.getFlipY() == 1);
                    }
                }

            }
        }
    }
}
