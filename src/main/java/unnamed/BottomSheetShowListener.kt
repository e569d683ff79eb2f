/*
 * When a bottom sheet dialog is shown, finds its inner sheet view by the Material
 * design_bottom_sheet id, then sets J and calls E with STATE_EXPANDED on that view's
 * BottomSheetBehavior.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Throws if this listener is attached to any dialog other than a BottomSheetDialog.
        val d = dialog as BottomSheetDialog
        val bottomSheetInternal = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheetInternal as FrameLayout)
        behavior.J = true
        behavior.E(BottomSheetBehavior.STATE_EXPANDED)
    }
}
