package unnamed

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import com.google.firebase.perf.util.Timer
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.viewmodels.Resource

/**
 * Each branch casts target and payload to the types it expects, so a mismatched pair for a
 * taskType throws ClassCastException when run.
 */
class MultiTaskRunnable2(
    val target: Any,
    val taskType: Int,
    val payload: Any
) : Runnable {

    override fun run() {
        // The task type selects which deferred action runs with the given target and payload
        when (taskType) {
            0 -> {
                val c1 = target as androidx.constraintlayout.motion.widget.c
                val views = payload as Array<View>
                // Each tag step runs only when its key is not -1; this one stamps every view with
                // the current System.nanoTime().
                if (c1.p != -1) {
                    for (view in views) {
                        view.setTag(c1.p, System.nanoTime())
                    }
                }
                if (c1.q != -1) {
                    val length = views.size
                    for (i in 0 until length) {
                        views[i].setTag(c1.q, null)
                    }
                }
            }

            1 -> {
                val eventName = target as String
                val bundle = payload as Bundle
                val tracker = EventTracker
                // Logging is skipped while CrashGuard reports EventTracker disabled, and any
                // Throwable from it goes to CrashGuard instead of escaping run().
                if (!CrashGuard.isDisabled(EventTracker::class.java)) {
                    try {
                        val context = AppContextHolder.getApplicationContext()
                        EventLogger(context, null).logEvent(bundle, eventName)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(EventTracker::class.java, e)
                    }
                }
            }

            2 -> {
                val recorder = target as TraceRecorder
                val timer = payload as Timer
                val logger = TraceRecorder.logger
                val metric = recorder.buildMetric(timer)
                // buildMetric can return null, and only non-null metrics are added to traces.
                if (metric != null) {
                    recorder.traces.add(metric)
                }
            }

            3 -> {
                val j = target as AdsManager
                val adMobAdId = payload as String
                j.loadRewarded(adMobAdId)
            }

            4 -> {
                val resource = target as Resource
                val fragment = payload as ContentsFragment
                val errorCode = resource.errorCode
                // Error code 1000 takes the else branch, which always shows the no-internet text.
                // Any other code, or none, picks the text from the live connectivity state.
                if (errorCode == null || errorCode != 1000) {
                    val qw1 = fragment.contentsListAdapter
                    // The warning is bound only while the adapter list is empty, so content
                    // already shown is never covered.
                    if (qw1.differ.f.size == 0) {
                        val activity = fragment.f0() as MainActivity
                        val toolbar = fragment.toolbar
                        val context = fragment.f0()
                        var i = 0
                        // Any exception while reading connectivity leaves i at 0, which selects
                        // the no-internet message.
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
                            context1.getString(StringResources.something_wrong)
                        } else {
                            val application = MyApplication.instance
                            val context1 = MyApplication.InstanceHolder.getInstance().appContext!!
                            context1.getString(StringResources.no_internet)
                        }
                        BillingBaseActivity.bindWarningView(activity, toolbar, true, string, 8)
                    }
                } else {
                    val qw1 = fragment.contentsListAdapter
                    if (qw1.differ.f.size == 0) {
                        val activity = fragment.f0() as MainActivity
                        val toolbar = fragment.toolbar
                        val application = MyApplication.instance
                        val context = MyApplication.InstanceHolder.getInstance().appContext!!
                        val string = context.getString(StringResources.no_internet)
                        BillingBaseActivity.bindWarningView(activity, toolbar, true, string, 8)
                    }
                    // This check runs whether or not the warning above was shown.
                    if (fragment.x() && !fragment.V) {
                        (fragment.f0() as MainActivity).scheduleRecheck()
                    }
                }
            }

            else -> {
                val fragment = target as DraftsFragment
                val list = payload as ArrayList<*>
                val pk = fragment.binding
                val s1 = DeferredTask(fragment, 2, list)
                // Runs DeferredTask type 2 with the same list 120 ms later on the container's
                // queue.
                pk.container.postDelayed(s1, 120L)
            }
        }
    }
}
