/*
 * Runs a deferred action chosen by taskType on the given target and payload. Type 3 calls
 * loadRewarded on an AdsManager with a string id. Type 4 reacts to a content Resource by showing a
 * warning in a ContentsFragment. Every other value posts a DeferredTask for a DraftsFragment's
 * list.
 */
package unnamed

import android.net.ConnectivityManager
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.viewmodels.Resource
import unnamed.StringResources as ResString

/**
 * Each branch casts target and payload to the types it expects, so a mismatched pair for a
 * taskType throws ClassCastException when run. (Types 0 to 2 were library internals merged in by
 * R8: MultiTaskRunnable2LibraryParts.kt, out of the build.)
 */
class MultiTaskRunnable2(
    val target: Any,
    val taskType: Int,
    val payload: Any
) : Runnable {

    override fun run() {
        // The task type selects which deferred action runs with the given target and payload
        when (taskType) {
            3 -> {
                val j = target as AdsManager
                val adMobAdId = payload as String
                j.loadRewarded(adMobAdId)
            }

            4 -> {
                val resource = target as Resource<*>
                val fragment = payload as ContentsFragment
                val errorCode = resource.errorCode
                // Error codes other than 1000, including null, show a warning chosen by
                // connectivity. Code 1000 shows the no-internet text and can schedule a recheck.
                if (errorCode == null || errorCode != 1000) {
                    val qw1 = fragment.mContentsListAdapter
                    // A warning appears only when the adapter list is empty, so content already on
                    // screen is left in place.
                    if (qw1.differ.currentList.size == 0) {
                        val activity = fragment.requireActivity() as MainActivity
                        val toolbar = fragment.navigator
                        val context = fragment.requireActivity()
                        // i stays 0 unless an active, connected network is found, and a thrown
                        // exception also counts as offline. For example, no active network gives
                        // the no_internet text, while a connected one gives something_wrong.
                        var i = 0
                        try {
                            val manager = context.getSystemService("connectivity") as ConnectivityManager
                            if (manager.activeNetworkInfo != null) {
                                val activeNetworkInfo = manager.activeNetworkInfo
                                if (activeNetworkInfo.isConnected) {
                                    i = 1
                                }
                            }
                        } catch (e: Exception) {
                        }
                        val string: String = if (i != 0) {
                            val application = MyApplication.instance
                            val context1 = MyApplication.InstanceHolder.getInstance().appContext!!
                            context1.getString(ResString.something_wrong)
                        } else {
                            val application = MyApplication.instance
                            val context1 = MyApplication.InstanceHolder.getInstance().appContext!!
                            context1.getString(ResString.no_internet)
                        }
                        activity.bindWarningView(toolbar, true, string)
                    }
                } else {
                    val qw1 = fragment.mContentsListAdapter
                    if (qw1.differ.currentList.size == 0) {
                        val activity = fragment.requireActivity() as MainActivity
                        val toolbar = fragment.navigator
                        val application = MyApplication.instance
                        val context = MyApplication.InstanceHolder.getInstance().appContext!!
                        val string = context.getString(ResString.no_internet)
                        activity.bindWarningView(toolbar, true, string)
                    }
                    // requireActivity throws once the fragment is no longer attached, so the
                    // recheck is scheduled only while it is added and not detached. This check
                    // runs whether or not the list was empty.
                    if (fragment.isAdded && !fragment.isDetached) {
                        (fragment.requireActivity() as MainActivity).scheduleRecheck()
                    }
                }
            }

            else -> {
                // Every taskType other than 3 and 4, including negative ones, lands here.
                val fragment = target as DraftsFragment
                val list = payload as ArrayList<*>
                val pk = fragment.mBinding
                // The list is handed on as DeferredTask type 2 and posted on the covers
                // RecyclerView, so it runs on the UI queue at least 120 ms later.
                val s1 = DeferredTask(fragment, 2, list)
                pk.recyclerViewCovers.postDelayed(s1, 120L)
            }
        }
    }
}
