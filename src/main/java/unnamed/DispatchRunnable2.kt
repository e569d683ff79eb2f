package unnamed

import android.content.Intent
import android.net.ConnectivityManager


import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity
import com.dravorio.maker.instagram.post.main.MainActivity
import unnamed.Constants as AppConstants


/**
 * Runs one of several unrelated actions chosen by kind. target is cast to the type that branch
 * expects, so a mismatched pair throws ClassCastException. (Kinds 0 to 4, WorkManager, Facebook
 * SDK and Firebase Performance internals, and kinds 5 and 9, which nothing posts and which need
 * lambda classes that are not in the sources, are in DispatchRunnable2LeftOutParts.kt, left out of
 * the build.)
 */
class DispatchRunnable2(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            6 -> PopularFragment.refreshContents(target as PopularFragment)
            7 -> (target as PurchasesFragment).updateEmptyState()
            8 -> {
                val fragment = target as StickerSearchFragment
                val adapter = fragment.mGraphicsListAdapter
                // Connectivity is checked only while the list is empty. Any exception during the
                // check counts as offline, so the message is shown.
                if (adapter.differ.currentList.size == 0) {
                    val context = fragment.requireActivity()
                    var connected = false
                    try {
                        val manager = context.getSystemService("connectivity") as ConnectivityManager
                        if (manager.activeNetworkInfo != null) {
                            val activeNetworkInfo = manager.activeNetworkInfo!!
                            if (activeNetworkInfo.isConnected) {
                                connected = true
                            }
                        }
                    } catch (e: Exception) {
                        // treated as offline
                    }
                    if (!connected) {
                        // Throws if the activity is not a BillingBaseActivity.
                        val activity = fragment.requireActivity() as BillingBaseActivity
                        val messageHost = fragment.mBaseBinding
                        val message = MyApplication.instance.appContext!!.getString(R.string.no_internet)
                        activity.bindWarningView(messageHost, true, message)
                    }
                }
            }
            10 -> {
                val activity = target as ColorPaletteDisplayActivity
                val prefs = activity.mStoreUserData
                val key = AppConstants.PALETTE_PREF_KEY
                // The old value is read before it is overwritten, so the broadcast goes out only
                // when the stored value actually changes.
                val previous = prefs.getBoolean(key)
                prefs.putBoolean(key, activity.purchaseChecked)
                if (previous != activity.purchaseChecked) {
                    val intent = Intent()
                    intent.action = AppConstants.ACTION_PALETTE_UPDATED
                    activity.sendBroadcast(intent)
                }
            }
            else -> {
                // Covers kind 11 and any other unlisted kind, including negatives.
                val activity = target as MainActivity
                activity.actionPending = false
            }
        }
    }
}
