package unnamed

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.StickersActivity

// Change sticker page when tab is changed
class StickersTabListener(
        val binding: ActivityStickersBinding,
        val activity: StickersActivity) : TabLayout.d {
    /**
     * A null tab is ignored. Otherwise the page is moved and then refreshed.
     */
    override fun a(tab: TabLayout.g?) {
        if (tab != null) {
            val tabPosition = tab.d

            binding.viewPager.setCurrentItem(tabPosition)

            activity.refreshPage(tabPosition, false, true)
        }
    }

    override fun b(tab: TabLayout.g?) {
    }

    override fun c(tab: TabLayout.g?) {
        if (tab != null) {
            val tabPosition = tab.d

            // The banner shows only away from the first tab, while setup is not done and an ad was
            // shown. adManager must be non-null here, or this throws.
            val bannerAdIsVisible = tabPosition != 0 && !MyApplication.instance.isSetupDone && activity.adManager!!.adShown

            binding.layoutBannerAd.visibility =
                    if (bannerAdIsVisible) View.VISIBLE else View.GONE

            // The page changes after the banner visibility has been set.
            binding.viewPager.setCurrentItem(tabPosition)
        }
    }
}
