package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.fragment.app.SpecialEffectsController
import androidx.profileinstaller.ProfileInstallerInitializer
import com.facebook.AccessToken
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.Resource
import java.util.Random
import java.util.concurrent.Callable

/**
 * The type picks the branch, and each branch casts first and second to its own types. A mismatched
 * pair throws ClassCastException.
 */
class UiTaskRunnable2(val first: Any?, val type: Int, val second: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val controller = first as SpecialEffectsController
                val operation = second as SpecialEffectsController.Operation
                // The state is applied only while the operation is still in the controller's b_3.
                // An operation removed before this runs is skipped.
                if (controller.b_3.contains(operation)) {
                    val state = operation.a_4
                    val view = operation.c.c0
                    state.applyState(view)
                }
            }
            1 -> {
                val initializer = first as ProfileInstallerInitializer
                val context = second as Context
                // On API 28 and up the main-thread handler comes from
                // ProfileInstallerInitializer.b. Below 28 a plain Handler on the main looper is
                // used.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) yields 0–999, so the task runs 5000–5999 ms later, e.g. 437 gives
                // 5437 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTaskRunnable(0, context), (delay + 5000).toLong())
            }
            2 -> {
                val eventId: String = (first as String)
                val scheduler = second as IndexingScheduler
                // Nothing runs while CrashLogger flags IndexingScheduler. Any throwable below goes
                // to CrashLogger instead of propagating.
                if (!CrashLogger.isCrashing(IndexingScheduler::class.java)) {
                    try {
                        // A null hash always passes the check below, so such a request is always
                        // sent.
                        val hash = HashUtils.hash("MD5", eventId.toByteArray(Charsets.UTF_8))
                        val currentAccessToken = AccessToken.b.b()
                        // only send when the tree differs from the last one sent
                        if (hash == null || hash != scheduler.previousDigest) {
                            scheduler.sendRequest(IndexingScheduler.buildRequest(eventId, currentAccessToken, AppContextHolder.getAppId()), hash)
                        }
                    } catch (e: Throwable) {
                        CrashLogger.handleThrowable(IndexingScheduler::class.java, e)
                    }
                }
            }
            3 -> {
                val task = first as Callable<*>
                val logger = second as TaskRunner2.ErrorCallback
                // Only Exception reaches onError. An Error thrown by the task propagates.
                try {
                    val result = task.call()
                    val future = (logger as TaskRunner2.TaskCallback).taskRunner
                    // A null result becomes the sentinel B, so the swap from null still stores a
                    // non-null value.
                    val value = result ?: AbstractResolvableFuture.B
                    // The completion step runs only if this call won the swap from null. A future
                    // that already has a value is left unchanged.
                    if (AbstractResolvableFuture.A.b(future, null, value)) {
                        AbstractResolvableFuture.h(future)
                    }
                } catch (e: Exception) {
                    (logger as TaskRunner2.TaskCallback).onError(e)
                }
            }
            4 -> {
                val fragment = first as ContentsFragment
                val dataBeanList = second as ArrayList<*>
                // The ActionRunnable type 3 runs 120 ms later on contentView.
                fragment.binding.contentView.postDelayed(ActionRunnable(fragment, 3, dataBeanList), 120)
            }
            5 -> {
                val resource = first as Resource<*>
                val fragment = second as StickerSearchFragment
                val code = resource.errorCode
                // Null and every code except 1000 take this branch. The message then depends on
                // connectivity.
                if (code == null || code != 1000) {
                    if (fragment.graphicsListAdapter.differ.currentList.isEmpty()) {
                        val activity = fragment.requireActivity() as BillingBaseActivity
                        val contentsListView = fragment.contentsListView
                        val parentActivity = fragment.requireActivity()
                        var isConnected = false
                        try {
                            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Any
                            // exception leaves isConnected false.
                            val cm = parentActivity.getSystemService("connectivity") as ConnectivityManager
                            if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
                                isConnected = true
                            }
                        } catch (e: Exception) {
                            // treated as offline
                        }
                        val errMsg = if (isConnected) MyApplication.instance.appContext!!.getString(R.string.something_wrong) else MyApplication.instance.appContext!!.getString(R.string.no_internet)
                        BillingBaseActivity.bindWarningView(activity, contentsListView, true, errMsg, 8)
                    }
                } else {
                    // With code 1000 the no-internet message is shown whatever the connectivity.
                    if (fragment.graphicsListAdapter.differ.currentList.isEmpty()) {
                        val activity = fragment.requireActivity() as BillingBaseActivity
                        val contentsListView = fragment.contentsListView
                        val errMsg = MyApplication.instance.appContext!!.getString(R.string.no_internet)
                        BillingBaseActivity.bindWarningView(activity, contentsListView, true, errMsg, 8)
                    }
                    // A retry is scheduled only when x() holds and V is false.
                    if (fragment.x() && !fragment.V) {
                        val activity = fragment.requireActivity() as StickersActivity
                        activity.scheduleRetry()
                    }
                }
            }
            else -> {
                val view = first as View
                val activity = second as MainActivity
                // The view is re-enabled whether or not the network check runs.
                view.isEnabled = true
                if (activity.shouldCheckNetwork) {
                    val context = activity.activity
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
                    // A recheck is scheduled only when offline. A failed connectivity lookup also
                    // counts as offline.
                    if (isOffline) activity.scheduleRecheck()
                }
            }
        }
    }
}
