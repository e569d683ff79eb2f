package unnamed

import android.os.SystemClock
import android.view.View

/**
 * A tap on a palette's add-colour slot: tells the adapter's listener that slot position was chosen.
 * Taps within 600 ms of the last accepted click are ignored.
 */
class AddPaletteClickListener(private val adapter: PaletteColorAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) return
        Constants.lastClickTime = SystemClock.elapsedRealtime()
        adapter.listener?.onColorSelected(position)
    }
}
