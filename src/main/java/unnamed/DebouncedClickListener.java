/*
 * Click listener for a draft cover item that forwards the holder's adapter position to the
 * adapter's PositionClickListener, dropping clicks that come too soon after the last accepted one.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {

    public final DraftTemplateAdapter adapter;

    public final DraftTemplateAdapter.CoverViewHolder coverHolder;

    public DebouncedClickListener(DraftTemplateAdapter draftTemplateAdapter, DraftTemplateAdapter.CoverViewHolder coverViewHolder) {
        this.adapter = draftTemplateAdapter;
        this.coverHolder = coverViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DraftTemplateAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DraftTemplateAdapter.CoverViewHolder holder = this.coverHolder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // Ignore clicks that come within 350 ms of the previous one
        if(SystemClock.elapsedRealtime() - Constants.lastClickTime >= 350) {
            // lastClickTime is static in Constants, so the window is shared with any other code
            // that reads or writes it rather than kept per view.
            Constants.lastClickTime = SystemClock.elapsedRealtime();
            DraftTemplateAdapter.PositionClickListener positionClickListener = this$0.getClickListener();
            if(positionClickListener != null) {
                // The position is passed unchecked; RecyclerView returns NO_POSITION when the
                // holder is no longer bound.
                positionClickListener.onPositionClicked(holder.getBindingAdapterPosition());
            }
        }
    }
}
