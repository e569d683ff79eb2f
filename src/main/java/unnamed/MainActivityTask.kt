/*
 * Runs one of three main-screen jobs picked by an integer mode: 0 shows a short
 * press-again-to-exit snackbar, 1 loads category data and extra content, and any other value
 * scrolls the current pager page to its top. It reads the activity's binding, view models and
 * pager adapter directly and touches views, which Android allows only on the main thread.
 */
package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity
import unnamed.ViewIds as IdResources

class MainActivityTask(val activity: MainActivity, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val mSnackBarLayout: ConstraintLayout = activity.mBinding.layoutMain
                val message =
                    MyApplication.instance.appContext!!.getString(StringResources.press_again_to_exit)
                try {
                    val snackbar = Snackbar.make(mSnackBarLayout, message, Snackbar.LENGTH_SHORT)
                    val snackbarView = snackbar.view
                    snackbarView.setBackgroundResource(DrawableIds.drawable_snackbar)
                    // Replaces any inset listener already on the snackbar view with one that
                    // returns the insets unchanged.
                    ViewCompat.setOnApplyWindowInsetsListener(snackbarView) { _, insets -> insets }
                    snackbarView.findViewById<TextView>(IdResources.snackbar_text).setPadding(32, 16, 32, 16)
                    snackbar.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                activity.mContentViewModel.categoryData()
                // Extra content is fetched only when none is already held on the application
                // instance.
                if (MyApplication.instance.settingContent == null) {
                    activity.commonViewModel.getExtraContent()
                }
            }

            else -> {
                // Only pager pages 0 and 1 are handled, each cast to its own fragment type, and
                // other pages are left alone.
                if (activity.customPagerAdapter.fragmentList.isNotEmpty()) {
                    if (activity.mBinding.viewPager.currentItem == 0) {
                        (activity.customPagerAdapter.fragmentList[activity.mBinding.viewPager.currentItem] as HomeFragment).scrollCurrentToTop()
                    } else if (activity.mBinding.viewPager.currentItem == 1) {
                        (activity.customPagerAdapter.fragmentList[activity.mBinding.viewPager.currentItem] as UserTabsFragment).scrollCurrentTabToTop()
                    }
                }
            }
        }
    }
}
