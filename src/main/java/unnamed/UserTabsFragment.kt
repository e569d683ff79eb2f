/*
 * Shows the user's tabs in a custom view pager and passes calls from the host activity on to
 * whichever tab fragment is current. The view is inflated by hand into a UserTabsBinding.
 * onViewCreated queues a task 1.5 s later, and onResume relabels the activity's tab layout. The
 * tab fragments sit in TabsPagerAdapter.fragmentList in pager order, and scrollCurrentTabToTop,
 * reloadTabData and refreshTabData read from it. These tab methods catch and log every exception
 * instead of passing it on.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.views.CustomViewPager
import unnamed.ViewIds as IdResources

class UserTabsFragment : BaseDialogFragment() {
    /**
     * Set only in onCreateView, so a read before that throws, and the tab methods' catch blocks
     * absorb the error.
     */
    lateinit var binding: UserTabsBinding
    /**
     * Stays null until something assigns it, and while it is null or empty the tab methods do
     * nothing.
     */
    var pagerAdapter: TabsPagerAdapter? = null

    /**
     * Emptied through clearCache each time the view is destroyed.
     */
    val fragmentCache: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()

    override fun clearCache() {
        fragmentCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_user, container, false)
        // The root is cast directly, so a layout whose root is not a LinearLayoutCompat throws
        // ClassCastException.
        val root = view as LinearLayoutCompat
        val viewPagerId = IdResources.viewPagerUser
        val viewPager = ViewBindings.findChildViewById(view, viewPagerId) as CustomViewPager?
        if (viewPager == null) {
            val resourceName = view.resources.getResourceName(viewPagerId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = UserTabsBinding(root, root, viewPager)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the labels are set again each time the fragment returns.
        updateTabTitles()
    }

    fun updateTabTitles() {
        try {
            // The cast fails unless the host is MainActivity, and then the catch logs it and
            // leaves the titles unchanged.
            val activity: MainActivity = requireActivity() as MainActivity
            val tabLayout: TabLayout? = activity.getBinding().tabLayoutMainUser
            if (tabLayout != null) {
                // Tabs are addressed by a fixed index: 0 gets the projects title, 1 favorites and
                // 2 purchases. A layout with fewer tabs skips the missing ones.
                if (tabLayout.getTabAt(0) != null) {
                    tabLayout.getTabAt(0)!!.setText(
                        MyApplication.instance.appContext!!.getString(
                            StringResources.title_my_projects
                        )
                    )
                }

                if (tabLayout.getTabAt(1) != null) {
                    tabLayout.getTabAt(1)!!.setText(
                        MyApplication.instance.appContext!!.getString(
                            StringResources.label_favorites
                        )
                    )
                }

                if (tabLayout.getTabAt(2) != null) {
                    tabLayout.getTabAt(2)!!.setText(
                        MyApplication.instance.appContext!!.getString(
                            StringResources.label_purchases
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scrollCurrentTabToTop() {
        try {
            if (pagerAdapter != null && pagerAdapter!!.fragmentList.size > 0) {
                // The casts assume fragmentList holds the drafts, favorites and purchases
                // fragments at 0, 1 and 2. Any other order throws ClassCastException, which is
                // logged, and a current item of 3 or more does nothing.
                when (binding.viewPager.getCurrentItem()) {
                    0 -> {
                        val draftsFragment = pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as DraftsFragment
                        // hasActivity guards requireActivity, which would throw if the fragment
                        // were detached.
                        if (draftsFragment.hasActivity()) {
                            draftsFragment.requireActivity().runOnUiThread(DelayedViewTask(5, draftsFragment))
                        }
                    }

                    1 -> {
                        val favoritesFragment = pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as FavoritesFragment
                        // Posting to the list queues the task on the UI thread, and a null binding
                        // throws and is logged.
                        favoritesFragment.binding!!.recyclerViewCovers.post(DispatchRunnable6(3, favoritesFragment))
                    }

                    2 -> {
                        val purchasesFragment = pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as PurchasesFragment
                        purchasesFragment.mBinding!!.recyclerViewPurchases.post(DispatchRunnable9(4, purchasesFragment))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reloadTabData() {
        try {
            if (pagerAdapter != null && pagerAdapter!!.fragmentList.size > 0) {
                // This branch picks the fragment by its runtime type, not by index, so the order
                // of the list does not matter here. Each type gets an app-bar update and then a
                // state update.
                if (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] is DraftsFragment) {
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as DraftsFragment).expandAppBar()
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as DraftsFragment).updateLoadingState()
                } else if (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] is FavoritesFragment) {
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as FavoritesFragment).updateAppBarElevation()
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as FavoritesFragment).updateFabVisibility()
                } else if (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] is PurchasesFragment) {
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as PurchasesFragment).updateAppBarElevation()
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as PurchasesFragment).updateTabSelection()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshTabData() {
        try {
            if (pagerAdapter != null && pagerAdapter!!.fragmentList.size > 0) {
                // Makes exactly the same calls as reloadTabData for each tab type.
                if (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] is DraftsFragment) {
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as DraftsFragment).expandAppBar()
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as DraftsFragment).updateLoadingState()
                } else if (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] is FavoritesFragment) {
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as FavoritesFragment).updateAppBarElevation()
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as FavoritesFragment).updateFabVisibility()
                } else if (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] is PurchasesFragment) {
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as PurchasesFragment).updateAppBarElevation()
                    (pagerAdapter!!.fragmentList[binding.viewPager.getCurrentItem()] as PurchasesFragment).updateTabSelection()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Handler() binds to the looper of the calling thread, here the main one, and runs the
            // task 1500 ms later.
            Handler().postDelayed(DispatchRunnable6(6, this), 1500L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * fm must not be null, or the !! throws. The pages are exactly the entries of fragmentList, so
     * getCount and getItem follow the list as it fills.
     */
    inner class TabsPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        val fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()

        override fun getItem(i: Int): Fragment {
            // FragmentPagerAdapter calls this only when no fragment with the page's tag exists
            // yet.
            return fragmentList[i]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        // A tab that the fragment manager restored after a recreation replaces its stored instance.
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragmentList[position] = it as Fragment }
    }

    companion object {
        /**
         * Index 0, which the tab methods treat as the drafts tab.
         */
        const val INITIAL_TAB: Int = 0
    }
}
