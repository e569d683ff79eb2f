/*
 * Runs after an image has loaded into a ScaleImageView. It clears that view's filter and tint,
 * then either selects the view as the workspace's mask element or continues a chain of image
 * loads. In single mode it updates the panels, the selection border, the tint list scroll and the
 * selected image on the WorkSpaceActivity. Otherwise it drops the finished path from the shared
 * paths list and starts a LoadImageTask for the next path in the first empty pending slot; when no
 * paths remain, loading ends. ImageFileUtils.selectedPosition is shared static state that several
 * branches write.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.maker.instagram.post.enums.ElementType;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;
import com.dravorio.maker.instagram.post.views.ScaleImageView;

import java.util.ArrayList;

public final class FilterItemClickListener implements View.OnClickListener {

    public FilterItemClickListener(ScaleImageView imageView, WorkSpaceActivity.LoadImageTask filterAdapter, WorkSpaceActivity activity) {
        this.view = imageView;
        this.group = filterAdapter;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ScaleImageView scaleImageView = this.view;
        scaleImageView.setFilterName("");
        scaleImageView.setTintColor(0);
        scaleImageView.setTintAlpha(0.5f);
        scaleImageView.setTintColorName("");
        int tintColor = scaleImageView.getTintColor();
        float tintAlpha = scaleImageView.getTintAlpha();
        // When the getters return the values just set, the color is argb(round(0 * 0.5), 0, 0, 0).
        // That is fully transparent, so SRC_ATOP leaves the image unchanged.
        scaleImageView.setColorFilter(Color.argb(Math.round(Color.alpha(tintColor) * tintAlpha), Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor)), PorterDuff.Mode.SRC_ATOP);
        if (this.group.singleMode) {
            WorkSpaceActivity workSpaceActivity = this.activity;
            // The mask flag is read before selectedElementType is overwritten with MASK below, so
            // it reflects the previous selection.
            boolean z = workSpaceActivity.selectedElementType == ElementType.MASK;
            WorkSpaceActivity.updateBottomPanel(workSpaceActivity, 0, z, false, 28);
            WorkSpaceActivity.updateTopPanel(this.activity, -1, false, 6);
            // The selected position records this task's slot index.
            ImageFileUtils.selectedPosition = this.group.index;
            this.activity.clearSelection();
            this.activity.hideControls();
            BottomPanelAdapter bottomPanelAdapter = this.activity.bottomPanelAdapter;
            bottomPanelAdapter.setSelectedPosition(0);
            WorkSpaceActivity workSpaceActivity2 = this.activity;
            workSpaceActivity2.selectedElementType = ElementType.MASK;
            // The image view must be stored before the border copies its layout params, because
            // those params are read back through selectedImageView.
            workSpaceActivity2.selectedImageView = this.view;
            ((RelativeLayout) workSpaceActivity2.findCachedView(ViewIds.selectedBorder)).setLayoutParams(this.activity.selectedImageView.getLayoutParams());
            ((RelativeLayout) this.activity.findCachedView(ViewIds.selectedBorder)).setVisibility(0);
            ColorListAdapter2 tintAdapter = this.activity.tintAdapter;
            if (tintAdapter != null) {
                ScaleImageView scaleImageView2 = this.activity.selectedImageView;
                // The list position for the view's tint color name is scrolled to in a posted
                // runnable, so the scroll runs later on the view's message queue rather than
                // inside this click.
                int f = tintAdapter.selectColor(scaleImageView2.getTintColorName());
                RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(ViewIds.recyclerViewTextTints);
                recyclerView.post(new TintScrollRunnable(f, 2, this.activity));
            }
            WorkSpaceActivity workSpaceActivity3 = this.activity;
            ScaleImageView scaleImageView3 = workSpaceActivity3.selectedImageView;
            WorkSpaceActivity.selectImage(workSpaceActivity3, scaleImageView3);
            return;
        }
        ArrayList<String> arrayList2 = this.group.pathsList;
        if (arrayList2 != null) {
            // Removing the head leaves the next path to load at index 0.
            arrayList2.remove(0);
            if (arrayList2.size() > 0) {
                // pick the first free slot for the next image
                int size = ImageFileUtils.pendingFiles.size();
                int emptyIndex = -1;
                // emptyIndex stays -1 when no pending file is an empty string, and that -1 is then
                // used as the selected position and the next task's slot.
                for (int i = 0; i < size; i++) {
                    if ("".equals(ImageFileUtils.pendingFiles.get(i))) {
                        emptyIndex = i;
                        break;
                    }
                }
                ImageFileUtils.selectedPosition = emptyIndex;
                String str = (String) arrayList2.get(0);
                // The same list object is passed on, so later removals shrink the list seen here.
                this.activity.new LoadImageTask(emptyIndex, str, this.group.pathsList, false).execute(new Void[0]);
                return;
            }
            // Last path done: loading stops, no slot is selected and this view becomes the
            // selected image.
            this.activity.setLoading(false);
            ImageFileUtils.selectedPosition = -1;
            WorkSpaceActivity.selectImage(this.activity, this.view);
            return;
        }
        // With no paths list there is no chain to continue, so only loading is switched off.
        this.activity.setLoading(false);
    }
    public final ScaleImageView view;
    public final WorkSpaceActivity.LoadImageTask group;
    public final WorkSpaceActivity activity;
}
