/*
 * Dispatches a view click to one of three behaviours, chosen by the action number fixed at
 * construction, and casts the shared host to the activity that behaviour needs. Action 0 picks
 * plan 0 on the sale screen, action 1 closes the main screen's side menu, and any other value
 * saves the template image on the saved-preview screen. The caller must pair each action with a
 * host of the matching activity class, or the cast throws ClassCastException. The debounced path
 * shares the static Constants.lastClickTime with the other click listeners, so a click accepted
 * elsewhere can block one here.
 */
package com.dravorio.maker.instagram.post.main;

import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ActivityBinding;
import unnamed.StringResources;
import unnamed.BillingBaseActivity;
import unnamed.Constants;
import unnamed.FaqHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BottomPanelClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are matched exactly, and every other value falls to
     * the default branch.
     */
    public final int action;
    public final BillingBaseActivity host;

    public BottomPanelClickListener(BillingBaseActivity activity, int i) {
        this.action = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProSaleActivity proSaleActivity = (ProSaleActivity) host;
                int DEFAULT_RESULT_CODE = ProSaleActivity.DEFAULT_RESULT_CODE;
                proSaleActivity.selectPlan(0);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) host;
                int DEFAULT_ZERO = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                boolean clickAllowed = false;
                // Accept the click only if 600 ms have passed since the previous one
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                if (clickAllowed) {
                    // The menu state is read through getActivity()'s binding; when the menu is
                    // already closed nothing happens, though the click has still used up the
                    // debounce window.
                    if (((MainActivity) mainActivity.getActivity()).getBinding().menuLayout.isOpened()) {
                        ((MainActivity) mainActivity.getActivity()).getBinding().menuLayout.close(true);
                        mainActivity.hideBlankOverlay();
                        break;
                    }
                }
                break;
            default:
                SavedPreviewActivity savePreviewActivity = (SavedPreviewActivity) host;
                int previewDefault = SavedPreviewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(savePreviewActivity, "this$0");
                try {
                    // Nothing is done unless FaqHelper.Companion.shouldRefresh() returns true.
                    if (FaqHelper.Companion.shouldRefresh()) {
                        if (savePreviewActivity.getHasSavedTemplate()) {
                            ActivityBinding activityBinding = savePreviewActivity.binding;
                            // An unset binding throws UninitializedPropertyAccessException naming
                            // mBinding, and the catch below swallows it.
                            if (activityBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ConstraintLayout layoutMain = activityBinding.layoutSavedPreview;
                            Intrinsics.checkNotNullExpressionValue(layoutMain, "mBinding.layoutSavedPreview");
                            String string = savePreviewActivity.getString(StringResources.already_saved_template_image);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_saved_template_image)");
                            FaqHelper.Companion.showSnackbar(layoutMain, string);
                        } else {
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            // The save runs as a coroutine on the main dispatcher in the
                            // activity's own scope, so onClick returns before saveTemplateImage
                            // finishes.
                            BuildersKt.launch(savePreviewActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> savePreviewActivity.saveTemplateImage(continuation));
                        }
                    }
                } catch (Exception e) {
                    // Any exception here is only printed, and the click then ends with no message
                    // to the user.
                    e.printStackTrace();
                    break;
                }
                break;
        }
    }
}
