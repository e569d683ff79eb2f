package unnamed

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.dravorio.maker.instagram.post.fragments.PopularFragment

/**
 * Work run on the UI thread for a fragment of the home screen. Mode 4: PopularFragment registers
 * its broadcast receiver for the actions it handles and marks it registered (isRefreshing), so
 * onDestroyView unregisters it.
 */
class UiThreadRunnable(private val mode: Int, private val host: Any) : Runnable {
    override fun run() {
        when (mode) {
            else -> {
                val fragment = host as PopularFragment
                if (fragment.isRefreshing || !fragment.isAdded) return
                val filter = IntentFilter()
                filter.addAction(Constants.ACTION_UPDATE_FIRST_ITEM)
                filter.addAction(Constants.ACTION_ADS_STATE_CHANGED)
                filter.addAction(Constants.ACTION_RELOAD_CONTENTS)
                filter.addAction(Constants.ACTION_CONTENT_UPDATED)
                filter.addAction(Constants.ACTION_FAVORITE_UPDATED)
                ContextCompat.registerReceiver(
                    fragment.requireActivity(), fragment.broadcastReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                fragment.isRefreshing = true
            }
        }
    }
}
