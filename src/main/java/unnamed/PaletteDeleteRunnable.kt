package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity

/**
 * Runs after a palette was deleted and the others renumbered: the remaining rows are bound again
 * (their move buttons depend on their position) and the empty message shows when none is left.
 */
class PaletteDeleteRunnable(
    private val adapter: PaletteListAdapter,
    private val activity: ColorPaletteActivity,
    private val binding: ColorPaletteBinding
) : Runnable {

    override fun run() {
        adapter.notifyItemRangeChanged(0, activity.paletteItems.size)
        binding.layoutPaletteEmpty.visibility = if (activity.paletteItems.isEmpty()) View.VISIBLE else View.GONE
    }
}
