package unnamed

import com.dravorio.maker.instagram.post.main.StickersActivity

class DispatchRunnable8(val instance: Any?, val num: Int, val obj: Any?) :
    Runnable {
    override fun run() {
        // num selects the action; instance and obj are cast to that action's types.
        when (num) {
            0 -> {
                val runnable = obj as Runnable?
                val listener = instance as androidx.appcompat.app.e.a
                try {
                    // a() runs after the runnable even when it throws.
                    runnable!!.run()
                } finally {
                    listener.a()
                }
            }
            1 -> {
                val requestHelper = instance as PendingResults?
                val query = obj as ValueProvider<*>?
                synchronized(requestHelper!!) {
                    if (requestHelper.results == null)
                        requestHelper.pending.add(query!!)
                    else
                        requestHelper.results!!.add(query!!.get())
                }
            }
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
                            home.searchFragment!!.activityOrThrow.runOnUiThread(FragmentRunnable(3, home.searchFragment!!))
                    } else {
                        for (k in home.supportFragmentManager.fragments.size - 1 downTo 0) {
                            val fr = home.supportFragmentManager.fragments[k] as GraphicsListFragment
                            fr.refreshList()
                            if(fr.hasActivity())
                                fr.activityOrThrow.runOnUiThread(FragmentDispatchRunnable(6, fr))
                            // Stops after the last fragment, so earlier ones are never refreshed.
                            break
                        }
                    }
                    return
                }

                if (home.searchFragment != null) {
                    home.searchFragment!!.showProgress()
                    if(home.searchFragment!!.hasActivity())
                        home.searchFragment!!.activityOrThrow.runOnUiThread(FragmentRunnable(3, home.searchFragment!!))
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
