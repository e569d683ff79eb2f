/*
 * Item click listener for two WorkSpaceActivity lists, chosen by mode. Mode 0 handles a palette
 * color tap: it scrolls the palette to the tapped position, applies that color and passes it to
 * each color adapter that exists. Any other mode applies the tapped filter. Depending on
 * ImageFileUtils.selectedPosition and the clicked position, it runs a StickerFilterTask on the
 * selected sticker or an ImageFilterTask on the selected image. Filter names are lowercased before
 * the task gets them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.db.PaletteColorTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.FilterItem;
import com.dravorio.maker.instagram.post.views.ScaleImageView;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.util.ArrayList;
import java.util.Locale;

public final class WorkSpaceItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final WorkSpaceActivity activity;

    public WorkSpaceItemClickListener(int mode, WorkSpaceActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i10, long j11) {
        switch (this.mode) {
            case 0:
                WorkSpaceActivity workSpaceActivity = this.activity;
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                // A position of -1 scrolls to 0. If the scroll throws, the method returns before
                // any color is applied.
                try {
                    ((RecyclerView) workSpaceActivity.findCachedViewById(R.id.recyclerViewColorPalette)).smoothScrollToPosition(i10 != -1 ? i10 : 0);
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
                ArrayList<PaletteColorTable> arrayList = workSpaceActivity.paletteColors;
                // The color lookups share one try. For position -1, paletteColors.get(-1) throws
                // IndexOutOfBoundsException, which is printed, and no adapter is updated.
                try {
                    workSpaceActivity.applyColor(arrayList.get(i10).getColorName());
                    // The same color name goes to the text, hex and pick adapters in turn; each
                    // adapter is skipped when its field is null.
                    ColorListAdapter2 colorListAdapter = workSpaceActivity.textColorAdapter;
                    if (colorListAdapter != null) {
                        colorListAdapter.selectColor(arrayList.get(i10).getColorName());
                    }
                    ColorListAdapter2 colorListAdapter2 = workSpaceActivity.hexColorAdapter;
                    if (colorListAdapter2 != null) {
                        colorListAdapter2.selectColor(arrayList.get(i10).getColorName());
                    }
                    ColorListAdapter2 colorListAdapter3 = workSpaceActivity.pickColorAdapter;
                    if (colorListAdapter3 != null) {
                        colorListAdapter3.selectColor(arrayList.get(i10).getColorName());
                    }
                    GradientPaletteAdapter gradientPaletteAdapter = workSpaceActivity.gradientAdapter;
                    // After the solid color is applied, the gradient adapter is handed an empty
                    // resource name.
                    if (gradientPaletteAdapter != null) {
                        gradientPaletteAdapter.selectResource("");
                        return;
                    }
                    return;
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return;
                }
            default:
                WorkSpaceActivity workSpaceActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(workSpaceActivity2, "this$0");
                int i13 = ImageFileUtils.selectedPosition;
                ArrayList<FilterItem> arrayList2 = workSpaceActivity2.filterItems;
                // The sticker path is taken when selectedPosition is -1 or the click position is
                // -1; otherwise the filter goes to the selected image view. Either path does
                // nothing when its target view is null.
                if (i13 == -1 || i10 == -1) {
                    if (workSpaceActivity2.selectedSticker != null) {
                        String n11 = arrayList2.get(i10).getFilterName();
                        // Locale.ROOT makes the lowercase name independent of the device language.
                        // "ISTANBUL" becomes "istanbul" even under a Turkish locale, where default
                        // lowercasing would give a dotless i.
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        String lowerCase = n11.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        StickerView stickerView = workSpaceActivity2.selectedSticker;
                        Intrinsics.checkNotNull(stickerView);
                        // The filter runs as an inner task of the activity, started with execute
                        // and no arguments. It carries the lowercased name, the target view and
                        // the clicked position.
                        workSpaceActivity2.new StickerFilterTask(lowerCase, stickerView, i10).execute(new Void[0]);
                    }
                } else {
                    ScaleImageView scaleImageView = workSpaceActivity2.selectedImageView;
                    if (scaleImageView != null) {
                        String n12 = arrayList2.get(i10).getFilterName();
                        Locale locale2 = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                        String lowerCase2 = n12.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                        workSpaceActivity2.new ImageFilterTask(lowerCase2, scaleImageView, i10, 4).execute(new Void[0]);
                    }
                }
                return;
        }
    }
}
