package unnamed

import com.dravorio.maker.instagram.post.main.MainActivity

class MainActivityRunnable(val activity: MainActivity, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                        activity.binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
                            NetworkCheckLayoutListener(activity)
                        )
            }
            1 -> {
                        activity.openBlankTemplate(Constants.blankTemplateType)
            }
            else -> {
                        // Modes other than 0 and 1 scroll the visible tab to the top. Page 0 is
                        // cast to HomeFragment and page 1 to UserTabsFragment. Other pages and an
                        // empty fragment list do nothing.
                        if (activity.customPagerAdapter.fragmentList.size > 0) {
                            if (activity.binding.viewPager.currentItem == 0) {
                                (activity.customPagerAdapter.fragmentList[activity.binding.viewPager.currentItem] as HomeFragment).scrollCurrentToTop()
                            }else if (activity.binding.viewPager.currentItem == 1) {
                                (activity.customPagerAdapter.fragmentList[activity.binding.viewPager.currentItem] as UserTabsFragment).scrollCurrentTabToTop()
                            }
                        }
            }
        }
    }
}
