/*
 * Serves as the click listener for two adapters, with kind set by which constructor ran: 0 for a
 * palette colour, 1 for a list item. Every click first passes a shared 600 ms throttle on
 * Constants.lastClickTime. A palette click then asks the adapter's listener to delete the colour
 * when its palette id equals selectedPaletteId and to edit it otherwise, while an item click is
 * forwarded to the adapter's onItemClickListener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.Adapter target;
    public final int kind; // 1 for ItemAdapter, 0 for PaletteColorAdapter

    public DispatchingClickListener(int position, ItemAdapter itemAdapter) {
        this.kind = 1;
        this.position = position;
        this.target = itemAdapter;
    }

    public DispatchingClickListener(PaletteColorAdapter paletteColorAdapter, int position) {
        this.kind = 0;
        this.target = paletteColorAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Both branches read and write the same Constants.lastClickTime, so a click in either
        // adapter blocks clicks in the other for 600 ms.
        if (this.kind == 0) {
            PaletteColorAdapter adapter = (PaletteColorAdapter) this.target;
            int i = this.position;
            boolean clickAllowed;

            Intrinsics.checkNotNullParameter(adapter, "this$0");
            // Ignore clicks that come within 600 ms of the previous one
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                // elapsedRealtime is read again here, so the stored time may be slightly later
                // than the one just compared.
                Constants.lastClickTime = SystemClock.elapsedRealtime();

                clickAllowed = true;
            } else {
                clickAllowed = false;
            }
            // lastClickTime was already updated, so an allowed click with no listener still starts
            // a new 600 ms window.
            if (clickAllowed && adapter.getListener() != null) {
                // i must be a valid index into getColors(), or get throws.
                if (adapter.selectedPaletteId == adapter.getColors().get(i).getPaletteId()) {
                    PaletteColorAdapter.OnColorActionListener onColorActionListener = adapter.getListener();
                    Intrinsics.checkNotNull(onColorActionListener);
                    onColorActionListener.onColorDelete(i);
                } else {
                    PaletteColorAdapter.OnColorActionListener onColorActionListener = adapter.getListener();
                    Intrinsics.checkNotNull(onColorActionListener);
                    onColorActionListener.onColorEdit(i);
                }
            }
        } else {
            int itemPosition = this.position;
            ItemAdapter itemAdapter = (ItemAdapter) this.target;
            boolean clickAllowed;


            Intrinsics.checkNotNullParameter(itemAdapter, "$this_run");
            // Ignore clicks that come within 600 ms of the previous one
            if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                Constants.lastClickTime = SystemClock.elapsedRealtime();
                clickAllowed = true;
            } else {
                clickAllowed = false;
            }

            // A position of -1 is skipped only after the throttle has updated lastClickTime, so it
            // still blocks clicks for the next 600 ms.
            if (clickAllowed && itemPosition != -1) {
                AdapterView.OnItemClickListener onItemClickListener = itemAdapter.onItemClickListener;
                // Throws NullPointerException when no onItemClickListener has been set, so one
                // must be set before clicks arrive.
                Intrinsics.checkNotNull(onItemClickListener);

                // The AdapterView argument is null, so the listener must not use it; the id comes
                // from the adapter's getItemId for the same position.
                onItemClickListener.onItemClick(null, v, itemPosition, itemAdapter.getItemId(itemPosition));
            }
        }
    }
}
