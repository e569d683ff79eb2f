/*
 * Handles taps on two lists of the workspace screen, picked by the type given to the constructor.
 * Type 0 treats the position as a bottom-panel tab, and any other type treats it as an index into
 * the activity's text colour list. For a tab, the click scrolls the tab strip, then fades or
 * slides away each secondary layout the new tab does not use, and only then opens that tab's own
 * panel. Where a tab needs sub-categories, it refills the shared sub-category list. All state
 * lives on the WorkSpaceActivity: its cached views, adapters, item lists and current text view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ColorNameItem;
import com.dravorio.maker.instagram.post.model.ElementStyleItem;
import com.dravorio.maker.instagram.post.model.SubCatItem;
import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnapType;
import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnappyLinearLayoutManager;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.appcompat.app.AppCompatActivity;

public final class BottomPanelItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Chooses the behaviour in onItemClick: 0 runs the bottom-panel tab branch, and any other
     * value runs the text colour branch.
     */
    public final int type;
    /**
     * Activity whose cached views, adapters and lists every branch reads and changes; each branch
     * checks it for null before use.
     */
    public final WorkSpaceActivity activity;

    public BottomPanelItemClickListener(int i, WorkSpaceActivity workSpaceActivity) {
        this.type = i;
        this.activity = workSpaceActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Every branch ends in a return, so placing the default branch first does not let it fall
        // into case 0.
        switch (this.type) {
            default:
                WorkSpaceActivity workSpaceActivity = this.activity;
                int i2 = WorkSpaceActivity.INIT_MARKER;
                // Fails fast if the activity reference is null, before any view is looked up.
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // A position of -1 (AdapterView.INVALID_POSITION) is mapped to the first colour,
                // so such a click selects index 0 instead of calling get(-1).
                if (i == -1) {
                    i = 0;
                }
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors)).smoothScrollToPosition(i);
                // One list supplies both the colour applied to the text and the colour marked in
                // the hex and pick adapters, so a click at 3 applies item 3 and highlights item 3
                // in both.
                ArrayList<ColorNameItem> arrayList = workSpaceActivity.textColorItems;
                // This call sits outside the try, so a failure here propagates, while failures in
                // the adapter updates below are only printed.
                workSpaceActivity.applyTextColor(arrayList.get(i).getColorCode());
                try {
                    // Either colour-list adapter may still be null if its panel has not been built
                    // yet; a null adapter is skipped.
                    ColorListAdapter2 colorListAdapter = workSpaceActivity.hexColorAdapter;
                    if (colorListAdapter != null) {
                        colorListAdapter.selectColor(arrayList.get(i).getColorCode());
                    }
                    ColorListAdapter2 colorListAdapter2 = workSpaceActivity.pickColorAdapter;
                    if (colorListAdapter2 != null) {
                        colorListAdapter2.selectColor(arrayList.get(i).getColorCode());
                    }
                    // The gradient and palette adapters are handed an empty string rather than the
                    // chosen code; only the two colour-list adapters get the picked colour.
                    GradientPaletteAdapter gradientPaletteAdapter = workSpaceActivity.gradientAdapter;
                    if (gradientPaletteAdapter != null) {
                        gradientPaletteAdapter.selectResource("");
                    }
                    PaletteAdapter paletteAdapter = workSpaceActivity.colorPaletteAdapter;
                    if (paletteAdapter != null) {
                        paletteAdapter.selectColorCode("");
                    }
                    return;
                } catch (Exception e) {
                    // The text colour has already been applied, so an exception here only leaves
                    // the adapter highlights partly updated.
                    e.printStackTrace();
                    return;
                }
            // Tab branch: the checks below give each tab its own layouts (1 fonts, 2 colour, 3
            // text style, 4 opacity, 5 adjust, 6 shadow). Each hide block lists the tabs that keep
            // its layouts. For example, tapping 6 keeps the sub panel, colour, gradient, hex,
            // multi-colour, nudge, shadow-radius and tint-opacity views, and hides everything
            // else.
            case 0:
                WorkSpaceActivity workSpaceActivity2 = this.activity;
                int i3 = WorkSpaceActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(workSpaceActivity2, "this$0");
                ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewBottomPanel)).smoothScrollToPosition(i);
                // The font style row, the user's fonts and the font list belong only to tab 1.
                if (i != 1) {
                    ViewAnimations.fadeOutSecondary(workSpaceActivity2.getActivityContext(), (LinearLayoutCompat) workSpaceActivity2.findCachedViewById(ViewIds.layoutFontStyle));
                    ViewAnimations.fadeOutSecondary(workSpaceActivity2.getActivityContext(), (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutMyFonts));
                    ViewAnimations.fadeOutSecondary(workSpaceActivity2.getActivityContext(), (RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewTextFonts));
                }
                // Text align, spacing and format layouts belong only to tab 3. Each fadeOutChecked
                // call returns the context passed to the next fade, so the three fades are chained
                // through it.
                if (i != 3) {
                    AppCompatActivity swipe = workSpaceActivity2.getActivityContext();
                    ConstraintLayout swipe2 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutTextAlign);
                    AppCompatActivity context2 = AnimationHelper.fadeOutChecked("layoutTextAlign", swipe2, swipe, swipe2, workSpaceActivity2);
                    ConstraintLayout swipe3 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutTextSpace);
                    AppCompatActivity context3 = AnimationHelper.fadeOutChecked("layoutTextSpace", swipe3, context2, swipe3, workSpaceActivity2);
                    ConstraintLayout swipe4 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutTextFormat1);
                    Intrinsics.checkNotNullExpressionValue(swipe4, "layoutTextFormat1");
                    ViewAnimations.fadeOutSecondary(context3, swipe4);
                }
                // The sub panel stays for tabs 1, 2, 3, 5 and 6, which load their content into it.
                // Tab 4 uses its own opacity layout, and tabs 0 and 7 to 10 close the sub panel.
                // For example, tapping 4 while the sub panel is visible slides it down.
                if (!(i == 1 || i == 2 || i == 3 || i == 5 || i == 6)) {
                    AppCompatActivity swipe5 = workSpaceActivity2.getActivityContext();
                    ConstraintLayout swipe6 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutSubPanel);
                    Intrinsics.checkNotNullExpressionValue(swipe6, "layoutSubPanel");
                    // Only a visible panel (View.VISIBLE is 0) is animated, so a panel that is
                    // already hidden is not slid down again.
                    if (swipe6.getVisibility() == 0) {
                        // setInteractionEnabled is called with false before the slide-down starts,
                        // so the panel is switched off for the whole animation.
                        LayoutUtils.setInteractionEnabled(swipe6, false, false, false);
                        Animation loadAnimation = AnimationUtils.loadAnimation(swipe5, AnimationResources.anim_down);
                        loadAnimation.setAnimationListener(new InvisibleOnStartListener(swipe6));
                        swipe6.startAnimation(loadAnimation);
                    }
                }
                // Tabs 2 (colour) and 6 (shadow) share the colour, gradient, hex and multi-colour
                // views, so these three checks keep them for either tab.
                if (!(i == 2 || i == 6)) {
                    AppCompatActivity colorsContext = workSpaceActivity2.getActivityContext();
                    ViewAnimations.fadeOutSecondary(colorsContext, (RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewTextColors));
                }
                if (!(i == 2 || i == 6)) {
                    AppCompatActivity gradientsContext = workSpaceActivity2.getActivityContext();
                    ViewAnimations.fadeOutSecondary(gradientsContext, (RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewGradients));
                }
                if (!(i == 2 || i == 6)) {
                    AppCompatActivity swipe7 = workSpaceActivity2.getActivityContext();
                    ConstraintLayout swipe8 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutHexCode);
                    AppCompatActivity context4 = AnimationHelper.fadeOutChecked("layoutHexCode", swipe8, swipe7, swipe8, workSpaceActivity2);
                    ConstraintLayout swipe9 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutMultiColors);
                    Intrinsics.checkNotNullExpressionValue(swipe9, "layoutMultiColors");
                    ViewAnimations.fadeOutSecondary(context4, swipe9);
                }
                // The colour palette belongs only to tab 2, so the shadow tab hides it even though
                // it keeps the other colour views.
                if (i != 2) {
                    AppCompatActivity swipe10 = workSpaceActivity2.getActivityContext();
                    ConstraintLayout swipe11 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutColorPalette);
                    Intrinsics.checkNotNullExpressionValue(swipe11, "layoutColorPalette");
                    try {
                        // Skipped when the layout is already gone (View.GONE is 8); otherwise
                        // fade_out_2 runs with HideAfterAnimationListener. An error while loading
                        // or starting the animation is printed, and the later hide steps still
                        // run.
                        if (swipe11.getVisibility() != 8) {
                            Animation loadAnimation2 = AnimationUtils.loadAnimation(swipe10, AnimationResources.fade_out_2);
                            loadAnimation2.setAnimationListener(new HideAfterAnimationListener(swipe11));
                            swipe11.startAnimation(loadAnimation2);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // The image opacity layout is owned only by tab 4 and leaves with the same
                // slide-down as the sub panel.
                if (i != 4) {
                    AppCompatActivity swipe12 = workSpaceActivity2.getActivityContext();
                    ConstraintLayout swipe13 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutImageOpacity);
                    Intrinsics.checkNotNullExpressionValue(swipe13, "layoutImageOpacity");
                    if (swipe13.getVisibility() == 0) {
                        LayoutUtils.setInteractionEnabled(swipe13, false, false, false);
                        Animation loadAnimation3 = AnimationUtils.loadAnimation(swipe12, AnimationResources.anim_down);
                        loadAnimation3.setAnimationListener(new InvisibleOnStartListener(swipe13));
                        swipe13.startAnimation(loadAnimation3);
                    }
                }
                // Rotate and size layouts belong only to tab 5.
                if (i != 5) {
                    AppCompatActivity swipe14 = workSpaceActivity2.getActivityContext();
                    ConstraintLayout swipe15 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutRotatePanel);
                    AppCompatActivity context5 = AnimationHelper.fadeOutChecked("layoutRotatePanel", swipe15, swipe14, swipe15, workSpaceActivity2);
                    ConstraintLayout swipe16 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutViewSize);
                    Intrinsics.checkNotNullExpressionValue(swipe16, "layoutViewSize");
                    ViewAnimations.fadeOutSecondary(context5, swipe16);
                }
                // Nudge controls are kept for both adjust (5) and shadow (6).
                if (!(i == 5 || i == 6)) {
                    AppCompatActivity swipe17 = workSpaceActivity2.getActivityContext();
                    ConstraintLayout swipe18 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutViewNudge);
                    Intrinsics.checkNotNullExpressionValue(swipe18, "layoutViewNudge");
                    try {
                        if (swipe18.getVisibility() != 8) {
                            Animation loadAnimation4 = AnimationUtils.loadAnimation(swipe17, AnimationResources.fade_out_2);
                            loadAnimation4.setAnimationListener(new HideAfterAnimationListener(swipe18));
                            swipe18.startAnimation(loadAnimation4);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // Shadow radius and tint opacity layouts belong only to tab 6.
                if (i != 6) {
                    AppCompatActivity swipe19 = workSpaceActivity2.getActivityContext();
                    ConstraintLayout swipe20 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutShadowRadius);
                    AppCompatActivity context6 = AnimationHelper.fadeOutChecked("layoutShadowRadius", swipe20, swipe19, swipe20, workSpaceActivity2);
                    ConstraintLayout swipe21 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutTintOpacity);
                    Intrinsics.checkNotNullExpressionValue(swipe21, "layoutTintOpacity");
                    ViewAnimations.fadeOutSecondary(context6, swipe21);
                }
                // Shared sub-category list: tabs 3 and 6 clear and refill it, so it holds the
                // entries of whichever of those two tabs was opened last.
                ArrayList<SubCatItem> arrayList2 = workSpaceActivity2.subCategoryItems;
                // A position outside 0 to 10 only scrolls the strip and hides layouts.
                switch (i) {
                    case 0:
                        // Tab 0 opens the current text view for editing and does nothing when no
                        // text view is selected.
                        TextArtView textArtView = workSpaceActivity2.mCurrentTextArtView;
                        if (textArtView != null) {
                            workSpaceActivity2.editTextView(textArtView);
                            return;
                        }
                        return;
                    case 1:
                        try {
                            // The font panel is built only when selectSubPanel returns true. The
                            // sub panel runnable is posted 120 ms later, after setup has run. Any
                            // exception is printed and ends the click.
                            if (workSpaceActivity2.selectSubPanel(SubPanelType.FONT)) {
                                workSpaceActivity2.setupFontPanel();
                                ((ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new WorkSpaceRunnable(0, workSpaceActivity2), 120);
                                return;
                            }
                            return;
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            return;
                        }
                    case 2:
                        // Same pattern for colour: setupColorPanel(false) runs only when
                        // selectSubPanel returns true, then the sub panel runnable is posted 120
                        // ms later.
                        if (workSpaceActivity2.selectSubPanel(SubPanelType.COLOR)) {
                            workSpaceActivity2.setupColorPanel(false);
                            ((ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new FilterLayoutRunnable(0, workSpaceActivity2), 120);
                            return;
                        }
                        return;
                    case 3:
                        // Text style rebuilds the list as three entries, align, space and format,
                        // in that order, with only the first created with true.
                        if (workSpaceActivity2.selectSubPanel(SubPanelType.TEXT_STYLE)) {
                            try {
                                arrayList2.clear();
                                String string = workSpaceActivity2.getString(StringResources.option_align);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.option_align)");
                                arrayList2.add(new SubCatItem(string, true));
                                String string2 = workSpaceActivity2.getString(StringResources.label_space);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.label_space)");
                                arrayList2.add(new SubCatItem(string2, false));
                                String string3 = workSpaceActivity2.getString(StringResources.option_format);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.option_format)");
                                arrayList2.add(new SubCatItem(string3, false));
                                // The adapter is created once and reused, so later visits only
                                // refresh it after the list has been refilled.
                                RecyclerView.Adapter currentAdapter = workSpaceActivity2.subCategoryAdapter;
                                if (currentAdapter != null) {
                                    currentAdapter.notifyDataSetChanged();
                                } else {
                                    ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).setLayerType(1, null);
                                    // First use only: the list gets layer type 1
                                    // (View.LAYER_TYPE_SOFTWARE), and a snapping layout manager
                                    // centres items with a 240 ms decelerating snap. The adapter
                                    // wrapping the shared list is attached after that.
                                    AppCompatActivity layoutContext = workSpaceActivity2.getActivityContext();
                                    SnappyLinearLayoutManager snappyLinearLayoutManager = new SnappyLinearLayoutManager(layoutContext);
                                    snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
                                    snappyLinearLayoutManager.setSnapDuration(240);
                                    snappyLinearLayoutManager.setSnapPaddingStart(FaqHelper.getScreenWidth(workSpaceActivity2.getActivityContext()) - MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                                    snappyLinearLayoutManager.setSnapPaddingEnd(FaqHelper.getScreenWidth(workSpaceActivity2.getActivityContext()) + MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                                    snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
                                    ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).setLayoutManager(snappyLinearLayoutManager);
                                    AppCompatActivity adapterContext = workSpaceActivity2.getActivityContext();
                                    workSpaceActivity2.subCategoryAdapter = new SubCategoryAdapter(adapterContext, arrayList2);
                                    ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).setAdapter(workSpaceActivity2.subCategoryAdapter);
                                }
                                SubCategoryAdapter subCategoryAdapter = workSpaceActivity2.subCategoryAdapter;
                                Intrinsics.checkNotNull(subCategoryAdapter);
                                // The click listener is replaced on every visit because the same
                                // adapter also serves the shadow tab with a different handler.
                                // Without this, a tap could run the other tab's handler.
                                subCategoryAdapter.setItemClickListener(new ItemClickHandler2(1, workSpaceActivity2));
                                ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).post(new WorkSpaceSwitchTask(3, workSpaceActivity2));
                            } catch (Exception e5) {
                                // A failure while building the list is printed, and the sub panel
                                // is still shown because the delayed post below sits outside the
                                // try.
                                e5.printStackTrace();
                            }
                            ((ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new WorkSpaceTask(0, workSpaceActivity2), 120);
                            return;
                        }
                        return;
                    case 4:
                        // Opacity ignores the result of selectSubPanel and always sets up its
                        // panel.
                        workSpaceActivity2.selectSubPanel(SubPanelType.OPACITY);
                        workSpaceActivity2.setupOpacityPanel();
                        AppCompatActivity opacityContext = workSpaceActivity2.getActivityContext();
                        ConstraintLayout swipe22 = (ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutImageOpacity);
                        Intrinsics.checkNotNullExpressionValue(swipe22, "layoutImageOpacity");
                        // The layout is shown only when gone (8) or invisible (4), with
                        // interaction enabled before anim_up starts. If it is already visible
                        // nothing runs, so repeated taps do not restart the slide-up.
                        if (swipe22.getVisibility() == 8 || swipe22.getVisibility() == 4) {
                            LayoutUtils.setInteractionEnabled(swipe22, true, true, true);
                            Animation loadAnimation5 = AnimationUtils.loadAnimation(opacityContext, AnimationResources.anim_up);
                            TransitionRunner.start(swipe22, loadAnimation5, loadAnimation5);
                            return;
                        }
                        return;
                    case 5:
                        // Adjust follows the font and colour pattern: setup runs only when
                        // selectSubPanel returns true, then the sub panel runnable is posted 120
                        // ms later.
                        if (workSpaceActivity2.selectSubPanel(SubPanelType.ADJUST)) {
                            workSpaceActivity2.setupAdjustPanel();
                            ((ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new WorkSpaceTask2(0, workSpaceActivity2), 120);
                            return;
                        }
                        return;
                    case 6:
                        // Shadow rebuilds the list as eight entries, none, radius, angle, opacity,
                        // colour, multi, hex and dropper, in that order, with only the first
                        // created with true.
                        if (workSpaceActivity2.selectSubPanel(SubPanelType.SHADOW)) {
                            try {
                                arrayList2.clear();
                                String string4 = workSpaceActivity2.getString(StringResources.label_none);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.label_none)");
                                arrayList2.add(new SubCatItem(string4, true));
                                String string5 = workSpaceActivity2.getString(StringResources.label_radius);
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.label_radius)");
                                arrayList2.add(new SubCatItem(string5, false));
                                String string6 = workSpaceActivity2.getString(StringResources.label_angle);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.label_angle)");
                                arrayList2.add(new SubCatItem(string6, false));
                                String string7 = workSpaceActivity2.getString(StringResources.option_opacity);
                                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.option_opacity)");
                                arrayList2.add(new SubCatItem(string7, false));
                                String string8 = workSpaceActivity2.getString(StringResources.option_color);
                                Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.option_color)");
                                arrayList2.add(new SubCatItem(string8, false));
                                String string9 = workSpaceActivity2.getString(StringResources.label_multi);
                                Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.label_multi)");
                                arrayList2.add(new SubCatItem(string9, false));
                                String string10 = workSpaceActivity2.getString(StringResources.label_hex);
                                Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.label_hex)");
                                arrayList2.add(new SubCatItem(string10, false));
                                String string11 = workSpaceActivity2.getString(StringResources.label_dropper);
                                Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.label_dropper)");
                                arrayList2.add(new SubCatItem(string11, false));
                                RecyclerView.Adapter currentAdapter2 = workSpaceActivity2.subCategoryAdapter;
                                if (currentAdapter2 != null) {
                                    currentAdapter2.notifyDataSetChanged();
                                } else {
                                    ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).setLayerType(1, null);
                                    AppCompatActivity layoutContext2 = workSpaceActivity2.getActivityContext();
                                    SnappyLinearLayoutManager snappyLinearLayoutManager2 = new SnappyLinearLayoutManager(layoutContext2);
                                    snappyLinearLayoutManager2.setSnapType(SnapType.CENTER);
                                    snappyLinearLayoutManager2.setSnapDuration(240);
                                    snappyLinearLayoutManager2.setSnapPaddingStart(FaqHelper.getScreenWidth(workSpaceActivity2.getActivityContext()) - MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                                    snappyLinearLayoutManager2.setSnapPaddingEnd(FaqHelper.getScreenWidth(workSpaceActivity2.getActivityContext()) + MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                                    snappyLinearLayoutManager2.setSnapInterpolator(new DecelerateInterpolator());
                                    ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).setLayoutManager(snappyLinearLayoutManager2);
                                    AppCompatActivity adapterContext2 = workSpaceActivity2.getActivityContext();
                                    workSpaceActivity2.subCategoryAdapter = new SubCategoryAdapter(adapterContext2, arrayList2);
                                    ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).setAdapter(workSpaceActivity2.subCategoryAdapter);
                                }
                                SubCategoryAdapter subCategoryAdapter2 = workSpaceActivity2.subCategoryAdapter;
                                Intrinsics.checkNotNull(subCategoryAdapter2);
                                // Set on every visit for the same reason as the text style tab:
                                // the adapter is shared between the two tabs.
                                subCategoryAdapter2.setItemClickListener(new ItemClickHandler3(1, workSpaceActivity2));
                                ((RecyclerView) workSpaceActivity2.findCachedViewById(ViewIds.recyclerViewSubCategory)).postDelayed(new ShadowPanelScrollRunnable(3, workSpaceActivity2), 120);
                            } catch (Exception e6) {
                                e6.printStackTrace();
                            }
                            ((ConstraintLayout) workSpaceActivity2.findCachedViewById(ViewIds.layoutSubPanel)).postDelayed(new ShadowPanelRunnable(0, workSpaceActivity2), 120);
                            return;
                        }
                        return;
                    case 7:
                        // Tabs 7 and 8 set the sub panel to NONE, then call applyElementAction on
                        // the current text view with 1 or 0 as its first argument and the same 7,
                        // 8 pair.
                        workSpaceActivity2.selectSubPanel(SubPanelType.NONE);
                        workSpaceActivity2.applyElementAction(workSpaceActivity2.mCurrentTextArtView, 1, 7, 8);
                        return;
                    case 8:
                        workSpaceActivity2.selectSubPanel(SubPanelType.NONE);
                        workSpaceActivity2.applyElementAction(workSpaceActivity2.mCurrentTextArtView, 0, 7, 8);
                        return;
                    case 9:
                        // Tab 9 calls applyElementStyle with true for a TX element, and only when
                        // a current text view exists.
                        TextArtView textArtView2 = workSpaceActivity2.mCurrentTextArtView;
                        if (textArtView2 != null) {
                            workSpaceActivity2.applyElementStyle(true, ElementType.TX, textArtView2);
                            return;
                        }
                        return;
                    case 10:
                        // Tab 10 needs both a current text view and a selected style item whose
                        // element type is TX; otherwise it does nothing.
                        if (workSpaceActivity2.mCurrentTextArtView != null) {
                            ElementStyleItem elementStyleItem = workSpaceActivity2.selectedStyleItem;
                            if (elementStyleItem != null && elementStyleItem.getElementType() == ElementType.TX) {
                                TextArtView textArtView3 = workSpaceActivity2.mCurrentTextArtView;
                                Intrinsics.checkNotNull(textArtView3);
                                workSpaceActivity2.applyElementStyle(false, ElementType.TX, textArtView3);
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
