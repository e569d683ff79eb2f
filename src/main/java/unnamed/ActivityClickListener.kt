package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Mode 1: the colour palette screen's "add palette" button on its empty page, the same action as
 * the menu's add item. Mode 2: the Settings notification row asks whether to allow notifications.
 * Any other mode: the stickers screen's "retry" on its offline snackbar loads the categories again.
 * The host must be the activity of its mode, or the cast fails.
 */
class ActivityClickListener(val mode: Int, val host: BillingBaseActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> DispatchRunnable11(8, host as ColorPaletteActivity).run()
            2 -> DispatchRunnable11(12, host as SettingsActivity).run()
            3 -> host.onBackPressedDispatcher.onBackPressed()
            else -> {
                val activity = host as StickersActivity
                activity.snackbar?.dismiss()
                activity.setupTabs()
            }
        }
    }
}
