/*
 * Holds a Runnable whose tag decides both the activity type the owner is cast to and the one-shot
 * UI setup that runs. Tag 0 sets up ProActivity, 1 the SavedPreviewActivity grid overlay, 2
 * SearchActivity, and any other value the StickersActivity banner margin. A tag that does not
 * match the owner's real class throws a ClassCastException at the cast.
 */
package com.dravorio.maker.instagram.post.main

import android.content.IntentFilter
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

import unnamed.BillingBaseActivity
import unnamed.Constants
import unnamed.Presenter
import unnamed.ViewAnimations
import unnamed.Constants as Constants2

// Runs one of several UI actions on the given activity, chosen by tag.
class UiUpdateTask(val owner: BillingBaseActivity, val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val activity = owner as ProActivity
                Presenter.initialize(MyApplication.instance)
                try {
                    activity.setSupportActionBar(activity.binding.toolbar)
                    val actionBar = activity.supportActionBar
                    actionBar?.title = ""
                    actionBar?.show()
                    activity.binding.toolbar.setTitle("")
                    activity.binding.toolbar.setSubtitle("")
                    ViewAnimations.pulseAlpha(activity.binding.viewProMonthTitle)
                    ViewAnimations.pulseAlpha(activity.binding.viewProMonthContent)
                    ViewAnimations.pulseAlpha(activity.binding.viewProYearTitle)
                    ViewAnimations.pulseAlpha(activity.binding.viewProYearContent)
                    ViewAnimations.pulseAlpha(activity.binding.viewProLifetimeTitle)
                    ViewAnimations.pulseAlpha(activity.binding.viewProLifetimeContent)
                    // The activity serves as the coroutine scope here, so view initialization runs
                    // on the IO dispatcher.
                    activity.launch(Dispatchers.IO) {
                        activity.initViewsCoroutine()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This sits outside the try, so the policy text and the receiver are set up even
                // if the toolbar or animation setup failed.
                activity.updatePolicyText(!MyApplication.instance.isSetupDone())
                val filter = IntentFilter()
                filter.addAction(Constants2.RESTORE_ACTION)
                // RECEIVER_NOT_EXPORTED keeps other apps from sending RESTORE_ACTION to this
                // receiver. Each run of tag 0 registers it again.
                ContextCompat.registerReceiver(activity, activity.restoreReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
            1 -> {
                val previewActivity = owner as SavedPreviewActivity
                previewActivity.binding.overlayView.setCropGridColumnCount(previewActivity.rows)
                previewActivity.binding.overlayView.setCropGridRowCount(previewActivity.columns)
                // CELL_SIZE cancels out, leaving rows over columns. The product is integer, then
                // divided as float, so 2 rows and 3 columns give 0.667.
                previewActivity.binding.overlayView.setTargetAspectRatio(Constants.CELL_SIZE * previewActivity.rows / (Constants.CELL_SIZE * previewActivity.columns).toFloat())
                previewActivity.binding.overlayView.setShowCropFrame(false)
                previewActivity.binding.overlayView.setShowCropGrid(true)
                previewActivity.binding.overlayView.cropGridColor = ContextCompat.getColor(
                    previewActivity.getActivity(), R.color.white
                )
                previewActivity.binding.overlayView.setVisibility(View.VISIBLE)
                // Called after all grid settings, so the redraw uses the new values.
                previewActivity.binding.overlayView.updateGrid()
            }
            2 -> {
                val searchActivity = owner as SearchActivity
                // Runs only for a non-empty search word. Contents are loaded only when the
                // adapter's list is empty, which avoids reloading shown results.
                if (searchActivity.searchWord.length > 0) {
                    ViewAnimations.animateHide(searchActivity.mBinding.recyclerViewTags)
                    if (searchActivity.contentsListAdapter!!.differ.currentList.size == 0) searchActivity.loadContents()
                }
            }
            else -> {
                val stickersActivity = owner as StickersActivity
                val bottomView = stickersActivity.mBinding.layoutBannerAd
                val params = bottomView.getLayoutParams() as ViewGroup.MarginLayoutParams
                val stickersBottom = 24.0f
                // Converts 24 dp to pixels with the system display density, so a density of 2.0
                // gives 48 px.
                params.bottomMargin = (Resources.getSystem().displayMetrics.density * stickersBottom).roundToInt()
                bottomView.setLayoutParams(params)
            }
        }
    }
}
