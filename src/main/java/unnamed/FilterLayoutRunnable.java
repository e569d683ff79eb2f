package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * A workspace step posted after a panel changed, chosen by mode: 0 shows the sub panel (slide-up
 * only when it was hidden), 3 starts the filter list at its first filter once it is laid out, 5
 * shows the element's panel after the colour sub panel closed, any other mode takes the focus off
 * the hex input after its keyboard went.
 */
public final class FilterLayoutRunnable implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;

    public FilterLayoutRunnable(int mode, WorkSpaceActivity workSpaceActivity) {
        this.mode = mode;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ConstraintLayout layoutSubPanel = (ConstraintLayout) activity.findCachedViewById(ViewIds.layoutSubPanel);
                if (layoutSubPanel.getVisibility() == View.GONE || layoutSubPanel.getVisibility() == View.INVISIBLE) {
                    LayoutUtils.setInteractionEnabled(layoutSubPanel, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(activity.getActivity(), AnimationResources.anim_up);
                    TransitionRunner.start(layoutSubPanel, animation, animation);
                }
                return;
            }
            case 3:
                ((RecyclerView) activity.findCachedViewById(ViewIds.recyclerViewImageFilters)).scrollToPosition(0);
                return;
            case 5:
                activity.showElementPanel();
                return;
            default:
                activity.findCachedViewById(ViewIds.editTextColor).clearFocus();
                return;
        }
    }
}
