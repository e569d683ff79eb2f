/*
 * Routes a click to one of four behaviours by the action number given at construction: back
 * navigation on the sale screen, opening the upgrade screen from the palette screen, saving images
 * on the saved-preview screen, or applying a text case in the workspace. Each branch casts the
 * shared host to its own activity class, so action and host type must match or a
 * ClassCastException is thrown. The first two branches debounce through the static
 * Constants.lastClickTime, which the other click listeners also update. The last two run without
 * debouncing.
 */
package com.dravorio.maker.instagram.post.main;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.enums.TextCaseType;

import java.util.Arrays;

import unnamed.ActivityBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.StringResources;
import unnamed.BillingBaseActivity;
import unnamed.Analytics;
import unnamed.Constants;
import unnamed.FaqHelper;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EditFontsClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select specific branches; every other value reaches the WorkSpaceActivity branch.
     */
    public final int action;
    public final BillingBaseActivity host;

    public EditFontsClickListener(BillingBaseActivity activity, int i) {
        this.action = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and a branch can only clear it, so each debounced branch decides for itself.
        boolean clickAllowed = true;
        switch (this.action) {
            case 0:
                ProSaleActivity proSaleActivity = (ProSaleActivity) host;
                // Ignore clicks that follow the previous one within 600 ms
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    clickAllowed = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (clickAllowed) {
                    // The click is handled as a back press by calling the activity's back callback
                    // directly.
                    proSaleActivity.getBackPressedCallback().handleOnBackPressed();
                    break;
                }
                break;
            case 1:
                ColorPaletteDisplayActivity paletteActivity = (ColorPaletteDisplayActivity) host;
                int ZERO_VALUE = ColorPaletteDisplayActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(paletteActivity, "this$0");
                BottomSheetDialog loadingDialog = paletteActivity.bottomSheet;
                // The bottom sheet is dismissed before the debounce check, so even a click
                // rejected by the 600 ms window still closes it.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    BottomSheetDialog loadingDialog2 = paletteActivity.bottomSheet;
                    Intrinsics.checkNotNull(loadingDialog2);
                    loadingDialog2.dismiss();
                }
                // Same 600 ms window: a click 599 ms after the last accepted one is dropped, and
                // one at 600 ms is accepted.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    clickAllowed = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (clickAllowed) {
                    AppCompatActivity activity = paletteActivity.getActivity();
                    MyApplication application = MyApplication.instance;
                    // The target is ProSaleActivity when hideSaleIfExcluded() returns true, and
                    // ProActivity otherwise.
                    Class<?> cls = MyApplication.instance.hideSaleIfExcluded() ? ProSaleActivity.class : ProActivity.class;
                    // The extras carry the source button's tag and label to the started screen.
                    paletteActivity.startActivity(new Intent(activity, cls)
                            .putExtra("fromTag", "button_edit_fonts")
                            .putExtra("fromValue", "Edit Fonts"));
                    // The analytics value is read after the screen has already started; if nothing
                    // is stored, checkNotNull throws, the event is not logged, and the navigation
                    // still stands.
                    String storedValue = paletteActivity.getMStoreUserData().getString(Constants.ANALYTICS_PREF_KEY);
                    Intrinsics.checkNotNull(storedValue);
                    Analytics.logEvent(storedValue, "Edit Fonts");
                }
                break;
            case 2:
                SavedPreviewActivity savePreviewActivity = (SavedPreviewActivity) host;
                int previewDefault = SavedPreviewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(savePreviewActivity, "this$0");
                try {
                    if (FaqHelper.Companion.shouldRefresh()) {
                        // When the images are already saved only a message is shown, so nothing is
                        // saved twice.
                        if (savePreviewActivity.isSaved()) {
                            ActivityBinding activityBinding = savePreviewActivity.binding;
                            if (activityBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ConstraintLayout layoutMain = activityBinding.layoutSavedPreview;
                            Intrinsics.checkNotNullExpressionValue(layoutMain, "mBinding.layoutSavedPreview");
                            String string = savePreviewActivity.getString(StringResources.message_saved_already);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_saved_already)");
                            // The format string gets the saved item count as its one argument; for
                            // example, three saved items gives the resource text with 3 filled in.
                            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(savePreviewActivity.getSavedItems().size())}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            FaqHelper.Companion.showSnackbar(layoutMain, format);
                        } else {
                            try {
                                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                // Saving runs as a main-dispatcher coroutine in the activity
                                // scope; the inner catch only covers failures while launching, not
                                // errors thrown inside saveImagesTask.
                                BuildersKt.launch(savePreviewActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> savePreviewActivity.saveImagesTask(continuation));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any other failure, such as an unset binding, is printed and the click ends.
                    e.printStackTrace();
                    break;
                }
                break;
            default:
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) host;
                int workSpaceDefault = WorkSpaceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Calls applyTextCase with TextCaseType.NONE and the flag true, with no debounce,
                // for every action value above 2.
                workSpaceActivity.applyTextCase(TextCaseType.NONE, true);
                break;
        }
    }
}
