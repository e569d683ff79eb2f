/*
 * Click listener whose action depends on mode. Mode 0 forwards a template list item click to its
 * adapter's listener. Mode 1 starts a purchase through the given BillingProcessor. Any other value
 * clears the palette color text field and dismisses the color picker dialog if it is showing. Each
 * mode acts only when the shared click debounce lets the click through.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.anjlab.android.iab.v3.BillingProcessor;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity;

public final class MultiModeClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * first and second hold the holder and adapter, the activity and billing processor, or the
     * binding and palette activity, in that order per mode. A mismatch throws ClassCastException
     * on click.
     */
    public final Object first;
    public final Object second;

    public MultiModeClickListener(Object obj, int i, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        // z starts true and is cleared only when the debounce rejects the click.
        boolean z = true;
        int i = this.mode;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                TemplateListAdapter.Covers3x4ViewHolder holder = (TemplateListAdapter.Covers3x4ViewHolder) obj2;
                TemplateListAdapter adapter = (TemplateListAdapter) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // All modes share Constants.lastClickTime, so a click within 600 ms of any
                // accepted click is dropped, even across screens. For example, after an accepted
                // click at 10000 ms, a click at 10500 is ignored and one at 10600 passes.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    // elapsedRealtime is read a second time here, so the stored time can be
                    // slightly later than the one just compared.
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    z = false;
                }
                // A -1 from holder.getBindingAdapterPosition() skips the callback.
                if (z && holder.getBindingAdapterPosition() != -1) {
                    AdapterView.OnItemClickListener onItemClickListener = adapter.onItemClickListener;
                    // Throws if the adapter has no listener set when a click passes the debounce.
                    Intrinsics.checkNotNull(onItemClickListener);
                    // The parent is passed as null, and the item id is the adapter's id for the
                    // position.
                    onItemClickListener.onItemClick(null, view, holder.getBindingAdapterPosition(), adapter.getItemId(holder.getBindingAdapterPosition()));
                    return;
                }
                return;
            case 1:
                // this0 is the BillingBaseActivity whose purchaseSku starts the purchase.
                BillingBaseActivity this0 = (BillingBaseActivity) obj2;
                BillingProcessor billingProcessor = (BillingProcessor) obj;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(billingProcessor, "$billingProcessor");
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    z = false;
                }
                if (z) {
                    // Buys whatever Constants.productId holds at click time.
                    this0.purchaseSku(billingProcessor, Constants.productId);
                    return;
                }
                return;
            default:
                ColorPickerBinding mParentBinding = (ColorPickerBinding) obj2;
                ColorPaletteActivity this0x = (ColorPaletteActivity) obj;
                int i3 = ColorPaletteActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(mParentBinding, "$mParentBinding");
                Intrinsics.checkNotNullParameter(this0x, "this$0");
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
                    Constants.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    z = false;
                }
                if (z) {
                    // The text field is cleared before the dialog check, so it is emptied even
                    // when no dialog is showing.
                    mParentBinding.rectangularHSL.mBinding.editTextPaletteColor.setText("");
                    Dialog dialog = this0x.getColorPickerDialog();
                    // A null or hidden dialog is left alone. The getter is called again to get the
                    // dialog to dismiss.
                    if (dialog != null && dialog.isShowing()) {
                        BottomSheetDialog dialog2 = this0x.getColorPickerDialog();
                        Intrinsics.checkNotNull(dialog2);
                        dialog2.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
