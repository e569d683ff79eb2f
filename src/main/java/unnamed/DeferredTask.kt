/*
 * Runs one deferred UI action chosen by kind, casting target and argument to what that branch
 * needs. The actions are loading a rewarded ad unit, submitting a drafts list, submitting
 * purchased content to a list adapter, or re-enabling a stickers button and checking connectivity.
 * The kind and both objects are fixed at construction, so run() can be handed to any poster of
 * Runnables.
 */
package unnamed

import com.dravorio.maker.instagram.post.db.DraftTemplateTable

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.ContentResponse
import com.dravorio.maker.instagram.post.viewmodels.Resource

/**
 * target and argument must have the types that kind expects, or run() throws ClassCastException.
 * (Kind 0, a library sync step, is in DeferredTaskLibraryParts.kt, left out of the build.)
 */
class DeferredTask(
    private val target: Any,
    private val kind: Int,
    private val argument: Any?
) : Runnable {

    override fun run() {
        val kind = kind
        val argument = argument
        val target = target

        when (kind) {
            1 -> {
                val loader = target as AdsManager
                val unitId = argument as String
                loader.loadRewarded(unitId)
            }

            2 -> {
                val fragment = target as DraftsFragment
                @Suppress("UNCHECKED_CAST")
                val draftList = argument as ArrayList<DraftTemplateTable>
                fragment.mDraftListAdapter.differ.submitList(draftList, null)
            }

            3 -> {
                val resource = target as Resource<*>
                val fragment = argument as PurchasesFragment
                val data = resource.data as ContentResponse
                // Copies data.data into a new list, so the adapter holds its own instance apart
                // from the response object.
                val newList = ArrayList<ContentData>()
                newList.addAll(data.data)
                fragment.mContentsListAdapter!!.differ.submitList(
                    newList,
                    TemplateCallback(4, fragment)
                )
            }

            else -> {
                val button = target as View
                val activity = argument as StickersActivity
                // The button is re-enabled before the connectivity check, so it becomes usable
                // again whether or not the device is online.
                button.isEnabled = true
                val ctx = activity.getActivity()
                var connected = false
                // Any exception from the connectivity lookup leaves connected false, and the
                // device is then treated as offline.
                try {
                    val cm =
                        ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null activeNetworkInfo means there is no default network, which also
                    // counts as offline.
                    connected = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
                } catch (_: Exception) {
                }
                // Offline: the stickers screen shows its no-internet snackbar.
                if (!connected) activity.runOnUiThread(ActivityActionRunnable(activity, 2))
            }
        }
    }
}
