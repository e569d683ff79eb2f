/*
 * Handles a tap on one bottom-panel item. It first debounces the tap, then sends enabled taps to
 * the adapter's item-click listener, and then updates adapter state by comparing the tapped item's
 * name with localized string resources. Items named by the done, close or crop labels leave the
 * selected position as it was. Align and position items step their icon through three drawables
 * and redraw that row. The index is captured when the listener is created, so it assumes the items
 * list still has that entry at that index.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.model.BottomPanelItem;

import java.util.ArrayList;

public final class BottomPanelClickListener implements View.OnClickListener {
    public final BottomPanelAdapter adapter;
    public final int position;
    public final BottomPanelAdapter.ViewHolder viewHolder;

    public BottomPanelClickListener(int i, BottomPanelAdapter.ViewHolder viewHolder, BottomPanelAdapter bottomPanelAdapter) {
        this.viewHolder = viewHolder;
        this.adapter = bottomPanelAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        BottomPanelAdapter.ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$itemViewHolder");
        BottomPanelAdapter bottomPanelAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(bottomPanelAdapter, "this$0");
        // Ignore clicks that come within 600 ms of the previous one.
        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
            return;
        }
        // The timestamp lives in Constants, so the 600 ms window is shared by every listener that
        // uses it, not just this item.
        Constants.lastClickTime = SystemClock.elapsedRealtime();
        // A disabled icon swallows the tap completely, but the debounce timestamp has already been
        // reset.
        if (((AppCompatImageView) viewHolder.getBinding().icon).isEnabled()) {
            AdapterView.OnItemClickListener onItemClickListener = bottomPanelAdapter.getOnItemClickListener();
            // This throws if the adapter has no item-click listener, so one must be set before an
            // enabled item is tapped.
            Intrinsics.checkNotNull(onItemClickListener);
            // The parent view is passed as null, and the position is used for both the position
            // and the id arguments.
            onItemClickListener.onItemClick(null, view, i, i);
            ArrayList<BottomPanelItem> arrayList = bottomPanelAdapter.getItems();
            String name = arrayList.get(i).getName();
            MyApplication myApplication = MyApplication.instance;
            // Each name is checked against a string fetched from the application context at click
            // time, so item names must be stored as those same localized strings.
            Context context = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(context);
            if (!Intrinsics.areEqual(name, context.getString(StringResources.label_done))) {
                String name2 = arrayList.get(i).getName();
                Context context2 = MyApplication.instance.getAppContext();
                Intrinsics.checkNotNull(context2);
                if (!Intrinsics.areEqual(name2, context2.getString(StringResources.label_close))) {
                    String name3 = arrayList.get(i).getName();
                    Context context3 = MyApplication.instance.getAppContext();
                    Intrinsics.checkNotNull(context3);
                    // Selection moves to this item only when its name matches none of label_done,
                    // label_close and label_crop.
                    if (!Intrinsics.areEqual(name3, context3.getString(StringResources.label_crop))) {
                        bottomPanelAdapter.setSelectedPosition(i);
                    }
                }
            }
            String name4 = arrayList.get(i).getName();
            Context context4 = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(context4);
            // The align icon goes left to center, center to right, and right back to left. An icon
            // outside this set is left as it is, but the row is still redrawn.
            if (Intrinsics.areEqual(name4, context4.getString(StringResources.option_align))) {
                int resId = arrayList.get(i).getResId();
                if (resId == DrawableIds.selector_align_left) {
                    arrayList.get(i).setResId(DrawableIds.selector_align_center);
                } else if (resId == DrawableIds.selector_align_center) {
                    arrayList.get(i).setResId(DrawableIds.selector_align_right);
                } else if (resId == DrawableIds.selector_align_right) {
                    arrayList.get(i).setResId(DrawableIds.selector_align_left);
                }
                // notifyItemChanged rebinds only this row, which shows the new icon.
                bottomPanelAdapter.notifyItemChanged(i);
            }
            String name5 = arrayList.get(i).getName();
            Context context5 = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(context5);
            // The border icon goes in to center, center to out, and out back to in, with the same
            // redraw as the align case.
            if (Intrinsics.areEqual(name5, context5.getString(StringResources.label_position))) {
                int resId2 = arrayList.get(i).getResId();
                if (resId2 == DrawableIds.ic_border_in_selected) {
                    arrayList.get(i).setResId(DrawableIds.ic_border_center_selected);
                } else if (resId2 == DrawableIds.ic_border_center_selected) {
                    arrayList.get(i).setResId(DrawableIds.ic_border_out_selected);
                } else if (resId2 == DrawableIds.ic_border_out_selected) {
                    arrayList.get(i).setResId(DrawableIds.ic_border_in_selected);
                }
                bottomPanelAdapter.notifyItemChanged(i);
            }
        }
    }
}
