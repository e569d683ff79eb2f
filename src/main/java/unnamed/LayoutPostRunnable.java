package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.FrameItem;

/**
 * A workspace step posted after a layout, chosen by mode: 1 shows the opacity panel (slide-up only
 * when it was hidden); any other mode ends the loading of a frame without elements (a frame with
 * elements ends it once they are laid out).
 */
public final class LayoutPostRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;

    public LayoutPostRunnable(int mode, WorkSpaceActivity workSpaceActivity) {
        this.mode = mode;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1: {
                ConstraintLayout layoutImageOpacity = (ConstraintLayout) activity.findCachedViewById(ViewIds.layoutImageOpacity);
                if (layoutImageOpacity.getVisibility() == View.GONE || layoutImageOpacity.getVisibility() == View.INVISIBLE) {
                    LayoutUtils.setInteractionEnabled(layoutImageOpacity, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(activity.getActivity(), AnimationResources.anim_up);
                    TransitionRunner.start(layoutImageOpacity, animation, animation);
                }
                return;
            }
            default: {
                FrameItem frameItem = activity.frameItem;
                if (frameItem == null || frameItem.getData().isEmpty()) {
                    WorkSpaceActivity.hideLoading(activity);
                }
                return;
            }
        }
    }
}
