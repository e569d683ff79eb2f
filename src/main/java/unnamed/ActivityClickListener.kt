package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.LogosActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Mode 1: the "add" button on an empty page, the same action as the menu's add item (the colour
 * palette screen's add palette, My logos' add logo). Mode 2: the Settings notification row asks
 * whether to allow notifications.
 * Any other mode: the stickers screen's "retry" on its offline snackbar loads the categories again.
 * The host must be the activity of its mode, or the cast fails.
 */
class ActivityClickListener(val mode: Int, val host: BillingBaseActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> if (host is LogosActivity) host.openImagePicker()
                else DispatchRunnable11(8, host as ColorPaletteActivity).run()
            2 -> DispatchRunnable11(12, host as SettingsActivity).run()
            else -> {
                val activity = host as StickersActivity
                activity.snackbar?.dismiss()
                activity.setupTabs()
            }
        }
    }
}
