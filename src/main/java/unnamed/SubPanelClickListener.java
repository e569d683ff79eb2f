/*
 * One click listener shared by three workspace buttons, with the mode picking the action. Mode 0
 * closes the sub-panel and clears the selection. Mode 1 applies border setting 1 to the selected
 * sticker. Any other mode closes the pro dialog and opens a purchase screen. Mode 0 and the
 * default pass through the 600 ms tap gate kept in the static Constants.lastClickTime, so a recent
 * accepted tap on any button that uses that field blocks them. Mode 1 has no gate. Mode 1 and the
 * default print any exception instead of letting it escape.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.util.HashMap;

public final class SubPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final WorkSpaceActivity activity;

    public SubPanelClickListener(int mode, WorkSpaceActivity workSpaceActivity) {
        this.mode = mode;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // clickAllowed starts true and is cleared only when the gate rejects the tap.
        boolean clickAllowed = true;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (mode) {
            case 0: {
                int ignored = WorkSpaceActivity.classInit;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Ignore taps that follow the previous one within 600 ms
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    // The stamp moves only on an accepted tap. If the last accepted tap was at
                    // 5000 ms, a tap at 5400 ms is dropped and the stamp stays 5000, while a tap
                    // at 5600 ms passes.
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    clickAllowed = false;
                }
                if (clickAllowed) {
                    workSpaceActivity.showSubPanel(SubPanelType.NONE);
                    workSpaceActivity.selectedElementType = ElementType.NONE;
                    androidx.appcompat.app.AppCompatActivity activityContext = workSpaceActivity.getActivity();
                    ConstraintLayout layoutSubPanel = (ConstraintLayout) workSpaceActivity.findCachedView(ViewIds.layoutSubPanel);
                    Intrinsics.checkNotNullExpressionValue(layoutSubPanel, "layoutSubPanel");
                    // Only a VISIBLE (0) panel is animated. LayoutUtils.setInteractionEnabled is
                    // called with false before anim_down starts, and an InvisibleOnStartListener
                    // is attached to the animation for that panel.
                    if (layoutSubPanel.getVisibility() == 0) {
                        LayoutUtils.setInteractionEnabled(layoutSubPanel, false, false, false);
                        Animation animationLoadAnimation = AnimationUtils.loadAnimation(activityContext, AnimationResources.anim_down);
                        animationLoadAnimation.setAnimationListener(new InvisibleOnStartListener(layoutSubPanel));
                        layoutSubPanel.startAnimation(animationLoadAnimation);
                    }
                    WorkSpaceActivity.hideSubPanels(workSpaceActivity, -1, false, 6);
                    WorkSpaceActivity.updateCellSelection(workSpaceActivity, -1, false, false, 30);
                }
                break;
            }
            case 1: {
                int ignored = WorkSpaceActivity.classInit;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                try {
                    StickerView currentSticker = workSpaceActivity.selectedSticker;
                    // Nothing happens when no sticker is selected. The field is read again and
                    // null-checked before each call on it.
                    if (currentSticker != null) {
                        // Border setting 1 is applied to both drawing and border position, then
                        // invalidate() makes the sticker redraw with it.
                        currentSticker.setDrawBorder(1);
                        StickerView currentSticker2 = workSpaceActivity.selectedSticker;
                        Intrinsics.checkNotNull(currentSticker2);
                        currentSticker2.applyBorderPosition(1);
                        View currentSticker3 = workSpaceActivity.selectedSticker;
                        Intrinsics.checkNotNull(currentSticker3);
                        currentSticker3.invalidate();
                        workSpaceActivity.updateStickerControls();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                int ignored = WorkSpaceActivity.classInit;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                try {
                    Dialog dialog = workSpaceActivity.proDialog;
                    // The dialog is dismissed before the gate check, so even a tap the gate drops
                    // still closes a showing pro dialog.
                    if (dialog != null && dialog.isShowing()) {
                        Dialog loadingDialog = workSpaceActivity.proDialog;
                        Intrinsics.checkNotNull(loadingDialog);
                        loadingDialog.dismiss();
                    }
                    // Shares the 600 ms gate and Constants.lastClickTime with the other buttons.
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                    } else {
                        clickAllowed = false;
                    }
                    if (clickAllowed) {
                        MyApplication application = MyApplication.instance;
                        // A true result from hideSaleIfExcluded opens ProSaleActivity and false
                        // opens ProActivity. Both screens get the same fromTag and fromValue
                        // extras naming the Edit Fonts button.
                        if (MyApplication.instance.hideSaleIfExcluded()) {
                            workSpaceActivity.startActivity(new Intent(workSpaceActivity.getActivity(), ProSaleActivity.class).putExtra("fromTag", "button_edit_fonts").putExtra("fromValue", "Edit Fonts"));
                        } else {
                            workSpaceActivity.startActivity(new Intent(workSpaceActivity.getActivity(), ProActivity.class).putExtra("fromTag", "button_edit_fonts").putExtra("fromValue", "Edit Fonts"));
                        }
                        PreferencesStore preferences = workSpaceActivity.getMStoreUserData();
                        String userIdKey = Constants.userIdKey;
                        // The stored user id must be non-null, or checkNotNull throws. The catch
                        // below then prints that error, after the purchase screen has already been
                        // started.
                        String string = preferences.getString(userIdKey);
                        Intrinsics.checkNotNull(string);
                        Analytics.logEvent(string, "Edit Fonts");
                        HashMap<String, String> map = new HashMap<>();
                        String string2 = workSpaceActivity.getMStoreUserData().getString(userIdKey);
                        Intrinsics.checkNotNull(string2);
                        map.put("user_id", string2);
                        map.put("item_name", "Edit Fonts");
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }
        }
    }
}
