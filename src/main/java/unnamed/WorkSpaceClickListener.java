package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.dravorio.maker.instagram.post.enums.TextCaseType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * One listener serves two buttons. Mode 0 dismisses the loading dialog and any other mode applies
 * title case to the text. Only mode 0 goes through the tap gate.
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
                ux0.f("this$0", workSpaceActivity);
                // Ignore taps that follow the previous one within 600 ms
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    clickAllowed = false;
                }
                if (clickAllowed) {
                    // The gate reads the static Constants.lastClickTime, so a recent tap on
                    // another button that uses the same gate also suppresses this one.
                    LoadingDialog loadingDialog = workSpaceActivity.loadingDialog;
                    ux0.c(loadingDialog);
                    loadingDialog.dismiss();
                }
                return;
            }
            default: {
                int ignored = WorkSpaceActivity.classInit;
                ux0.f("this$0", workSpaceActivity);
                workSpaceActivity.applyTextCase(TextCaseType.TITLE_CASE, true);
                return;
            }
        }
    }
}
