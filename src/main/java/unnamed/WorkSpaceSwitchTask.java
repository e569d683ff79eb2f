package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Runnable for one workspace UI step, picked by the index fixed at construction. Indices 0 to 5
 * have cases; any other value, negative included, hides the swap tooltip. It touches views, so it
 * belongs on the UI thread.
 */
public final class WorkSpaceSwitchTask implements Runnable {
    public final int actionIndex;
    public final WorkSpaceActivity activity;

    public WorkSpaceSwitchTask(int caseIndex, WorkSpaceActivity workSpaceActivity) {
        this.actionIndex = caseIndex;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        int action = this.actionIndex;
        WorkSpaceActivity workSpaceActivity = this.activity;

        switch (action) {
            // Cases 0 and 5 run the same slide-up and fade-in; case 5 then also calls
            // onTextColorsShown.
            case 0:
                int state1 = WorkSpaceActivity.sharedState;
                NullChecks.checkParameterNotNull("this$0", workSpaceActivity);
                androidx.appcompat.app.c host = workSpaceActivity.getHostActivity();
                ConstraintLayout constraintLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                NullChecks.checkExpressionNotNull("layoutSubPanel", constraintLayout);
                ViewAnimations.slideUpLayout(host, constraintLayout);

                androidx.appcompat.app.c host2 = workSpaceActivity.getHostActivity();
                RecyclerView recyclerView = (RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors);
                NullChecks.checkExpressionNotNull("recyclerViewTextColors", recyclerView);
                ViewAnimations.fadeInGroup(host2, recyclerView);
                break;

            case 1:
                int state2 = WorkSpaceActivity.sharedState;
                NullChecks.checkParameterNotNull("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(1);
                break;

            case 2:
                int state3 = WorkSpaceActivity.sharedState;
                NullChecks.checkParameterNotNull("this$0", workSpaceActivity);
                androidx.appcompat.app.c host3 = workSpaceActivity.getHostActivity();
                ConstraintLayout constraintLayout2 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                NullChecks.checkExpressionNotNull("layoutSubPanel", constraintLayout2);

                // Only animate the sub panel in when it is currently gone or invisible
                if (constraintLayout2.getVisibility() == 8 || constraintLayout2.getVisibility() == 4) {
                    LayoutUtils.show(constraintLayout2, true, true, true);
                    Animation loadAnimation = AnimationUtils.loadAnimation(host3, AnimationResources.anim_up);
                    TransitionRunner.start(constraintLayout2, loadAnimation, loadAnimation);
                }
                break;

            case 3:
                int state4 = WorkSpaceActivity.sharedState;
                NullChecks.checkParameterNotNull("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(0);

                androidx.appcompat.app.c host4 = workSpaceActivity.getHostActivity();
                ConstraintLayout constraintLayout3 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutTextFormat1);
                // Each call returns the host used by the next fade-in, so the three layouts must
                // be handled in this order.
                host4 = PanelTransitions.fadeInAndGetHost("layoutTextFormat1", constraintLayout3, host4, constraintLayout3, workSpaceActivity);

                ConstraintLayout constraintLayout4 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutTextSpace);
                host4 = PanelTransitions.fadeInAndGetHost("layoutTextSpace", constraintLayout4, host4, constraintLayout4, workSpaceActivity);

                ConstraintLayout constraintLayout5 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutTextAlign);
                NullChecks.checkExpressionNotNull("layoutTextAlign", constraintLayout5);
                ViewAnimations.fadeInGroup(host4, constraintLayout5);
                break;

            case 4:
                int state5 = WorkSpaceActivity.sharedState;
                NullChecks.checkParameterNotNull("this$0", workSpaceActivity);
                // Index 4 applies pending changes and animates no view.
                workSpaceActivity.applyPendingChanges();
                break;

            case 5:
                int state6 = WorkSpaceActivity.sharedState;
                NullChecks.checkParameterNotNull("this$0", workSpaceActivity);
                androidx.appcompat.app.c host5 = workSpaceActivity.getHostActivity();
                ConstraintLayout constraintLayout6 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                NullChecks.checkExpressionNotNull("layoutSubPanel", constraintLayout6);
                ViewAnimations.slideUpLayout(host5, constraintLayout6);

                androidx.appcompat.app.c host6 = workSpaceActivity.getHostActivity();
                RecyclerView recyclerView2 = (RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors);
                NullChecks.checkExpressionNotNull("recyclerViewTextColors", recyclerView2);
                ViewAnimations.fadeInGroup(host6, recyclerView2);

                // Runs only after the colours list has started its fade-in.
                workSpaceActivity.onTextColorsShown();
                break;

            default:
                // Plays the zoom-out animation on the swap tooltip frame
                NullChecks.checkParameterNotNull("this$0", workSpaceActivity);
                // The listener is attached before startAnimation, so its callbacks cover this
                // whole run.
                Animation loadAnimation2 = AnimationUtils.loadAnimation(workSpaceActivity.getHostActivity(), AnimationResources.zoom_out_new);
                loadAnimation2.setAnimationListener(new TooltipHideListener(workSpaceActivity));
                ((FrameLayout) workSpaceActivity.findCachedViewById(ViewIds.frameSwapToolTips)).startAnimation(loadAnimation2);
                break;
        }
    }
}
