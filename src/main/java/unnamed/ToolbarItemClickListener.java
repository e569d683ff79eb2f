/*
 * Handles item clicks in the workspace editor, with the behaviour chosen by the position fixed at
 * construction. With 0, the listener serves a list of image tools. It scrolls the bottom panel to
 * the tapped item, hides the panels unrelated to that item, then runs the item's action on the
 * selected image. With any other value, it serves the color picker. It scrolls to the tapped
 * color, syncs the selection in whichever color adapters exist, clears the gradient and palette
 * selections, and applies the color. Most state lives in WorkSpaceActivity and the static
 * ImageFileUtils.selectedPosition.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ColorNameItem;
import com.dravorio.maker.instagram.post.model.ElementStyleItem;
import com.dravorio.maker.instagram.post.views.ScaleImageView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class ToolbarItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Chooses the list type: 0 selects image tools, and any other value selects the color picker.
     * Inside onItemClick the parameter of the same name shadows this field, so only this.position
     * reads it.
     */
    public final int position;

    public final WorkSpaceActivity activity;

    public ToolbarItemClickListener(int position, WorkSpaceActivity activity) {

        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        switch (this.position) {
            case 0:
                WorkSpaceActivity workSpace = activity;
                int staticMarker = WorkSpaceActivity.STATIC_MARKER;
                ((RecyclerView) workSpace.findCachedView(ViewIds.recyclerViewBottomPanel)).smoothScrollToPosition(position);
                // updateBottomPanel gets fullRatio false only for item 4 and afterMargin false
                // only for item 2; e.g. tapping item 2 passes (0, true, false).
                boolean fullRatio = position != 4;
                boolean afterMargin = position != 2;
                workSpace.updateBottomPanel(0, fullRatio, afterMargin);
                // Every item except 2, which opens the filter layout, hides that layout when it is
                // visible (0 is View.VISIBLE). Interaction is switched off before the slide-down
                // animation starts.
                if (position != 2) {
                    final AppCompatActivity context = workSpace.getActivityContext();
                    ConstraintLayout layoutImageFilters = (ConstraintLayout) workSpace.findCachedView(ViewIds.layoutImageFilters);
                    if (layoutImageFilters.getVisibility() == 0) {
                        LayoutUtils.setInteractionEnabled(layoutImageFilters, false, false, false);
                        final Animation animation = AnimationUtils.loadAnimation(context, AnimationResources.anim_down);
                        animation.setAnimationListener(new InvisibleOnStartListener(layoutImageFilters));
                        layoutImageFilters.startAnimation(animation);
                    }
                }
                // Every item except 3 closes the text color list, the multi-color and tint opacity
                // layouts, and the sub panel. Each fadeOutChecked call returns the context used by
                // the next step, so these calls are chained in this order.
                if (position != 3) {
                    final AppCompatActivity context2 = workSpace.getActivityContext();
                    RecyclerView recyclerViewTextColors = (RecyclerView) workSpace.findCachedView(ViewIds.recyclerViewTextColors);
                    ViewAnimations.fadeOutSecondary(context2, recyclerViewTextColors);
                    AppCompatActivity context3 = workSpace.getActivityContext();
                    ConstraintLayout layoutMultiColors = (ConstraintLayout) workSpace.findCachedView(ViewIds.layoutMultiColors);
                    AppCompatActivity context4 = AnimationHelper.fadeOutChecked("layoutMultiColors", layoutMultiColors, context3, layoutMultiColors, workSpace);
                    ConstraintLayout layoutTintOpacity = (ConstraintLayout) workSpace.findCachedView(ViewIds.layoutTintOpacity);
                    AppCompatActivity context5 = AnimationHelper.fadeOutChecked("layoutTintOpacity", layoutTintOpacity, context4, layoutTintOpacity, workSpace);
                    ConstraintLayout layoutSubPanel = (ConstraintLayout) workSpace.findCachedView(ViewIds.layoutSubPanel);
                    ViewAnimations.slideDownAndDisable(context5, layoutSubPanel);
                }
                // Every item except 4 hides the image opacity layout in the same way as the filter
                // layout above.
                if (position != 4) {
                    final AppCompatActivity context6 = workSpace.getActivityContext();
                    ConstraintLayout layoutImageOpacity = (ConstraintLayout) workSpace.findCachedView(ViewIds.layoutImageOpacity);
                    if (layoutImageOpacity.getVisibility() == 0) {
                        LayoutUtils.setInteractionEnabled(layoutImageOpacity, false, false, false);
                        final Animation animation2 = AnimationUtils.loadAnimation(context6, AnimationResources.anim_down);
                        animation2.setAnimationListener(new InvisibleOnStartListener(layoutImageOpacity));
                        layoutImageOpacity.startAnimation(animation2);
                    }
                }
                // Every inner case returns, and so does the default, so a tool click never falls
                // through into the color picker branch below.
                switch (position) {
                    case 0:
                        workSpace.showSubPanel(SubPanelType.NONE);
                        float f = Constants.FLOAT_VALUE;
                        workSpace.panelState = 0;
                        workSpace.showPanel(10);
                        return;
                    case 1:
                        ScaleImageView scaleImageView = workSpace.selectedImageView;
                        // Removal asks for confirmation only when an image is selected and has a
                        // slot index other than -1, and passes the warning text to confirmRemoval.
                        if (scaleImageView != null && ImageFileUtils.selectedPosition != -1) {
                            String string = workSpace.getString(StringResources.remove_image_warning);
                            workSpace.confirmRemoval(scaleImageView, string);
                            return;
                        }
                        return;
                    case 2:
                        // When an image is selected, item 2 first posts a WorkSpaceActionRunnable2
                        // to the UI thread.
                        if (workSpace.selectedImageView != null) {
                            workSpace.runOnUiThread(new WorkSpaceActionRunnable2(0, workSpace));
                        }
                        final AppCompatActivity context7 = workSpace.getActivityContext();
                        ConstraintLayout layoutImageFilters2 = (ConstraintLayout) workSpace.findCachedView(ViewIds.layoutImageFilters);
                        // The filter layout is shown only if it is GONE (8) or INVISIBLE (4), so a
                        // second tap while it is visible does not animate it again; interaction is
                        // switched on before it slides up.
                        if (layoutImageFilters2.getVisibility() == 8 || layoutImageFilters2.getVisibility() == 4) {
                            LayoutUtils.setInteractionEnabled(layoutImageFilters2, true, true, true);
                            final Animation animation3 = AnimationUtils.loadAnimation(context7, AnimationResources.anim_up);
                            TransitionRunner.start(layoutImageFilters2, animation3, animation3);
                            return;
                        }
                        return;
                    case 3:
                        // Item 3 goes on only if openSubPanel accepts the tint panel; the
                        // follow-up task then runs 120 ms later on the sub panel's message queue.
                        if (workSpace.openSubPanel(SubPanelType.TINT)) {
                            workSpace.setTintPanelVisible(true);
                            ((ConstraintLayout) workSpace.findCachedView(ViewIds.layoutSubPanel)).postDelayed(new WorkSpaceTask3(1, workSpace), 120L);
                            return;
                        }
                        return;
                    case 4:
                        workSpace.showSubPanel(SubPanelType.OPACITY);
                        workSpace.updateOpacityControls();
                        // A no-argument Handler binds to the calling thread's looper, which for
                        // click callbacks is the main thread; the layout runnable fires after 200
                        // ms.
                        new Handler().postDelayed(new LayoutPostRunnable(1, workSpace), 200L);
                        return;
                    case 5:
                        // Item 5 goes on only when the selected view holds a BitmapDrawable. The
                        // bitmap is copied as RGB_565, and a RotateTask is started on the selected
                        // view only if that copy is non-null. Any exception in this step is
                        // printed and swallowed.
                        if (workSpace.selectedImageView != null) {
                            ImageView imageView = workSpace.selectedImageView;
                            if (imageView.getDrawable() != null) {
                                ImageView imageView2 = workSpace.selectedImageView;
                                Intrinsics.checkNotNull(imageView2);
                                if (imageView2.getDrawable() instanceof BitmapDrawable) {
                                    try {
                                        ImageView imageView3 = workSpace.selectedImageView;
                                        Intrinsics.checkNotNull(imageView3);
                                        Drawable drawable = imageView3.getDrawable();
                                        Intrinsics.checkNotNull(drawable);
                                        Bitmap bitmapCopy = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.RGB_565, false);
                                        ScaleImageView targetView = workSpace.selectedImageView;
                                        if (targetView != null) {
                                            if (bitmapCopy != null) {
                                                targetView.new RotateTask(true).execute(new Void[0]);
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    case 6:
                        // Items 6 and 7 save selectedPosition and set it to -1 while the sub panel
                        // is hidden and transformImage runs. Its second argument is 1 for item 6
                        // and 0 for item 7. Each then posts an IndexSetter holding the saved value
                        // after 120 ms.
                        int restorePosition = ImageFileUtils.selectedPosition;
                        ImageFileUtils.selectedPosition = -1;
                        workSpace.showSubPanel(SubPanelType.NONE);
                        workSpace.transformImage(workSpace.selectedImageView, 1, 6, 7);
                        new Handler().postDelayed(new IndexSetter(restorePosition), 120L);
                        return;
                    case 7:
                        int resetPosition = ImageFileUtils.selectedPosition;
                        ImageFileUtils.selectedPosition = -1;
                        workSpace.showSubPanel(SubPanelType.NONE);
                        workSpace.transformImage(workSpace.selectedImageView, 0, 6, 7);
                        new Handler().postDelayed(new IndexSetter(resetPosition), 120L);
                        return;
                    case 8:
                        // Item 8 calls editElement with true for MASK whenever an image is
                        // selected.
                        ScaleImageView imageView4 = workSpace.selectedImageView;
                        if (imageView4 != null) {
                            workSpace.editElement(true, ElementType.MASK, imageView4);
                            return;
                        }
                        return;
                    case 9:
                        ElementStyleItem elementStyleItem = workSpace.selectedStyleItem;
                        // Item 9 acts only when the selected style item is already a MASK element.
                        // The selected image view must then be non-null, or checkNotNull throws.
                        if (elementStyleItem == null || elementStyleItem.getElementType() != ElementType.MASK) {
                            return;
                        }
                        ScaleImageView scaleImageView2 = workSpace.selectedImageView;
                        Intrinsics.checkNotNull(scaleImageView2);
                        workSpace.editElement(false, ElementType.MASK, scaleImageView2);
                        return;
                    default:
                        return;
                }
            // In the color picker branch the tapped position indexes pickColorItems, so it must
            // lie within that list. The text and hex adapters both receive the same color code,
            // and the gradient and palette adapters are passed an empty string.
            default:
                WorkSpaceActivity target = this.activity;
                int markerValue = WorkSpaceActivity.STATIC_MARKER;
                ((RecyclerView) target.findCachedView(ViewIds.recyclerViewColorPicker)).smoothScrollToPosition(position);
                if (target.textColorAdapter != null) {
                    ColorListAdapter2 adapter = target.textColorAdapter;
                    ArrayList<ColorNameItem> items = target.pickColorItems;
                    adapter.selectColor(items.get(position).getColorCode());
                }
                if (target.hexColorAdapter != null) {
                    ColorListAdapter2 secondaryAdapter = target.hexColorAdapter;
                    ArrayList<ColorNameItem> secondaryItems = target.pickColorItems;
                    secondaryAdapter.selectColor(secondaryItems.get(position).getColorCode());
                }
                if (target.gradientAdapter != null) {
                    GradientPaletteAdapter gradient = target.gradientAdapter;
                    gradient.selectResource("");
                }
                if (target.colorPaletteAdapter != null) {
                    PaletteAdapter palette = target.colorPaletteAdapter;
                    palette.selectColorCode("");
                }
                ArrayList<ColorNameItem> allItems = target.pickColorItems;
                // applyColor runs even when none of the adapters exist, so the color is applied
                // however many pickers are set up.
                target.applyColor(allItems.get(position).getColorCode());
        }
    }
}
