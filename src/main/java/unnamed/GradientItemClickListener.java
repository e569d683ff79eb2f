/*
 * Handles a click on one gradient palette cell. It always reports the click to the adapter's item
 * listener. Unless the item is paid and app setup is not done, it also moves the selection to the
 * clicked item and redraws the list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.model.GradientItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GradientItemClickListener implements View.OnClickListener {

	public final int position;
	public final GradientPaletteAdapter gradientAdapter;

	public GradientItemClickListener(GradientPaletteAdapter adapter, int position) {
		this.gradientAdapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		var position = this.position;
		var adapter = this.gradientAdapter;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		ArrayList<GradientItem> gradientItems = adapter.items;
		var item = gradientItems.get(position);
		// Paid items report -2 so the host can offer a purchase instead of selecting.
		if (item.isPaid() == 1 && !MyApplication.Companion.getInstance().isSetupDone()) {
			AdapterView.OnItemClickListener itemClickListener2 = adapter.itemClickListener;
			Intrinsics.checkNotNull(itemClickListener2);
			itemClickListener2.onItemClick(null, v, position, -2L);
		} else {
			AdapterView.OnItemClickListener listener = adapter.itemClickListener;
			Intrinsics.checkNotNull(listener);
			// The listener runs before the selection flags change, so it still sees the previous
			// selection. checkNotNull throws if no listener was set. The loop then clears every
			// item before marking position, which leaves exactly one item selected.
			listener.onItemClick(null, v, position, -1L);
			int size = gradientItems.size();
			int index = 0;
			while (index < size) {
				GradientItem item2 = gradientItems.get(index);
				index++;
				item2.setSelected(false);
			}
			gradientItems.get(position).setSelected(true);
			adapter.notifyDataSetChanged();
		}
	}

}
