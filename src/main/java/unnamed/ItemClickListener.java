/*
 * Click listener for a template list row that debounces taps and passes accepted ones to the
 * adapter's AdapterView.OnItemClickListener, together with the row's position and item id. The 600
 * ms window is measured against Constants.lastClickTime, which other click handlers also update.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final TemplateListAdapter.CoversTwoViewHolder holder;
    public final TemplateListAdapter adapter;

    public ItemClickListener(TemplateListAdapter.CoversTwoViewHolder coversTwoViewHolder,
                             TemplateListAdapter templateListAdapter) {
        this.holder = coversTwoViewHolder;
        this.adapter = templateListAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        TemplateListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        // Example: after an accepted click at 1000 ms, a tap at 1500 ms gives 500 < 600 and is
        // dropped without moving the timestamp; a tap at 1700 ms passes and becomes the new
        // reference.
        boolean clickAllowed = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
        if (clickAllowed) {
            Constants.lastClickTime = SystemClock.elapsedRealtime();
        }
        // When the holder has no position (-1) the click is ignored; the item id is the adapter's
        // for that position.
        if (!clickAllowed || holder.getBindingAdapterPosition() == -1) {
            return;
        }
        AdapterView.OnItemClickListener listener =
                adapter.onItemClickListener;
        Intrinsics.checkNotNull(listener);
        // No parent AdapterView exists, so null is passed; checkNotNull above throws if the
        // adapter has no listener.
        listener.onItemClick(null, view, holder.getBindingAdapterPosition(), adapter.getItemId(holder.getBindingAdapterPosition()));
    }
}
