/*
 * Routes a click to one of four behaviours by the action number given at construction: opening the
 * fonts screen from the brands screen, re-running the consent flow on the main screen, saving
 * images on the saved-preview screen, or starting app rating from settings. Each branch casts the
 * shared host to a specific activity class, so action and host type must match. Only the first
 * branch is debounced, through the static Constants.lastClickTime shared with the other click
 * listeners. The save branch has no outer catch, so exceptions outside the coroutine launch leave
 * onClick.
 */
package com.dravorio.maker.instagram.post.main;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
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

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final BillingBaseActivity host;

    public NavigationClickListener(BillingBaseActivity activity, int i) {
        this.action = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean clickAllowed = true;
        switch (this.action) {
            case 0:
                BrandsActivity brandsActivity = (BrandsActivity) host;
                int brandsDefault = BrandsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(brandsActivity, "this$0");
                // Ignore clicks that follow the previous one within 600 ms
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    clickAllowed = false;
                } else {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (clickAllowed) {
                    // FontsActivity is started with the host's getActivity() as context and with
                    // no extras.
                    Intent intent = new Intent(brandsActivity.getActivity(), FontsActivity.class);
                    brandsActivity.startActivity(intent);
                    break;
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) host;
                int DEFAULT_ZERO = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ConsentInformation consentInformation = mainActivity.consentInformation;
                // Without a ConsentInformation instance the click does nothing.
                if (consentInformation != null) {
                    // reset() clears the stored consent state before the form is requested, so a
                    // form answered earlier can be shown again when consent is required.
                    consentInformation.reset();
                    ConsentInformation eventHandler = mainActivity.consentInformation;
                    Intrinsics.checkNotNull(eventHandler);
                    // The empty callback ignores form errors, so a failed load gives the user no
                    // feedback.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(mainActivity, formError -> { });
                    break;
                }
                break;
            case 2:
                SavedPreviewActivity savePreviewActivity = (SavedPreviewActivity) host;
                int previewDefault = SavedPreviewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(savePreviewActivity, "this$0");
                // Both outcomes require FaqHelper.Companion.shouldRefresh() to return true;
                // otherwise the click is ignored.
                if (FaqHelper.Companion.shouldRefresh()) {
                    if (savePreviewActivity.isSaved()) {
                        ActivityBinding activityBinding = savePreviewActivity.binding;
                        // An unset binding throws here, and with no surrounding catch the
                        // exception leaves onClick.
                        if (activityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        ConstraintLayout layoutMain = activityBinding.layoutSavedPreview;
                        Intrinsics.checkNotNullExpressionValue(layoutMain, "mBinding.layoutSavedPreview");
                        String string = savePreviewActivity.getString(StringResources.message_saved_already);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_saved_already)");
                        // The one format argument is the saved item count; for example, 2 items
                        // fills the resource's placeholder with 2.
                        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(savePreviewActivity.getSavedItems().size())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        FaqHelper.Companion.showSnackbar(layoutMain, format);
                    } else {
                        try {
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            // Only launch failures are caught; errors inside saveImagesTask
                            // surface through the coroutine, not here.
                            BuildersKt.launch(savePreviewActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> savePreviewActivity.saveImagesTask(continuation));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) host;
                int settingsDefault = SettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (FaqHelper.Companion.shouldRefresh()) {
                    // Rating also depends on shouldRefresh(); when it returns false the settings
                    // click does nothing.
                    FaqHelper.Companion.rateApp(settingsActivity.getActivity());
                    break;
                }
                break;
        }
    }
}
