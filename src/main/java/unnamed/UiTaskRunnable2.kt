/*
 * Runs one of three UI jobs, picked by an integer type, and each job reads the two constructor
 * arguments as its own objects. Type 4 passes a cover list on after a delay. Type 5 turns a failed
 * sticker search into a warning view and, for code 1000, a delayed task. Any other type re-enables
 * a view and asks MainActivity to recheck when the device is offline. Every connectivity check
 * here counts an exception as offline.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.Resource

/**
 * The type picks the branch, and each branch casts first and second to its own types. A mismatched
 * pair throws ClassCastException. (Types 0 to 3 were library internals merged in by R8:
 * UiTaskRunnable2LibraryParts.kt, out of the build.)
 */
class UiTaskRunnable2(val first: Any?, val type: Int, val second: Any?) : Runnable {
    override fun run() {
        when (type) {
            4 -> {
                val fragment = first as ContentsFragment
                val dataBeanList = second as ArrayList<*>
                // The list reaches ActionRunnable on the recycler view's UI thread 120 ms later.
                fragment.mBinding.recyclerViewCovers.postDelayed(ActionRunnable(fragment, 3, dataBeanList), 120)
            }
            5 -> {
                val resource = first as Resource<*>
                val fragment = second as StickerSearchFragment
                val code = resource.errorCode
                // errorCode 1000 gets its own branch, and a null code or any other code falls into
                // this one.
                if (code == null || code != 1000) {
                    // The warning is shown only when the adapter holds no items, so an already
                    // loaded list stays visible after a failed refresh.
                    if (fragment.mGraphicsListAdapter.differ.currentList.isEmpty()) {
                        val activity = fragment.requireActivity() as BillingBaseActivity
                        val contentsListView = fragment.mBaseBinding
                        val parentActivity = fragment.requireActivity()
                        var isConnected = false
                        try {
                            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, so this
                            // gets the same service as the other checks.
                            val cm = parentActivity.getSystemService("connectivity") as ConnectivityManager
                            if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
                                isConnected = true
                            }
                        } catch (e: Exception) {
                            // treated as offline
                        }
                        // A live connection shows something_wrong and an offline result shows
                        // no_internet; for example, connected with code 500 gives something_wrong.
                        val errMsg = if (isConnected) MyApplication.getInstance().appContext!!.getString(R.string.something_wrong) else MyApplication.getInstance().appContext!!.getString(R.string.no_internet)
                        activity.bindWarningView(contentsListView, true, errMsg)
                    }
                } else {
                    if (fragment.mGraphicsListAdapter.differ.currentList.isEmpty()) {
                        val activity = fragment.requireActivity() as BillingBaseActivity
                        val contentsListView = fragment.mBaseBinding
                        // Code 1000 shows no_internet without any connectivity check.
                        val errMsg = MyApplication.getInstance().appContext!!.getString(R.string.no_internet)
                        activity.bindWarningView(contentsListView, true, errMsg)
                    }
                    // A retry is scheduled only while the fragment is added and not detached.
                    if (fragment.isAdded && !fragment.isDetached) {
                        // The host is cast here to StickersActivity and above to
                        // BillingBaseActivity, so the activity must be both.
                        val activity = fragment.requireActivity() as StickersActivity
                        activity.postDelayedTask()
                    }
                }
            }
            else -> {
                // Any type other than 4 or 5 ends here, so first must be a View and second must be
                // a MainActivity.
                val view = first as View
                val activity = second as MainActivity
                view.isEnabled = true
                // When shouldCheckNetwork is false, the only effect is the re-enabled view.
                if (activity.shouldCheckNetwork) {
                    val context = activity.getActivity()
                    var isConnected = false
                    try {
                        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
                            isConnected = true
                        }
                    } catch (e: Exception) {
                        // treated as offline
                    }
                    val isOffline = !isConnected
                    // A connected result does nothing; only an offline result calls
                    // scheduleRecheck.
                    if (isOffline) activity.scheduleRecheck()
                }
            }
        }
    }
}
