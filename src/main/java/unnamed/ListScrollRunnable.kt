package unnamed

import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.LogosActivity
import com.dravorio.maker.instagram.post.main.SavedPreviewActivity

/**
 * Brings a screen's list back to its first row once new rows are laid out: mode 0 the colour
 * palettes (a palette was added on top), 3 the logos (a logo was added), any other mode the saved
 * posts. The host must be the activity of its mode, or the cast fails.
 */
class ListScrollRunnable(val host: BillingBaseActivity, val mode: Int) : Runnable {
    override fun run() {
        try {
            when (mode) {
                0 -> (host as ColorPaletteActivity).mBinding.recyclerViewColorPalette.scrollToPosition(0)
                3 -> (host as LogosActivity).binding.recyclerViewLogos.scrollToPosition(0)
                else -> (host as SavedPreviewActivity).binding.recyclerViewSavedCover.scrollToPosition(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
