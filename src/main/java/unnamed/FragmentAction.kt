package unnamed

import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment

/** The saved-stickers page came into view: its list is read again from the database. */
class FragmentAction(val mode: Int, val fragment: DownloadedStickersFragment) : Runnable {
    override fun run() {
        fragment.loadStickers()
    }
}
