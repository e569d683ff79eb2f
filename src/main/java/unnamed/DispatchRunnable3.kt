package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Runs the action picked by code; target must be the type that branch casts to, or a ClassCastException
 * is thrown. (Codes 0 and 1, library internals, and the fallback that showed a loading indicator
 * view which is not in the sources and which nothing posts, are in DispatchRunnable3LeftOutParts.kt,
 * left out of the build.)
 */
internal class DispatchRunnable3(private val code: Int, private val target: Any) : Runnable {

    override fun run() {
        when (code) {
            2 -> {

                // requireContext throws if the fragment is not attached when this runs.
                val context = (target as ContentsFragment).requireContext()
                val filter = IntentFilter().apply {
                    addAction(Constants.ACTION_1)
                    addAction(Constants.ACTION_2)
                    addAction(Constants.ACTION_3)
                    addAction(Constants.ACTION_4)
                    addAction(Constants.ACTION_5)
                    addAction(Constants.ACTION_6)
                    addAction(Constants.ACTION_7)
                    addAction(Constants.ACTION_8)
                }
                ContextCompat.registerReceiver(context, target.broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                // Set only after registerReceiver returns without throwing (BaseDialogFragment.isRefreshing
                // is the "receiver registered" mark that onDestroyView checks).
                target.isRefreshing = true
            }

            3 -> {

                // Connectivity is checked only while the list is empty; a list with items is left
                // as is.
                if ((target as FavoritesFragment).items.size == 0) {
                    val context = target.requireContext()
                    // Any failure while reading network state counts as offline.
                    val connected: Boolean = try {
                        val cm = context
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        cm.activeNetworkInfo != null &&
                                cm.activeNetworkInfo!!.isConnected
                    } catch (exception: java.lang.Exception) {
                        false
                    }
                    // Show "no internet" message
                    if (!connected) {
                        if (target.binding != null) {
                            target.binding?.textViewEmptyCovers?.text =
                                MyApplication
                                    .instance.appContext!!.getString(R.string.no_internet)
                            target.binding?.textViewEmptyCovers?.visibility = View.VISIBLE
                        }
                    }
                }
            }

            4 -> {

                // Same check as above, but emptiness comes from the adapter's current differ list.
                if ((target as PurchasesFragment).mContentsListAdapter!!.differ.currentList.size == 0) {
                    val context = target.requireContext()
                    val connected: Boolean = try {
                        val cm = context
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        cm.activeNetworkInfo != null &&
                                cm.activeNetworkInfo!!.isConnected
                    } catch (exception: java.lang.Exception) {
                        false
                    }
                    // Show "no internet" message
                    if (!connected) {

                        target.showEmptyMessage(MyApplication
                            .instance.appContext!!.getString(R.string.no_internet), show = true, false)

                    }
                }
            }

            5 -> {
                StickerSearchFragment.retryIfConnected(target as StickerSearchFragment)
            }

            6 -> {
                // Nothing happens once the page's view is gone. Above an offset of 80 the app
                // bar's elevation is fixed at 8f; otherwise it is offset / 8 with integer
                // division, e.g. 47 gives 5f.
                val fragment = target as GraphicsListFragment
                val rv = fragment.binding?.recyclerView
                val host = fragment.activity
                if (rv != null && host is StickersActivity) {
                    val offset = rv.computeVerticalScrollOffset()
                    ViewCompat.setElevation(
                        host.mBinding.appbarLayoutStickers,
                        if (offset > 80) 8f else (offset / 8).toFloat()
                    )
                }
            }

        }
    }
}
