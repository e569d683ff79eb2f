/*
 * Handles a tap on one entry of the workspace bottom panel. The constructor captures the tapped
 * position and which editing mode is active, and run() performs the matching action on the
 * WorkSpaceActivity. run() first refreshes the bottom panel for the mode, and in palette mode also
 * fades out the color palette. It then switches on position to duplicate, delete or flip the
 * selected sticker, open a sub-panel, launch the sticker picker or the cropper, or call
 * updateStickerState. The same index means different actions per mode: flags are tested as
 * isColorSticker, isImage, hasColorPalette, then a fallback, except that positions 7 to 10 test
 * isImage first and 11 to 13 ignore the flags. Every step reads or changes the activity's shared
 * selectedSticker and selectedStyleItem, and run() ends by posting a BottomPanelSelectTask for the
 * position on the bottom panel's RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.croppy.main.CropRequest;
import com.dravorio.maker.instagram.post.croppy.main.CroppyActivity;
import com.dravorio.maker.instagram.post.croppy.main.StorageType;
import com.dravorio.maker.instagram.post.croppy.util.file.FileExtension;
import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.enums.SubPanelType;
import com.dravorio.maker.instagram.post.main.StickersActivity;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.BottomPanelItem;
import com.dravorio.maker.instagram.post.model.ElementStyleItem;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import java.util.ArrayList;

public final class BottomPanelAction implements Runnable {
    /**
     * The flags choose the mode only through the order of the if-chains in run(), so when more
     * than one is set, the first branch tested wins.
     */
    public final boolean isColorSticker;
    /**
     * This is the zero-based index of the tapped entry. Values with no case, such as negatives or
     * anything above 13, only get the panel refresh and the final post.
     */
    public final int position;
    public final WorkSpaceActivity activity;
    public final boolean isImage;
    public final boolean hasColorPalette;

    /**
     * This only stores the tap. Nothing happens until run() is called, so every action uses the
     * activity's selection and views as they are at run time, not at construction.
     */
    public BottomPanelAction(boolean isColorSticker, int position, WorkSpaceActivity activity, boolean isImage, boolean hasColorPalette) {
        this.isColorSticker = isColorSticker;
        this.position = position;
        this.activity = activity;
        this.isImage = isImage;
        this.hasColorPalette = hasColorPalette;
    }

    @Override
    public final void run() {
        // The list reference is read once here, but its size is taken each time a refresh check
        // runs.
        WorkSpaceActivity workSpaceActivity = this.activity;
        ArrayList<BottomPanelItem> bottomPanelItems = workSpaceActivity.bottomPanelItems;
        boolean isColorSticker = this.isColorSticker;
        int position = this.position;
        boolean isImage = this.isImage;
        boolean hasColorPalette = this.hasColorPalette;
        // This is a scratch flag. Case 0 uses it to mark an empty stored path, and case 6 uses it
        // to mark a non-empty border color. Only one case runs, so it starts false in either.
        boolean result = false;
        if (isColorSticker) {
            // The refresh is skipped when position equals the item count: with 10 items, a tap
            // reported as position 10 leaves the panel untouched. The second argument is false
            // only for position 3, which case 3 makes this mode's opacity entry.
            if (position != bottomPanelItems.size()) {
                WorkSpaceActivity.updateBottomPanel(workSpaceActivity, 3, position != 3, false, 4);
            }
        } else if (isImage) {
            if (position != bottomPanelItems.size()) {
                // The second argument is false for position 6, this mode's border entry, and the
                // third is false for position 2, its duplicate entry.
                workSpaceActivity.updateImageBottomPanel(3, position != 6, position != 2);
            }
        } else if (hasColorPalette) {
            if (position != bottomPanelItems.size()) {
                // In palette mode the opacity entry is position 4, so that is where the second
                // argument turns false.
                WorkSpaceActivity.updateBottomPanel(workSpaceActivity, 3, position != 4, false, 4);
            }
            // Position 3 is this mode's color entry (case 3 opens SubPanelType.COLOR), so the
            // palette stays up for it and fades out after any other tap.
            if (position != 3) {
                AppCompatActivity hostActivity = workSpaceActivity.getActivity();
                ConstraintLayout colorPaletteLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutColorPalette);
                // Any exception from the view lookup or the animation is printed and swallowed, so
                // the switch below still runs.
                try {
                    // 8 is View.GONE, so a palette that is already gone is not faded again. The
                    // listener is handed the layout itself.
                    if (colorPaletteLayout.getVisibility() != 8) {
                        Animation animation = AnimationUtils.loadAnimation(hostActivity, R.anim.fade_out_2);
                        animation.setAnimationListener(new HideAfterAnimationListener(colorPaletteLayout));
                        colorPaletteLayout.startAnimation(animation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (position != bottomPanelItems.size()) {
            // The fallback mode, with no flag set, follows the same rule as color stickers:
            // position 3, its opacity entry, passes false.
            WorkSpaceActivity.updateBottomPanel(workSpaceActivity, 3, position != 3, false, 4);
        }
        // Each case picks its branch in the flag order. Every branch ends in break, so no case
        // runs into the next, and control then reaches the final post.
        switch (position) {
            case 0:
                // In color-sticker mode, position 0 duplicates the selection. With nothing
                // selected, the tap only gets the refresh and the final post.
                if (isColorSticker) {
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        workSpaceActivity.duplicateSticker(sticker);
                        break;
                    }
                    break;
                } else if (!isImage) {
                    // The picked result (stickerPath, isColor) goes to StickerResultCallback3 through
                    // activityLauncher, not through onActivityResult.
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    // Unlike the image branch below, which uses startActivityForResult with
                    // imageRequestCode, this launch needs no request code.
                    Intent intent = new Intent(workSpaceActivity.getActivity(), StickersActivity.class);
                    StickerResultCallback3 callback = new StickerResultCallback3(workSpaceActivity);
                    workSpaceActivity.getActivityLauncher().launch(intent, callback);
                    break;
                } else {
                    // In image mode, position 0 sends the selected picture to the cropper. Without
                    // a selection, nothing is launched.
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        String pictureFilePath = sticker.getStoredPictureFilePath();
                        // An empty stored path falls back to getPictureFilePath(), so the crop
                        // source is the stored copy when one exists and the current picture
                        // otherwise.
                        if (pictureFilePath.length() == 0) {
                            result = true;
                        }
                        if (result) {
                            StickerView current = workSpaceActivity.selectedSticker;
                            pictureFilePath = current.getPictureFilePath();
                        }
                        File file = new File(pictureFilePath);
                        Uri uri = Uri.fromFile(file);
                        // The format is judged from the file name's extension alone; the file
                        // contents are not inspected.
                        String extension = FilesKt.getExtension(file);
                        StorageType storageType = StorageType.INTERNAL;
                        // The output base name is System.currentTimeMillis() as text. It goes to
                        // internal storage together with the chosen extension.
                        String fileName = String.valueOf(System.currentTimeMillis());
                        // The comparison ignores case: "shot.PNG" gives PNG, while "shot.jpg",
                        // "shot.webp" or a name with no extension all give JPEG.
                        FileExtension fileExtension = StringsKt.equals(extension, "png", true) ? FileExtension.PNG : FileExtension.JPEG;
                        FileOperationRequest outputFileSpec = new FileOperationRequest(storageType, fileName, fileExtension);
                        // File creation gets the application context from MyApplication, not the
                        // activity.
                        Context applicationContext = MyApplication.InstanceHolder.getInstance().getApplicationContext();
                        File outputFile = CropFileFactory.createCropFile(outputFileSpec, applicationContext);
                        // The request carries the source Uri and File, the destination file and
                        // imageRequestCode. The same code is reused below as the request code of
                        // the launch.
                        CropRequest.Manual manual = new CropRequest.Manual(uri, file, outputFile, workSpaceActivity.imageRequestCode, true, 48);
                        ComponentActivity componentActivity = workSpaceActivity.getActivity();
                        Intent cropIntent = new Intent(componentActivity, CroppyActivity.class);
                        Bundle bundle = new Bundle();
                        // The crop screen receives the request only through this bundle entry, so
                        // the key must match wherever the request is read back.
                        bundle.putParcelable("KEY_CROP_REQUEST", manual);
                        cropIntent.putExtras(bundle);
                        // startActivityForResult is called on the activity from getActivity(), so
                        // the result comes back to that activity's onActivityResult under
                        // manual.requestCode.
                        componentActivity.startActivityForResult(cropIntent, manual.requestCode);
                        break;
                    }
                    break;
                }
            case 1:
                // Only this case and the image border case are wrapped in try blocks. A failure
                // here is printed, and the final selection post still runs.
                try {
                    if (isColorSticker) {
                        workSpaceActivity.openSubPanel(SubPanelType.NONE);
                        StickerView sticker = workSpaceActivity.selectedSticker;
                        if (sticker != null) {
                            workSpaceActivity.deleteSticker(sticker);
                            break;
                        }
                        break;
                    } else if (isImage) {
                        workSpaceActivity.openSubPanel(SubPanelType.NONE);
                        // In image mode, position 1 calls pickImage with imageRequestCode, the
                        // same code the crop flow in case 0 uses.
                        workSpaceActivity.pickImage(workSpaceActivity.imageRequestCode);
                        break;
                    } else {
                        // Palette and fallback modes duplicate at position 1, color stickers at 0,
                        // and images at 2.
                        StickerView sticker = workSpaceActivity.selectedSticker;
                        if (sticker != null) {
                            workSpaceActivity.duplicateSticker(sticker);
                            break;
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                if (isColorSticker) {
                    // The color panel is prepared only when openSubPanel returns true; it is
                    // prepared with false here and with true for image tint at position 4. The
                    // follow-up task is posted on layoutSubPanel to run 120 ms later, after run()
                    // has returned.
                    if (workSpaceActivity.openSubPanel(SubPanelType.COLOR)) {
                        workSpaceActivity.prepareColorPanel(false);
                        ((ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSubPanel)).postDelayed(new WorkSpacePanelRunnable(4, workSpaceActivity), 120L);
                        break;
                    }
                    break;
                } else if (isImage) {
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        workSpaceActivity.duplicateSticker(sticker);
                        break;
                    }
                    break;
                } else if (hasColorPalette) {
                    // Palette and fallback modes both delete at position 2, color stickers at 1,
                    // and images at 5. Each of them first sets the sub-panel to NONE.
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        workSpaceActivity.deleteSticker(sticker);
                        break;
                    }
                    break;
                } else {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        workSpaceActivity.deleteSticker(sticker);
                        break;
                    }
                    break;
                }
            case 3:
                if (isColorSticker) {
                    // Opacity opens at 3 for color stickers and the fallback, at 4 in palette mode
                    // and at 7 for images. showOpacityPanel is called whatever openSubPanel
                    // returns, unlike the color, adjust, tint and border entries.
                    workSpaceActivity.openSubPanel(SubPanelType.OPACITY);
                    workSpaceActivity.showOpacityPanel();
                    break;
                } else if (isImage) {
                    workSpaceActivity.openSubPanel(SubPanelType.FILTER);
                    AppCompatActivity filtersHost = workSpaceActivity.getActivity();
                    ConstraintLayout imageFiltersLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutImageFilters);
                    // 8 and 4 are View.GONE and View.INVISIBLE. Only a hidden filter strip is
                    // enabled and slid up with anim_up; a visible one is not animated again.
                    if (imageFiltersLayout.getVisibility() == 8 || imageFiltersLayout.getVisibility() == 4) {
                        LayoutUtils.setInteractionEnabled(imageFiltersLayout, true, true, true);
                        Animation animation = AnimationUtils.loadAnimation(filtersHost, R.anim.anim_up);
                        TransitionRunner.start(imageFiltersLayout, animation, animation);
                    }
                    // The filter task is queued only when a picture is selected. runOnUiThread
                    // runs it at once when already on the UI thread, and posts it otherwise.
                    if (workSpaceActivity.selectedSticker != null) {
                        workSpaceActivity.runOnUiThread(new FilterPanelTask(0, workSpaceActivity));
                        break;
                    }
                    break;
                } else if (hasColorPalette) {
                    if (workSpaceActivity.openSubPanel(SubPanelType.COLOR)) {
                        workSpaceActivity.prepareColorPanel(false);
                        ((ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSubPanel)).postDelayed(new WorkSpacePanelRunnable(4, workSpaceActivity), 120L);
                        break;
                    }
                    break;
                } else {
                    workSpaceActivity.openSubPanel(SubPanelType.OPACITY);
                    workSpaceActivity.showOpacityPanel();
                    break;
                }
            case 4:
                if (isColorSticker) {
                    // Adjust sits at 4 for color stickers and the fallback, at 5 in palette mode
                    // and at 8 for images. The AdjustPanelTask variant passed differs per mode (2,
                    // 1, 3), and it runs only when openSubPanel returns true.
                    if (workSpaceActivity.openSubPanel(SubPanelType.ADJUST)) {
                        workSpaceActivity.prepareAdjustPanel();
                        ((ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSubPanel)).postDelayed(new AdjustPanelTask(2, workSpaceActivity), 120L);
                        break;
                    }
                    break;
                } else if (isImage) {
                    // Image tint reuses the color panel, prepared with true instead of false, and
                    // posts a TintPanelTask after the same 120 ms delay.
                    if (workSpaceActivity.openSubPanel(SubPanelType.TINT)) {
                        workSpaceActivity.prepareColorPanel(true);
                        ((ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSubPanel)).postDelayed(new TintPanelTask(2, workSpaceActivity), 120L);
                        break;
                    }
                    break;
                } else if (hasColorPalette) {
                    workSpaceActivity.openSubPanel(SubPanelType.OPACITY);
                    workSpaceActivity.showOpacityPanel();
                    break;
                } else if (workSpaceActivity.openSubPanel(SubPanelType.ADJUST)) {
                    workSpaceActivity.prepareAdjustPanel();
                    ((ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSubPanel)).postDelayed(new AdjustPanelTask(2, workSpaceActivity), 120L);
                    break;
                } else {
                    break;
                }
            case 5:
                if (isColorSticker) {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    // In each flip pair the second argument is 1 at the first position and 0 at
                    // the second. The last two arguments are the mode's two flip positions: 5 and
                    // 6 here and in the fallback, 6 and 7 in palette mode, 9 and 10 for images.
                    workSpaceActivity.flipSticker(workSpaceActivity.selectedSticker, 1, 5, 6);
                    break;
                } else if (isImage) {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        workSpaceActivity.deleteSticker(sticker);
                        break;
                    }
                    break;
                } else if (hasColorPalette) {
                    if (workSpaceActivity.openSubPanel(SubPanelType.ADJUST)) {
                        workSpaceActivity.prepareAdjustPanel();
                        ((ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSubPanel)).postDelayed(new AdjustPanelTask(1, workSpaceActivity), 120L);
                        break;
                    }
                    break;
                } else {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    workSpaceActivity.flipSticker(workSpaceActivity.selectedSticker, 1, 5, 6);
                    break;
                }
            case 6:
                if (isColorSticker) {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    workSpaceActivity.flipSticker(workSpaceActivity.selectedSticker, 0, 5, 6);
                    break;
                } else if (isImage) {
                    try {
                        // The border sub-panel is prepared and its task posted only when
                        // openSubPanel returns true, but the border checks below run either way.
                        if (workSpaceActivity.openSubPanel(SubPanelType.BORDER)) {
                            workSpaceActivity.prepareBorderPanel();
                            ((ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSubPanel)).postDelayed(new WorkSpaceActionRunnable(5, workSpaceActivity), 120L);
                        }
                        StickerView sticker = workSpaceActivity.selectedSticker;
                        if (sticker != null) {
                            // When getDrawBorder() is 0, the border position, size, text color and
                            // tint opacity controls fade out, sub-category 0 is selected, and a
                            // panel task is posted on the sub-category list to run after run()
                            // returns.
                            if (sticker.getDrawBorder() == 0) {
                                AppCompatActivity borderPositionHost = workSpaceActivity.getActivity();
                                ConstraintLayout borderPositionLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutBorderPosition);
                                ViewAnimations.fadeOutSecondary(borderPositionHost, borderPositionLayout);
                                AppCompatActivity seekBarSizeHost = workSpaceActivity.getActivity();
                                ConstraintLayout seekBarSizeLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSeekBarSize);
                                ViewAnimations.fadeOutSecondary(seekBarSizeHost, seekBarSizeLayout);
                                AppCompatActivity textColorsHost = workSpaceActivity.getActivity();
                                RecyclerView textColorsView = (RecyclerView) workSpaceActivity.findCachedViewById(R.id.recyclerViewTextColors);
                                ViewAnimations.fadeOutSecondary(textColorsHost, textColorsView);
                                AppCompatActivity tintOpacityHost = workSpaceActivity.getActivity();
                                ConstraintLayout tintOpacityLayout = (ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutTintOpacity);
                                ViewAnimations.fadeOutSecondary(tintOpacityHost, tintOpacityLayout);
                                // The adapter selection is changed before the list post, so the
                                // posted task runs with item 0 already selected.
                                SubCategoryAdapter subCategoryAdapter = workSpaceActivity.subCategoryAdapter;
                                subCategoryAdapter.selectItem(0);
                                ((RecyclerView) workSpaceActivity.findCachedViewById(R.id.recyclerViewSubCategory)).post(new WorkSpacePanelRunnable(0, workSpaceActivity));
                            }
                            StickerView current = workSpaceActivity.selectedSticker;
                            // A non-empty border color string triggers updateBorderColor. With an
                            // empty string, no color update is made.
                            if (current.getBorderColor().length() > 0) {
                                result = true;
                            }
                            if (result) {
                                workSpaceActivity.updateBorderColor();
                            }
                        }
                    } catch (Exception e) {
                        // A failure in any border step is printed. Steps already done are not
                        // undone, and the final post still runs.
                        e.printStackTrace();
                    }
                    break;
                } else if (hasColorPalette) {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    workSpaceActivity.flipSticker(workSpaceActivity.selectedSticker, 1, 6, 7);
                    break;
                } else {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    workSpaceActivity.flipSticker(workSpaceActivity.selectedSticker, 0, 5, 6);
                    break;
                }
            case 7:
                // With both isImage and isColorSticker set, position 7 opens opacity as in image
                // mode instead of calling updateStickerState, which is the reverse of the
                // precedence used in the refresh above.
                if (isImage) {
                    workSpaceActivity.openSubPanel(SubPanelType.OPACITY);
                    workSpaceActivity.showOpacityPanel();
                    break;
                } else if (isColorSticker) {
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        // updateStickerState with true is reached at 7 for color stickers and the
                        // fallback, at 8 in palette mode, and at 11 in every mode.
                        workSpaceActivity.updateStickerState(true, ElementType.STK, sticker);
                        break;
                    }
                    break;
                } else if (hasColorPalette) {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    workSpaceActivity.flipSticker(workSpaceActivity.selectedSticker, 0, 6, 7);
                    break;
                } else {
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        workSpaceActivity.updateStickerState(true, ElementType.STK, sticker);
                        break;
                    }
                    break;
                }
            case 8:
                if (isImage) {
                    if (workSpaceActivity.openSubPanel(SubPanelType.ADJUST)) {
                        workSpaceActivity.prepareAdjustPanel();
                        ((ConstraintLayout) workSpaceActivity.findCachedViewById(R.id.layoutSubPanel)).postDelayed(new AdjustPanelTask(3, workSpaceActivity), 120L);
                        break;
                    }
                    break;
                } else if (isColorSticker) {
                    // updateStickerState(false, ...) is called only for a selected STK element
                    // whose flag matches its sticker type. Type 1 needs getMIsclick() == 1, type 2
                    // needs getImage() == 1, type 3 needs getLogo() == 1, and any other type needs
                    // getMIsclick() == 0. For example, type 2 with getImage() returning 0 does
                    // nothing.
                    if (workSpaceActivity.selectedSticker != null) {
                        ElementStyleItem styleItem = workSpaceActivity.selectedStyleItem;
                        if (styleItem != null) {
                            if (styleItem.getElementType() == ElementType.STK) {
                                ElementStyleItem currentStyleItem = workSpaceActivity.selectedStyleItem;
                                int stickerType = currentStyleItem.getStickerType();
                                if (stickerType != 1) {
                                    if (stickerType != 2) {
                                        if (stickerType != 3) {
                                            StickerView sticker = workSpaceActivity.selectedSticker;
                                            // For unlisted types the test is the inverse of type
                                            // 1: the call happens when getMIsclick() is 0, not 1.
                                            if (sticker.getMIsclick() == 0) {
                                                StickerView target = workSpaceActivity.selectedSticker;
                                                workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                                break;
                                            }
                                            break;
                                        }
                                        StickerView sticker = workSpaceActivity.selectedSticker;
                                        if (sticker.getLogo() == 1) {
                                            StickerView target = workSpaceActivity.selectedSticker;
                                            workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                            break;
                                        }
                                        break;
                                    }
                                    StickerView sticker = workSpaceActivity.selectedSticker;
                                    if (sticker.getImage() == 1) {
                                        StickerView target = workSpaceActivity.selectedSticker;
                                        workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                        break;
                                    }
                                    break;
                                }
                                StickerView sticker = workSpaceActivity.selectedSticker;
                                if (sticker.getMIsclick() == 1) {
                                    StickerView target = workSpaceActivity.selectedSticker;
                                    workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    break;
                } else if (hasColorPalette) {
                    StickerView sticker = workSpaceActivity.selectedSticker;
                    if (sticker != null) {
                        workSpaceActivity.updateStickerState(true, ElementType.STK, sticker);
                        break;
                    }
                    break;
                } else if (workSpaceActivity.selectedSticker != null) {
                    ElementStyleItem styleItem = workSpaceActivity.selectedStyleItem;
                    if (styleItem != null) {
                        if (styleItem.getElementType() == ElementType.STK) {
                            ElementStyleItem currentStyleItem = workSpaceActivity.selectedStyleItem;
                            int stickerType = currentStyleItem.getStickerType();
                            if (stickerType != 1) {
                                if (stickerType != 2) {
                                    if (stickerType != 3) {
                                        StickerView sticker = workSpaceActivity.selectedSticker;
                                        if (sticker.getMIsclick() == 0) {
                                            StickerView target = workSpaceActivity.selectedSticker;
                                            workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                            break;
                                        }
                                        break;
                                    }
                                    StickerView sticker = workSpaceActivity.selectedSticker;
                                    if (sticker.getLogo() == 1) {
                                        StickerView target = workSpaceActivity.selectedSticker;
                                        workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                        break;
                                    }
                                    break;
                                }
                                StickerView sticker = workSpaceActivity.selectedSticker;
                                if (sticker.getImage() == 1) {
                                    StickerView target = workSpaceActivity.selectedSticker;
                                    workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                    break;
                                }
                                break;
                            }
                            StickerView sticker = workSpaceActivity.selectedSticker;
                            if (sticker.getMIsclick() == 1) {
                                StickerView target = workSpaceActivity.selectedSticker;
                                workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    break;
                } else {
                    break;
                }
            case 9:
                // The image flip pair sits at 9 and 10, with the same 1/0 second argument as the
                // other modes.
                if (isImage) {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    workSpaceActivity.flipSticker(workSpaceActivity.selectedSticker, 1, 9, 10);
                    break;
                } else if (workSpaceActivity.selectedSticker != null) {
                    ElementStyleItem styleItem = workSpaceActivity.selectedStyleItem;
                    if (styleItem != null) {
                        if (styleItem.getElementType() == ElementType.STK) {
                            ElementStyleItem currentStyleItem = workSpaceActivity.selectedStyleItem;
                            int stickerType = currentStyleItem.getStickerType();
                            if (stickerType != 1) {
                                if (stickerType != 2) {
                                    if (stickerType != 3) {
                                        StickerView sticker = workSpaceActivity.selectedSticker;
                                        if (sticker.getMIsclick() == 0) {
                                            StickerView target = workSpaceActivity.selectedSticker;
                                            workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                            break;
                                        }
                                        break;
                                    }
                                    StickerView sticker = workSpaceActivity.selectedSticker;
                                    if (sticker.getLogo() == 1) {
                                        StickerView target = workSpaceActivity.selectedSticker;
                                        workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                        break;
                                    }
                                    break;
                                }
                                StickerView sticker = workSpaceActivity.selectedSticker;
                                if (sticker.getImage() == 1) {
                                    StickerView target = workSpaceActivity.selectedSticker;
                                    workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                    break;
                                }
                                break;
                            }
                            StickerView sticker = workSpaceActivity.selectedSticker;
                            if (sticker.getMIsclick() == 1) {
                                StickerView target = workSpaceActivity.selectedSticker;
                                workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    break;
                } else {
                    break;
                }
            case 10:
                if (isImage) {
                    workSpaceActivity.openSubPanel(SubPanelType.NONE);
                    workSpaceActivity.flipSticker(workSpaceActivity.selectedSticker, 0, 9, 10);
                    break;
                }
                // Position 10 acts only in image mode; in other modes it only gets the refresh and
                // the final post.
                break;
            case 11:
                // Position 11 ignores the mode flags and calls updateStickerState(true, ...)
                // whenever a sticker is selected.
                StickerView activeSticker = workSpaceActivity.selectedSticker;
                if (activeSticker != null) {
                    workSpaceActivity.updateStickerState(true, ElementType.STK, activeSticker);
                    break;
                }
                break;
            case 12:
                // Position 12 runs the type-to-flag check in every mode, image mode included.
                if (workSpaceActivity.selectedSticker != null) {
                    ElementStyleItem styleItem = workSpaceActivity.selectedStyleItem;
                    if (styleItem != null) {
                        if (styleItem.getElementType() == ElementType.STK) {
                            ElementStyleItem currentStyleItem = workSpaceActivity.selectedStyleItem;
                            int stickerType = currentStyleItem.getStickerType();
                            if (stickerType != 1) {
                                if (stickerType != 2) {
                                    if (stickerType != 3) {
                                        StickerView sticker = workSpaceActivity.selectedSticker;
                                        if (sticker.getMIsclick() == 0) {
                                            StickerView target = workSpaceActivity.selectedSticker;
                                            workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                            break;
                                        }
                                        break;
                                    }
                                    StickerView sticker = workSpaceActivity.selectedSticker;
                                    if (sticker.getLogo() == 1) {
                                        StickerView target = workSpaceActivity.selectedSticker;
                                        workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                        break;
                                    }
                                    break;
                                }
                                StickerView sticker = workSpaceActivity.selectedSticker;
                                if (sticker.getImage() == 1) {
                                    StickerView target = workSpaceActivity.selectedSticker;
                                    workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                    break;
                                }
                                break;
                            }
                            StickerView sticker = workSpaceActivity.selectedSticker;
                            if (sticker.getMIsclick() == 1) {
                                StickerView target = workSpaceActivity.selectedSticker;
                                workSpaceActivity.updateStickerState(false, ElementType.STK, target);
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    break;
                }
                break;
            case 13:
                // Position 13 sets the sub-panel to NONE and calls updateBottomPanel and
                // updateCellSelection with -1 as the first argument. It is the only case that
                // calls updateCellSelection.
                workSpaceActivity.openSubPanel(SubPanelType.NONE);
                WorkSpaceActivity.updateBottomPanel(workSpaceActivity, -1, false, false, 6);
                WorkSpaceActivity.updateCellSelection(workSpaceActivity, -1, false, false, 30);
                break;
            // Positions with no case go straight to the final post, which queues
            // BottomPanelSelectTask on the bottom panel list to run after run() returns, so it
            // sees the state the case left.
            default:
                break;
        }
        ((RecyclerView) workSpaceActivity.findCachedViewById(R.id.recyclerViewBottomPanel)).post(new BottomPanelSelectTask(position, workSpaceActivity));
    }
}
