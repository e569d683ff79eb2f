/*
 * Click handler for one bottom-panel row. It debounces taps against a static last-click time
 * shared by every user of Constants, forwards accepted clicks to the adapter's item click
 * listener, and then updates the item. Items other than the done, close and crop entries become
 * the selected position. The align and position items cycle their icon through three drawables on
 * each click and refresh that row. Item names are compared with localized strings read from
 * MyApplication.instance's context, which must be non-null or checkNotNull throws.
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

public final class BottomPanelClickListener2 implements View.OnClickListener {
    public final BottomPanelAdapter adapter;
    public final BottomPanelAdapter.ViewHolder itemViewHolder;
    /**
     * Adapter position captured when the listener was created; it is forwarded as both the
     * position and the row id.
     */
    public final int position;

    public BottomPanelClickListener2(int i, BottomPanelAdapter.ViewHolder viewHolder, BottomPanelAdapter bottomPanelAdapter) {
        this.itemViewHolder = viewHolder;
        this.adapter = bottomPanelAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int allowed;
        int position = this.position;
        BottomPanelAdapter.ViewHolder viewHolder = this.itemViewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$itemViewHolder");
        BottomPanelAdapter bottomPanelAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(bottomPanelAdapter, "this$0");
        // ignore clicks that follow the previous one within 600 ms
        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
            allowed = 0;
        } else {
            // Only accepted clicks move the timestamp, so the 600 ms window counts from the last
            // accepted click, not from the last tap.
            Constants.lastClickTime = SystemClock.elapsedRealtime();
            allowed = 1;
        }
        // A click on a disabled icon is dropped even after passing the debounce, and it has
        // already reset the shared timestamp.
        if (allowed != 0 && ((AppCompatImageView) viewHolder.getBinding().icon).isEnabled()) {
            AdapterView.OnItemClickListener onItemClickListener = bottomPanelAdapter.getOnItemClickListener();
            // The adapter must have an item click listener set, or checkNotNull throws.
            Intrinsics.checkNotNull(onItemClickListener);
            // No AdapterView is available here, so null is passed in its place and the position
            // doubles as the row id.
            onItemClickListener.onItemClick((AdapterView) null, view, position, (long) position);
            ArrayList<BottomPanelItem> items = bottomPanelAdapter.getItems();
            String name = items.get(position).getName();
            MyApplication myApplication = MyApplication.instance;
            Context context = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(context);
            // Any item whose name is not done, close or crop becomes the selected position.
            if (!Intrinsics.areEqual(name, context.getString(StringResources.label_done))) {
                String name2 = items.get(position).getName();
                Context context2 = MyApplication.instance.getAppContext();
                Intrinsics.checkNotNull(context2);
                if (!Intrinsics.areEqual(name2, context2.getString(StringResources.label_close))) {
                    String name3 = items.get(position).getName();
                    Context context3 = MyApplication.instance.getAppContext();
                    Intrinsics.checkNotNull(context3);
                    if (!Intrinsics.areEqual(name3, context3.getString(StringResources.label_crop))) {
                        bottomPanelAdapter.setSelectedPosition(position);
                    }
                }
            }
            String alignName = items.get(position).getName();
            Context alignContext = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(alignContext);
            // Align cycles left, center, right, then back to left. An icon outside those three
            // leaves resId unchanged, but the row is still refreshed.
            if (Intrinsics.areEqual(alignName, alignContext.getString(StringResources.option_align))) {
                int resId = items.get(position).getResId();
                if (resId == DrawableIds.selector_align_left) {
                    items.get(position).setResId(DrawableIds.selector_align_center);
                } else if (resId == DrawableIds.selector_align_center) {
                    items.get(position).setResId(DrawableIds.selector_align_right);
                } else if (resId == DrawableIds.selector_align_right) {
                    items.get(position).setResId(DrawableIds.selector_align_left);
                }
                bottomPanelAdapter.notifyItemChanged(position);
            }
            String positionName = items.get(position).getName();
            Context positionContext = MyApplication.instance.getAppContext();
            Intrinsics.checkNotNull(positionContext);
            // Position cycles border in, center, out, then back to in, with the same refresh rule.
            if (Intrinsics.areEqual(positionName, positionContext.getString(StringResources.label_position))) {
                int resId2 = items.get(position).getResId();
                if (resId2 == DrawableIds.ic_border_in_selected) {
                    items.get(position).setResId(DrawableIds.ic_border_center_selected);
                } else if (resId2 == DrawableIds.ic_border_center_selected) {
                    items.get(position).setResId(DrawableIds.ic_border_out_selected);
                } else if (resId2 == DrawableIds.ic_border_out_selected) {
                    items.get(position).setResId(DrawableIds.ic_border_in_selected);
                }
                bottomPanelAdapter.notifyItemChanged(position);
            }
        }
    }
}
