/*
 * Serves as either a pull-to-refresh listener or a cancel listener, depending on which pair of
 * objects it was built with. A refresh reloads the fragment's graphics when a network is
 * connected. Otherwise it stops the spinner and asks the stickers activity to schedule a retry. A
 * cancel ends the animator at once and logs this when verbose fragment logging is on.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravorio.maker.instagram.post.main.StickersActivity

// Holds either a fragment and its binding (refresh) or an animator and its operation (cancel).
class ConnectivityRefreshListener(val first: Any, val second: Any) : CancelSignal.OnCancelListener, RefreshTrigger.Listener, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // These casts throw if this instance holds the animator pair, so only the callback
        // matching the constructor arguments may be wired up.
        val fragment = first as GraphicsListFragment
        val binding = second as FragmentBinding
        val context = fragment.requireContext()
        // Any failure while querying the connectivity service counts as offline.
        val isConnected = try {
            val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            conn.activeNetworkInfo != null && conn.activeNetworkInfo!!.isConnected
        } catch (e: Exception) {
            false
        }

        if (isConnected) {
            fragment.loadGraphics()
        } else {
            // No load starts on this path, so the spinner is cleared here.
            binding.swipeRefresh.isRefreshing = false
            (fragment.requireContext() as StickersActivity).scheduleRetry()
        }
    }

    override fun onCancel() {
        val animator = first as Animator
        val operation = second as SpecialEffectsController.Operation
        animator.end()
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }
}
