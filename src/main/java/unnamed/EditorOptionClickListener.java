/*
 * Handles item clicks in the workspace editor, with one of two behaviours picked by mode. Mode 0
 * treats the position as an index into the activity's user fonts: it checks the application's
 * setup state, scrolls the font list, selects the font, slides away the font style layout and
 * applies the font file as a Typeface. Any other mode treats the position as a tab of the sticker
 * panels: it scrolls the sub-category list, fades out every panel not matching the position and
 * fades the matching one in, refreshing it first. Exceptions are printed and swallowed, so a
 * failed step leaves the editor partly updated.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.db.UserFontTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class EditorOptionClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction. The value 0 runs the font branch, and every other value, positive or
     * negative, runs the panel branch.
     */
    public final int mode;
    public final WorkSpaceActivity activity;

    public EditorOptionClickListener(int mode, WorkSpaceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                int i = WorkSpaceActivity.INIT_MARKER;
                // This check runs outside any try in both branches, so a null activity throws to
                // the caller instead of being printed and ignored.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    MyApplication application = MyApplication.instance;
                    MyApplication subscriptionService = MyApplication.InstanceHolder.getInstance();
                    // When setup is not done, the click never reaches the font list. The purchase
                    // dialog opens unless the loading dialog is already showing, and the method
                    // returns in both cases.
                    if (!subscriptionService.isSetupDone()) {
                        Dialog dialog = activity.getLoadingDialog();
                        if (dialog != null && dialog.isShowing()) {
                        } else {
                            activity.showPurchaseDialog();
                        }
                        return;
                    }
                    RecyclerView recyclerView = (RecyclerView) activity.findView(ViewIds.recyclerViewMyFonts);
                    // The scroll is posted before the -1 check, so even a click at position -1
                    // queues a WorkSpaceScrollRunnable for that position.
                    recyclerView.post(new WorkSpaceScrollRunnable(activity, position, 1));
                    if (position == -1) {
                        return;
                    }
                    // This inner try keeps font failures away from the outer catch. Examples are a
                    // position past the end of userFonts or a null adapter. The trace is printed
                    // and the steps after the failing one are skipped.
                    try {
                        UserFontAdapter userFontAdapter = activity.myFontsAdapter;
                        Intrinsics.checkNotNull(userFontAdapter);
                        ArrayList<UserFontTable> userFonts = activity.userFonts;
                        // The adapter selects by font name, and the same name, read again from the
                        // same entry, is later passed to applyFont.
                        String fontName = userFonts.get(position).getFontName();
                        userFontAdapter.selectFont(fontName);
                        AppCompatActivity appCompatActivity = activity.getActivityContext();
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) activity.findView(ViewIds.layoutFontStyle);
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "layoutFontStyle");
                        // Visibility 0 is View.VISIBLE. The layout is made non-clickable and
                        // non-focusable before the slide-down starts, so it takes no input while
                        // the animation plays.
                        if (linearLayoutCompat.getVisibility() == 0) {
                            linearLayoutCompat.setEnabled(false);
                            linearLayoutCompat.setClickable(false);
                            linearLayoutCompat.setFocusable(false);
                            Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.anim_down);
                            animation.setAnimationListener(new InvisibleOnStartListener(linearLayoutCompat));
                            linearLayoutCompat.startAnimation(animation);
                        }
                        WorkSpaceActivity workSpaceActivity = activity;
                        String appliedFontName = userFonts.get(position).getFontName();
                        // A new Typeface is built from the font file on every click; nothing here
                        // caches it.
                        Typeface typeface = Typeface.createFromFile(new File(userFonts.get(position).getFontFile()));
                        workSpaceActivity.applyFont(appliedFontName, "", typeface);
                        FontListAdapter2 fontListAdapter = activity.fontAdapter;
                        Intrinsics.checkNotNull(fontListAdapter);
                        // The built-in font adapter gets an empty name only after applyFont has
                        // run, and only when every earlier step in the inner try succeeded.
                        fontListAdapter.selectByName("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                int i = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    RecyclerView subCategoryView = (RecyclerView) activity.findView(ViewIds.recyclerViewSubCategory);
                    // Position -1 is turned into 0 for the scroll, and every other value,
                    // including other negatives, is passed through unchanged.
                    subCategoryView.smoothScrollToPosition(position != -1 ? position : 0);
                    // Each of the four panels whose number differs from the position is faded out,
                    // unless it is already GONE (8). The panels are 1 border position, 2 size seek
                    // bar, 3 text colours and 4 tint opacity. Positions 0, -1 and anything above 4
                    // therefore fade out all four panels.
                    if (position != 1) {
                        AppCompatActivity appCompatActivity = activity.getActivityContext();
                        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findView(ViewIds.layoutBorderPosition);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutBorderPosition");
                        // Each hide has its own try, so a failure on one panel does not stop the
                        // checks on the panels after it.
                        try {
                            if (constraintLayout.getVisibility() != 8) {
                                Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.fade_out_2);
                                animation.setAnimationListener(new HideAfterAnimationListener(constraintLayout));
                                constraintLayout.startAnimation(animation);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (position != 2) {
                        AppCompatActivity appCompatActivity = activity.getActivityContext();
                        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findView(ViewIds.layoutSeekBarSize);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutSeekBarSize");
                        try {
                            if (constraintLayout.getVisibility() != 8) {
                                Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.fade_out_2);
                                animation.setAnimationListener(new HideAfterAnimationListener(constraintLayout));
                                constraintLayout.startAnimation(animation);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (position != 3) {
                        AppCompatActivity appCompatActivity = activity.getActivityContext();
                        RecyclerView recyclerView;
                        recyclerView = (RecyclerView) activity.findView(ViewIds.recyclerViewTextColors);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewTextColors");
                        try {
                            if (recyclerView.getVisibility() != 8) {
                                Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.fade_out_2);
                                animation.setAnimationListener(new HideAfterAnimationListener(recyclerView));
                                recyclerView.startAnimation(animation);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (position != 4) {
                        AppCompatActivity appCompatActivity = activity.getActivityContext();
                        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findView(ViewIds.layoutTintOpacity);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutTintOpacity");
                        try {
                            if (constraintLayout.getVisibility() != 8) {
                                Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.fade_out_2);
                                animation.setAnimationListener(new HideAfterAnimationListener(constraintLayout));
                                constraintLayout.startAnimation(animation);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Showing runs after all the hides have been started. Position 0 shows no
                    // panel and resets the selected sticker's border instead.
                    if (position != 0) {
                        if (position != 1) {
                            if (position != 2) {
                                if (position != 3) {
                                    // Positions outside 0 to 4, including -1, match no branch
                                    // here, so after the hides no panel is shown.
                                    if (position == 4) {
                                        // The tint panel is prepared before it fades in, so its
                                        // contents are set before it appears.
                                        activity.prepareTintPanel();
                                        AppCompatActivity appCompatActivity = activity.getActivityContext();
                                        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findView(ViewIds.layoutTintOpacity);
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutTintOpacity");
                                        try {
                                            // Only a panel that is not already VISIBLE (0) is
                                            // faded in, so clicking the same tab twice does not
                                            // replay the fade. Visibility is set before
                                            // startAnimation so the fade plays on a view that is
                                            // shown.
                                            if (constraintLayout.getVisibility() != 0) {
                                                Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.fade_in_2);
                                                animation.setAnimationListener(new EmptyAnimationListener());
                                                constraintLayout.setVisibility(0);
                                                constraintLayout.startAnimation(animation);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } else {
                                    AppCompatActivity appCompatActivity = activity.getActivityContext();
                                    RecyclerView recyclerView;
                                    recyclerView = (RecyclerView) activity.findView(ViewIds.recyclerViewTextColors);
                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewTextColors");
                                    try {
                                        if (recyclerView.getVisibility() != 0) {
                                            Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.fade_in_2);
                                            animation.setAnimationListener(new EmptyAnimationListener());
                                            recyclerView.setVisibility(0);
                                            recyclerView.startAnimation(animation);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            } else {
                                // With a sticker selected, the seek bar is set to the border size
                                // rounded to the nearest int; for example, 12.6 gives 13. The
                                // label is then read back from the seek bar's own progress, so it
                                // shows the value after the seek bar clamps it to its range. With
                                // no sticker, the seek bar keeps its old value but the panel is
                                // still shown.
                                if (activity.selectedSticker != null) {
                                    AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) activity.findView(ViewIds.seekBarStickerBorderSize);
                                    StickerView mSticker = activity.selectedSticker;
                                    Intrinsics.checkNotNull(mSticker);
                                    appCompatSeekBar.setProgress(MathKt.roundToInt(mSticker.getMBorderSize()));
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) activity.findView(ViewIds.textViewStickerBorderSizePlus);
                                    String progressText = String.valueOf(((AppCompatSeekBar) activity.findView(ViewIds.seekBarStickerBorderSize)).getProgress());
                                    appCompatTextView.setText(progressText);
                                }

                                AppCompatActivity appCompatActivity = activity.getActivityContext();
                                ConstraintLayout constraintLayout = (ConstraintLayout) activity.findView(ViewIds.layoutSeekBarSize);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutSeekBarSize");
                                try {
                                    if (constraintLayout.getVisibility() != 0) {
                                        Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.fade_in_2);
                                        animation.setAnimationListener(new EmptyAnimationListener());
                                        constraintLayout.setVisibility(0);
                                        constraintLayout.startAnimation(animation);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            AppCompatActivity appCompatActivity = activity.getActivityContext();
                            ConstraintLayout constraintLayout = (ConstraintLayout) activity.findView(ViewIds.layoutBorderPosition);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutBorderPosition");
                            try {
                                if (constraintLayout.getVisibility() != 0) {
                                    Animation animation = AnimationUtils.loadAnimation(appCompatActivity, AnimationResources.fade_in_2);
                                    animation.setAnimationListener(new EmptyAnimationListener());
                                    constraintLayout.setVisibility(0);
                                    constraintLayout.startAnimation(animation);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The border panel is updated after its fade-in has started, and the
                            // update still runs if the fade-in step threw.
                            activity.updateBorderPanel();

                        }

                    } else {
                        // With a sticker selected, position 0 resets its border: the draw flag
                        // becomes 0, the colour becomes the string "#000000" and the int -16777216
                        // (0xFF000000, the same black with full alpha), alpha becomes 255, size 50
                        // and border position -2. The sticker is then redrawn and both panels are
                        // refreshed. With no sticker, only the hides above take effect.
                        StickerView mSticker = activity.selectedSticker;
                        if (mSticker != null) {
                            mSticker.setDrawBorder(0);
                            StickerView mSticker2 = activity.selectedSticker;
                            // Each step reads activity.selectedSticker again and checks it. A null
                            // there throws a NullPointerException into the outer catch, and the
                            // remaining resets are skipped.
                            Intrinsics.checkNotNull(mSticker2);
                            mSticker2.setBorderColor("#000000");
                            StickerView mSticker3 = activity.selectedSticker;
                            Intrinsics.checkNotNull(mSticker3);
                            mSticker3.setBorderColorHEX(-16777216);
                            StickerView mSticker4 = activity.selectedSticker;
                            Intrinsics.checkNotNull(mSticker4);
                            mSticker4.setBorderAlpha(255);
                            StickerView mSticker5 = activity.selectedSticker;
                            Intrinsics.checkNotNull(mSticker5);
                            mSticker5.setMBorderSize(50f);
                            StickerView mSticker6 = activity.selectedSticker;
                            Intrinsics.checkNotNull(mSticker6);
                            mSticker6.applyBorderPosition(-2);
                            StickerView mSticker7 = activity.selectedSticker;
                            Intrinsics.checkNotNull(mSticker7);
                            mSticker7.invalidate();
                            activity.updateBorderPanel();
                            activity.updateColorPanel();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
