/*
 * Dispatches a view click to one of four behaviours chosen by the action code given at
 * construction, acting on the object held in format. Codes 0 to 2 cast format to
 * WorkSpaceActivity: 0 applies the pending edit or input text behind a shared click debounce and
 * then finishes the action, 1 selects tab 0, and 2 runs performAction. Any other code casts format
 * to CoverDetailsFragment, dismisses its snackbar, disables the clicked view, sends a broadcast
 * and schedules an EventTaskRunnable 2500 ms later with that view and fragment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * OnClick implementation
 */

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 are workspace actions and every other value takes
     * the cover-details branch.
     */
    public final int action;
    /**
     * Receiver of the click; its required type depends on action, and a mismatched pair fails with
     * ClassCastException only when the view is clicked.
     */
    public final Object format;

    /**
     * @param action - action
     * @param format - target instance
     */
    public ClickHandler3(final int action, final Object format) {
        this.action = action;
        this.format = format;
    }

    /**
     * @param view - view instance
     */
    @Override
    public void onClick(final View view) {
        switch (action) {
            case 0:
                WorkSpaceActivity workSpace = (WorkSpaceActivity) format;
                int i1 = WorkSpaceActivity.STATIC_MARKER;
                Intrinsics.checkNotNullParameter(workSpace, "this$0");
                try {
                    long currentTime = SystemClock.elapsedRealtime();
                    // lastClickTime is static, so the 600 ms window is shared with every other
                    // user of Constants. Example: last click at 1000 ms, a click at 1500 is
                    // dropped, a click at 1600 passes.
                    long lastClickTime = Constants.lastClickTime;
                    boolean valid = false;
                    // Ignore clicks that come within 600 ms of the previous one
                    if (currentTime - lastClickTime >= 600) {
                        Constants.lastClickTime = SystemClock.elapsedRealtime();
                        valid = true;
                    }

                    if (valid) {

                        // Edit mode takes precedence: when it is set, the edit target is applied
                        // and inputText is ignored even if it is non-empty.
                        if (workSpace.editMode) {
                            workSpace.applyEdit(workSpace.editTarget);

                        } else if (workSpace.inputText.length() > 0) {
                            workSpace.applyInput(workSpace.inputText);
                        }
                        // Runs for every click that passes the debounce, whether or not anything
                        // was applied, so empty input with editMode off still finishes the action.
                        workSpace.finishAction();
                    }
                } catch (Exception exp) {
                    // Exceptions from the apply or finish calls are printed and swallowed; the
                    // debounce timestamp has already been updated by then.
                    exp.printStackTrace();
                }
                break;
            case 1:
                WorkSpaceActivity activity = (WorkSpaceActivity) format;
                int i2 = WorkSpaceActivity.STATIC_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectTab(0);
                break;
            case 2:
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) format;
                int i3 = WorkSpaceActivity.STATIC_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                workSpaceActivity.performAction();
                break;
            default:
                CoverDetailsFragment coverDetailsFragment = (CoverDetailsFragment) format;
                Intrinsics.checkNotNullParameter(coverDetailsFragment, "this$0");
                BaseTransientBottomBar baseTransientBottomBar = coverDetailsFragment.getSnackbar();
                Intrinsics.checkNotNull(baseTransientBottomBar);
                baseTransientBottomBar.dismiss();

                // The view is disabled before the broadcast goes out, and the same view is handed
                // to the delayed runnable with code 1.
                Intrinsics.checkNotNull(view);
                view.setEnabled(false);
                Context context = coverDetailsFragment.requireContext();
                Intent intent = new Intent();
                intent.setAction(Constants.broadcastAction);
                context.sendBroadcast(intent);
                // A Handler built with no Looper binds to the calling thread's looper, which for a
                // click callback is the main thread.
                new Handler().postDelayed(new EventTaskRunnable(view,1, coverDetailsFragment),2500);
        }
    }
}
