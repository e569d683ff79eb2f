/*
 * One click listener serves four screens, and caseId picks the screen. The activity field is cast
 * to the type that case expects, so a mismatched pair fails with ClassCastException on click.
 * Cases 0 to 2 must pass the 600 ms debounce first. Case 0 delivers the media selection, case 1
 * opens an upgrade screen and logs a try-now event, and case 2 expands the menu view and schedules
 * a follow-up task. The default case dismisses a snackbar, disables the view, sends a broadcast
 * and posts a delayed task.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity;
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity;
import com.dravorio.maker.instagram.post.main.MainActivity;
import com.dravorio.maker.instagram.post.main.ProActivity;
import com.dravorio.maker.instagram.post.main.ProSaleActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

public final class MultiCaseClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0, 1 or 2 goes to the default branch.
     */
    public final int caseId;
    public final BillingBaseActivity activity;

    public MultiCaseClickListener(BillingBaseActivity billingBaseActivity, int i) {
        this.caseId = i;
        this.activity = billingBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        // z2 starts true and is cleared when a click is throttled, while z3 starts false and is
        // set when a click is allowed, so the two flags work in opposite ways.
        boolean z2 = true;
        boolean z3 = false;
        switch (this.caseId) {
            case 0:
                MediaActivity mediaActivity = (MediaActivity) this.activity;
                int i = MediaActivity.COMPANION;
                Intrinsics.checkNotNullParameter(mediaActivity, "this$0");
                // This is a 600 ms debounce on Constants.lastClickTime, which every debounced
                // handler shares. A click within 600 ms of the last accepted one anywhere is
                // ignored, and only accepted clicks move the timestamp.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                    z2 = false;
                }
                if (z2) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                    mediaActivity.deliverSelection(mediaActivity.selectedItems);
                    return;
                }
                return;
            case 1:
                CoverDownloadActivity coverDownloadActivity = (CoverDownloadActivity) this.activity;
                Intrinsics.checkNotNullParameter(coverDownloadActivity, "this$0");
                // Any exception here, including a failed null check on the user id or the
                // template, is printed and swallowed; steps already done, such as the timestamp
                // update and the started activity, are not undone.
                try {
                    if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
                        z2 = false;
                    }
                    if (z2) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                        AppCompatActivity context = coverDownloadActivity.getActivity();
                        MyApplication myApplication = MyApplication.instance;
                        // Opens ProSaleActivity when hideSaleIfExcluded returns true and
                        // ProActivity otherwise; both extras record that the screen was opened
                        // from the try-now button.
                        coverDownloadActivity.startActivity(new Intent(context, (Class<?>) (MyApplication.Companion.getInstance().hideSaleIfExcluded() ? ProSaleActivity.class : ProActivity.class)).putExtra("fromTag", "button_try_now").putExtra("fromValue", "Template - Try Now"));
                        String id = coverDownloadActivity.getMStoreUserData().getString(Constants.KEY_USER_ID);
                        Intrinsics.checkNotNull(id);
                        ContentData contentData = coverDownloadActivity.getTemplateContent();
                        Intrinsics.checkNotNull(contentData);
                        Analytics.logTryNow(id, contentData.getTitle());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                MainActivity mainActivity = (MainActivity) this.activity;
                int i3 = MainActivity.COMPANION;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The same 600 ms gate as case 0, written as a test for an allowed click.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    z3 = true;
                }
                if (z3) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                    mainActivity.getBinding().menuView.setExpanded(true);
                    // The follow-up task runs 280 ms after the menu expands, on the menu view's
                    // queue.
                    mainActivity.getBinding().menuView.postDelayed(new DelayedViewTask(9, mainActivity), 280L);
                    return;
                }
                return;
            default:
                // Taken for any caseId other than 0 to 2, with no debounce.
                ProSaleActivity proSaleActivity = (ProSaleActivity) this.activity;
                Intrinsics.checkNotNullParameter(proSaleActivity, "this$0");
                BaseTransientBottomBar baseTransientBottomBar = proSaleActivity.getMSnackbar();
                Intrinsics.checkNotNull(baseTransientBottomBar);
                baseTransientBottomBar.dismiss();
                // Throws if the click arrives with a null view.
                Intrinsics.checkNotNull(view);
                // The disabled view and the activity go to a task posted 2500 ms later, on a
                // Handler bound to the current thread's looper.
                view.setEnabled(false);
                Intent intent = new Intent();
                intent.setAction(Constants.ACTION_PRO_SALE);
                proSaleActivity.sendBroadcast(intent);
                new Handler().postDelayed(new DispatchRunnable10(view, 5, proSaleActivity), 2500L);
                return;
        }
    }
}
