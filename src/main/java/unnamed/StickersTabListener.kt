/*
 * Keeps the sticker ViewPager in step with the tab bar. Selecting a tab moves the pager and asks
 * the activity to refresh that page, while reselecting moves the pager again and re-decides banner
 * ad visibility.
 */
package unnamed

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.StickersActivity

// Change sticker page when tab is changed
class StickersTabListener(
        val binding: ActivityStickersBinding,
        val activity: StickersActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val tabPosition = tab.position

            binding.viewPagerStickers.setCurrentItem(tabPosition)

            activity.refreshPage(tabPosition, false, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val tabPosition = tab.position

            // The banner is visible only off the first tab, while setup is not done and an ad was
            // shown; e.g. position 0 always gives GONE. Because of short-circuiting, adManager is
            // dereferenced, and must be non-null, only when both earlier checks pass.
            val bannerAdIsVisible = tabPosition != 0 && !MyApplication.instance.isSetupDone && activity.adManager!!.adShown

            binding.layoutBannerAd.visibility =
                    if (bannerAdIsVisible) View.VISIBLE else View.GONE

            binding.viewPagerStickers.setCurrentItem(tabPosition)
        }
    }
}
