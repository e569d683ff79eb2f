package unnamed

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * One shared record of the app's live screens. BillingBaseActivity registers each activity in
 * onCreate and unregisters it in onDestroy; BaseDialogFragment attaches each fragment when its view
 * is created and detaches it when the view is destroyed. StickersActivity passes the application
 * in with initialize. Entries are held weakly, so a screen that is never unregistered is not kept
 * alive.
 */
class Presenter private constructor() {

    var application: Application? = null
    private val activities = ArrayList<WeakReference<Activity>>()
    private val fragments = ArrayList<WeakReference<Fragment>>()

    fun register(activity: Activity) {
        unregister(activity)
        activities.add(WeakReference(activity))
    }

    fun unregister(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    fun attach(fragment: Fragment) {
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
