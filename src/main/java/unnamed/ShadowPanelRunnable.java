package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Posted 120 ms after the text's shadow tab filled the sub-category strip: the sub panel slides
 * up, only when it is hidden (GONE or INVISIBLE), so an open panel does not replay it.
 */
public final class ShadowPanelRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;

    public ShadowPanelRunnable(int mode, WorkSpaceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                ConstraintLayout layoutSubPanel = (ConstraintLayout) activity.findCachedViewById(ViewIds.layoutSubPanel);
                if (layoutSubPanel.getVisibility() == 8 || layoutSubPanel.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(layoutSubPanel, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(activity.getActivity(), AnimationResources.anim_up);
                    TransitionRunner.start(layoutSubPanel, animation, animation);
                }
                return;
        }
    }
}
