package unnamed;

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
        Preconditions.checkParameterNotNull("this$0", holder);
        TemplateListAdapter adapter = this.adapter;
        Preconditions.checkParameterNotNull("this$1", adapter);
        // Shares the static 600 ms debounce with other click handlers; a dropped click does not
        // refresh the timestamp.
        boolean clickAllowed = SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600;
        if (clickAllowed) {
            Constants.lastClickTime = SystemClock.elapsedRealtime();
        }
        // When c() returns -1 the click is ignored. The position comes from c() and the item id
        // from e().
        if (!clickAllowed || holder.c() == -1) {
            return;
        }
        AdapterView.OnItemClickListener listener =
                adapter.onItemClickListener;
        // A null listener throws here, so it must be set before clicks arrive. The parent argument
        // passed on is always null.
        Preconditions.checkNotNull(listener);
        listener.onItemClick(null, view, holder.c(), adapter.getItemId(holder.e()));
    }
}
