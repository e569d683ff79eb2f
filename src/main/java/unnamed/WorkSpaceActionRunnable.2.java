package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.util.Locale;

/**
 * Runs one deferred workspace step picked by the action code given at construction. Any code other
 * than 0, 1 or 2 plays the palette tooltip's zoom-out animation.
 */
public final class WorkSpaceActionRunnable implements Runnable {
    public final int action;
    public final WorkSpaceActivity activity;

    public WorkSpaceActionRunnable(int action, WorkSpaceActivity workSpaceActivity) {
        this.action = action;
        this.activity = workSpaceActivity;
    }

    public final void run() {
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (this.action) {
            case 0: {
                int i = WorkSpaceActivity.CLASS_MARKER;
                // Throws if the activity is null, before any of its views are touched.
                Preconditions.checkParameterNotNull("this$0", workSpaceActivity);
                StickerView sticker = workSpaceActivity.selectedSticker;
                if (sticker != null) {
                    ThumbnailAdapter thumbnailAdapter = workSpaceActivity.thumbnailAdapter;
                    // An unset thumbnail adapter counts as an uninitialized property and always
                    // throws.
                    if (thumbnailAdapter == null) {
                        Preconditions.throwUninitialized("thumbnailAdapter");
                        throw null;
                    }
                    // Lowercasing with Locale.ROOT keeps the filter lookup the same in every
                    // device language.
                    String filterName = sticker.getFilterName().toLowerCase(Locale.ROOT);
                    int position = thumbnailAdapter.indexOfFilter(filterName);
                    // Scroll the filter list to the sticker's current filter, if it is known
                    if ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewImageFilters) != null && position != -1) {
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewImageFilters)).post(new WorkSpacePositionRunnable(workSpaceActivity, position, 2));
                    }
                }
                return;
            }
            case 1: {
                int i = WorkSpaceActivity.CLASS_MARKER;
                Preconditions.checkParameterNotNull("this$0", workSpaceActivity);
                workSpaceActivity.applyPendingUpdate();
                return;
            }
            case 2: {
                int i = WorkSpaceActivity.CLASS_MARKER;
                Preconditions.checkParameterNotNull("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(4);
                return;
            }
            default: {
                Preconditions.checkParameterNotNull("this$0", workSpaceActivity);
                // The listener is attached before the animation starts, so no callback is missed.
                Animation animation = AnimationUtils.loadAnimation(workSpaceActivity.getActivityContext(), AnimationResources.zoom_out_new);
                animation.setAnimationListener(new TooltipAnimationListener(workSpaceActivity));
                ((FrameLayout) workSpaceActivity.findCachedViewById(ViewIds.framePaletteToolTips)).startAnimation(animation);
                return;
            }
        }
    }
}
