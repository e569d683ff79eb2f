package unnamed

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.Resource
import kotlin.jvm.internal.Ref

/**
 * One runnable serves three jobs. processor picks the branch and fixes how fields and
 * transportInfo are cast, so a mismatched pair throws ClassCastException.
 */
class DispatchRunnable(
    @JvmField val fields: Any?,
    @JvmField val processor: Int,
    @JvmField val transportInfo: Any?
) : Runnable {
    override fun run() {
        when (processor) {
            0 -> {
                val callback = fields as FontLoader.Callback
                val typeface = transportInfo as Typeface
                callback.onFontLoaded(typeface)
            }
            1 -> {
                val stat = fields as Resource<*>
                val fragment = transportInfo as PopularFragment
                val errorCode = stat.errorCode
                // Error code 1000 always shows the no-internet text, and only when the list is
                // empty.
                if (errorCode != null && errorCode == 1000) {
                    if (fragment.mContentsListAdapter.currentList.size == 0) {
                        val activity = fragment.f0() as MainActivity?
                        BillingBaseActivity.bindWarningView(activity, fragment.warningContainer, true,
                            MyApplication.instance.appContext!!.getString(R.string.no_internet), View.GONE)
                    }
                    // This is checked even when the list already has items, so a recheck can be
                    // scheduled with content on screen.
                    if (fragment.x() && !fragment.V) {
                        (fragment.f0() as MainActivity).scheduleRecheck()
                    }
                } else {
                    // Other results show a warning only when the list is empty. The wording
                    // depends on the current connectivity.
                    if (fragment.mContentsListAdapter.currentList.size == 0) {
                        // The default is "not connected". A failure while reading connectivity
                        // therefore shows the no-internet text rather than the generic error.
                        var isConnected = false
                        try {
                            val connectivityManager = fragment.f0()
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            isConnected =
                                connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                        } catch (ignored: Exception) {
                        }
                        var message: String
                        message = if (isConnected) {
                            MyApplication.instance.appContext!!.getString(R.string.something_wrong)
                        } else {
                            MyApplication.instance.appContext!!.getString(R.string.no_internet)
                        }
                        val activity = fragment.f0() as MainActivity?
                        BillingBaseActivity.bindWarningView(activity, fragment.warningContainer, true,
                            message, View.GONE)
                    }
                }
            }
            else -> {
                val activity = fields as WorkSpaceActivity
                val selectedIndex = transportInfo as Ref.IntRef
                (activity.findCachedViewById(R.id.recyclerViewGradients) as RecyclerView)
                    .c0(if (selectedIndex.element != -1) selectedIndex.element else 0)
            }
        }
    }
}
