/*
 * When run, records in preferences that the tooltip was shown and shows the tooltip frame with a
 * zoom-in. It then posts WorkSpaceDelayedTask mode 3 on that frame with a 2000 ms delay.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Shows the colour-picker tooltip of the shadow panel once (colorPickerNudgeShownKey); it hides
 * itself 2 s later through WorkSpaceDelayedTask's zoom-out.
 */
public final class ColorPickerNudgeTask implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;

    public ColorPickerNudgeTask(int mode, WorkSpaceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every mode takes the same path, since the switch has only a default branch.
        switch (this.mode) {
            default:
                try {
                    // The flag is stored before any view work, so if a later step throws, the
                    // tooltip still counts as shown; such failures are printed and swallowed.
                    activity.getPreferenceHelper().putBoolean(Constants.colorPickerNudgeShownKey, true);
                    FrameLayout toolTips = (FrameLayout) activity.findCachedViewById(ViewIds.frameColorPickerToolTips);
                    Animation zoomIn = AnimationUtils.loadAnimation(activity.getActivity(), AnimationResources.zoom_in_new);
                    // 0 is View.VISIBLE.
                    toolTips.setVisibility(0);
                    toolTips.startAnimation(zoomIn);
                    toolTips.postDelayed(new WorkSpaceDelayedTask(3, activity), 2000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
