/*
 * Runs one of three deferred UI actions on a WorkSpaceActivity, chosen by the index given at
 * construction. Index 0 runs the activity's pending update, index 1 smooth-scrolls the
 * sub-category list to position 2, and any other index plays the zoom-out animation on the add-hex
 * tooltip frame.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class WorkSpaceDeferredAction implements Runnable {
    /**
     * Any value other than 0 or 1, such as 2 or -1, selects the tooltip animation.
     */
    public final int actionIndex;
    public final WorkSpaceActivity activity;

    public WorkSpaceDeferredAction(int caseIndex, WorkSpaceActivity workSpaceActivity) {
        this.actionIndex = caseIndex;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        int action = this.actionIndex;
        WorkSpaceActivity workSpaceActivity = this.activity;

        switch (action) {
            case 0:
                WorkSpaceActivity.runPendingUpdate(workSpaceActivity);
                break;

            case 1:
                int state = WorkSpaceActivity.sharedState;
                // Fails fast when the activity is null, before the view lookup.
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(2);
                break;

            default:
                // Plays the zoom-out animation on the add-hex tooltip frame
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                Animation loadAnimation = AnimationUtils.loadAnimation(workSpaceActivity.getActivity(), AnimationResources.zoom_out_new);
                // The listener is set before startAnimation, so it receives the animation's
                // callbacks from the start.
                loadAnimation.setAnimationListener(new com.dravorio.maker.instagram.post.main.AddHexToolTipsHideListener(workSpaceActivity));
                ((FrameLayout) workSpaceActivity.findCachedViewById(ViewIds.frameAddHexToolTips)).startAnimation(loadAnimation);
                break;
        }
    }
}
