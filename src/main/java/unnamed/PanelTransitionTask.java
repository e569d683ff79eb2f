/*
 * Runnable that performs one UI step on a WorkSpaceActivity, chosen by its action code. Codes 0
 * and 2 slide a hidden panel up with an animation, and code 2 also selects the selected sticker's
 * tint and scrolls to it. Codes 1, 3 and 4 smooth-scroll a list to a fixed position. Any other
 * code clears the shared ImageFileUtils state and closes the activity. Each view looked up must
 * exist and match its cast type, or run fails.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;
import androidx.appcompat.app.AppCompatActivity;

public final class PanelTransitionTask implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 4 closes the activity.
     */
    public final int action;
    public final WorkSpaceActivity activity;

    public PanelTransitionTask(int action, WorkSpaceActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int id = action;
        WorkSpaceActivity workSpaceActivity = activity;
        switch (id) {
            case 0: {
                AppCompatActivity context = workSpaceActivity.getActivityContext();
                ConstraintLayout layout =
                        (ConstraintLayout) workSpaceActivity.findCachedView(ViewIds.layoutImageOpacity);
                // Slide the panel in only when it is gone or invisible.
                if (layout.getVisibility() == 8 || layout.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(layout, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(context, AnimationResources.anim_up);
                    TransitionRunner.start(layout, animation, animation);
                }
                return;
            }
            case 1:
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(2);
                return;
            case 2: {
                AppCompatActivity context = workSpaceActivity.getActivityContext();
                ConstraintLayout layout =
                        (ConstraintLayout) workSpaceActivity.findCachedView(ViewIds.layoutSubPanel);
                // Same show-if-hidden check as case 0, applied to the sub panel; a panel that is
                // already visible is left alone.
                if (layout.getVisibility() == 8 || layout.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(layout, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(context, AnimationResources.anim_up);
                    TransitionRunner.start(layout, animation, animation);
                }
                ColorListAdapter2 tintAdapter = workSpaceActivity.tintAdapter;
                // If either the tint adapter or the selected sticker is null, only the panel is
                // shown.
                if (tintAdapter != null) {
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    // Posting to the RecyclerView defers the scroll to a later turn of the UI
                    // thread instead of running it during this call.
                    if (sticker != null) {
                        // Bring the selected sticker's tint into view.
                        int position = tintAdapter.selectColor(sticker.getTintColorName());
                        ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewTextTints))
                                .post(new TintScrollRunnable(position, 2, workSpaceActivity));
                    }
                }
                return;
            }
            case 3:
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewBottomPanel)).smoothScrollToPosition(3);
                return;
            case 4:
                ((RecyclerView) workSpaceActivity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(6);
                return;
            // These fields are static and outlive the activity. Resetting them means later readers
            // see no selection (-1), an empty folder name and no pending files.
            default:
                ImageFileUtils.INSTANCE.reset();
                ImageFileUtils.selectedPosition = -1;
                ImageFileUtils.folderName = "";
                ImageFileUtils.pendingFiles.clear();
                workSpaceActivity.cleanUp();
                workSpaceActivity.finish();
        }
    }
}
