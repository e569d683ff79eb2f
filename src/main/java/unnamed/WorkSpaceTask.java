package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

/**
 * Runs one of several workspace UI updates on the given activity, chosen by action; values 0 to 8
 * have their own branch and any other value falls to the font-list branch.
 */
public final class WorkSpaceTask implements Runnable {
    public final int action;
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
            // Shows the sub panel only when it is GONE (8) or INVISIBLE (4); a panel that is
            // already visible is left alone, so running this again does not replay the slide-up
            // animation.
            case 0:
                int slideOpenDuration = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.f("this$0", workSpaceActivity);
                androidx.appcompat.app.c panelSlideAnimationContext = workSpaceActivity.getHostActivity();
                ConstraintLayout layoutSubPanel = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.e("layoutSubPanel", layoutSubPanel);
                if (layoutSubPanel.getVisibility() == 8 || layoutSubPanel.getVisibility() == 4) {
                    LayoutUtils.show(layoutSubPanel, true, true, true);
                    // The same loaded animation is passed to TransitionRunner twice.
                    Animation upEnterAnimation = AnimationUtils.loadAnimation(panelSlideAnimationContext, AnimationResources.anim_up);
                    TransitionRunner.start(layoutSubPanel, upEnterAnimation, upEnterAnimation);
                    return;
                }
                return;
            // Actions 1, 2, 7 and 8 make the same call on the sub-category list and differ only in
            // its argument: 1, 2, 4 and 0 respectively.
            case 1:
                int subCategoryPanelPadBottom = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(1);
                return;
            case 2:
                int subCategoryPanelPadTop = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(2);
                return;
            case 3:
                WorkSpaceActivity.updateState(workSpaceActivity);
                return;
            case 4:
                int selectedBarColor = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.f("this$0", workSpaceActivity);
                RecyclerView.e<?> adapter = workSpaceActivity.bottomPanelAdapter;
                // Running this before the adapter is set ends in the NullPointerException thrown
                // below.
                if (adapter == null) {
                    Intrinsics.l("bottomPanelAdapter");
                    throw null;
                }
                adapter.g(4);
                return;
            // Unlike action 0, this animates the sub panel and fades in the text colour list
            // without checking their current visibility.
            case 5:
                int paragraphSpacingStatus = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.f("this$0", workSpaceActivity);
                androidx.appcompat.app.c panelAnimationContext = workSpaceActivity.getHostActivity();
                ConstraintLayout subPanelLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.e("layoutSubPanel", subPanelLayout);
                ViewAnimations.slideUpLayout(panelAnimationContext, subPanelLayout);
                androidx.appcompat.app.c fadeAnimationContext = workSpaceActivity.getHostActivity();
                RecyclerView recyclerView = (RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors);
                Intrinsics.e("recyclerViewTextColors", recyclerView);
                ViewAnimations.fadeInGroup(fadeAnimationContext, recyclerView);
                return;
            case 6:
                int popCalculationCoroutineId = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.f("this$0", workSpaceActivity);
                androidx.appcompat.app.c transparencyAnimationContext = workSpaceActivity.getHostActivity();
                ConstraintLayout layoutImageOpacity = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutImageOpacity);
                Intrinsics.e("layoutImageOpacity", layoutImageOpacity);
                // Same visibility rule as action 0, applied to the image opacity panel.
                if (layoutImageOpacity.getVisibility() == 8 || layoutImageOpacity.getVisibility() == 4) {
                    LayoutUtils.show(layoutImageOpacity, true, true, true);
                    Animation alphaEnterAnimation = AnimationUtils.loadAnimation(transparencyAnimationContext, AnimationResources.anim_up);
                    TransitionRunner.start(layoutImageOpacity, alphaEnterAnimation, alphaEnterAnimation);
                    return;
                }
                return;
            case 7:
                int opacityPanelPadBottom = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(4);
                return;
            case 8:
                int mainCategoryPanelsPadBottom = WorkSpaceActivity.STATIC_FLAG;
                Intrinsics.f("this$0", workSpaceActivity);
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).c0(0);
                return;
            default:
                // Does nothing when no text art view is selected; otherwise the font adapter
                // selects the view's current font name and returns a position.
                Intrinsics.f("this$0", workSpaceActivity);
                if (workSpaceActivity.mCurrentTextArtView != null) {
                    UserFontAdapter userFontAdapter = workSpaceActivity.myFontsAdapter;
                    Intrinsics.c(userFontAdapter);
                    TextArtView textArtView = workSpaceActivity.mCurrentTextArtView;
                    Intrinsics.c(textArtView);
                    String topLevelListId = textArtView.fontName;
                    Intrinsics.e("mCurrentTextArtView!!.fontName", topLevelListId);
                    // That position goes to FontListScrollTask, which is posted to the font list
                    // rather than run here, so it runs later from that view's message queue.
                    int position = userFontAdapter.selectFont(topLevelListId);
                    ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewMyFonts)).post(new FontListScrollTask(workSpaceActivity, position, 1));
                    return;
                }
                return;
        }
    }
}
