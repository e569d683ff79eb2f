// WorkManager, Facebook SDK and Firebase Performance internals that the decompiler merged into
// DispatchRunnable2.kt, and its kinds 5 and 9: nothing posts those, and they need lambda classes that
// are not in the sources (LambdaPairRunnable, LambdaRunnable). Left out of the build (pom exclusion
// list).
package unnamed

import android.content.pm.PackageManager
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.widget.ToolTipPopup
import com.google.firebase.perf.config.ConfigurationConstants.LogSourceName
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The kind picks the cast of target and the action. Kinds 6 to 8 and values outside 0 to 9 match
 * no branch and do nothing.
 */
class DispatchRunnable2LeftOutParts(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val handler = target as androidx.work.impl.background.systemalarm.c
                // handler.B is moved from 0 to 1 before any work starts. A later run finds 1 and
                // only logs "Already started work for" with the id.
                if (handler.B == 0) {
                    handler.B = 1
                    WorkLog.get().log(androidx.work.impl.background.systemalarm.c.H, "onAllConstraintsMet for " + handler.x)
                    // When handler.y.y.g(handler.G, null) returns true, a timeout is armed for
                    // handler.x; otherwise handler.e() runs instead.
                    if (handler.y.y.g(handler.G, null)) {
                        val timer = handler.y.x
                        val id = handler.x
                        synchronized(timer.lock) {
                            WorkLog.get().log(WorkTimeoutTracker.TAG, "Starting timer for " + id)
                            // Under the timer's lock, any earlier timer for the same id is stopped
                            // before the new one is stored. Each id therefore holds at most one
                            // pending TimeoutRunnable and one listener.
                            timer.stopTimer(id)
                            val runnable = WorkTimeoutTracker.TimeoutRunnable(timer, id)
                            timer.timers.put(id, runnable)
                            // The runnable is posted with a delay of 600000 ms, which is ten
                            // minutes.
                            timer.listeners.put(id, handler)
                            (timer.scheduler.handler as Handler).postDelayed(runnable, 600000L)
                        }
                    } else {
                        handler.e()
                    }
                } else {
                    WorkLog.get().log(androidx.work.impl.background.systemalarm.c.H, "Already started work for " + handler.x)
                }
            }
            1 -> {
                val task = target as SdkTask
                // The call runs only while CrashGuard does not report SdkTask as crashing. A
                // Throwable goes to CrashGuard.handle and does not propagate.
                if (!CrashGuard.isCrashing(SdkTask::class.java)) {
                    try {
                        task.process()
                    } catch (e: Throwable) {
                        CrashGuard.handle(SdkTask::class.java, e)
                    }
                }
            }
            2 -> {
                val popup = target as ToolTipPopup
                // The same guard applies here for ToolTipPopup: the call is skipped while the
                // class is marked as crashing, and errors go to CrashGuard.handle.
                if (!CrashGuard.isCrashing(ToolTipPopup::class.java)) {
                    try {
                        popup.a()
                    } catch (e: Throwable) {
                        CrashGuard.handle(ToolTipPopup::class.java, e)
                    }
                }
            }
            3 -> {
                val trace = target as AppStartTrace
                // trace.J is set only once, so a second run finds it non-null and records nothing.
                if (trace.J == null) {
                    trace.J = Timer()
                    val start = trace.d().h
                    val metric = trace.z
                    metric.w(start)
                    val startTimer = trace.d()
                    val endTimer = trace.J
                    // The duration is the end timer's w minus the start timer's w. For example, a
                    // start of 1000 and an end of 1750 give 750, in the timers' own units.
                    metric.x(endTimer.w - startTimer.w)
                    trace.f(metric)
                }
            }
            4 -> {
                val recorder = target as MetricsRecorder
                val app = recorder.firebaseApp
                // ensureAlive() is called before the app's context is read, and again at 875
                // before its options are read.
                app.ensureAlive()
                recorder.context = app.applicationContext
                recorder.packageName = recorder.context.packageName
                recorder.config = PerfConfig.getInstance()
                val context = recorder.context
                val unit = TimeUnit.MINUTES
                val rate = TokenRate(100L, 1L, unit)
                recorder.rateLimiter = EventRateLimiter(context, rate)
                recorder.appStateMonitor = ForegroundMonitor.getInstance()
                val provider = recorder.transportFactoryProvider
                val config = recorder.config
                // LogSourceName.w is created lazily under the class lock, so concurrent runs get
                // the same instance.
                val logSourceName = synchronized(LogSourceName::class.java) {
                    if (LogSourceName.w == null) {
                        LogSourceName.w = LogSourceName()
                    }
                    LogSourceName.w
                }
                val logSource: String
                // The log source is chosen in order. useDefault forces "FIREPERF". Otherwise the
                // remote "fpr_log_source" value (default -1) is looked up in LogSourceName.x. A
                // non-null hit is stored in the device cache and used. A miss or a null name falls
                // back to the cached string, or to "FIREPERF" when nothing is cached.
                if (LogSourceSettings.useDefault) {
                    logSource = "FIREPERF"
                } else {
                    val longValue: Long = config.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                    val names = LogSourceName.x
                    if (names.containsKey(longValue)) {
                        val name = names[longValue]
                        if (name != null) {
                            config.deviceCache.store("com.google.firebase.perf.LogSourceName", name)
                            logSource = name
                        } else {
                            val cached = config.cachedString(logSourceName)
                            logSource = if (cached.isAvailable()) cached.get() else "FIREPERF"
                        }
                    } else {
                        val cached = config.cachedString(logSourceName)
                        logSource = if (cached.isAvailable()) cached.get() else "FIREPERF"
                    }
                }
                recorder.transport = EventTransport(provider, logSource)
                val monitor = recorder.appStateMonitor
                // The monitor holds MetricsRecorder.instance only through a WeakReference, so
                // registering does not keep the instance reachable.
                val reference = WeakReference(MetricsRecorder.instance)
                synchronized(monitor.stateCallbacks) {
                    monitor.stateCallbacks.add(reference)
                }
                val appInfo = com.google.firebase.perf.v1.c.O()
                recorder.appInfoBuilder = appInfo
                val firebaseApp = recorder.firebaseApp
                firebaseApp.ensureAlive()
                val appId = firebaseApp.options.applicationId
                appInfo.q()
                com.google.firebase.perf.v1.c.D(appInfo.w, appId)
                val androidInfo = com.google.firebase.perf.v1.a.J()
                val packageName = recorder.packageName
                androidInfo.q()
                com.google.firebase.perf.v1.a.D(androidInfo.w as com.google.firebase.perf.v1.a, packageName)
                androidInfo.q()
                com.google.firebase.perf.v1.a.E(androidInfo.w as com.google.firebase.perf.v1.a)
                val appContext = recorder.context
                // A null versionName and a NameNotFoundException both leave the version as an
                // empty string.
                val versionName: String = try {
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
                androidInfo.q()
                com.google.firebase.perf.v1.a.F(androidInfo.w as com.google.firebase.perf.v1.a, versionName)
                appInfo.q()
                com.google.firebase.perf.v1.c.H(appInfo.w, androidInfo.o() as com.google.firebase.perf.v1.a)
                // isInitialized turns true only after the transport and the app info are built,
                // and before the queue is drained.
                recorder.isInitialized.set(true)
                // Flush the events queued before initialization finished
                while (true) {
                    val queue = recorder.pendingEvents
                    // The loop ends only when the queue is empty. A null from poll() just loops
                    // again. Each event is handed to recorder.executor as a LambdaPairRunnable
                    // with code 2, rather than being sent inline here.
                    if (queue.isEmpty()) {
                        return
                    }
                    val event = queue.poll()
                    if (event != null) {
                        recorder.executor.execute(LambdaPairRunnable(recorder, 2, event))
                    }
                }
            }
            5 -> {
                val fragment = target as DownloadedStickersFragment
                val binding = fragment.binding
                // With a null binding, nothing is posted.
                if (binding != null) {
                    (binding.recyclerView as RecyclerView).post(LambdaPairRunnable(fragment, 3, binding))
                }
            }
            9 -> {
                val fragment = target as GraphicsListFragment
                try {
                    val binding = fragment.binding
                    if (binding != null) {
                        // LambdaRunnable(7, fragment) runs 120 ms later through the container's
                        // message queue. Any Exception thrown while posting is only printed.
                        binding.container.postDelayed(LambdaRunnable(7, fragment), 120L)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
