package unnamed

import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * num selects the action. (Nums 0 and 1, appcompat and library result-queue internals, are in
 * DispatchRunnable8LibraryParts.kt, left out of the build.)
 */
class DispatchRunnable8(val instance: Any?, val num: Int, val obj: Any?) :
    Runnable {
    override fun run() {
        // num selects the action; instance and obj are cast to that action's types.
        when (num) {
            else -> {
                val home = instance as StickersActivity?
                val bind = obj as ActivityStickersBinding?
                val flag = StickersActivity.Companion.DEFAULT_STATE
                // With a back stack, it refreshes the search fragment if present, otherwise only
                // the last fragment in the list.
                if (home!!.supportFragmentManager.backStackEntryCount > 0) {
                    if (home.searchFragment != null) {
                        home.searchFragment!!.showProgress()
                        if (home.searchFragment!!.hasActivity())
                            // Posted only while the fragment has an activity.
                            home.searchFragment!!.requireActivity().runOnUiThread(FragmentRunnable(3, home.searchFragment!!))
                    } else {
                        for (k in home.supportFragmentManager.fragments.size - 1 downTo 0) {
                            val fr = home.supportFragmentManager.fragments[k] as GraphicsListFragment
                            fr.refreshList()
                            if(fr.hasActivity())
                                fr.requireActivity().runOnUiThread(DispatchRunnable3(6, fr))
                            // Stops after the last fragment, so earlier ones are never refreshed.
                            break
                        }
                    }
                    return
                }

                if (home.searchFragment != null) {
                    home.searchFragment!!.showProgress()
                    if(home.searchFragment!!.hasActivity())
                        home.searchFragment!!.requireActivity().runOnUiThread(FragmentRunnable(3, home.searchFragment!!))
                } else {
                    if (home.pagerAdapter.fragments.size > 0)
                        // Only the current page is refreshed, and only when the pager has
                        // fragments.
                        home.refreshPage(bind!!.viewPager.currentItem, refreshAll = false, sizeChanged = true)
                }
            }
        }
    }
}
