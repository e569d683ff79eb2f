package unnamed

import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment

/** A sticker was just saved: the saved-stickers page shows it from the top of its list. */
class FragmentTask(val mode: Int, val fragment: DownloadedStickersFragment) : Runnable {
    override fun run() {
        fragment.loadStickers()
        fragment.scrollToTop()
    }
}
