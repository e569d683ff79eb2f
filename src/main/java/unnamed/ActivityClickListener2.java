/*
 * Handles a click for one of several activity screens, choosing the action from the type fixed at
 * construction and from the host's runtime class. Type 0 debounces the click, closes the main
 * screen's container view and schedules a follow-up task; other types dispatch on the host's
 * class.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.dravorio.maker.instagram.post.main.CoverDownloadActivity;
import com.dravorio.maker.instagram.post.main.MainActivity;
import com.dravorio.maker.instagram.post.main.ProSuccessActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class ActivityClickListener2 implements View.OnClickListener {

    /**
     * Zero selects the main-screen branch; every other value shares the default branch.
     */
    public final int type;

    public final BillingBaseActivity activity;

    /**
     * Type 0 expects a MainActivity; any other type acts on its host: the download card of a
     * CoverDownloadActivity starts its download flow, the close button of a ProSuccessActivity
     * closes it, and a WorkSpaceActivity selects line height.
     */
    public ActivityClickListener2(BillingBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        BillingBaseActivity activity = this.activity;
        switch (type) {
            case 0:
                // The cast throws ClassCastException if a type-0 listener is given any other
                // activity.
                MainActivity mainActivity = (MainActivity) activity;
                // Ignore clicks that come within 600 ms of the previous one
                boolean isClickAllowed = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
                // The timestamp moves only on accepted clicks, so the window counts from the last
                // accepted one: accepted at 1000 ms, rejected at 1400, accepted at 1650.
                if (isClickAllowed) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (isClickAllowed) {
                    mainActivity.getBinding().containerView.close(true);
                    // The task is posted to the container view to run 280 ms after close(true) is
                    // requested, not at once.
                    mainActivity.getBinding().containerView.postDelayed(new MainActivityTask(mainActivity, 0), 280L);
                    return;
                }
                return;
            default:
                // The checks run in this order; a host that is neither of these two classes
                // reaches the cast below, which throws if it is not a WorkSpaceActivity.
                if (activity instanceof CoverDownloadActivity) {
                    ((CoverDownloadActivity) activity).startDownloadFlow();
                    return;
                }
                if (activity instanceof ProSuccessActivity) {
                    activity.finish();
                    return;
                }
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) activity;
                ((AppCompatImageView) workSpaceActivity.findCachedViewById(ViewIds.imageViewTextLineHeight)).setSelected(true);
                ((AppCompatImageView) workSpaceActivity.findCachedViewById(ViewIds.imageViewTextCharSpace)).setSelected(false);
                ((AppCompatSeekBar) workSpaceActivity.findCachedViewById(ViewIds.seekBarTextLineHeight)).setVisibility(0);
                ((AppCompatSeekBar) workSpaceActivity.findCachedViewById(ViewIds.seekBarTextCharSpace)).setVisibility(8);
                return;
        }
    }
}
