/*
 * Handles a click according to mEventType, casting target to the activity class each case expects.
 * Case 0 selects a plan, 1 broadcasts a cover-save action and schedules a delayed LayoutAction, 2
 * finishes the screen, and 3 hides the top button and posts a SearchActivityTask. Any other value
 * shows a loading dialog and starts sharing the app image. Cases 3 and default share a 600 ms
 * debounce through AppConstants.timer. An eventType that does not match the target's class throws
 * ClassCastException.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.Window
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.LanguagesActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.SettingsActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import unnamed.Constants as AppConstants

class NavClickListener : View.OnClickListener {
    val mEventType: Int
    val target: BillingBaseActivity

    constructor(target: BillingBaseActivity, eventType: Int) : super() {
        this.target = target
        mEventType = eventType
    }

    override fun onClick(v: View?) {
        when (mEventType) {
            0 -> {
                val activity = target as ProActivity
                activity.selectPlan(2)
            }

            1 -> {
                val activity = target as CoverDownloadActivity

                activity.snackbar!!.dismiss()

                // Disabling the view stops further taps from sending the broadcast again; the view
                // and the activity go to the LayoutAction that runs 2.5 seconds later.
                v!!.setEnabled(false)

                val i = Intent()
                i.action = AppConstants.COVER_SAVE_ACTION
                activity.sendBroadcast(i)

                val runnable = LayoutAction(v, 5, activity)

                // Handler() with no arguments binds to the calling thread's looper, which is the
                // main thread because onClick runs there.
                Handler().postDelayed(runnable, 2500)
            }

            2 -> {
                // The languages and search screens both close from their toolbar's back arrow.
                val activity = target
                activity.finish()
            }

            3 -> {
                val activity = target as SearchActivity
                try {
                    val time = AppConstants.timer
                    val interval = 600

                    var isValid = false

                    // Debounce example: with timer at 10000 and now at 10400, the difference of
                    // 400 is below 600 and the click is ignored; at 10600 it is accepted and timer
                    // becomes 10600.
                    if (SystemClock.elapsedRealtime() - time >= interval) {
                        AppConstants.timer = SystemClock.elapsedRealtime()
                        isValid = true
                    }

                    if (isValid) {
                        activity.mBinding.fabToTheTopSearch.hide()

                        activity.mBinding.fabToTheTopSearch.post(SearchActivityTask(activity, 0))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {

                val activity = target as SettingsActivity

                val time = AppConstants.timer
                val interval = 600

                var isValid = false

                // Same 600 ms debounce as case 3 on the same shared timer, so an accepted click on
                // either screen delays the other.
                if (SystemClock.elapsedRealtime() - time >= interval) {
                    AppConstants.timer = SystemClock.elapsedRealtime()
                    isValid = true
                }

                if (isValid) {

                    val progressBarDialog = activity.loadingDialog
                    // A new dialog is built only when none exists or the current one is hidden, so
                    // a visible dialog is not stacked.
                    if (progressBarDialog == null || (progressBarDialog.isShowing.not())) {
                        try {
                            activity.loadingDialog = Dialog(activity.getActivity()!!)
                            activity.loadingDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                            activity.loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            activity.loadingDialog!!.setContentView(R.layout.dialog_progress_loading_no_message)
                            activity.loadingDialog!!.setCancelable(false)
                            activity.loadingDialog!!.setCanceledOnTouchOutside(false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        try {
                            if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing.not()) {
                                activity.loadingDialog!!.setOnKeyListener(DialogKeyListener(activity))

                                // show() is skipped once the host activity is destroyed, because a
                                // dialog cannot attach to a finished window.
                                if (activity.getActivity()!!.isDestroyed.not()) {
                                    activity.loadingDialog!!.show()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Each branch below ends either by passing the callback to
                    // ShareImageLoadListener or by calling onDialogDismissed on it.
                    activity.binding.layoutShareApp.setEnabled(false)


                    val listener = SettingsDialogCallback(activity)
                    var path = ""
                    val mShareData: ContentData? = MyApplication.instance.getAppShareData()

                    if (mShareData != null) {
                        if (mShareData.image != null)
                            // The path is the folder path followed directly by the file name, so
                            // folder_path has to end with a separator.
                            path = mShareData.image!!.folder_path + mShareData.image!!.name

                        if (path.length > 0) {
                            val int = Glide.with(MyApplication.instance.applicationContext).asBitmap().load(path)
                            val ce = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                            val context = MyApplication.getInstance().applicationContext
                            var mobileDataEnabled = false

                            if (context != null) {
                                try {
                                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    // Any failure while reading connectivity leaves the flag
                                    // false, which limits loading to the cache.
                                    mobileDataEnabled = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
                                } catch (e: Exception) {
                                }
                            }


                            // When offline, Glide reads only its cache, so an uncached image fails
                            // instead of waiting on the network; when online it may fetch the
                            // image.
                            val withOptions = int.apply(ce.onlyRetrieveFromCache(!mobileDataEnabled))

                            withOptions.into(ShareImageLoadListener(activity, listener))
                        } else {
                            // With no share image, the chooser opens without an image and the
                            // callback is told right away that the dialog is done.
                            shareImageToChooser(activity, null)
                            listener.onDialogDismissed()
                        }
                    } else {
                        shareImageToChooser(activity, null)
                        listener.onDialogDismissed()
                    }
                }
            }
        }
    }
}
