package unnamed

/**
 * A new word typed while the sticker search page is already open: the page searches again for it
 * from page 1.
 */
class TextRunnable(val fragment: StickerSearchFragment, val mode: Int, val text: String) : Runnable {
    override fun run() {
        fragment.mSearchText = text
        fragment.searchContents()
    }
}
