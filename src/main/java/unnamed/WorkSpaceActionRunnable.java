/*
 * Performs one UI action on a WorkSpaceActivity, picked by the kind fixed at construction. Each
 * run looks views up through the activity's findCachedView, then scrolls a list, refreshes one
 * bottom-panel adapter item, or animates panels in and out, using the activity's getActivity as
 * the animation context. Kind 5 also reads the current sticker's border mode to decide whether the
 * border-position layout is shown or hidden, and keeps the sub-category adapter's selection in
 * step with that choice.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.StickerView;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpaceActionRunnable implements Runnable {
    public final int kind;
    public final WorkSpaceActivity activity;

    /**
     * Kind is fixed here, so the same instance repeats the same action on every run.
     */
    public WorkSpaceActionRunnable(int i, WorkSpaceActivity workSpaceActivity) {
        this.kind = i;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void run() {
        // kind selects the UI action. Values outside 0 to 5 fall to default, which passes 3 to the
        // bottom panel adapter's notifyItemChanged.
        switch (this.kind) {
            case 0:
                // Every branch begins with this check, which throws NullPointerException before
                // any view lookup if the runnable was built with a null activity.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewMyFonts)).smoothScrollToPosition(0);
                return;
            // Kinds 1 and 2 only scroll the sub-category list, to positions 5 and 2; unlike kind 5
            // they leave the adapter's selected item unchanged.
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(5);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Kind 3 and the default branch each refresh a single bottom-panel item, 4 here
                // and 3 there; no other item is rebound.
                RecyclerView.Adapter adapter = this.activity.bottomPanelAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(4);
                    return;
                } else {
                    // Reached only when bottomPanelAdapter is null. If the call returns, the throw still
                    // ends the branch with a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                    throw null;
                }
            case 4:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The sub panel slides up first, then the text colour list fades in; the non-null
                // checks on both lookups throw with the view's name if a view is missing.
                AppCompatActivity panelContext = this.activity.getActivity();
                ConstraintLayout subPanel = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(subPanel, "layoutSubPanel");
                ViewAnimations.slideUpLayout(panelContext, subPanel);
                panelContext = this.activity.getActivity();
                View textColorsView = (RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewTextColors);
                Intrinsics.checkNotNullExpressionValue(textColorsView, "recyclerViewTextColors");
                ViewAnimations.fadeInGroup(panelContext, (ViewGroup) textColorsView);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                // With no current sticker the whole border block is skipped, but the panel
                // fade-outs below still run.
                StickerView sticker = this.activity.getCurrentSticker();
                if (sticker != null) {
                    // Border mode 1 shows the border-position layout and selects sub-category item
                    // 1; any other value selects item 0 and hides the layout, so drawBorder 2, for
                    // example, takes the else path just as 0 does.
                    if (sticker.getDrawBorder() == 1) {
                        ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(1);
                        AppCompatActivity borderContext = this.activity.getActivity();
                        View borderPosition = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutBorderPosition);
                        Intrinsics.checkNotNullExpressionValue(borderPosition, "layoutBorderPosition");
                        try {
                            // 0 is View.VISIBLE, so the fade-in runs only when the layout is not
                            // already visible and repeating this action does not restart it; the
                            // view is made visible before the animation starts.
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
                        // Throws NullPointerException if subCategoryAdapter is unset, but only
                        // after the scroll and the animation have already run.
                        Intrinsics.checkNotNull(subAdapter);
                        subAdapter.selectItem(1);
                    } else {
                        // Here selection comes before the scroll and the animation, so a null
                        // adapter stops this branch before any view changes.
                        SubCategoryAdapter subAdapter = this.activity.subCategoryAdapter;
                        Intrinsics.checkNotNull(subAdapter);
                        subAdapter.selectItem(0);
                        ((RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(0);
                        AppCompatActivity borderContext = this.activity.getActivity();
                        ConstraintLayout borderPosition = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutBorderPosition);
                        Intrinsics.checkNotNullExpressionValue(borderPosition, "layoutBorderPosition");
                        try {
                            // 8 is View.GONE; visibility is not changed directly here, because the
                            // layout is handed to HideAfterAnimationListener along with the
                            // fade-out.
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

                // These three fade-outs run on every kind-5 call, whether or not there is a
                // sticker: text colours, tint opacity and size seek bar.
                AppCompatActivity hideContext = this.activity.getActivity();
                View textColors = (RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewTextColors);
                Intrinsics.checkNotNullExpressionValue(textColors, "recyclerViewTextColors");
                ViewAnimations.fadeOutSecondary(hideContext, (ViewGroup) textColors);
                hideContext = this.activity.getActivity();
                ConstraintLayout hideLayout = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutTintOpacity);
                // fadeOutChecked receives the view name, the layout twice, the current context and
                // the activity; its return value replaces hideContext and becomes the context for
                // the size seek-bar fade-out.
                hideContext = AnimationHelper.fadeOutChecked("layoutTintOpacity", hideLayout, hideContext, hideLayout, this.activity);
                hideLayout = (ConstraintLayout) this.activity.findCachedView(ViewIds.layoutSeekBarSize);
                Intrinsics.checkNotNullExpressionValue(hideLayout, "layoutSeekBarSize");
                ViewAnimations.fadeOutSecondary(hideContext, hideLayout);

                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                RecyclerView.Adapter bottomAdapter = this.activity.bottomPanelAdapter;
                // Same null handling as kind 3: an unset bottomPanelAdapter ends the run with an
                // exception instead of a refresh.
                if (bottomAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                    throw null;
                }
                bottomAdapter.notifyItemChanged(3);
        }
    }
}
