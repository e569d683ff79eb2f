/*
 * Runnable that performs one of five workspace UI steps, chosen by kind. Kind 0 slides up the
 * sub-panel and fades in the text-colour list, and kind 1 scrolls the sub-category list to the
 * top. Kind 2 animates a hidden sub-panel up and then notifies the activity, and kind 3 scrolls
 * the sub-category list to index 5. Any other kind zooms out the sticker-border tooltip frame.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.StickerBorderToolTipsHideListener;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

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
            case 0:
                int sharedState = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                AppCompatActivity hostActivity = workSpaceActivity.getActivityContext();
                ConstraintLayout constraintLayout = (ConstraintLayout)workSpaceActivity.findCachedViewById(R.id.layoutSubPanel);
                // The Kotlin check throws with the view name if the id lookup returned null, so a
                // missing view fails here rather than inside the animation helper.
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutSubPanel");
                ViewAnimations.slideUpLayout(hostActivity, constraintLayout);
                AppCompatActivity hostActivity2 = workSpaceActivity.getActivityContext();
                RecyclerView recyclerView = (RecyclerView)workSpaceActivity.findCachedViewById(R.id.recyclerViewTextColors);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewTextColors");
                ViewAnimations.fadeInGroup(hostActivity2, recyclerView);
                return;
            case 1:
                int sharedState2 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView)workSpaceActivity.findCachedViewById(R.id.recyclerViewSubCategory)).smoothScrollToPosition(0);
                return;
            case 2:
                int sharedState3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                AppCompatActivity hostActivity3 = workSpaceActivity.getActivityContext();
                ConstraintLayout constraintLayout2 = (ConstraintLayout)workSpaceActivity.findCachedViewById(R.id.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutSubPanel");
                // The values 8 and 4 are View.GONE and View.INVISIBLE. A panel that is already
                // visible skips re-enabling and the animation.
                if (constraintLayout2.getVisibility() == 8 || constraintLayout2.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(constraintLayout2, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(hostActivity3, AnimationResources.anim_up);
                    // The same Animation instance is passed twice to TransitionRunner.start.
                    TransitionRunner.start(constraintLayout2, animation, animation);
                }
                // This call runs whether or not the panel animated, so the activity is notified
                // even when the panel was already showing.
                workSpaceActivity.onSubPanelShown();
                return;
            case 3:
                int sharedState4 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView)workSpaceActivity.findCachedViewById(R.id.recyclerViewSubCategory)).smoothScrollToPosition(5);
                return;
            default:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // The animation is loaded fresh on each run, and its listener is set before start
                // so the callbacks belong to this run.
                Animation zoomOut = AnimationUtils.loadAnimation(workSpaceActivity.getActivityContext(), AnimationResources.zoom_out_new);
                zoomOut.setAnimationListener(new StickerBorderToolTipsHideListener(workSpaceActivity));
                ((FrameLayout)workSpaceActivity.findCachedViewById(R.id.frameStickerBorderToolTips)).startAnimation(zoomOut);
                return;
        }
    }
}
