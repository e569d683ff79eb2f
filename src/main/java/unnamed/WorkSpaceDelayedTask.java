/*
 * Runnable carrying one deferred WorkSpaceActivity UI step, chosen by mode. Mode 0 smooth-scrolls
 * the sub-category list to position 1, and mode 1 reveals and refreshes the sub panel. Mode 2
 * smooth-scrolls the text tint list back to position 0, and any other mode plays a zoom-out
 * animation on the color picker tooltip. Views are looked up through findCachedViewById when the
 * task runs, so the activity's layout must already contain them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.ColorPickerToolTipsHideListener;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class WorkSpaceDelayedTask implements Runnable {
    public final int mode;
    public final WorkSpaceActivity activity;

    public WorkSpaceDelayedTask(int mode, WorkSpaceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WorkSpaceActivity workSpaceActivity = this.activity;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(R.id.recyclerViewSubCategory)).smoothScrollToPosition(1);
                return;
            case 1:
                WorkSpaceActivity workSpaceActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(workSpaceActivity2, "this$0");
                androidx.appcompat.app.AppCompatActivity context = workSpaceActivity2.getActivityContext();
                ConstraintLayout constraintLayout = (ConstraintLayout) workSpaceActivity2.findCachedViewById(R.id.layoutSubPanel);
                // Visibility 8 is GONE and 4 is INVISIBLE, so either hidden state leads to the
                // slide-up, while a visible panel (0) skips it.
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutSubPanel");
                // show the sub panel with a slide-up animation when it is hidden
                if (constraintLayout.getVisibility() == 8 || constraintLayout.getVisibility() == 4) {
                    // LayoutUtils.setInteractionEnabled is applied with all three flags true
                    // before the anim_up animation is loaded and started.
                    LayoutUtils.setInteractionEnabled(constraintLayout, true, true, true);
                    Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_up);
                    TransitionRunner.start(constraintLayout, loadAnimation, loadAnimation);
                }
                // refreshSubPanel runs whether or not the panel was hidden, so an already visible
                // panel is refreshed without replaying the animation.
                workSpaceActivity2.refreshSubPanel();
                return;
            case 2:
                WorkSpaceActivity workSpaceActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(workSpaceActivity3, "this$0");
                ((RecyclerView) workSpaceActivity3.findCachedViewById(R.id.recyclerViewTextTints)).smoothScrollToPosition(0);
                return;
            default:
                WorkSpaceActivity workSpaceActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(workSpaceActivity4, "this$0");
                Animation loadAnimation2 = AnimationUtils.loadAnimation(workSpaceActivity4.getActivityContext(), R.anim.zoom_out_new);
                // The listener is attached before startAnimation, so it receives the animation's
                // start and end callbacks.
                loadAnimation2.setAnimationListener(new ColorPickerToolTipsHideListener(workSpaceActivity4));
                ((FrameLayout) workSpaceActivity4.findCachedViewById(R.id.frameColorPickerToolTips)).startAnimation(loadAnimation2);
                return;
        }
    }
}
