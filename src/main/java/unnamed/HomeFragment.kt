/*
 * Shows a horizontally paged set of category pages whose tabs sit in the hosting MainActivity's
 * TabLayout, not in this fragment's own layout. setupTabs builds the pages only once a cached
 * categories response is non-empty; until then it asks ContentViewModel to fetch the categories,
 * and the categories observer or the ACTION_CATEGORIES_UPDATED broadcast can lead to it being run
 * again. Page 0 is always a PopularFragment, and the later pages are ContentsFragments for the
 * active categories in a fixed order, with categoryIds mirroring that order. Page changes, tab
 * selections and the public refresh and scroll helpers all look up the current page and cast it by
 * position or type. onViewCreated registers the receiver and listeners, and onDestroyView removes
 * them, because the activity's TabLayout outlives this view.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentViewModel
import unnamed.Constants as AppConstants

class HomeFragment : BaseDialogFragment() {


    companion object {
        /**
         * Position of the popular page. setupTabs always adds PopularFragment first, and other
         * code casts page 0 to PopularFragment and every other page to ContentsFragment on the
         * strength of this.
         */
        const val POPULAR_TAB_INDEX = 0
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentHomeBinding
    /**
     * Null until setupTabs gets past the empty-categories check; each such run replaces it with a
     * fresh adapter.
     */
    var pagerAdapter: CategoryPagerAdapter? = null
    lateinit var mContentViewModel: ContentViewModel
    /**
     * Emptied by clearCache, which onDestroyView calls.
     */
    val cachedItems = mutableMapOf<Any, Any>()
    /**
     * Category ids in page order. Its size sets the offscreen page limit, and categoryReceiver
     * uses it to decide whether a rebuild is still needed.
     */
    val categoryIds = mutableListOf<Int>()
    /**
     * Kept so it can be removed from the activity's TabLayout before it is replaced and when the
     * view is destroyed.
     */
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Kept so it can be detached before a new mediator is attached and when the view is destroyed.
     */
    var tabMediator: TabLayoutMediator? = null

    /**
     * When a page becomes current, refreshes that page: index 0 is treated as PopularFragment and
     * any other index as ContentsFragment, so the cast holds only while setupTabs keeps that page
     * order.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pagerAdapter?.let { adapter ->
                val fragmentList = adapter.fragmentList
                val isPopular = position == POPULAR_TAB_INDEX
                if (isPopular) {
                    (fragmentList[position] as PopularFragment).updateAppBarElevation()
                    (pagerAdapter!!.fragmentList[position] as PopularFragment).updateTabVisibility()
                } else {
                    (fragmentList[position] as ContentsFragment).updateAppBarElevation()
                    (pagerAdapter!!.fragmentList[position] as ContentsFragment).updateFabVisibility()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        mBinding = FragmentHomeBinding.bind(view)
        // Scoped to the activity, so this fragment shares the same ContentViewModel with the
        // activity's other fragments and keeps it across view recreation.
        mContentViewModel = ViewModelProvider(requireActivity()).get(ContentViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroyView() {
        // isRefreshing records whether categoryReceiver is registered; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (isRefreshing) {
            requireContext().unregisterReceiver(categoryReceiver)
            isRefreshing = false
        }
        mBinding.viewPagerHome.unregisterOnPageChangeCallback(pageChangeCallback)
        // The TabLayout belongs to the activity, so the listener has to be removed explicitly or
        // it would keep referring to this fragment after its view is gone.
        tabSelectedListener?.let { (requireContext() as MainActivity).getBinding().tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        // Detaching stops the activity's tabs from following a pager whose view is being
        // destroyed.
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()

        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checking the flag keeps the receiver from being registered twice.
        if (!isRefreshing) {
            val filter = IntentFilter().apply {
                addAction(AppConstants.ACTION_CATEGORIES_UPDATED)
            }
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
            ContextCompat.registerReceiver(requireContext(), categoryReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            isRefreshing = true
        }

        setupTabs()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, in step
        // with the teardown in onDestroyView.
        mContentViewModel.categoriesResponse.observe(viewLifecycleOwner, CategoriesObserver(this))
    }

    override fun clearCache() {
        cachedItems.clear()
    }
    /**
     * Builds the pager from the cached categories. If the cached string is null or empty, it only
     * requests category data and returns, leaving any previous adapter untouched. Any exception in
     * the body is printed, and whatever was set up before the failure stays in place.
     */
    fun setupTabs() {
        try {
            if (MyApplication.instance.contentResponseData.getString("response_categories")
                    .isNullOrEmpty()
            ) {
                mContentViewModel.categoryData()
                return
            }
            // Cleared so a repeated run does not append duplicate ids.
            categoryIds.clear()

            pagerAdapter = CategoryPagerAdapter(requireContext() as MainActivity)
            pagerAdapter!!.apply {
                // The popular page is added whether or not any category is active.
                val popularCategoryId = AppConstants.POPULAR_CATEGORY_ID
                addFragment(PopularFragment().apply {
                    arguments = Bundle().apply {
                        putInt(
                            "categoryId",
                            popularCategoryId,
                        )
                    }
                })
                categoryIds.add(popularCategoryId)
                // Each active category adds one page and one id, in the fixed order 1 to 4. For
                // example, with only categories 2 and 4 active, the pages are [popular, 2, 4] and
                // categoryIds has size 3.
                MyApplication.instance.run {
                    if (isCategoryActive(AppConstants.CATEGORY_ID_1)) {
                        val category1Id = AppConstants.CATEGORY_ID_1
                        addFragment(ContentsFragment().apply {
                            arguments = Bundle().apply {
                                putInt(
                                    "categoryId",
                                    category1Id,
                                )
                            }
                        })
                        categoryIds.add(category1Id)
                    }
                    if (isCategoryActive(AppConstants.CATEGORY_ID_2)) {
                        val category2Id = AppConstants.CATEGORY_ID_2
                        addFragment(ContentsFragment().apply {
                            arguments = Bundle().apply { putInt("categoryId", category2Id) }
                        })
                        categoryIds.add(category2Id)
                    }
                    if (isCategoryActive(AppConstants.CATEGORY_ID_3)) {
                        val category3Id = AppConstants.CATEGORY_ID_3
                        addFragment(ContentsFragment().apply {
                            arguments = Bundle().apply { putInt("categoryId", category3Id) }
                        })
                        categoryIds.add(category3Id)
                    }
                    if (isCategoryActive(AppConstants.CATEGORY_ID_4)) {
                        val category4Id = AppConstants.CATEGORY_ID_4
                        addFragment(ContentsFragment().apply {
                            arguments = Bundle().apply { putInt("categoryId", category4Id) }
                        })
                        categoryIds.add(category4Id)
                    }
                }
            };
            // No change notifications are sent by the adapter, so the list is complete before the
            // adapter is handed to the pager.
            mBinding.viewPagerHome.adapter = pagerAdapter
            // ViewPager2 keeps this many pages alive on each side of the current one, so with 3
            // pages and a limit of 3, every page stays created.
            mBinding.viewPagerHome.setOffscreenPageLimit(categoryIds.size);
            mBinding.viewPagerHome.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            // Only one mediator may drive the activity's tabs, so the previous one is detached
            // first.
            tabMediator?.detach()
            // attach fills the TabLayout with one tab per adapter item, configured by
            // TabConfigStrategy.
            tabMediator = TabLayoutMediator(
                (requireContext() as MainActivity).getBinding().tabLayout,
                mBinding.viewPagerHome,
                TabConfigStrategy(6)
            ).also { it.attach() }
            // Unregistering before registering keeps repeated runs from stacking duplicate
            // callbacks.
            mBinding.viewPagerHome.unregisterOnPageChangeCallback(pageChangeCallback)
            mBinding.viewPagerHome.registerOnPageChangeCallback(pageChangeCallback)
            // Icons follow the same order as the pages, and the index advances only for active
            // categories. For example, with categories 1 and 3 active, tab 0 gets the popular
            // icon, tab 1 selector_3x4 and tab 2 selector_3x2. The active checks are repeated
            // here, so they must give the same answers as during page building.
            var customTabIndex = 0
            (requireContext() as MainActivity).getBinding().tabLayout.getTabAt(customTabIndex)!!.setIcon(DrawableIds.selector_popular)
            customTabIndex++
            if (MyApplication.instance.isCategoryActive(AppConstants.CATEGORY_ID_1)) {
                (requireContext() as MainActivity).getBinding().tabLayout.getTabAt(customTabIndex)!!
                    .setIcon(DrawableIds.selector_3x4)
                customTabIndex++
            }
            if (MyApplication.instance.isCategoryActive(AppConstants.CATEGORY_ID_2)) {
                (requireContext() as MainActivity).getBinding().tabLayout.getTabAt(customTabIndex)!!
                    .setIcon(DrawableIds.selector_3x3)
                customTabIndex++
            }
            if (MyApplication.instance.isCategoryActive(AppConstants.CATEGORY_ID_3)) {
                (requireContext() as MainActivity).getBinding().tabLayout.getTabAt(customTabIndex)!!
                    .setIcon(DrawableIds.selector_3x2)
                customTabIndex++
            }
            if (MyApplication.instance.isCategoryActive(AppConstants.CATEGORY_ID_4)) (requireContext() as MainActivity).getBinding().tabLayout.getTabAt(
                customTabIndex
            )!!
                .setIcon(DrawableIds.selector_3x1)
            // Drops the listener from an earlier run before a new one is added.
            tabSelectedListener?.let { (requireContext() as MainActivity).getBinding().tabLayout.removeOnTabSelectedListener(it) }
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                // Decides by the pager's current item and the fragment's type rather than by
                // tab.position, then posts a task onto that fragment's recycler view, so it runs
                // later on the main thread; an exception while reaching that view is printed and
                // ignored.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    pagerAdapter?.let { adapter ->
                        if (adapter.fragmentList[mBinding.viewPagerHome.currentItem] is PopularFragment) {
                            (pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as PopularFragment).updateAppBarElevation()
                            val fragment = pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as PopularFragment
                            try {
                                fragment.mBinding.recyclerView.post(DeferredAction(3, fragment))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] is ContentsFragment) {
                            (pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as ContentsFragment).updateAppBarElevation()
                            val fragment = pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as ContentsFragment
                            try {
                                fragment.mBinding.recyclerViewCovers.post(DelayedViewTask(4, fragment))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Unselecting and reselecting a tab cause no action here.
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
            (requireContext() as MainActivity).getBinding().tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
            // Opens on page 1 without animation; when a category is active, that is the first
            // category page after the popular page.
            mBinding.viewPagerHome.setCurrentItem(1, false)
            // After one second, refreshes whichever page is current by then, on the main thread.
            mBinding.viewPagerHome.postDelayed(
                { refreshCurrentFragment() },
                1000,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the same per-page tasks as tab selection, choosing the fragment type by index; it does
     * nothing while the adapter is null or has no pages.
     */
    fun scrollCurrentToTop() {
        try {
            pagerAdapter?.let {
                if (it.fragmentList.size > 0) {
                    if (mBinding.viewPagerHome.currentItem == POPULAR_TAB_INDEX) {
                        val fragment = pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as PopularFragment
                        try {
                            fragment.mBinding.recyclerView.post(DeferredAction(3, fragment))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val fragment = pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as ContentsFragment
                        try {
                            fragment.mBinding.recyclerViewCovers.post(DelayedViewTask(4, fragment))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Performs the same per-page refresh as pageChangeCallback, guarded against a missing or empty
     * adapter.
     */
    fun refreshCurrentFragment() {
        try {
            pagerAdapter?.let {
                if (it.fragmentList.size > 0) {
                    if (mBinding.viewPagerHome.currentItem == POPULAR_TAB_INDEX) {
                        (pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as PopularFragment).updateAppBarElevation()
                        (pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as PopularFragment).updateTabVisibility()
                    } else {
                        (pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as ContentsFragment).updateAppBarElevation()
                        (pagerAdapter!!.fragmentList[mBinding.viewPagerHome.currentItem] as ContentsFragment).updateFabVisibility()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds on ACTION_CATEGORIES_UPDATED only while categoryIds holds at most one id, meaning
     * no pages have been built yet (0) or there is only the popular page (1). Once a category page
     * exists (size 2 or more), later broadcasts change nothing.
     */
    val categoryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                intent?.action?.let {
                    if (it == AppConstants.ACTION_CATEGORIES_UPDATED) {
                        if (categoryIds.size <= 1) {
                            setupTabs()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Serves fragments created in advance: createFragment returns the stored instance for each
     * position instead of making a new one.
     */
    inner class CategoryPagerAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {
        val fragmentList = mutableListOf<Fragment>()

        override fun getItemCount() = fragmentList.size

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        /**
         * Accepts any BaseDialogFragment, and both PopularFragment and ContentsFragment are passed
         * in here.
         */
        fun addFragment(fragment: BaseDialogFragment) {
            fragmentList.add(fragment)
        }
    }
}
