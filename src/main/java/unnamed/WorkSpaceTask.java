/*
 * Runnable that performs one of ten UI updates on a WorkSpaceActivity, chosen by the action code.
 * Actions 0 and 6 slide in a hidden panel, 1, 2, 7 and 8 smooth-scroll the sub-category list to
 * positions 1, 2, 4 and 0, 3 delegates to updateState, 4 refreshes item 4 of the bottom panel
 * adapter, and 5 animates the sub-panel and fades in the text colour list. Any other code, when a
 * text art view is current, selects its font in the user font adapter and posts a scroll to the
 * returned position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class WorkSpaceTask implements Runnable {
    /**
     * Read once per run; values 0 to 8 have their own cases and any other value takes the font
     * branch.
     */
    public final int action;
    /**
     * Target activity; views are looked up through findCachedViewById on every run rather than
     * held here.
     */
    public final WorkSpaceActivity activity;

    public WorkSpaceTask(int action, WorkSpaceActivity workSpaceActivity) {
        this.action = action;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        int featureId = this.action;
        WorkSpaceActivity workSpaceActivity = this.activity;
        // Each action value selects a different UI update on the workspace
        switch (featureId) {
            case 0:
                int slideOpenDuration = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                androidx.appcompat.app.AppCompatActivity panelSlideAnimationContext = workSpaceActivity.getActivity();
                ConstraintLayout layoutSubPanel = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(layoutSubPanel, "layoutSubPanel");
                // Only a GONE (8) or INVISIBLE (4) panel is animated; a visible panel is left
                // alone, so running this task again does not replay the animation.
                if (layoutSubPanel.getVisibility() == 8 || layoutSubPanel.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(layoutSubPanel, true, true, true);
                    Animation upEnterAnimation = AnimationUtils.loadAnimation(panelSlideAnimationContext, AnimationResources.anim_up);
                    // The same Animation instance is passed as both arguments to
                    // TransitionRunner.start.
                    TransitionRunner.start(layoutSubPanel, upEnterAnimation, upEnterAnimation);
                    return;
                }
                return;
            case 1:
                int subCategoryPanelPadBottom = WorkSpaceActivity.STATIC_FLAG;
                // Fixed list index: 1 here, with 2, 4 and 0 in the sibling cases, so these cases
                // depend on the sub-category list's item order.
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(1);
                return;
            case 2:
                int subCategoryPanelPadTop = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(2);
                return;
            case 3:
                // Unlike the other cases, no null check on the activity is made here before it is
                // handed to updateState.
                WorkSpaceActivity.updateState(workSpaceActivity);
                return;
            case 4:
                int selectedBarColor = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                RecyclerView.Adapter<?> adapter = workSpaceActivity.bottomPanelAdapter;
                // bottomPanelAdapter is checked like a lateinit property: if unassigned,
                // UninitializedPropertyAccessException is thrown naming it.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                    throw null;
                }
                // Only item 4 is rebound; the rest of the bottom panel is left as it is.
                adapter.notifyItemChanged(4);
                return;
            case 5:
                int paragraphSpacingStatus = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                androidx.appcompat.app.AppCompatActivity panelAnimationContext = workSpaceActivity.getActivity();
                ConstraintLayout subPanelLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(subPanelLayout, "layoutSubPanel");
                // Unlike case 0, the sub-panel is animated without a visibility check, and the
                // text colour list is faded in right after.
                ViewAnimations.slideUpLayout(panelAnimationContext, subPanelLayout);
                androidx.appcompat.app.AppCompatActivity fadeAnimationContext = workSpaceActivity.getActivity();
                RecyclerView recyclerView = (RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewTextColors");
                ViewAnimations.fadeInGroup(fadeAnimationContext, recyclerView);
                return;
            case 6:
                int popCalculationCoroutineId = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                androidx.appcompat.app.AppCompatActivity transparencyAnimationContext = workSpaceActivity.getActivity();
                ConstraintLayout layoutImageOpacity = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutImageOpacity);
                Intrinsics.checkNotNullExpressionValue(layoutImageOpacity, "layoutImageOpacity");
                // Same GONE or INVISIBLE guard as case 0, applied to the opacity panel with the
                // same up animation.
                if (layoutImageOpacity.getVisibility() == 8 || layoutImageOpacity.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(layoutImageOpacity, true, true, true);
                    Animation alphaEnterAnimation = AnimationUtils.loadAnimation(transparencyAnimationContext, AnimationResources.anim_up);
                    TransitionRunner.start(layoutImageOpacity, alphaEnterAnimation, alphaEnterAnimation);
                    return;
                }
                return;
            case 7:
                int opacityPanelPadBottom = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(4);
                return;
            case 8:
                int mainCategoryPanelsPadBottom = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // Nothing happens when no text art view is current; otherwise the font adapter
                // must be set or checkNotNull throws.
                if (workSpaceActivity.mCurrentTextArtView != null) {
                    UserFontAdapter userFontAdapter = workSpaceActivity.myFontsAdapter;
                    Intrinsics.checkNotNull(userFontAdapter);
                    TextArtView textArtView = workSpaceActivity.mCurrentTextArtView;
                    Intrinsics.checkNotNull(textArtView);
                    String topLevelListId = textArtView.fontName;
                    Intrinsics.checkNotNullExpressionValue(topLevelListId, "mCurrentTextArtView!!.fontName");
                    // The int from selectFont is posted to the font list as the position of a
                    // FontListScrollTask with code 1, so the scroll runs later on the list's
                    // thread rather than now.
                    int position = userFontAdapter.selectFont(topLevelListId);
                    ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewMyFonts)).post(new FontListScrollTask(workSpaceActivity, position, 1));
                    return;
                }
                return;
        }
    }
}
