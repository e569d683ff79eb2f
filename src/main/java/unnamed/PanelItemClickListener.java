/*
 * Routes item clicks from a list to one of two handlers chosen by an integer fixed at
 * construction, casting the stored target to the type that handler needs. Kind 0 applies the
 * clicked aspect ratio to a crop screen: it scrolls the ratio list, sets the crop view's ratio and
 * republishes the view model's crop state. Any other kind applies the clicked color to the
 * workspace's tint view if present, otherwise to its sticker view, then refreshes the matching
 * bottom panel item and schedules a follow-up task half a second later.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.croppy.cropview.CropView;
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment;
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropViewModel;
import com.dravorio.maker.instagram.post.croppy.util.AspectRatio;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.model.BottomPanelItem;
import com.dravorio.maker.instagram.post.model.ColorNameItem;
import com.dravorio.maker.instagram.post.views.ScaleImageView;
import com.dravorio.maker.instagram.post.views.StickerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class PanelItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0 for the crop screen, every other value for the
     * workspace color path.
     */
    public final int kind;
    /**
     * Must be an ImageCropFragment when kind is 0 and a WorkSpaceActivity otherwise, or the cast
     * in onItemClick throws ClassCastException.
     */
    public final Object target;

    public PanelItemClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Stays null unless the view model already holds a crop state, so a click before any state
        // exists publishes null.
        CropViewState cropViewState = null;
        switch (this.kind) {
            case 0:
                ImageCropFragment imageCropFragment = (ImageCropFragment) this.target;
                Intrinsics.checkNotNullParameter(imageCropFragment, "this$0");
                // Any exception here, including the uninitialized view model error below or
                // requireView failing without a view, is only printed, leaving earlier steps
                // applied.
                try {
                    ((RecyclerView) imageCropFragment.requireView().findViewById(ViewIds.recyclerViewAspectRatios)).smoothScrollToPosition(i);
                    ((CropView) imageCropFragment.requireView().findViewById(ViewIds.cropView)).setAspectRatio(ImageCropFragment.aspectRatioFor(i));
                    ImageCropViewModel imageCropViewModel = imageCropFragment.viewModel;
                    if (imageCropViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    AspectRatio aspectRatio = ImageCropFragment.aspectRatioFor(i);
                    Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
                    MutableLiveData<CropViewState> mutableLiveData = imageCropViewModel.getCropState();
                    CropViewState cropViewState2 = mutableLiveData.getValue();
                    if (cropViewState2 != null) {
                        // Builds a new state that keeps theme and size input and replaces only the
                        // ratio, so LiveData observers receive a new value.
                        cropViewState = new CropViewState(cropViewState2.getCroppyTheme(), aspectRatio, cropViewState2.getSizeInputData());
                    }
                    mutableLiveData.setValue(cropViewState);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                WorkSpaceActivity workSpaceActivity = (WorkSpaceActivity) this.target;
                int resultCode = WorkSpaceActivity.RESULT_CODE;
                // The scroll below maps position -1 to 0.
                Intrinsics.checkNotNullParameter(workSpaceActivity, "this$0");
                ((RecyclerView) workSpaceActivity.findCachedViewById(ViewIds.recyclerViewTextTints)).smoothScrollToPosition(i != -1 ? i : 0);
                ImageView imageView = workSpaceActivity.tintView;
                ArrayList<BottomPanelItem> arrayList = workSpaceActivity.bottomPanelItems;
                ArrayList<ColorNameItem> arrayList2 = workSpaceActivity.colorNames;
                // The tint view wins: this branch always returns, so the sticker is tinted only
                // when no tint view exists; with neither, only the scroll happens.
                if (imageView != null) {
                    // The clicked color entry supplies getColorName as the int color and
                    // getColorCode as the value stored on the views and panel items.
                    int colorName = arrayList2.get(i).getColorName();
                    ScaleImageView scaleImageView = workSpaceActivity.tintView;
                    Intrinsics.checkNotNull(scaleImageView);
                    float tintAlpha = scaleImageView.getTintAlpha();
                    // Color alpha is scaled by the view's tint alpha. For example, alpha 200 at
                    // tint alpha 0.5 gives 100.0 before roundToInt converts it.
                    imageView.setColorFilter(Color.argb(MathKt.roundToInt(Color.alpha(colorName) * tintAlpha), Color.red(colorName), Color.green(colorName), Color.blue(colorName)), PorterDuff.Mode.SRC_ATOP);
                    ScaleImageView scaleImageView2 = workSpaceActivity.tintView;
                    Intrinsics.checkNotNull(scaleImageView2);
                    // The view stores the full color, while the filter above carries the alpha
                    // already scaled by the tint alpha.
                    scaleImageView2.setTintColor(arrayList2.get(i).getColorName());
                    ScaleImageView scaleImageView3 = workSpaceActivity.tintView;
                    Intrinsics.checkNotNull(scaleImageView3);
                    scaleImageView3.setTintColorName(arrayList2.get(i).getColorCode());
                    // Bottom panel entry 3 mirrors the tint view's color and entry 4 the
                    // sticker's; the adapter notifications use the same indices.
                    arrayList.get(3).setTintColor(arrayList2.get(i).getColorCode());
                    RecyclerView.Adapter adapter = workSpaceActivity.bottomPanelAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(3);
                        // The no-argument Handler uses the calling thread's looper, so the task
                        // runs there 500 ms after the click.
                        new Handler().postDelayed(new WorkSpacePanelRunnable(2, workSpaceActivity), 500L);
                        return;
                    } else {
                        // Reached when the adapter is unassigned, after the tint view has already
                        // been recolored.
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                }
                StickerView stickerView = workSpaceActivity.getStickerView();
                if (stickerView != null) {
                    stickerView.setTintColor(arrayList2.get(i).getColorName());
                    StickerView stickerView2 = workSpaceActivity.getStickerView();
                    Intrinsics.checkNotNull(stickerView2);
                    stickerView2.setTintColorName(arrayList2.get(i).getColorCode());
                    StickerView stickerView3 = workSpaceActivity.getStickerView();
                    Intrinsics.checkNotNull(stickerView3);
                    // The filter is refreshed only after both tint setters have run, then
                    // invalidate schedules a redraw.
                    stickerView3.updateTintFilter();
                    StickerView stickerView4 = workSpaceActivity.getStickerView();
                    Intrinsics.checkNotNull(stickerView4);
                    stickerView4.invalidate();
                    arrayList.get(4).setTintColor(arrayList2.get(i).getColorCode());
                    RecyclerView.Adapter adapter2 = workSpaceActivity.bottomPanelAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(4);
                        new Handler().postDelayed(new WorkSpaceActionRunnable(3, workSpaceActivity), 500L);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomPanelAdapter");
                        throw null;
                    }
                }
                return;
        }
    }
}
