/*
 * One class implements several unrelated callback interfaces, and each callback casts the same
 * target to its own type. An instance therefore works only through the callback that matches the
 * object it was built with; any other callback fails with ClassCastException. The methods share no
 * state beyond target and need no call order.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.config.RemoteConfigManager
import com.hashone.commons.contactus.ContactUsActivity
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import java.util.concurrent.TimeUnit
import org.json.JSONException

/** Shared callback whose behaviour depends on the type of [target]. */
class MultiCallbackHandler(val target: Any?) : TaskContinuation, SwipeRefreshLayout.f, ActionQueue.Action,
    DeferredProvider.Handler, FailureListener, ResultCallback, BottomNavigationView.b {

    /**
     * Network state is read from ConnectivityManager, and any exception during that read counts as
     * offline. When online, contents are requested unless the view model already marks a server
     * load in progress, in which case nothing happens. When offline, it only calls
     * setRefreshing(false).
     */
    override fun a() {
        val fragment = target as ContentsFragment
        try {
            val context = fragment.f0()
            val isConnected = try {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (manager.activeNetworkInfo != null) {
                    manager.activeNetworkInfo!!.isConnected
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                if (!fragment.mContentViewModel.mIsServerContentLoading) {
                    fragment.requestContentsByCategory()
                }
            } else {
                fragment.setRefreshing(false)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * o must be a Boolean grant result. When granted, the activity's stored selectedPosition is
     * passed to selectPermissionType unless it is -1. When denied, UiTaskRunner mode 0 is posted
     * to the UI thread.
     */
    override fun onResult(o: Any?) {
        val activity = target as ContactUsActivity
        val isGranted = o as Boolean
        if (isGranted) {
            val selectedPosition = activity.selectedPosition
            if (selectedPosition != -1) {
                activity.selectPermissionType(selectedPosition)
            }
        } else {
            activity.runOnUiThread(UiTaskRunner(0, activity))
        }
    }

    override fun onFailure(e: Exception) {
        RemoteConfigManager.b(target as RemoteConfigManager, e)
    }

    /**
     * The listener is registered under the 'clx' origin first; if that returns null, it is
     * registered under 'crash', and a warning is logged when that fallback succeeds. With either
     * registration, one EventBridge and one millisecond TimedEventReceiver are shared by the
     * listener and the proxy. With neither, only a warning is logged.
     */
    override fun handle(provider: InstanceProvider) {
        val proxy = target as v4
        val logger = SdkLogger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        val connection = provider.get() as AnalyticsConnection
        val eventReceiver = ConnectorEventReceiver(7, connection)
        val listener = ConnectorListener()
        var registration = connection.registerListener("clx", listener)
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            registration = connection.registerListener("crash", listener)
            if (registration != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (registration != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbSource = EventBridge(9)
            val timedReceiver = TimedEventReceiver(eventReceiver, TimeUnit.MILLISECONDS)
            // Copying the queued handlers and replacing the proxy's fields happen under its
            // monitor as one step. Other code synchronizing on the proxy therefore sees either the
            // old fields or the new bridge holding every copied handler.
            synchronized(proxy) {
                // Hand the handlers queued so far to the new source
                for (handler in proxy.handlers as ArrayList<EventHandler>) {
                    breadcrumbSource.addHandler(handler)
                }
                listener.breadcrumbSource = breadcrumbSource
                listener.eventReceiver = timedReceiver
                proxy.breadcrumbSource = breadcrumbSource
                proxy.eventReceiver = timedReceiver
            }
        } else {
            logger.warning("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * Clears the target's store and returns null as the callable's result.
     */
    override fun call(): Any? {
        (target as StoreOwner).store.clear()
        return null
    }

    /**
     * The result is true for any successful task, even when its snapshot is null or the experiment
     * update fails, and false otherwise.
     */
    override fun then(task: PendingTask): Any? {
        val remoteConfig = target as RemoteConfigClient
        val activated: Boolean
        if (task.succeeded()) {
            val fetchedCache = remoteConfig.fetchedConfigsCache
            // The fetched configs are now active, so their store is reset under its own lock:
            // first the cached container, then the file on disk.
            synchronized(fetchedCache) {
                fetchedCache.cachedContainerTask = PendingTasks.completed(null)
            }
            val storageClient = fetchedCache.storageClient
            synchronized(storageClient) {
                storageClient.context.deleteFile(storageClient.fileName)
            }
            // Experiment update errors are logged and swallowed, and the step is skipped when
            // remoteConfig has no abTesting.
            if (task.resultValue() != null) {
                val abtExperiments = (task.resultValue() as ConfigSnapshot).abtExperiments
                val abTesting = remoteConfig.abTesting
                if (abTesting != null) {
                    try {
                        abTesting.replaceExperiments(RemoteConfigClient.toExperimentMaps(abtExperiments))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }
}
