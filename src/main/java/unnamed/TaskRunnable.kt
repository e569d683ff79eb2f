/*
 * Deferred action that dispatches on kind to one of eight branches, each casting owner and payload
 * to its own expected types, so a mismatch throws ClassCastException. The branches do the
 * following: notify table observers, drop the rate card, mark the selected language, load a
 * rewarded ad, publish a popular list with ads, update a sticker search, check connectivity for
 * billing, or run a WorkSpaceActivity delayed action.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData

class TaskRunnable(
    val owner: Any,
    val kind: Int,
    val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {

            0 -> {
                val o = owner as ObserverBinding
                val tables = payload as Array<String>
                val tracker = o.tracker
                // Every wrapper receives this one copy instead of the caller's array.
                val tableNames = tables.copyOf()
                // Observers are notified while holding the observerMap lock, so the map cannot
                // change during the loop.
                synchronized(tracker.observerMap) {
                    for ((observer, wrapper) in tracker.observerMap) {
                        // The binding's own observer is not notified
                        if (observer !is ObserverBinding.TrackerObserver) {
                            wrapper.notifyTables(tableNames)
                        }
                    }
                }
            }


            1 -> {
                val adapter = owner as TemplateListAdapter
                val rateViewHolder = payload as TemplateListAdapter.RateViewHolder
                // Both flags are stored before the list update, which records the card as
                // dismissed.
                MyApplication.instance.userDataStore.putBoolean(Constants.KEY_SHOW_RATE_CARD, false)
                MyApplication.instance.userDataStore.putBoolean(Constants.KEY_RATE_CARD_DISMISSED, true)
                // AsyncListDiffer ignores a resubmitted instance of its current list, so a fresh
                // copy without the card's row is built and submitted.
                val value: MutableList<ContentData> = ArrayList()
                val differ = adapter.differ
                value.addAll(differ.currentList)
                value.removeAt(rateViewHolder.c())
                differ.submitList(value, null)
            }


            2 -> {
                val adapter = owner as LanguageAdapter
                val languageCode = payload as String
                val list = adapter.languages
                val size = list.size
                for (i in 0 until size) {
                    // Every entry whose code equals the payload is checked and all others are
                    // unchecked; with "fr", only entries coded "fr" stay checked.
                    list[i].isChecked = list[i].languageCode == languageCode
                }
                adapter.f()
            }


            3 -> {
                val adsManager = owner as AdsManager
                val admobAdId = payload as String
                adsManager.loadRewarded(admobAdId)
            }


            4 -> {
                val fragment = owner as PopularFragment
                val localList = payload as ArrayList<ContentData>
                val mContentsListAdapter = fragment.mContentsListAdapter
                fragment.insertAdItems(localList, false)
                mContentsListAdapter.differ.submitList(localList, null)
            }


            5 -> {
                val fragment = owner as StickerSearchFragment
                val searchText = payload as String
                fragment.searchText = searchText
                // An empty search shows the no-graphics warning only when the adapter's list is
                // already empty, while a non-empty search refreshes the adapter.
                if (searchText.isEmpty()) {
                    val list: List<*> = fragment.mGraphicsListAdapter.differ.currentList
                    if (list.isEmpty()) {
                        (fragment.activityOrThrow as BillingBaseActivity).bindWarningView(
                            fragment.emptyStateView, true, MyApplication.instance.context!!.getString(StringResources.no_graphics_found))
                    }
                } else {
                    fragment.refreshAdapterState()
                }
            }


            6 -> {
                val processingView = owner as View
                val activity = payload as ProActivity
                // The view is re-enabled before the check. Any exception during the network lookup
                // leaves hasActiveInternet false, so retryBillingConnection runs in that case too.
                processingView.isEnabled = true
                val c: Context = activity.getActivity()
                var hasActiveInternet = false
                try {
                    val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (cm.activeNetworkInfo != null) {
                        val netInfo = cm.activeNetworkInfo
                        hasActiveInternet = netInfo.isConnected
                    }
                } catch (e: Exception) {
                }

                if (!hasActiveInternet) {
                    activity.retryBillingConnection()
                }
            }
            else -> {
                // Handles every kind other than 0 to 6.
                WorkSpaceActivity.DelayedAction.perform(owner as WorkSpaceActivity.DelayedAction, payload as WorkSpaceActivity)
            }
        }
    }
}
