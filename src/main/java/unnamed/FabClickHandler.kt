package unnamed

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity

/**
 * The palette chooser's floating button opens the colour palettes screen, where palettes are made
 * and edited. Taps within 600 ms of the last accepted click (shared through Constants) are dropped.
 */
class FabClickHandler(val view: View, val mode: Int, val activity: ColorPaletteDisplayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600) return
        Constants.lastClickTime = SystemClock.elapsedRealtime()
        activity.startActivity(Intent(activity.getActivity(), ColorPaletteActivity::class.java))
    }
}
