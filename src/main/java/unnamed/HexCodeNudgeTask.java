/*
 * Runs as a posted task on the workspace screen. It stores the shown flag, zooms the tooltip frame
 * in, and queues the follow-up step on that same frame. The mode is never checked, so every value
 * takes the one default path.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Shows the hex-code tooltip of the shadow panel once (nudgeShownKey); it hides itself 2 s later
 * through WorkSpaceDeferredAction's zoom-out.
 */
public final class HexCodeNudgeTask implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;

    public HexCodeNudgeTask(int mode, WorkSpaceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                try {
                    // The flag is stored before any view work, so it is already written even if a
                    // later step throws.
                    activity.getPreferenceHelper().putBoolean(Constants.nudgeShownKey, true);
                    FrameLayout toolTips = (FrameLayout) activity.findCachedViewById(ViewIds.frameAddHexToolTips);
                    Animation zoomIn = AnimationUtils.loadAnimation(activity.getActivity(), AnimationResources.zoom_in_new);
                    // 0 is View.VISIBLE. The frame has to be visible before the zoom-in starts, or
                    // the animation plays on a hidden view.
                    toolTips.setVisibility(0);
                    toolTips.startAnimation(zoomIn);
                    // Posting on the frame runs the follow-up on the UI thread 2000 ms later,
                    // which is how long the tooltip stays up.
                    toolTips.postDelayed(new WorkSpaceDeferredAction(2, activity), 2000L);
                } catch (Exception e) {
                    // Any failure is only logged, so the screen carries on without the tooltip
                    // instead of crashing.
                    e.printStackTrace();
                }
                return;
        }
    }
}
