/*
 * Runs one of several workspace-screen UI jobs on the WorkSpaceActivity it holds, chosen by the id
 * given at construction, so one class can be posted for many deferred steps. Ids 0 to 6 do small
 * jobs: call a startup hook, reveal the sub-panel and sync the tint selection, scroll a list, or
 * refresh a sticker. Any other id runs the full setup. That setup reorders and loads the frame,
 * builds the text colour, gradient, hex, picker and tint lists, configures the grid overlay and
 * requests content. Every job reads and writes the activity's views and fields directly, so it has
 * to run on the thread that owns those views.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.gridline.OverlayView;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.ColorNameItem;
import com.dravorio.maker.instagram.post.model.ContentItem;
import com.dravorio.maker.instagram.post.model.FrameItem;
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel;
import com.dravorio.maker.instagram.post.views.ScaleImageView;
import com.dravorio.maker.instagram.post.views.StickerView;
import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnapType;
import com.dravorio.maker.instagram.post.views.snappysmoothscroller.SnappyLinearLayoutManager;

import java.util.ArrayList;

public final class WorkSpaceTask3 implements Runnable {
    /**
     * Chooses the job in run. Any value outside 0 to 6, for example 7, falls through to the
     * default full setup.
     */
    public final int taskId;
    /**
     * Activity whose views, adapters, item lists and frame every job reads and changes.
     */
    public final WorkSpaceActivity activity;

    public WorkSpaceTask3(int i, WorkSpaceActivity workSpaceActivity) {
        this.taskId = i;
        this.activity = workSpaceActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        // Becomes true only in case 1, when the selected image has a non-empty tint name that the
        // tint list could not match.
        boolean hasTintName = false;
        WorkSpaceActivity workSpaceActivity = this.activity;
        switch (i) {
            case 0:
                // Case 0 only hands off to the activity's static startup hook and does no null
                // check of its own.
                WorkSpaceActivity.handleDelayedStart(workSpaceActivity);
                return;
            case 1: {
                // Each remaining case starts with a Kotlin null check on the activity, so a task
                // built with a null activity throws here.
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                androidx.appcompat.app.AppCompatActivity applicationContext = workSpaceActivity.getActivity();
                ConstraintLayout layoutSubPanel = (ConstraintLayout) workSpaceActivity.findCachedViewById(ViewIds.layoutSubPanel);
                Intrinsics.checkNotNullExpressionValue(layoutSubPanel, "layoutSubPanel");
                // Visibility 8 is View.GONE and 4 is View.INVISIBLE. The panel is re-enabled and
                // slid up with anim_up only when it is hidden, so an already visible panel is not
                // animated again.
                if (layoutSubPanel.getVisibility() == 8 || layoutSubPanel.getVisibility() == 4) {
                    LayoutUtils.setInteractionEnabled(layoutSubPanel, true, true, true);
                    Animation loadAnimation = AnimationUtils.loadAnimation(applicationContext, AnimationResources.anim_up);
                    TransitionRunner.start(layoutSubPanel, loadAnimation, loadAnimation);
                }
                // Both the tint adapter and a selected image must exist. If either is null, the
                // case ends after the panel step.
                ColorListAdapter2 colorListAdapter2 = workSpaceActivity.tintAdapter;
                if (colorListAdapter2 != null) {
                    ScaleImageView scaleImageView = workSpaceActivity.selectedImageView;
                    if (scaleImageView != null) {
                        // selectColor returns the index of the tint matching the image's tint
                        // name, or -1 when there is no match. The branches below split on that
                        // result.
                        int selectColor = colorListAdapter2.selectColor(scaleImageView.getTintColorName());
                        if (selectColor == -1) {
                            ScaleImageView scaleImageView2 = workSpaceActivity.selectedImageView;
                            Intrinsics.checkNotNull(scaleImageView2);
                            // A result of -1 with a non-empty name means the tint list lacks that
                            // name. Sub-category 2 is selected, and a WorkSpaceTask with id 2 runs
                            // from the sub-category list's queue 16 ms later, after this method
                            // has returned.
                            if (scaleImageView2.getTintColorName().length() > 0) {
                                hasTintName = true;
                            }
                            if (hasTintName) {
                                SubCategoryAdapter subCategoryAdapter = workSpaceActivity.subCategoryAdapter;
                                Intrinsics.checkNotNull(subCategoryAdapter);
                                subCategoryAdapter.selectItem(2);
                                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).postDelayed(new WorkSpaceTask(2, workSpaceActivity), 16L);
                                return;
                            }
                        }
                        // Because the branch above returns, a -1 reaching this point always comes
                        // with an empty tint name. In that case sub-category 0 is selected and a
                        // WorkSpaceTask2 with id 3 is queued the same way. A real index, such as
                        // 5, is instead handed to a ScrollToSelectionTask posted on the tint list.
                        if (selectColor == -1) {
                            SubCategoryAdapter subCategoryAdapter2 = workSpaceActivity.subCategoryAdapter;
                            Intrinsics.checkNotNull(subCategoryAdapter2);
                            subCategoryAdapter2.selectItem(0);
                            ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).postDelayed(new WorkSpaceTask2(3, workSpaceActivity), 16L);
                            return;
                        }
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextTints)).post(new ScrollToSelectionTask(workSpaceActivity, selectColor, 0));
                        return;
                    }
                }
                return;
            }
            // Cases 2 to 5 each smooth-scroll one list to a fixed position. The sub-category list
            // goes to 4, 5 or 0, and the font list goes to its start.
            case 2:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(4);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(5);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextFonts)).smoothScrollToPosition(0);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewSubCategory)).smoothScrollToPosition(0);
                return;
            case 6: {
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                StickerView stickerView = workSpaceActivity.selectedSticker;
                // Only a selected sticker whose getImage returns 1 is refreshed. An exception from
                // updateSticker is printed rather than thrown out of run.
                if (stickerView != null && stickerView.getImage() == 1) {
                    try {
                        workSpaceActivity.updateSticker();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                try {
                    // The default setup first resets the shared image-file selection to -1. It
                    // then appends one empty string to pendingFiles per loaded file, so a
                    // loadedCount of 3 adds three entries. Nothing here clears pendingFiles.
                    ImageFileUtils.selectedPosition = -1;
                    int loadedCount = ImageFileUtils.loadedCount;
                    if (loadedCount > 0) {
                        int index = 0;
                        while (index < loadedCount) {
                            index++;
                            ImageFileUtils.pendingFiles.add("");
                        }
                    }
                    FrameItem frameItem = workSpaceActivity.frameItem;
                    // frameItem must be set before this task runs. If it is null, checkNotNull
                    // throws, and the catch below prints the error and skips both the reorder and
                    // loadFrameContent.
                    Intrinsics.checkNotNull(frameItem);
                    if (frameItem.getJsonV2() == 0) {
                        // Move text items to the end of the frame's data list
                        ArrayList arrayList = new ArrayList();
                        FrameItem frameItem2 = workSpaceActivity.frameItem;
                        Intrinsics.checkNotNull(frameItem2);
                        // Applies only when getJsonV2 returns 0. The loop walks backwards, so
                        // removing the item at the current index never shifts an element not yet
                        // visited. Trace: data [A, t1, B, t2], with t1 and t2 of type tx, collects
                        // [t2, t1] and leaves [A, B]. The final list is [A, B, t2, t1], so text
                        // items end up in reverse of their original order.
                        for (int size = frameItem2.getData().size() - 1; -1 < size; size--) {
                            FrameItem frameItem3 = workSpaceActivity.frameItem;
                            Intrinsics.checkNotNull(frameItem3);
                            if (Intrinsics.areEqual(((ContentItem) frameItem3.getData().get(size)).getType(), "tx")) {
                                FrameItem frameItem4 = workSpaceActivity.frameItem;
                                Intrinsics.checkNotNull(frameItem4);
                                arrayList.add(frameItem4.getData().get(size));
                                FrameItem frameItem5 = workSpaceActivity.frameItem;
                                Intrinsics.checkNotNull(frameItem5);
                                frameItem5.getData().remove(size);
                            }
                        }
                        FrameItem frameItem6 = workSpaceActivity.frameItem;
                        Intrinsics.checkNotNull(frameItem6);
                        frameItem6.getData().addAll(arrayList);
                    }
                    // The frame is loaded only after the reorder, so loadFrameContent sees the
                    // text items at the end. Each panel below has its own try, so a failure here
                    // or in any one panel does not stop the later panels.
                    workSpaceActivity.loadFrameContent(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The text colour list is built only when no adapter exists yet. Later runs
                    // skip straight to replacing the click listener.
                    if (workSpaceActivity.textColorAdapter == null) {
                        ArrayList<ColorNameItem> arrayList2 = workSpaceActivity.textColorItems;
                        // A NONE entry is appended only if the list already holds items, and it is
                        // placed before the resource colours are added.
                        if (arrayList2.size() > 0) {
                            arrayList2.add(new ColorNameItem(1, "NONE"));
                        }
                        // The colors and color_name arrays are paired by index, so color_name
                        // needs at least as many entries as colors. A shorter name array throws
                        // ArrayIndexOutOfBoundsException, which the catch below prints, and this
                        // panel is left without an adapter.
                        int[] intArray = workSpaceActivity.getResources().getIntArray(R.array.colors);
                        Intrinsics.checkNotNullExpressionValue(intArray, "resources.getIntArray(R.array.colors)");
                        String[] stringArray = workSpaceActivity.getResources().getStringArray(R.array.color_name);
                        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.color_name)");
                        int length = intArray.length;
                        int index = 0;
                        while (index < length) {
                            int color = intArray[index];
                            String colorName = stringArray[index];
                            Intrinsics.checkNotNullExpressionValue(colorName, "staticColorName[i]");
                            workSpaceActivity.addTextColor(color, colorName);
                            index++;
                        }
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors)).setLayerType(1, null);
                        androidx.appcompat.app.AppCompatActivity context = workSpaceActivity.getActivity();
                        SnappyLinearLayoutManager snappyLinearLayoutManager = new SnappyLinearLayoutManager(context);
                        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
                        snappyLinearLayoutManager.setScrollDuration(240);
                        // The start offset is the screen width minus half of the rounded
                        // dpToPx(32) result, using integer division, and the end offset is the
                        // width plus the same amount. For example, a width of 1080 with dpToPx(32)
                        // of 96 gives 1032 and 1128. The same centre-snapping, 240 ms,
                        // decelerating layout is repeated for every colour list below.
                        int screenWidth = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) - (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager.setStartOffset(screenWidth);
                        int screenWidth2 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) + (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager.setEndOffset(screenWidth2);
                        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors)).setLayoutManager(snappyLinearLayoutManager);
                        androidx.appcompat.app.AppCompatActivity adapterContext = workSpaceActivity.getActivity();
                        workSpaceActivity.textColorAdapter = new ColorListAdapter2(adapterContext, arrayList2);
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextColors)).setAdapter(workSpaceActivity.textColorAdapter);
                    }
                    ColorListAdapter2 colorListAdapter = workSpaceActivity.textColorAdapter;
                    Intrinsics.checkNotNull(colorListAdapter);
                    // The click listener is replaced on every run, even when the adapter already
                    // existed.
                    colorListAdapter.setOnItemClickListener(new BottomPanelItemClickListener(1, workSpaceActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ArrayList arrayList3 = workSpaceActivity.gradientItems;
                    // Gradients are fetched from JsonUtils.getGradients only when no adapter
                    // exists. The shared gradient list is cleared first, so rebuilding it cannot
                    // duplicate entries.
                    if (workSpaceActivity.gradientAdapter == null) {
                        arrayList3.clear();
                        arrayList3.addAll(JsonUtils.getGradients(workSpaceActivity.getActivity()));
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewGradients)).setLayerType(1, null);
                        androidx.appcompat.app.AppCompatActivity context = workSpaceActivity.getActivity();
                        SnappyLinearLayoutManager snappyLinearLayoutManager2 = new SnappyLinearLayoutManager(context);
                        snappyLinearLayoutManager2.setSnapType(SnapType.CENTER);
                        snappyLinearLayoutManager2.setScrollDuration(240);
                        int screenWidth3 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) - (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager2.setStartOffset(screenWidth3);
                        int screenWidth4 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) + (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager2.setEndOffset(screenWidth4);
                        snappyLinearLayoutManager2.setSnapInterpolator(new DecelerateInterpolator());
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewGradients)).setLayoutManager(snappyLinearLayoutManager2);
                        androidx.appcompat.app.AppCompatActivity adapterContext = workSpaceActivity.getActivity();
                        workSpaceActivity.gradientAdapter = new GradientPaletteAdapter(adapterContext, arrayList3);
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewGradients)).setAdapter(workSpaceActivity.gradientAdapter);
                    }
                    GradientPaletteAdapter gradientPaletteAdapter = workSpaceActivity.gradientAdapter;
                    Intrinsics.checkNotNull(gradientPaletteAdapter);
                    gradientPaletteAdapter.itemClickListener = new ItemClickHandler3(0, workSpaceActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    RecyclerView.Adapter hexAdapter = workSpaceActivity.hexColorAdapter;
                    // An existing hex adapter is only notified, and its list is not rebuilt from
                    // the frame here. Only the first build reads the frame's hex colours.
                    if (hexAdapter != null) {
                        hexAdapter.notifyDataSetChanged();
                    } else {
                        ArrayList<ColorNameItem> arrayList4 = workSpaceActivity.hexColorItems;
                        arrayList4.clear();
                        FrameItem frameItem7 = workSpaceActivity.frameItem;
                        Intrinsics.checkNotNull(frameItem7);
                        // Walks the frame's hex colours from last to first, so the list holds them
                        // in reverse order. Each string is normalised by ColorUtils2 before
                        // Color.parseColor, which throws IllegalArgumentException on an unparsable
                        // value. That exception ends this block with the list only partly filled.
                        for (int size2 = frameItem7.getHexColors().size() - 1; -1 < size2; size2--) {
                            FrameItem frameItem8 = workSpaceActivity.frameItem;
                            Intrinsics.checkNotNull(frameItem8);
                            int parseColor = Color.parseColor(ColorUtils2.normalizeColor((String) frameItem8.getHexColors().get(size2)));
                            FrameItem frameItem9 = workSpaceActivity.frameItem;
                            Intrinsics.checkNotNull(frameItem9);
                            workSpaceActivity.addHexColor(parseColor, ColorUtils2.normalizeColor((String) frameItem9.getHexColors().get(size2)));
                        }
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewHexCode)).setLayerType(1, null);
                        androidx.appcompat.app.AppCompatActivity context = workSpaceActivity.getActivity();
                        SnappyLinearLayoutManager snappyLinearLayoutManager3 = new SnappyLinearLayoutManager(context);
                        snappyLinearLayoutManager3.setSnapType(SnapType.CENTER);
                        snappyLinearLayoutManager3.setScrollDuration(240);
                        int screenWidth5 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) - (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager3.setStartOffset(screenWidth5);
                        int screenWidth6 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) + (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager3.setEndOffset(screenWidth6);
                        snappyLinearLayoutManager3.setSnapInterpolator(new DecelerateInterpolator());
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewHexCode)).setLayoutManager(snappyLinearLayoutManager3);
                        androidx.appcompat.app.AppCompatActivity adapterContext = workSpaceActivity.getActivity();
                        workSpaceActivity.hexColorAdapter = new ColorListAdapter2(adapterContext, arrayList4);
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewHexCode)).setAdapter(workSpaceActivity.hexColorAdapter);
                    }
                    ColorListAdapter2 colorListAdapter2 = workSpaceActivity.hexColorAdapter;
                    Intrinsics.checkNotNull(colorListAdapter2);
                    // Each panel gets its own listener type built with the activity, so clicks in
                    // different colour lists reach different handlers.
                    colorListAdapter2.setOnItemClickListener(new ColorListAdapter2Click(workSpaceActivity, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    RecyclerView.Adapter pickAdapter = workSpaceActivity.pickColorAdapter;
                    // Same scheme as the hex panel: notify if the adapter exists, otherwise build
                    // the list from the frame's pick colours in reverse order.
                    if (pickAdapter != null) {
                        pickAdapter.notifyDataSetChanged();
                    } else {
                        ArrayList<ColorNameItem> arrayList5 = workSpaceActivity.pickColorItems;
                        arrayList5.clear();
                        FrameItem frameItem10 = workSpaceActivity.frameItem;
                        Intrinsics.checkNotNull(frameItem10);
                        for (int size3 = frameItem10.getPickColors().size() - 1; -1 < size3; size3--) {
                            FrameItem frameItem11 = workSpaceActivity.frameItem;
                            Intrinsics.checkNotNull(frameItem11);
                            int parseColor2 = Color.parseColor(ColorUtils2.normalizeColor((String) frameItem11.getPickColors().get(size3)));
                            FrameItem frameItem12 = workSpaceActivity.frameItem;
                            Intrinsics.checkNotNull(frameItem12);
                            workSpaceActivity.addPickColor(parseColor2, ColorUtils2.normalizeColor((String) frameItem12.getPickColors().get(size3)));
                        }
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewColorPicker)).setLayerType(1, null);
                        androidx.appcompat.app.AppCompatActivity context = workSpaceActivity.getActivity();
                        SnappyLinearLayoutManager snappyLinearLayoutManager4 = new SnappyLinearLayoutManager(context);
                        snappyLinearLayoutManager4.setSnapType(SnapType.CENTER);
                        snappyLinearLayoutManager4.setScrollDuration(240);
                        int screenWidth7 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) - (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager4.setStartOffset(screenWidth7);
                        int screenWidth8 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) + (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager4.setEndOffset(screenWidth8);
                        snappyLinearLayoutManager4.setSnapInterpolator(new DecelerateInterpolator());
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewColorPicker)).setLayoutManager(snappyLinearLayoutManager4);
                        androidx.appcompat.app.AppCompatActivity adapterContext = workSpaceActivity.getActivity();
                        workSpaceActivity.pickColorAdapter = new ColorListAdapter2(adapterContext, arrayList5);
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewColorPicker)).setAdapter(workSpaceActivity.pickColorAdapter);
                    }
                    ColorListAdapter2 colorListAdapter3 = workSpaceActivity.pickColorAdapter;
                    Intrinsics.checkNotNull(colorListAdapter3);
                    colorListAdapter3.setOnItemClickListener(new ToolbarItemClickListener(1, workSpaceActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Unlike the other lists, the tint items are cleared and refilled from the
                    // colour resources on every run, each starting unselected. An existing tint
                    // adapter is then only notified.
                    workSpaceActivity.tintColorItems.clear();
                    int[] intArray2 = workSpaceActivity.getResources().getIntArray(R.array.colors);
                    Intrinsics.checkNotNullExpressionValue(intArray2, "resources.getIntArray(R.array.colors)");
                    String[] stringArray2 = workSpaceActivity.getResources().getStringArray(R.array.color_name);
                    Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.color_name)");
                    int length2 = intArray2.length;
                    int index = 0;
                    while (index < length2) {
                        int color = intArray2[index];
                        String colorName = stringArray2[index];
                        Intrinsics.checkNotNullExpressionValue(colorName, "staticColorName[i]");
                        workSpaceActivity.tintColorItems.add(new ColorNameItem(color, colorName, false));
                        index++;
                    }
                    RecyclerView.Adapter tintAdapter = workSpaceActivity.tintAdapter;
                    if (tintAdapter != null) {
                        tintAdapter.notifyDataSetChanged();
                    } else {
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextTints)).setLayerType(1, null);
                        androidx.appcompat.app.AppCompatActivity context = workSpaceActivity.getActivity();
                        SnappyLinearLayoutManager snappyLinearLayoutManager5 = new SnappyLinearLayoutManager(context);
                        snappyLinearLayoutManager5.setSnapType(SnapType.CENTER);
                        snappyLinearLayoutManager5.setScrollDuration(240);
                        int screenWidth9 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) - (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager5.setStartOffset(screenWidth9);
                        int screenWidth10 = FaqHelper.getScreenWidth(workSpaceActivity.getActivity()) + (MathKt.roundToInt(FaqHelper.dpToPx(32.0f)) / 2);
                        snappyLinearLayoutManager5.setEndOffset(screenWidth10);
                        snappyLinearLayoutManager5.setSnapInterpolator(new DecelerateInterpolator());
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextTints)).setLayoutManager(snappyLinearLayoutManager5);
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextTints)).setHasFixedSize(true);
                        // On first build the first tint is marked selected, which needs the colors
                        // array to be non-empty. An empty array makes get(0) throw
                        // IndexOutOfBoundsException, which is caught below, and no tint adapter is
                        // created.
                        workSpaceActivity.tintColorItems.get(0).setSelected(true);
                        androidx.appcompat.app.AppCompatActivity adapterContext = workSpaceActivity.getActivity();
                        workSpaceActivity.tintAdapter = new ColorListAdapter2(adapterContext, workSpaceActivity.tintColorItems);
                        ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextTints)).setAdapter(workSpaceActivity.tintAdapter);
                    }
                    ColorListAdapter2 colorListAdapter22 = workSpaceActivity.tintAdapter;
                    Intrinsics.checkNotNull(colorListAdapter22);
                    // After the listener is set, a WorkSpaceDelayedTask with id 2 is posted to the
                    // tint list's queue. It therefore runs only after this method returns and the
                    // adapter is attached.
                    colorListAdapter22.setOnItemClickListener(new PanelItemClickListener(1, workSpaceActivity));
                    ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextTints)).post(new WorkSpaceDelayedTask(2, workSpaceActivity));
                    ColorListAdapter2 colorListAdapter23 = workSpaceActivity.tintAdapter;
                    Intrinsics.checkNotNull(colorListAdapter23);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The option panels are set up outside any try. An exception there leaves run
                // before the grid overlay is configured or content is requested.
                WorkSpaceActivity.initOptionPanels(workSpaceActivity);
                // The overlay shows only the grid, not the crop frame, using the activity's column
                // and row counts. ratioWidth is cast to float before dividing, so 4 and 5 give 0.8
                // rather than 0. A ratioHeight of 0 yields infinity or NaN instead of throwing.
                try {
                    ((OverlayView) workSpaceActivity.findCachedViewById(ViewIds.overLayGridView)).setLayerType(1, null);
                    ((OverlayView) workSpaceActivity.findCachedViewById(ViewIds.overLayGridView)).setCropGridColumnCount(workSpaceActivity.gridColumnCount);
                    ((OverlayView) workSpaceActivity.findCachedViewById(ViewIds.overLayGridView)).setCropGridRowCount(workSpaceActivity.gridRowCount);
                    ((OverlayView) workSpaceActivity.findCachedViewById(ViewIds.overLayGridView)).setTargetAspectRatio((float) workSpaceActivity.ratioWidth / workSpaceActivity.ratioHeight);
                    ((OverlayView) workSpaceActivity.findCachedViewById(ViewIds.overLayGridView)).setShowCropFrame(false);
                    ((OverlayView) workSpaceActivity.findCachedViewById(ViewIds.overLayGridView)).setShowCropGrid(true);
                    OverlayView overlayView = (OverlayView) workSpaceActivity.findCachedViewById(ViewIds.overLayGridView);
                    FrameItem frameItem13 = workSpaceActivity.frameItem;
                    Intrinsics.checkNotNull(frameItem13);
                    // The switch variable i is reused to hold the grid colour, since the case has
                    // already been chosen. Blank frames, where getBlank returns 1, get
                    // theme_color_1, and all other frames get white.
                    if (frameItem13.getBlank() == 1) {
                        androidx.appcompat.app.AppCompatActivity themeContext = workSpaceActivity.getActivity();
                        i = ContextCompat.getColor(themeContext, ColorResources.theme_color_1);
                    } else {
                        androidx.appcompat.app.AppCompatActivity whiteContext = workSpaceActivity.getActivity();
                        i = ContextCompat.getColor(whiteContext, ColorResources.white);
                    }
                    // The colour is written directly to the public gridColor field, and refresh is
                    // called after the write.
                    overlayView.gridColor = i;
                    ((OverlayView) workSpaceActivity.findCachedViewById(ViewIds.overLayGridView)).refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A contentId of "-1" requests nothing. Any other value must be a decimal integer,
                // because Integer.parseInt runs outside any try and a NumberFormatException would
                // leave run. If contentViewModel is null, nothing is requested either.
                if (!Intrinsics.areEqual(workSpaceActivity.contentId, "-1")) {
                    ContentViewModel contentViewModel = workSpaceActivity.contentViewModel;
                    if (contentViewModel != null) {
                        contentViewModel.viewContent(Integer.parseInt(workSpaceActivity.contentId));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
