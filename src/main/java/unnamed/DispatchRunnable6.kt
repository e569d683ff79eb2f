package unnamed

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity

/**
 * The app's jobs of DispatchRunnable6 (its library jobs are in DispatchRunnable6LibraryParts.java).
 * Mode 3 takes a FavoritesFragment, mode 6 a UserTabsFragment; a target of the wrong type fails at
 * the cast.
 */
class DispatchRunnable6(val mode: Int, val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            3 -> {
                // Back to the top of the favourites: the list, the scroll-to-top button and the
                // app bar, as the other lists do.
                val fragment = target as FavoritesFragment
                val binding = fragment.binding ?: return
                val activity = fragment.requireActivity() as MainActivity
                activity.getBinding().fab.hide()
                binding.recyclerViewCovers.scrollToPosition(0)
                ViewCompat.setElevation(activity.getBinding().appBarLayout, 0f)
                activity.getBinding().appBarLayout.setExpanded(true, true)
            }
            6 -> {
                // Builds the user page's tabs once its view exists: projects, favourites and
                // purchases, in the order scrollCurrentTabToTop expects, with their titles on the
                // home screen's user tab row.
                val fragment = target as UserTabsFragment
                if (!fragment.isAdded || fragment.view == null) return
                val adapter = fragment.TabsPagerAdapter(fragment.childFragmentManager)
                adapter.fragmentList.add(DraftsFragment())
                adapter.fragmentList.add(FavoritesFragment().apply { arguments = Bundle() })
                adapter.fragmentList.add(PurchasesFragment().apply { arguments = Bundle() })
                fragment.pagerAdapter = adapter
                val viewPager = fragment.binding.viewPager
                viewPager.adapter = adapter
                viewPager.offscreenPageLimit = adapter.fragmentList.size
                viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        fragment.reloadTabData()
                    }
                })
                (fragment.requireActivity() as MainActivity).getBinding().tabLayoutMainUser.setupWithViewPager(viewPager)
                fragment.updateTabTitles()
            }
        }
    }
}
