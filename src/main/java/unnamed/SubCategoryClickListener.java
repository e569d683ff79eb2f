package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click on a row of the workspace's sub-category panel (bound by BindingTask): the row becomes the
 * selected one and the adapter's item click listener is told its position. Taps within 600 ms of
 * the last accepted click anywhere are dropped, as in the app's other lists.
 */
public final class SubCategoryClickListener implements View.OnClickListener {
    public final int position;
    public final SubCategoryAdapter.SubCatViewHolder holder;
    public final SubCategoryAdapter adapter;

    public SubCategoryClickListener(int position, SubCategoryAdapter.SubCatViewHolder holder, SubCategoryAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) {
            return;
        }
        Constants.lastClickTime = SystemClock.elapsedRealtime();
        adapter.selectItem(position);
        AdapterView.OnItemClickListener listener = adapter.getItemClickListener();
        if (listener != null) {
            listener.onItemClick(null, view, position, adapter.getItemId(position));
        }
    }
}
