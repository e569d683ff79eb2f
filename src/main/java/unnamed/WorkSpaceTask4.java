/*
 * Runs one deferred step on a WorkSpaceActivity, picked by the action code given at construction:
 * matching the filter list to the selected sticker, applying a pending update, scrolling the
 * sub-category list, or animating the palette tooltip out. The activity's views and adapters are
 * read only when run executes, so they must exist by then; a null thumbnailAdapter throws instead
 * of being skipped.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The second group of deferred workspace steps (it stood as a nested class of WorkSpaceActionRunnable):
 * any action other than 0, 1 or 2 plays the palette tooltip's zoom-out animation.
 */
public final class WorkSpaceTask4 implements Runnable {
        /**
         * Fixed per instance, so each object always performs the same step whenever it is posted.
         */
        public final int action;
        public final WorkSpaceActivity activity;

        public WorkSpaceTask4(int action, WorkSpaceActivity workSpaceActivity) {
            this.action = action;
            this.activity = workSpaceActivity;
        }

        public final void run() {
            WorkSpaceActivity workSpaceActivity = this.activity;
            switch (this.action) {
                case 0: {
                    Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                    // With no sticker selected, this step does nothing.
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        FilterListAdapter thumbnailAdapter = workSpaceActivity.thumbnailAdapter;
                        if (thumbnailAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                            throw null;
                        }
                        // Locale.ROOT keeps the lowercasing independent of the device language.
                        String filterName = sticker.getFilterName().toLowerCase(Locale.ROOT);
                        // A result of -1 skips the scroll below; posting it would scroll to the
                        // first filter, since WorkSpacePositionRunnable maps -1 to 0.
                        int position = thumbnailAdapter.selectByName(filterName);
                        // Scroll the filter list to the sticker's current filter, if it is known
                        if ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewImageFilters) != null && position != -1) {
                            ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewImageFilters)).post(new WorkSpacePositionRunnable(workSpaceActivity, position, 2));
                        }
                    }
                    return;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                    // All of this step's work is inside the activity; this runnable only sets when
                    // it happens.
                    workSpaceActivity.applyPendingUpdate();
                    return;
                }
                case 2: {
                    Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                    ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(4);
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                    // The animation is loaded anew on each run, so the listener is attached to
                    // this playback alone.
                    Animation animation = AnimationUtils.loadAnimation(workSpaceActivity.getActivityContext(), AnimationResources.zoom_out_new);
                    animation.setAnimationListener(new ToolTipHideListener(workSpaceActivity));
                    ((FrameLayout) workSpaceActivity.findCachedViewById(ViewIds.framePaletteToolTips)).startAnimation(animation);
                    return;
                }
            }
        }
    }
