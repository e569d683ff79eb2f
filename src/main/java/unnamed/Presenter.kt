package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * One shared record of the app's live screens. BillingBaseActivity registers each activity in
 * onCreate and unregisters it in onDestroy; BaseDialogFragment attaches each fragment when its view
 * is created and detaches it when the view is destroyed. StickersActivity passes the application
 * in with initialize. Entries are held weakly, so a screen that is never unregistered is not kept
 * alive. When the device's connectivity changes, each live screen that is a BooleanCallback gets
 * onResult(connected) on the main thread.
 */
class Presenter private constructor() {

    var application: Application? = null
    private val activities = ArrayList<WeakReference<Activity>>()
    private val fragments = ArrayList<WeakReference<Fragment>>()

    private var watched: Context? = null
    private var connected: Boolean? = null

    private fun watch(context: Context) {
        if (watched === context.applicationContext) return
        watched = context.applicationContext
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connected = manager.activeNetworkInfo?.isConnected == true
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyAll(true)
            override fun onLost(network: Network) = notifyAll(manager.activeNetworkInfo?.isConnected == true)
        })
    }

    private fun notifyAll(connected: Boolean) {
        if (this.connected == connected) return
        this.connected = connected
        Handler(Looper.getMainLooper()).post {
            (activities + fragments).mapNotNull { it.get() as? BooleanCallback }.forEach { it.onResult(connected) }
        }
    }

    fun register(activity: Activity) {
        watch(activity)
        unregister(activity)
        activities.add(WeakReference(activity))
    }

    fun unregister(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    fun attach(fragment: Fragment) {
        watch(fragment.requireContext())
        detach(fragment)
        fragments.add(WeakReference(fragment))
    }

    fun detach(fragment: Fragment) {
        fragments.removeAll { it.get() == null || it.get() === fragment }
    }

    companion object {
        private var instance: Presenter? = null

        @JvmStatic
        fun initialize(application: Application) {
            getInstance().application = application
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): Presenter {
            if (instance == null) {
                instance = Presenter()
            }
            return instance!!
        }
    }
}
