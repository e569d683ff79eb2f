package unnamed

import com.dravorio.maker.instagram.post.fragments.ContentsFragment

/**
 * Commit callback after the special offer row was put at the top of the first category: the promo
 * row follows it when none is shown yet (updatePromoItem).
 */
class SpecialOfferCommitCallback(private val fragment: ContentsFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.updatePromoItem()
    }
}
