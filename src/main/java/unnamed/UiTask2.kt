/*
 * Runs one UI action on the main thread, with the type choosing which activity class the given
 * activity is cast to and what is done. Type 0 scrolls the palette list back to the top and
 * re-expands its app bar; type 1 handles a rewarded ad that failed to load; type 2 scrolls the
 * current main tab to the top; every other type sets up the preview grid overlay from the
 * launching intent's extras. An activity of the wrong class makes the cast throw a
 * ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.PreviewActivity
import unnamed.ViewIds as ResourceIds

class UiTask2(

    @JvmField val activity: AppCompatActivity,

    @JvmField val type: Int

) : Runnable {

    override fun run() {

        when (type) {

            0 -> {

                // The bare cast smart-casts the activity for the rest of this branch.
                activity as ColorPaletteActivity

                activity.mBinding.fabToTheTop.hide()

                activity.mBinding.recyclerViewColorPalette.scrollToPosition(0)

                // Elevation is cleared before the bar is expanded with animation.
                ViewCompat.setElevation(activity.mBinding.appbarLayoutColorPalette, 0F)

                activity.mBinding.appbarLayoutColorPalette.setExpanded(true, true)

            }



            1 -> {

                activity as CoverDownloadActivity

                // The rewarded ad reference is dropped only when no ad load is in progress.
                if (!MyApplication.instance.admobUtils.isAdLoading) MyApplication.instance.admobUtils.rewardedAd = null



                val data = activity.templateContent

                // With template content present the full-screen ad path runs instead; otherwise
                // the loading dialog is dismissed and a short failure message is shown.
                if (data != null) {

                    activity.loadFullScreenAd(data)

                } else {

                    activity.dismissLoadingDialog(false)

                    val binding = activity.binding

                    if (binding != null) {

                        val layout = binding.layoutMainDownload

                        val message = MyApplication.instance.appContext!!.getString(StringResources.failed_to_load_video_ad)

                        try {

                            val snackBar = Snackbar.make(

                                layout,

                                message,

                                Snackbar.LENGTH_SHORT

                            )

                            val snackBarView = snackBar.view

                            snackBarView.setBackgroundResource(DrawableIds.drawable_snackbar)

                            ViewCompat.setOnApplyWindowInsetsListener(

                                snackBarView,

                                SnackbarStyle(4)

                            )

                            val textView = snackBarView.findViewById<TextView>(ResourceIds.snackbar_text)

                            // Padding is in pixels: 32 on the sides and 16 above and below the
                            // text.
                            textView.setPadding(32, 16, 32, 16)

                            snackBar.show()

                        } catch (e: Exception) {

                            e.printStackTrace()

                        }

                    }

                }

            }

            2->{

                activity as MainActivity

                // Only pager pages 0 and 1 are handled, and the fragment at the pager's current
                // index must be the home fragment or the user tabs fragment respectively.
                if (activity.customPagerAdapter.fragmentList.size > 0) {

                    if (activity.binding.viewPager.currentItem == 0) {

                        (activity.customPagerAdapter.fragmentList[activity.binding.viewPager.currentItem] as HomeFragment).scrollCurrentToTop()

                    } else if (activity.binding.viewPager.currentItem == 1) {

                        (activity.customPagerAdapter.fragmentList[activity.binding.viewPager.currentItem] as UserTabsFragment).scrollCurrentTabToTop()

                    }

                }

            }



            else -> {

                activity as PreviewActivity

                // getInt yields 0 for a missing key, while missing extras throw.
                val size = activity.intent!!.extras!!.getInt("cols")

                val row = activity.intent!!.extras!!.getInt("row")

                activity.binding.overLayGridView.setCropGridColumnCount(size)

                activity.binding.overLayGridView.setCropGridRowCount(row)

                // CELL_SIZE cancels out, so the ratio is columns over rows: 3 columns and 2 rows
                // give 1.5, and 0 rows give an infinite float.
                activity.binding.overLayGridView.setTargetAspectRatio((Constants.CELL_SIZE * size).toFloat() / (Constants.CELL_SIZE * row))

                activity.binding.overLayGridView.setShowCropFrame(false)

                activity.binding.overLayGridView.setShowCropGrid(true)

                activity.binding.overLayGridView.cropGridColor = ContextCompat.getColor(activity.getActivity(), ColorResources.white)

                activity.binding.overLayGridView.setVisibility(View.VISIBLE)

                // The grid is redrawn after all the settings above have been applied.
                activity.binding.overLayGridView.updateGrid()

            }

        }

    }

}
