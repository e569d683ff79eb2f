package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * Listener that dismisses the view and moves the home pager back to its first page.
 */
class TabSelectionListener(private val homeFragment: HomeFragment) : TabLayout2.OnTabSelectedListener() {

    override fun onDismiss() {

    }

    override fun onCancel(view: TabLayout2) {
        super.onCancel(view)
    }

    /**
     * Dismisses first, then animates the home pager to page 0; secondString must be a ViewPager2.
     */
    override fun onClick(view: TabLayout2) {
        view.dismiss(true)

        (homeFragment.mBinding.secondString as ViewPager2).setCurrentItem(0, true)
    }
}
