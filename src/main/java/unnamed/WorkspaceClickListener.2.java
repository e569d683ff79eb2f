package unnamed;

import com.anjlab.android.iab.v3.BillingProcessor;
import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.enums.TextCaseType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * One listener class serves two buttons. actionId 0 starts the premium purchase, and any other
 * value switches the text to upper case.
 */
public final class WorkspaceClickListener implements View.OnClickListener {

    public final int actionId;

    public final WorkSpaceActivity activity;

    public WorkspaceClickListener(int actionId, WorkSpaceActivity workSpaceActivity) {
        this.actionId = actionId;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (this.actionId) {
            case 0:
                int initFlag = WorkSpaceActivity.INIT_FLAG;
                ux0.f("this$0", workSpaceActivity);
                // Constants.lastClickTime is static, so every user of that field shares this
                // debounce. Suppose the last accepted click was at 10000 ms and a new one comes at
                // 10450 ms. The gap is 450 ms, so the click is ignored and the stamp is not moved.
                // A click at 10600 ms then passes.
                long elapsedRealtime = SystemClock.elapsedRealtime() - Constants.lastClickTime;
                boolean clickAllowed = false;
                // Ignore clicks that follow the previous one within 600 ms.
                if (elapsedRealtime >= 600L) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                if (clickAllowed) {
                    BillingProcessor billingManager = workSpaceActivity.billingManager;
                    // When billing is missing or not ready, the click does nothing, but the time
                    // has already been stamped.
                    if (billingManager != null && billingManager.isReady()) {
                        String productId = Constants.premiumProductId;
                        BillingProcessor billingManager2 = workSpaceActivity.billingManager;
                        ux0.c(billingManager2);
                        workSpaceActivity.launchPurchaseFlow(billingManager2, productId);
                        return;
                    }
                    return;
                }
                return;
            default:
                int initFlag2 = WorkSpaceActivity.INIT_FLAG;
                ux0.f("this$0", workSpaceActivity);
                workSpaceActivity.applyTextCase(TextCaseType.UPPER_CASE, true);
                return;
        }
    }
}
