/*
 * Runs one UI step on a WorkSpaceActivity, chosen by the action code fixed at construction. Codes
 * 1, 2, 5 and the default only scroll the sub-category list, to 3, 1, 7 and 1. Code 0 sets the
 * progress message to the taking_long_time string, code 3 slides the sub panel up when hidden, and
 * code 6 scrolls and fades the text font list in. Code 4 aligns the filter list with the selected
 * sticker, opens the FILTER sub-panel when another is showing and queues a WorkSpacePanelRunnable
 * 120 ms later.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class WorkSpaceTextRunnable implements Runnable {
    /**
     * Codes 0 to 6 have their own branches; any other value scrolls the same way as code 2.
     */
    public final int action;
    public final WorkSpaceActivity activity;

    public WorkSpaceTextRunnable(int i2, WorkSpaceActivity workSpaceActivity) {
        this.action = i2;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        int i2 = this.action;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (i2) {
            case 0: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                TextView textView = (AppCompatTextView) workSpaceActivity.findCachedView(R.id.textViewProgressMessage);
                MyApplication myApplication = MyApplication.instance;
                // The text comes from the application context held by MyApplication, not from the
                // activity; a null appContext throws at checkNotNull.
                Context context = MyApplication.Companion.getInstance().appContext;
                Intrinsics.checkNotNull(context);
                textView.setText(context.getString(R.string.taking_long_time));
                return;
            }
            case 1: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).smoothScrollToPosition(3);
                return;
            }
            case 2: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).smoothScrollToPosition(1);
                return;
            }
            case 3: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                AppCompatActivity appCompatActivity = workSpaceActivity.getActivity();
                ConstraintLayout constraintLayout = (ConstraintLayout) workSpaceActivity.findCachedView(R.id.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutSubPanel");
                // Slide the sub panel in only when it is hidden
                if (constraintLayout.getVisibility() == 8 || constraintLayout.getVisibility() == 4) {
                    // Interaction is switched on before the slide starts. A panel that is already
                    // VISIBLE is left alone, so repeated runs do not restart the animation.
                    LayoutUtils.setInteractionEnabled(constraintLayout, true, true, true);
                    Animation animation = AnimationUtils.loadAnimation(appCompatActivity, R.anim.anim_up);
                    TransitionRunner.start(constraintLayout, animation, animation);
                }
                return;
            }
            case 4: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                FilterListAdapter thumbnailAdapter = workSpaceActivity.thumbnailAdapter;
                // thumbnailAdapter is late-initialized, and reading it unassigned throws.
                // selectedSticker must be non-null, and a null filter name throws at toLowerCase.
                if (thumbnailAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                    throw null;
                }
                StickerView stickerView = workSpaceActivity.selectedSticker;
                Intrinsics.checkNotNull(stickerView);
                String filterName = stickerView.getFilterName();
                // Locale.ROOT makes the lowercasing the same on every device. Under a Turkish
                // locale, for instance, "I" would lower to a dotless "ı" and could fail to match.
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String lowerCase = filterName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                int position = thumbnailAdapter.selectByName(lowerCase);
                // A position of -1 or a missing filter list skips the scroll.
                if ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewImageFilters) != null && position != -1) {
                    ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewImageFilters)).smoothScrollToPosition(position);
                }
                SubPanelType subPanelType = workSpaceActivity.selectedSubPanel;
                SubPanelType filterPanelType = SubPanelType.FILTER;
                // When FILTER is already open, the open, slide and bottom-panel steps are skipped.
                // Otherwise openSubPanel runs first, then layoutImageFilters slides up if hidden,
                // then bottom-panel position 3 is set selected. Either way,
                // WorkSpacePanelRunnable(3) is queued on the bottom panel 120 ms later.
                if (subPanelType != filterPanelType) {
                    workSpaceActivity.openSubPanel(filterPanelType);
                    AppCompatActivity appCompatActivity = workSpaceActivity.getActivity();
                    ConstraintLayout constraintLayout = (ConstraintLayout) workSpaceActivity.findCachedView(R.id.layoutImageFilters);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutImageFilters");
                    if (constraintLayout.getVisibility() == 8 || constraintLayout.getVisibility() == 4) {
                        LayoutUtils.setInteractionEnabled(constraintLayout, true, true, true);
                        Animation animation = AnimationUtils.loadAnimation(appCompatActivity, R.anim.anim_up);
                        TransitionRunner.start(constraintLayout, animation, animation);
                    }
                    BottomPanelAdapter bottomPanelAdapter = workSpaceActivity.bottomPanelAdapter;
                    if (bottomPanelAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                    bottomPanelAdapter.setSelectedPosition(3);
                }
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewBottomPanel)).postDelayed(new WorkSpacePanelRunnable(3, workSpaceActivity), 120L);
                return;
            }
            case 5: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).smoothScrollToPosition(7);
                return;
            }
            case 6: {
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).smoothScrollToPosition(1);
                AppCompatActivity appCompatActivity = workSpaceActivity.getActivity();
                View view = (RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewTextFonts);
                Intrinsics.checkNotNullExpressionValue(view, "recyclerViewTextFonts");
                // Failures here, such as a missing animation resource, are printed, and the
                // runnable returns normally.
                try {
                    // The view is made VISIBLE before startAnimation, so the fade plays on a shown
                    // view; an already VISIBLE list is left alone.
                    if (view.getVisibility() != 0) {
                        Animation animation = AnimationUtils.loadAnimation(appCompatActivity, R.anim.fade_in_2);
                        animation.setAnimationListener(new EmptyAnimationListener());
                        view.setVisibility(0);
                        view.startAnimation(animation);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedView(R.id.recyclerViewSubCategory)).smoothScrollToPosition(1);
                return;
        }
    }
}
