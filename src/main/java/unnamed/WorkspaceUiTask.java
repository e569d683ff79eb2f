package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.StickerBorderToolTipsHideListener;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Runs one of several workspace UI actions, chosen by kind. Any kind other than 0 to 3 runs the
 * tooltip zoom-out.
 */
public final class WorkspaceUiTask implements Runnable {
    public final int kind;
    public final WorkSpaceActivity activity;

    public WorkspaceUiTask(int kind, WorkSpaceActivity workSpaceActivity) {
        this.kind = kind;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (kind) {
            // Kind 0 slides the sub panel up and then fades in the text colour list.
            case 0:
                int sharedState = WorkSpaceActivity.SHARED_STATE;
                ux0.f("this$0", workSpaceActivity);
                androidx.appcompat.app.c hostActivity = workSpaceActivity.getHostActivity();
                ConstraintLayout constraintLayout = (ConstraintLayout)workSpaceActivity.findCachedViewById(R.id.layoutSubPanel);
                ux0.e("layoutSubPanel", constraintLayout);
                ViewAnimations.slideUpLayout(hostActivity, constraintLayout);
                androidx.appcompat.app.c hostActivity2 = workSpaceActivity.getHostActivity();
                RecyclerView recyclerView = (RecyclerView)workSpaceActivity.findCachedViewById(R.id.recyclerViewTextColors);
                ux0.e("recyclerViewTextColors", recyclerView);
                ViewAnimations.fadeInGroup(hostActivity2, recyclerView);
                return;
            // Kinds 1 and 3 both call the sub-category list and differ only in the argument: 1
            // passes 0 and 3 passes 5.
            case 1:
                int sharedState2 = WorkSpaceActivity.SHARED_STATE;
                ux0.f("this$0", workSpaceActivity);
                ((RecyclerView)workSpaceActivity.findCachedViewById(R.id.recyclerViewSubCategory)).c0(0);
                return;
            case 2:
                int sharedState3 = WorkSpaceActivity.SHARED_STATE;
                ux0.f("this$0", workSpaceActivity);
                androidx.appcompat.app.c hostActivity3 = workSpaceActivity.getHostActivity();
                ConstraintLayout constraintLayout2 = (ConstraintLayout)workSpaceActivity.findCachedViewById(R.id.layoutSubPanel);
                ux0.e("layoutSubPanel", constraintLayout2);
                // The panel is shown and animated only from GONE (8) or INVISIBLE (4), so an
                // already visible panel is not animated again. onSubPanelShown runs in both cases.
                if (constraintLayout2.getVisibility() == 8 || constraintLayout2.getVisibility() == 4) {
                    VisibilityHelper.show(constraintLayout2, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(hostActivity3, AnimationResources.anim_up);
                    AnimationRunner.start(constraintLayout2, animation, animation);
                }
                workSpaceActivity.onSubPanelShown();
                return;
            case 3:
                int sharedState4 = WorkSpaceActivity.SHARED_STATE;
                ux0.f("this$0", workSpaceActivity);
                ((RecyclerView)workSpaceActivity.findCachedViewById(R.id.recyclerViewSubCategory)).c0(5);
                return;
            default:
                ux0.f("this$0", workSpaceActivity);
                Animation zoomOut = AnimationUtils.loadAnimation(workSpaceActivity.getHostActivity(), AnimationResources.zoom_out_new);
                // The listener is attached before startAnimation so it receives every callback of
                // this run.
                zoomOut.setAnimationListener(new StickerBorderToolTipsHideListener(workSpaceActivity));
                ((FrameLayout)workSpaceActivity.findCachedViewById(R.id.frameStickerBorderToolTips)).startAnimation(zoomOut);
                return;
        }
    }
}
