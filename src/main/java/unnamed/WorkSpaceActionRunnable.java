package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

public final class WorkSpaceActionRunnable implements Runnable {
    public final int kind;
    public final WorkSpaceActivity activity;

    public WorkSpaceActionRunnable(int i, WorkSpaceActivity workSpaceActivity) {
        this.kind = i;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        // kind selects the UI action. Values outside 0 to 5 fall to default, which passes 3 to the
        // bottom panel adapter's g.
        switch (this.kind) {
            case 0:
                int fontPos = WorkSpaceActivity.FONT_POSITION;
                Intrinsics.f("this$0", this.activity);
                ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewMyFonts)).c0(0);
                return;
            case 1:
                fontPos = WorkSpaceActivity.FONT_POSITION;
                Intrinsics.f("this$0", this.activity);
                ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewSubCategory)).c0(5);
                return;
            case 2:
                fontPos = WorkSpaceActivity.FONT_POSITION;
                Intrinsics.f("this$0", this.activity);
                ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewSubCategory)).c0(2);
                return;
            case 3:
                fontPos = WorkSpaceActivity.FONT_POSITION;
                Intrinsics.f("this$0", this.activity);
                RecyclerView.e adapter = this.activity.bottomPanelAdapter;
                if (adapter != null) {
                    adapter.g(4);
                    return;
                } else {
                    // Reached only when bottomPanelAdapter is null. If l returns, the throw still
                    // ends the branch with a NullPointerException.
                    Intrinsics.l("bottomPanelAdapter");
                    throw null;
                }
            case 4:
                fontPos = WorkSpaceActivity.FONT_POSITION;
                Intrinsics.f("this$0", this.activity);
                androidx.appcompat.app.c panelContext = this.activity.getActivityContext();
                // The sub panel slides up before the text colors fade in. Both views come from the
                // activity's view cache.
                ConstraintLayout subPanel = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutSubPanel);
                Intrinsics.e("layoutSubPanel", subPanel);
                ViewAnimations.slideUpLayout(panelContext, subPanel);
                panelContext = this.activity.getActivityContext();
                View textColorsView = (RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewTextColors);
                Intrinsics.e("recyclerViewTextColors", textColorsView);
                ViewAnimations.fadeInGroup(panelContext, textColorsView);
                return;
            case 5:
                fontPos = WorkSpaceActivity.FONT_POSITION;
                Intrinsics.f("this$0", this.activity);

                // With no current sticker, border handling is skipped, but the fades after this
                // block still run.
                StickerView sticker = this.activity.currentSticker;
                if (sticker != null) {
                    // A draw border of 1 shows the border position layout and selects sub item 1.
                    // Any other value selects item 0 and fades that layout out.
                    if (sticker.getDrawBorder() == 1) {
                        ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewSubCategory)).c0(1);
                        androidx.appcompat.app.c borderContext = this.activity.getActivityContext();
                        View borderPosition = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutBorderPosition);
                        Intrinsics.e("layoutBorderPosition", borderPosition);
                        try {
                            // 0 is View.VISIBLE. The fade-in starts only when the layout is not
                            // already visible, so repeated calls do not restart it. Visibility is
                            // set before the animation starts.
                            if (borderPosition.getVisibility() != 0) {
                                Animation fadeIn = AnimationUtils.loadAnimation(borderContext, AnimationResources.fade_in_2);
                                fadeIn.setAnimationListener(new EmptyAnimationListener());
                                borderPosition.setVisibility(0);
                                borderPosition.startAnimation(fadeIn);
                            }
                        } catch (Exception showError) {
                            showError.printStackTrace();
                        }
                        SubCategoryAdapter subAdapter = this.activity.subCategoryAdapter;
                        Intrinsics.c(subAdapter);
                        subAdapter.selectItem(1);
                    } else {
                        SubCategoryAdapter subAdapter = this.activity.subCategoryAdapter;
                        Intrinsics.c(subAdapter);
                        subAdapter.selectItem(0);
                        ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewSubCategory)).c0(0);
                        androidx.appcompat.app.c borderContext = this.activity.getActivityContext();
                        ConstraintLayout borderPosition = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutBorderPosition);
                        Intrinsics.e("layoutBorderPosition", borderPosition);
                        try {
                            // 8 is View.GONE. Unlike the show path, visibility is not changed
                            // here. The layout is handed to HideAfterAnimationListener instead.
                            if (borderPosition.getVisibility() != 8) {
                                Animation fadeOut = AnimationUtils.loadAnimation(borderContext, AnimationResources.fade_out_2);
                                fadeOut.setAnimationListener(new HideAfterAnimationListener(borderPosition));
                                borderPosition.startAnimation(fadeOut);
                            }
                        } catch (Exception hideError) {
                            hideError.printStackTrace();
                        }
                    }
                }

                // In every kind 5 run, text colors, tint opacity and the size seek bar fade out,
                // whatever the sticker state.
                androidx.appcompat.app.c hideContext = this.activity.getActivityContext();
                View textColors = (RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewTextColors);
                Intrinsics.e("recyclerViewTextColors", textColors);
                ViewAnimations.fadeOutSecondary(hideContext, textColors);
                hideContext = this.activity.getActivityContext();
                ConstraintLayout hideLayout = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutTintOpacity);
                // The context returned by fadeOutChecked is reused for the seek bar fade below.
                hideContext = AnimationHelper.fadeOutChecked("layoutTintOpacity", hideLayout, hideContext, hideLayout, this.activity);
                hideLayout = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutSeekBarSize);
                Intrinsics.e("layoutSeekBarSize", hideLayout);
                ViewAnimations.fadeOutSecondary(hideContext, hideLayout);

                return;
            default:
                Intrinsics.f("this$0", this.activity);
                androidx.recyclerview.widget.RecyclerView.e bottomAdapter = this.activity.bottomPanelAdapter;
                // Same null guard as kind 3. A missing adapter throws instead of notifying.
                if (bottomAdapter == null) {
                    Intrinsics.l("bottomPanelAdapter");
                    throw null;
                }
                bottomAdapter.g(3);
        }
    }
}
