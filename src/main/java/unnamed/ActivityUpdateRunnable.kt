/*
 * Runs one of three UI updates, chosen by an integer kind, after casting the stored
 * BillingBaseActivity to the activity that kind expects. Kind 0 sizes and loads a cover preview,
 * and kind 1 shows a reusable no-internet snackbar. Any other value shows an offline warning on an
 * empty search screen and schedules a retry. A kind that does not match the target's real class
 * fails with a ClassCastException at the cast.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import unnamed.ViewIds as ResourceIds

internal class ActivityUpdateRunnable(private val target: BillingBaseActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as CoverDownloadActivity
                // Height-to-width ratio of the original preview image: an original 1080 wide and
                // 1350 high gives 1.25. Both sizes are read through non-null assertions, so
                // templateContent and preview_image must be set before this runs.
                val templateHeight = (owner.templateContent!!.preview_image!!.files.original.height.toDouble() / owner.templateContent!!.preview_image!!.files.original.width.toDouble())
                val constraintSet = ConstraintSet()
                constraintSet.clone(owner.binding.root)
                // In that example the ratio string becomes "H, 1:1.25", which fixes the card's
                // height from its width. Cloning the root first keeps all other constraints, and
                // applyTo commits the change.
                constraintSet.setDimensionRatio(owner.binding.cardViewCoverPreview.id, "H, 1:" + templateHeight)
                constraintSet.applyTo(owner.binding.root)
                // Loads the full image and shows a separate thumbnail request until it arrives;
                // both requests use the application context.
                val requestBuilder = Glide.with(MyApplication.instance.applicationContext).load(ContentUrls.imageUrl(owner.templateContent!!))
                requestBuilder.thumbnail(Glide.with(MyApplication.instance.applicationContext).load(ContentUrls.thumbnailUrl(owner.templateContent!!))).apply(RequestOptions()).into(owner.binding.imageViewCoverPreview)
            }

            1 -> {
                val owner = target as ProActivity
                // The snackbar is built once and kept on the activity, so later runs only show it
                // again; LENGTH_INDEFINITE keeps it up until it is dismissed.
                if (owner.snackbar == null) {
                    owner.snackbar = Snackbar.make(owner.binding.layoutProMain, MyApplication.instance.appContext!!.getString(StringResources.no_internet), BaseTransientBottomBar.LENGTH_INDEFINITE)
                    owner.snackbar!!.setActionTextColor(Color.YELLOW)
                    owner.snackbar!!.setAction(MyApplication.instance.appContext!!.getString(StringResources.label_retry), RetryActionListener())
                    owner.snackbar!!.addCallback(SnackBarCallback(owner))
                    val snackbarView = owner.snackbar!!.view
                    (snackbarView.findViewById<View>(ResourceIds.snackbar_text) as TextView).setPadding(32, 16, 32, 16)
                    // Padding on the message text and the SnackbarStyle insets listener are set
                    // only when the snackbar is first created.
                    ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))
                }
                // Checking isShown avoids calling show again on a snackbar that is already on
                // screen.
                if (!owner.snackbar!!.isShown) {
                    owner.snackbar!!.show()
                }
            }

            else -> {
                val owner = target as SearchActivity
                // The warning applies only while a search is pending and the adapter is missing or
                // holds no items, so existing results are not covered.
                if (owner.isSearchPending) {
                    val listAdapter = owner.contentsListAdapter
                    if (listAdapter == null || listAdapter.differ.currentList.size == 0) {
                        val length = owner.mBinding.editTextSearchTag.text.toString().trim().length
                        var isConnected = false
                        // Blank or whitespace-only search text skips the check and shows no
                        // warning. Any exception from the connectivity lookup is swallowed and
                        // leaves isConnected false, so a failed check counts as offline.
                        if (length > 0) {
                            val context = owner.getActivity()
                            try {
                                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                if (manager.activeNetworkInfo != null) {
                                    val activeNetworkInfo = manager.activeNetworkInfo
                                    if (activeNetworkInfo!!.isConnected) {
                                        isConnected = true
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            // When offline, shows the warning view with the no-internet message
                            // and asks the activity to retry the load later.
                            if (!isConnected) {
                                owner.bindWarningView(owner.progressHelper, true, MyApplication.instance.appContext!!.getString(StringResources.no_internet))
                                owner.retryLoadLater()
                            }
                        }
                    }
                }
            }
        }
    }
}
