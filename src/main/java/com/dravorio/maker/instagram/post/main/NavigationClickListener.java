package com.dravorio.maker.instagram.post.main;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

import unnamed.EventHandler;
import unnamed.ActivityBinding;
import unnamed.StringResources;
import unnamed.BillingBaseActivity;
import unnamed.Constants;
import unnamed.AppUtils;
import unnamed.e60;
import unnamed.j30;
import unnamed.m33;
import unnamed.ux0;
import unnamed.x71;

/**
 * One listener serves several screens, and the action code decides which activity the host is.
 * Action 0 expects BrandsActivity, 1 MainActivity, 2 SavedPreviewActivity, and any other value
 * SettingsActivity. A host of another type throws ClassCastException at the cast.
 */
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
                ux0.f("this$0", brandsActivity);
                // Ignore clicks that follow the previous one within 600 ms
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    clickAllowed = false;
                } else {
                    // lastClickTime is a shared static. An accepted click here also blocks clicks
                    // in every other listener that checks it for the next 600 ms.
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (clickAllowed) {
                    Intent intent = new Intent(brandsActivity.getActivity(), FontsActivity.class);
                    brandsActivity.startActivity(intent);
                    break;
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) host;
                int DEFAULT_ZERO = MainActivity.DEFAULT_ZERO;
                ux0.f("this$0", mainActivity);
                EventHandler consentInformation = mainActivity.consentInformation;
                // Nothing is shown when consentInformation is null. The field is read again after
                // reset() before show() is called.
                if (consentInformation != null) {
                    consentInformation.reset();
                    EventHandler eventHandler = mainActivity.consentInformation;
                    ux0.c(eventHandler);
                    eventHandler.show(mainActivity);
                    break;
                }
                break;
            case 2:
                SavedPreviewActivity savePreviewActivity = (SavedPreviewActivity) host;
                int previewDefault = SavedPreviewActivity.DEFAULT_VALUE;
                ux0.f("this$0", savePreviewActivity);
                // Both the save and the "already saved" message depend on shouldRefresh(). When it
                // returns false, the click does nothing.
                if (AppUtils.shouldRefresh()) {
                    if (savePreviewActivity.isSaved) {
                        ActivityBinding activityBinding = savePreviewActivity.binding;
                        // A null binding ends the click with a NullPointerException, and no
                        // snackbar is shown.
                        if (activityBinding == null) {
                            ux0.l("mBinding");
                            throw null;
                        }

                        ConstraintLayout layoutMain = activityBinding.layoutSavedPreview;
                        ux0.e("mBinding.layoutSavedPreview", layoutMain);
                        String string = savePreviewActivity.getString(StringResources.message_saved_already);
                        ux0.e("getString(R.string.message_saved_already)", string);
                        // The message is formatted with the current number of savedItems, so 3
                        // saved items puts 3 into the placeholder.
                        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(savePreviewActivity.savedItems.size())}, 1));
                        ux0.e("format(format, *args)", format);
                        AppUtils.showSnackbar(layoutMain, format);
                    } else {
                        // An exception while starting the save is printed and swallowed, so the
                        // click then has no visible effect.
                        try {
                            j30 dispatcher = e60.a;
                            m33.x(savePreviewActivity, x71.a, new SavedPreviewActivity$saveImages$1(savePreviewActivity, null), 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) host;
                int settingsDefault = SettingsActivity.DEFAULT_VALUE;
                ux0.f("this$0", settingsActivity);
                if (AppUtils.shouldRefresh()) {
                    AppUtils.rateApp(settingsActivity.getActivity());
                    break;
                }
                break;
        }
    }
}
