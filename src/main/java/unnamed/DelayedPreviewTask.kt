package unnamed

import com.dravorio.maker.instagram.post.fragments.FavoritesFragment

/**
 * Removes one row (an ad or promo placeholder) from the favourites list once the full version is
 * active. The rows are posted from the end of the list backwards, so the indexes still waiting stay
 * valid.
 */
class DelayedPreviewTask(private val index: Int, private val fragment: FavoritesFragment) : Runnable {
    override fun run() {
        if (index >= 0 && index < fragment.items.size) {
            fragment.items.removeAt(index)
            fragment.adapter?.notifyItemRemoved(index)
        }
    }
}
