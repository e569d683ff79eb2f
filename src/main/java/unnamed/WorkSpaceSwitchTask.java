/*
 * Runs one of seven UI transitions on a WorkSpaceActivity's panels, chosen by the index given at
 * construction. Cases 0 and 5 slide the sub panel up and fade in the text color list, and case 5
 * also calls onTextColorsShown. Cases 1 and 3 scroll the sub-category list to positions 1 and 0,
 * and case 3 also fades in the text format, spacing and alignment layouts. Case 2 animates the sub
 * panel in, case 4 applies pending changes, and any other index hides the swap tooltip. Each
 * branch checks the activity for null first.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class WorkSpaceSwitchTask implements Runnable {
    /**
     * Values 0 to 5 select a specific case; anything else, such as 6 or -1, falls through to the
     * tooltip animation.
     */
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
            case 0:
                int state1 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                AppCompatActivity host = workSpaceActivity.getActivityContext();
                ConstraintLayout constraintLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                // Fails fast, naming layoutSubPanel in the message, if the lookup returned null,
                // before the animation helper receives the view.
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutSubPanel");
                ViewAnimations.slideUpLayout(host, constraintLayout);

                AppCompatActivity host2 = workSpaceActivity.getActivityContext();
                RecyclerView recyclerView = (RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewTextColors");
                ViewAnimations.fadeInGroup(host2, recyclerView);
                break;

            case 1:
                int state2 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(1);
                break;

            case 2:
                int state3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                AppCompatActivity host3 = workSpaceActivity.getActivityContext();
                ConstraintLayout constraintLayout2 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutSubPanel");

                // Only animate the sub panel in when it is currently gone or invisible
                if (constraintLayout2.getVisibility() == 8 || constraintLayout2.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(constraintLayout2, true, true, true);
                    Animation loadAnimation = AnimationUtils.loadAnimation(host3, AnimationResources.anim_up);
                    // The same anim_up animation object is passed for both animation arguments.
                    TransitionRunner.start(constraintLayout2, loadAnimation, loadAnimation);
                }
                break;

            case 3:
                int state4 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(0);

                AppCompatActivity host4 = workSpaceActivity.getActivityContext();
                ConstraintLayout constraintLayout3 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutTextFormat1);
                // fadeInChecked returns the host for the next call, so host4 is threaded through
                // the three fades in order: format, then spacing, then alignment.
                host4 = AnimationHelper.fadeInChecked("layoutTextFormat1", constraintLayout3, host4, constraintLayout3, workSpaceActivity);

                ConstraintLayout constraintLayout4 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutTextSpace);
                host4 = AnimationHelper.fadeInChecked("layoutTextSpace", constraintLayout4, host4, constraintLayout4, workSpaceActivity);

                ConstraintLayout constraintLayout5 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutTextAlign);
                // The last layout gets an explicit null check and the plain fadeInGroup instead of
                // fadeInChecked.
                Intrinsics.checkNotNullExpressionValue(constraintLayout5, "layoutTextAlign");
                ViewAnimations.fadeInGroup(host4, constraintLayout5);
                break;

            case 4:
                int state5 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Delegates entirely to the activity; this case looks up no view.
                workSpaceActivity.applyPendingChanges();
                break;

            case 5:
                int state6 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                AppCompatActivity host5 = workSpaceActivity.getActivityContext();
                ConstraintLayout constraintLayout6 = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(constraintLayout6, "layoutSubPanel");
                ViewAnimations.slideUpLayout(host5, constraintLayout6);

                AppCompatActivity host6 = workSpaceActivity.getActivityContext();
                RecyclerView recyclerView2 = (RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors);
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerViewTextColors");
                ViewAnimations.fadeInGroup(host6, recyclerView2);

                // Called after both animation helpers return; this call is the only difference
                // from case 0.
                workSpaceActivity.onTextColorsShown();
                break;

            default:
                // Plays the zoom-out animation on the swap tooltip frame
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Unlike the tooltip branch in WorkSpaceDeferredAction, the context comes from
                // getActivityContext and the listener is a TooltipHideListener.
                Animation loadAnimation2 = AnimationUtils.loadAnimation(workSpaceActivity.getActivityContext(), AnimationResources.zoom_out_new);
                loadAnimation2.setAnimationListener(new TooltipHideListener(workSpaceActivity));
                ((FrameLayout) workSpaceActivity.findCachedViewById(ViewIds.frameSwapToolTips)).startAnimation(loadAnimation2);
                break;
        }
    }
}
