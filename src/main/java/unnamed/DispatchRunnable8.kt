/*
 * Refreshes whichever sticker list a StickersActivity is showing. Every num value reaches the same
 * else branch, so num does not change what runs. The search fragment always comes first: it shows
 * progress and, once added, posts FragmentRunnable 3 to its activity's UI thread. Without a search
 * fragment, the topmost back-stack GraphicsListFragment is refreshed if there are back-stack
 * entries, and the pager's current page otherwise.
 */
package unnamed

import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * num selects the action. (Nums 0 and 1, appcompat and library result-queue internals, are in
 * DispatchRunnable8LibraryParts.kt, left out of the build.)
 */
class DispatchRunnable8(val instance: Any?, val num: Int, val obj: Any?) :
    Runnable {
    override fun run() {
        when (num) {
            else -> {
                // instance must be a non-null StickersActivity, or the !! on the next line throws.
                val home = instance as StickersActivity?
                val bind = obj as ActivityStickersBinding?
                if (home!!.supportFragmentManager.backStackEntryCount > 0) {
                    if (home.searchFragment != null) {
                        home.searchFragment!!.showProgress()
                        if (home.searchFragment!!.isFragmentAdded())
                            home.searchFragment!!.requireActivity().runOnUiThread(FragmentRunnable(3, home.searchFragment!!))
                    } else {
                        // Only the last fragment is refreshed (the cast fails for any other kind).
                        val fragments = home.supportFragmentManager.fragments
                        if (fragments.isNotEmpty()) {
                            val fr = fragments[fragments.size - 1] as GraphicsListFragment
                            fr.refreshList()
                            if (fr.isFragmentAdded())
                                fr.requireActivity().runOnUiThread(DispatchRunnable3(6, fr))
                        }
                    }
                    return
                }

                // No back stack: the same search-fragment check as above, with the current pager
                // page as the fallback.
                if (home.searchFragment != null) {
                    home.searchFragment!!.showProgress()
                    if(home.searchFragment!!.isFragmentAdded())
                        home.searchFragment!!.requireActivity().runOnUiThread(FragmentRunnable(3, home.searchFragment!!))
                } else {
                    // Skipped when the adapter holds no fragments. bind must be non-null here, or
                    // the !! throws.
                    if (home.mCustomPagerAdapter.fragments.size > 0)
                        home.refreshPage(bind!!.viewPagerStickers.currentItem, false, true)
                }
            }
        }
    }
}
