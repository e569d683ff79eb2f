package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.anjlab.android.iab.v3.BillingProcessor;
import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.enums.TextCaseType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * One listener serves two buttons. Mode 0 dismisses the loading dialog and any other mode applies
 * title case to the text. Only mode 0 goes through the tap gate.
 * The second listener of this name (WorkspaceClickListener) stands here as modes 2 and 3: mode 2
 * starts the premium purchase, mode 3 switches the text to upper case.
 */
public final class WorkSpaceClickListener implements View.OnClickListener {
    public final int mode;
    public final WorkSpaceActivity activity;

    public WorkSpaceClickListener(int mode, WorkSpaceActivity workSpaceActivity) {
        this.mode = mode;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean clickAllowed = true;
        int mode = this.mode;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (mode) {
            case 0: {
                int ignored = WorkSpaceActivity.classInit;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Ignore taps that follow the previous one within 600 ms
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    clickAllowed = false;
                }
                if (clickAllowed) {
                    // The gate reads the static Constants.lastClickTime, so a recent tap on
                    // another button that uses the same gate also suppresses this one.
                    android.app.Dialog loadingDialog = workSpaceActivity.getLoadingDialog();
                    Intrinsics.checkNotNull(loadingDialog);
                    loadingDialog.dismiss();
                }
                return;
            }
            case 2:
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Constants.lastClickTime is static, so every user of that field shares this
                // debounce. Suppose the last accepted click was at 10000 ms and a new one comes at
                // 10450 ms. The gap is 450 ms, so the click is ignored and the stamp is not moved.
                // A click at 10600 ms then passes.
                long elapsedRealtime = SystemClock.elapsedRealtime() - Constants.lastClickTime;
                clickAllowed = false;
                // Ignore clicks that follow the previous one within 600 ms.
                if (elapsedRealtime >= 600L) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                if (clickAllowed) {
                    BillingProcessor billingManager = workSpaceActivity.getBillingManager();
                    // When billing is missing or not ready, the click does nothing, but the time
                    // has already been stamped.
                    if (billingManager != null && billingManager.isInitialized()) {
                        String productId = Constants.premiumProductId;
                        BillingProcessor billingManager2 = workSpaceActivity.getBillingManager();
                        Intrinsics.checkNotNull(billingManager2);
                        workSpaceActivity.purchaseSku(billingManager2, productId);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                int initFlag2 = WorkSpaceActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                workSpaceActivity.applyTextCase(TextCaseType.UPPER_CASE, true);
                return;
            default: {
                int ignored = WorkSpaceActivity.classInit;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                workSpaceActivity.applyTextCase(TextCaseType.TITLE_CASE, true);
                return;
            }
        }
    }
}
