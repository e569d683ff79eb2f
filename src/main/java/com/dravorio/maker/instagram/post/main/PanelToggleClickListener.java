/*
 * Routes a click to one of three behaviours by the action number given at construction: picking
 * plan 1 on the sale screen, closing the main side menu and then running a delayed task, or
 * sharing the saved image. Each branch casts the shared host to its own activity class, so action
 * and host must match. The last two branches debounce through the static Constants.lastClickTime,
 * which the other click listeners also update.
 */
package com.dravorio.maker.instagram.post.main;

import android.os.SystemClock;
import android.view.View;

import unnamed.MainActivityRunnable;
import unnamed.BillingBaseActivity;
import unnamed.Constants;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PanelToggleClickListener implements View.OnClickListener {
    public final int action;
    public final BillingBaseActivity host;

    public PanelToggleClickListener(BillingBaseActivity activity, int i) {
        this.action = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProSaleActivity proSaleActivity = (ProSaleActivity) host;
                int DEFAULT_RESULT_CODE = ProSaleActivity.DEFAULT_RESULT_CODE;
                // This listener selects plan 1, while the bottom-panel listener selects plan 0; no
                // debounce applies.
                proSaleActivity.selectPlan(1);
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
                    // The menu starts closing with animation first, and the MainActivityRunnable
                    // with action 1 is posted on the menu view to run 280 ms later, after the
                    // close has begun.
                    mainActivity.getBinding().menuLayout.close(true);
                    mainActivity.getBinding().menuLayout.postDelayed(new MainActivityRunnable(mainActivity, 1), 280L);
                    break;
                }
                break;
            default:
                boolean clickAccepted;
                SavedPreviewActivity savePreviewActivity = (SavedPreviewActivity) host;
                int previewDefault = SavedPreviewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(savePreviewActivity, "this$0");
                try {
                    // Same 600 ms window as the other branches: a click 200 ms after the last
                    // accepted one is dropped.
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                        clickAccepted = false;
                    } else {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                        clickAccepted = true;
                    }

                    if (clickAccepted) {
                        // EmptyCoroutineContext adds nothing, so the share runs in the activity
                        // scope's own context and dispatcher.
                        BuildersKt.launch(savePreviewActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> savePreviewActivity.shareSavedImage(continuation));
                        break;
                    }
                } catch (Exception e) {
                    // Failures in the debounce or the launch are printed and the click ends.
                    e.printStackTrace();
                    break;
                }
                break;
        }
    }
}
